/*
 * Holds five upper-case string fields (ORDER_ID, TRANSACTION_DT, METHOD_ID, KEY and
 * CORRELATION_ID), each with a getter and setter that repeat the field spelling. All start null.
 * PayPal holds one of these.
 */
package classes;

public class TransactionDetails {
    String ORDER_ID ;
    String TRANSACTION_DT ;
    String METHOD_ID ;
    String KEY ;
    String CORRELATION_ID;

    public String getORDER_ID() {
        return ORDER_ID;
    }

    /**
     * Each setter parameter differs from its field only in a lower-case first letter, so the
     * unqualified assignment still writes the field.
     */
    public void setORDER_ID(String oRDER_ID) {
        ORDER_ID = oRDER_ID;
    }

    public String getTRANSACTION_DT() {
        return TRANSACTION_DT;
    }

    public void setTRANSACTION_DT(String tRANSACTION_DT) {
        TRANSACTION_DT = tRANSACTION_DT;
    }

    public String getMETHOD_ID() {
        return METHOD_ID;
    }

    public void setMETHOD_ID(String mETHOD_ID) {
        METHOD_ID = mETHOD_ID;
    }

    public String getKEY() {
        return KEY;
    }

    public void setKEY(String kEY) {
        KEY = kEY;
    }

    public String getCORRELATION_ID() {
        return CORRELATION_ID;
    }

    public void setCORRELATION_ID(String cORRELATION_ID) {
        CORRELATION_ID = cORRELATION_ID;
    }
}
