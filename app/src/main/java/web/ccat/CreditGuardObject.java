/*
 * Holds the card gateway's reply as plain mutable fields, each with a setter and a getter and no
 * checks, so the object is whatever the last setters made it. Nothing is set by default: every
 * field, the nested DoDeal included, is null until assigned. toString prints each field in quotes,
 * null ones as null, and the deal through its own toString.
 */
package web.ccat;

import web.credit.DoDeal;

/**
 * The card gateway's reply fields, copied from its Ashrait response and sent on with the order.
 */
public class CreditGuardObject
{
    private String command;

    private String dateTime;

    /**
     * The only nested object in this class; its own toString decides how it appears in this
     * class's toString.
     */
    private DoDeal doDeal;

    private String language;

    private String message;

    private String tranId;

    private String result;

    private String version;

    public void setCommand(String command){
        this.command = command;
    }

    public String getCommand(){
        return command;
    }

    public void setDateTime(String dateTime){
        this.dateTime = dateTime;
    }

    public String getDateTime(){
        return dateTime;
    }

    public void setDoDeal(DoDeal doDeal){
        this.doDeal = doDeal;
    }

    public DoDeal getDoDeal(){
        return doDeal;
    }

    public void setLanguage(String language){
        this.language = language;
    }

    public String getLanguage(){
        return language;
    }

    public void setMessage(String message){
        this.message = message;
    }

    public String getMessage(){
        return message;
    }

    public void setTranId(String tranId){
        this.tranId = tranId;
    }

    public String getTranId(){
        return tranId;
    }

    public void setResult(String result){
        this.result = result;
    }

    public String getResult(){
        return result;
    }

    public void setVersion(String version){
        this.version = version;
    }

    public String getVersion(){
        return version;
    }

    @Override
    public String toString(){
        // Fields appear in declaration order, so a field added above needs a matching entry here
        // to show in the output.
        return
                "CreditGuardObject{" +
                        "command = '" + command + '\'' +
                        ",dateTime = '" + dateTime + '\'' +
                        ",doDeal = '" + doDeal + '\'' +
                        ",language = '" + language + '\'' +
                        ",message = '" + message + '\'' +
                        ",tranId = '" + tranId + '\'' +
                        ",result = '" + result + '\'' +
                        ",version = '" + version + '\'' +
                        "}";
    }
}
