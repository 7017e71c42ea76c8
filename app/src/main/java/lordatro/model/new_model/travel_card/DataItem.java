/*
 * Holds one travel-card purchase as Gson reads it from JSON, each field taken from the key of the
 * same name. TicketsModelConverter copies its six values, through the getters, into a TicketModel.
 * A missing key leaves price, available and value at 0 and the strings null. Unlike buy.Data, the
 * purchase date is returned exactly as received, with no date formatting.
 */
package lordatro.model.new_model.travel_card;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("purchaseCode")
	private String purchaseCode;

	@SerializedName("purchaseDate")
	private String purchaseDate;

	@SerializedName("price")
	private int price;

	@SerializedName("cardId")
	private String cardId;

	@SerializedName("available")
	private int available;

	@SerializedName("value")
	private int value;


	public void setPurchaseCode(String purchaseCode){
		this.purchaseCode = purchaseCode;
	}

	public String getPurchaseCode(){
		return purchaseCode;
	}

	public void setPurchaseDate(String purchaseDate){
		this.purchaseDate = purchaseDate;
	}

	public String getPurchaseDate(){
		return purchaseDate;
	}

	public void setPrice(int price){
		this.price = price;
	}

	public int getPrice(){
		return price;
	}

	public void setCardId(String cardId){
		this.cardId = cardId;
	}

	public String getCardId(){
		return cardId;
	}

	public void setAvailable(int available){
		this.available = available;
	}

	public int getAvailable(){
		return available;
	}

	public void setValue(int value){
		this.value = value;
	}

	public int getValue(){
		return value;
	}

	@Override
 	public String toString(){
		return 
			"PushDataItem{" + 
			"purchaseCode = '" + purchaseCode + '\'' + 
			",purchaseDate = '" + purchaseDate + '\'' + 
			",price = '" + price + '\'' + 
			",cardId = '" + cardId + '\'' + 
			",available = '" + available + '\'' + 
			",value = '" + value + '\'' + 
			"}";
		}
}
