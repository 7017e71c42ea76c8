/*
 * Mutable bean holding one integer payment type; being a primitive, it reads 0 until set, and
 * toString prints it in quotes.
 */
package web.ccat;

public class PaymentType
{
    private int paymentType;

    public void setPaymentType(int paymentType){
        this.paymentType = paymentType;
    }

    public int getPaymentType(){
        return paymentType;
    }

    @Override
    public String toString(){
        return
                "PaymentType{" +
                        "paymentType = '" + paymentType + '\'' +
                        "}";
    }
}
