/*
 * Fieldless type whose toString always returns the fixed text Error{}.
 */
package lordatro.model.credit.data;

public class Error{

	@Override
 	public String toString(){
		return 
			"Error{" + 
			"}";
		}
}
