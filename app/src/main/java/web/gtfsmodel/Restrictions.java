/*
 * Gson model of a restriction with a code, a description and a list of StopModel details, each
 * with a plain getter and setter; toString prints all three.
 */
package web.gtfsmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Restrictions {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("details")
    private List<StopModel> details = null;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setDetails(List<StopModel> details) {
        this.details = details;
    }

    public List<StopModel> getDetails() {
        return details;
    }

    @Override
    public String toString() {
        // For example, code "A" with null description and details renders as Restrictions{code =
        // 'A',description = 'null',details = 'null'}.
        return "Restrictions{" +
                "code = '" + code + '\'' +
                ",description = '" + description + '\'' +
                ",details = '" + details + '\'' +
                "}";
    }
}
