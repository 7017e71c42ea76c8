package lordatro.model.new_model.profile;

public class Error{

	@Override
 	public String toString(){
		return "Error{}";
		}
}
