package web.credit;

import org.simpleframework.xml.Root;

/**
 * Holds the ashrait element. getAshrait returns null until it is set or filled.
 */
public class CreditResponse {

    public void setAshrait(Ashrait ashrait){
        this.ashrait = ashrait;
    }

    public Ashrait getAshrait(){
        return ashrait;
    }

    @Root(name = "ashrait")
    private Ashrait ashrait;
}
