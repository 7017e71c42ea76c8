/*
 * Wraps an Order with a source id and a language code for JSON exchange through Gson. The
 * capitalised keys SourceId and RequestObject map onto lower-camel fields, while lang keeps its
 * own name.
 */
package web.ccat;

import classes.Order;

import com.google.gson.annotations.SerializedName;

public class OrderWrapper
{
    @SerializedName("SourceId")
    private int sourceId;

    /**
     * No annotation, so the JSON key is lang; if the key is missing, the primitive stays at 0.
     */
    private int lang;

    @SerializedName("RequestObject")
    private Order requestObject;

    public void setSourceId(int sourceId){
        this.sourceId = sourceId;
    }

    public int getSourceId(){
        return sourceId;
    }

    public void setLang(int lang){
        this.lang = lang;
    }

    public int getLang(){
        return lang;
    }

    public void setRequestObject(Order requestObject){
        this.requestObject = requestObject;
    }

    public Order getRequestObject(){
        return requestObject;
    }

    @Override
    public String toString(){
        return
                "Order{" +
                        "sourceId = '" + sourceId + '\'' +
                        ",lang = '" + lang + '\'' +
                        ",requestObject = '" + requestObject + '\'' +
                        "}";
    }
}
