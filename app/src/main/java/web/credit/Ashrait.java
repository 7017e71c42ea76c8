package web.credit;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Root of the card gateway's XML reply. Like Response, each field carries the same name for Gson
 * and Simple XML.
 */
@Root(name = "ashrait")
public class Ashrait {

    @SerializedName("response")
    @Element(name = "response", required = false)
    private Response response;

    public void setResponse(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "Ashrait{" +
                "response=" + response +
                '}';
    }
}
