/*
 * Holds four strings (methodCode, transationsDt, mainKey and secondaryKey), each exposed through a
 * getter and setter with no checks.
 */
package classes;

public class PaymentPaypalMethod {
    public String getMethodCode() {
        return methodCode;
    }

    public void setMethodCode(String methodCode) {
        this.methodCode = methodCode;
    }

    public String getTransationsDt() {
        return transationsDt;
    }

    public void setTransationsDt(String transationsDt) {
        this.transationsDt = transationsDt;
    }

    public String getMainKey() {
        return mainKey;
    }

    public void setMainKey(String mainKey) {
        this.mainKey = mainKey;
    }

    public String getSecondaryKey() {
        return secondaryKey;
    }

    public void setSecondaryKey(String secondaryKey) {
        this.secondaryKey = secondaryKey;
    }

    /**
     * Nothing assigns these at construction, so a new instance returns null from every getter.
     */
    String methodCode ;
    String transationsDt ;
    String  mainKey;
    String  secondaryKey;


}
