/*
 * Has no fields, so toString always returns the text Error{}.
 */
package lordatro.model.user.profile;

public class Error{

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
