/*
 * Holds a card's hint, status and expiration month and year, read and written by Gson under the
 * same JSON key names. Several constructors let callers fill only the leading fields; an unset int
 * stays 0 and an unset string stays null.
 */
package lordatro.model.credit;

import com.google.gson.annotations.SerializedName;

public class Info {

	@SerializedName("hint")
	private String hint;

	@SerializedName("status")
	private String status;

	@SerializedName("expirationMonth")
	private int expirationMonth;

	@SerializedName("expirationYear")
	private int expirationYear;

	public Info(String hint, String status, int expirationMonth, int expirationYear) {
		this.hint = hint;
		this.status = status;
		this.expirationMonth = expirationMonth;
		this.expirationYear = expirationYear;
	}

	public int getExpirationMonth() {
		return expirationMonth;
	}

	public void setExpirationMonth(int expirationMonth) {
		this.expirationMonth = expirationMonth;
	}

	public int getExpirationYear() {
		return expirationYear;
	}

	public void setExpirationYear(int expirationYear) {
		this.expirationYear = expirationYear;
	}

	public void setHint(String hint){
		this.hint = hint;
	}

	public String getHint(){
		return hint;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

    /**
     * The no-argument constructor gives Gson and callers an empty instance whose fields are filled
     * in afterwards.
     */
    public Info() {
    }

    public Info(String hint) {
	    this.hint = hint;
    }

    public Info(String hint, String status) {
	    this.hint = hint;
	    this.status = status;
    }

    /**
     * Quotes the two string fields and prints the ints raw, so an unset expiration shows as 0
     * rather than being left out.
     */
    @Override
	public String toString(){
		return
			"Info{" +
			"hint='" + hint + '\'' + 
			", status='" + status + '\'' + 
			", expirationMonth=" + expirationMonth +
			", expirationYear=" + expirationYear +
			"}";
		}
}
