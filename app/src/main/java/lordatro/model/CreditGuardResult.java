package lordatro.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import web.credit.Response;

/**
 * CreditGuard's XML reply: the ashrait root element and its response, read by Simple XML.
 */
@Root(name = "ashrait")
public class CreditGuardResult {

    @Element(name = "response", required = false)
    private Response response;

    public Response getResponse() {
        return response;
    }
}
