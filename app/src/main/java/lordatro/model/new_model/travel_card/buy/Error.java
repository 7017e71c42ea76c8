/*
 * Has no fields, so Gson fills nothing and toString prints Error{}.
 */
package lordatro.model.new_model.travel_card.buy;

public class Error{

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
