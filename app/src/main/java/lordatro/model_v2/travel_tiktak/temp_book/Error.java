/*
 * Has no fields; toString always returns the fixed text Error{}.
 */
package lordatro.model_v2.travel_tiktak.temp_book;

public class Error {

	@Override
	public String toString(){
		return 
				"Error{" + 
				"}";
		}
}
