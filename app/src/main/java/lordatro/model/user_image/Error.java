/*
 * Has no fields; its toString returns only the fixed text Error{}.
 */
package lordatro.model.user_image;

public class Error {

	@Override
	public String toString(){
		return 
				"Error{" + 
				"}";
		}
}
