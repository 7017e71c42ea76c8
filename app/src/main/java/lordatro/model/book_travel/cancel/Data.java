package lordatro.model.book_travel.cancel;

import com.google.gson.annotations.SerializedName;

/**
 * What cancelling would cost: an amount in the unit of paymentType (rides for a travel card,
 * shekels otherwise).
 */
public class Data{

	@SerializedName("amount")
	private double amount;

	@SerializedName("paymentType")
	private PaymentType paymentType;

	public double getAmount(){
		return amount;
	}

	public PaymentType getPaymentType(){
		return paymentType;
	}
}
