package web.credit;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Attribute;

/**
 * A coded doDeal value that carries only its code attribute, such as {@code <cavv code="0"/>}.
 */
public class GenricAshraitResponseV2 {

    @SerializedName("code")
    @Attribute(name = "code", required = false)
    private String code = "";

    @Override
    public String toString() {
        return "GenricAshraitResponseV2{" +
                "code='" + code + '\'' +
                '}';
    }
}
