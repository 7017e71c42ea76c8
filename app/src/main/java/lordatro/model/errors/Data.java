/*
 * Fieldless type whose toString always returns the fixed text Data{}.
 */
package lordatro.model.errors;

public class Data{

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"}";
		}
}
