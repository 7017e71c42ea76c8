/*
 * Carries the numberAvailable count that Gson reads from a JSON response. A missing key leaves it
 * at 0, so a 0 can't tell an absent key from none available.
 */
package lordatro.model.new_model.travel_card;

import com.google.gson.annotations.SerializedName;

public class FreeRidesResponse{

	@SerializedName("numberAvailable")
	private int numberAvailable;

	public void setNumberAvailable(int numberAvailable){
		this.numberAvailable = numberAvailable;
	}

	public int getNumberAvailable(){
		return numberAvailable;
	}

	@Override
 	public String toString(){
		return 
			"FreeRidesResponse{" + 
			"numberAvailable = '" + numberAvailable + '\'' + 
			"}";
		}
}
