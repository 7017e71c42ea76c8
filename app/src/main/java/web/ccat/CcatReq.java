/*
 * Holds the top-level request body as a plain bean: one object under its own field name, and an
 * order wrapper that Gson reads and writes under the JSON key "order".
 */
package web.ccat;

import com.google.gson.annotations.SerializedName;

public class CcatReq
{
    private CreditGuardObject creditGuardObject;

    /**
     * Without this annotation Gson would use the key "orderWrapper"; toString also labels the
     * value as order.
     */
    @SerializedName("order")
    private OrderWrapper orderWrapper;

    public void setCreditGuardObject(CreditGuardObject creditGuardObject){
        this.creditGuardObject = creditGuardObject;
    }

    public CreditGuardObject getCreditGuardObject(){
        return creditGuardObject;
    }

    public void setOrderWrapper(OrderWrapper orderWrapper){
        this.orderWrapper = orderWrapper;
    }

    public OrderWrapper getOrderWrapper(){
        return orderWrapper;
    }

    @Override
    public String toString(){
        return
                "CcatReq{" +
                        "creditGuardObject = '" + creditGuardObject + '\'' +
                        ",order = '" + orderWrapper + '\'' +
                        "}";
    }
}
