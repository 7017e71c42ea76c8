/*
 * Holds one travel card purchase for display. The code, date, price and ride value are fixed at
 * construction and read through getters. expanded is not a constructor argument, so it starts
 * false, and setExpanded flips it as the list item is opened or closed. The item is never reloaded
 * from JSON.
 */
package lordatro.model.new_model.travel_card;

/**
 * A travel card purchase as listed in the purchases tab. expanded is view state only.
 */
public class TicketModel{

	private String purchaseCode;
	private String purchaseDate;
	private int price;
	private String cardId;
	private int available;
	private int value;
	private boolean expanded;

	public TicketModel(String purchaseCode, String purchaseDate, int price, String cardId, int available, int value){
		this.purchaseCode = purchaseCode;
		this.purchaseDate = purchaseDate;
		this.price = price;
		this.cardId = cardId;
		this.available = available;
		this.value = value;
	}

	public String getPurchaseCode(){
		return purchaseCode;
	}

	public String getPurchaseDate(){
		return purchaseDate;
	}

	public int getPrice(){
		return price;
	}

	public int getValue(){
		return value;
	}

	public boolean isExpanded(){
		return expanded;
	}

	public void setExpanded(boolean expanded){
		this.expanded = expanded;
	}
}
