/*
 * Has no fields, so Gson fills nothing and toString prints Data{}.
 */
package lordatro.model.push;

public class Data{

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"}";
		}
}
