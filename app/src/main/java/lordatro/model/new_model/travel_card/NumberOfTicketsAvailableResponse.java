/*
 * Wraps the numberOfTicketsAvailable value that Gson reads from JSON.
 */
package lordatro.model.new_model.travel_card;

import com.google.gson.annotations.SerializedName;

public class NumberOfTicketsAvailableResponse{

	/**
	 * Kept as a double, so a fractional JSON number parses here, unlike the int field of the same
	 * key in number_of_tickets.Data. A missing key reads as 0.0.
	 */
	@SerializedName("numberOfTicketsAvailable")
	private double numberOfTicketsAvailable;

	public void setNumberOfTicketsAvailable(double numberOfTicketsAvailable){
		this.numberOfTicketsAvailable = numberOfTicketsAvailable;
	}

	public double getNumberOfTicketsAvailable(){
		return numberOfTicketsAvailable;
	}

	@Override
 	public String toString(){
		return 
			"NumberOfTicketsAvailableResponse{" + 
			"numberOfTicketsAvailable = '" + numberOfTicketsAvailable + '\'' + 
			"}";
		}
}
