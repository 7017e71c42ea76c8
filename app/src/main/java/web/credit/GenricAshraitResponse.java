package web.credit;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Text;

/**
 * A coded doDeal value, such as {@code <cardType code="0">Local</cardType>}: the code attribute
 * and its text.
 */
public class GenricAshraitResponse {

    @SerializedName("code")
    @Attribute(name = "code", required = false)
    private String code = "";

    @SerializedName("text")
    @Text(required = false)
    private String text = "";

    @Override
    public String toString() {
        return "GenricAshraitResponse{" +
                "code='" + code + '\'' +
                ", text='" + text + '\'' +
                '}';
    }
}
