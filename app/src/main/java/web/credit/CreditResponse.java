/*
 * Maps an XML response with Simple XML, reading its optional ashrait element into a field.
 */
package web.credit;

import org.simpleframework.xml.Element;

public class CreditResponse {

    public void setAshrait(Ashrait ashrait){
        this.ashrait = ashrait;
    }

    public Ashrait getAshrait(){
        return ashrait;
    }

    /**
     * Because required is false, parsing still succeeds when the element is absent, and ashrait
     * stays null.
     */
    @Element(name = "ashrait", required = false)
    private Ashrait ashrait;
}
