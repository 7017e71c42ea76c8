package lordatro.model.new_model.travel_card.buy;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the travel card purchase: the price paid and the number of rides it buys.
 */
public class BuyTravelCardRequest{

	@SerializedName("price")
	private int price;

	@SerializedName("value")
	private int value;

	public BuyTravelCardRequest(int price, int value){
		this.price = price;
		this.value = value;
	}
}
