/*
 * Holds the numberOfTicketsAvailable count that Gson reads from JSON into an int. A fractional
 * JSON value fails parsing here, and a missing key reads as 0.
 */
package lordatro.model.new_model.travel_card.number_of_tickets;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("numberOfTicketsAvailable")
	private int numberOfTicketsAvailable;

	public void setNumberOfTicketsAvailable(int numberOfTicketsAvailable){
		this.numberOfTicketsAvailable = numberOfTicketsAvailable;
	}

	public int getNumberOfTicketsAvailable(){
		return numberOfTicketsAvailable;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"numberOfTicketsAvailable = '" + numberOfTicketsAvailable + '\'' + 
			"}";
		}
}
