package lordatro.model.user_image;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the ID picture upload; callers only check that it arrived.
 */
public class UserImageResponse{

	@SerializedName("error")
	private Error error;

	public Error getError(){
		return error;
	}
}
