/*
 * Has no fields, so Gson fills nothing and toString prints Error{}.
 */
package lordatro.model.new_model.travel_card.number_of_tickets;

public class Error{

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
