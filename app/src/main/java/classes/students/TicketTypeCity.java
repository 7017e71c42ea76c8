package classes.students;

import java.io.Serializable;

/**
 * A ticket area with its price for the chosen period. Serializable so it can be passed in an
 * Intent extra.
 */
public class TicketTypeCity implements Serializable {
    String areaName;
    String ticketTypeId;
    String ticketPriceId;
    String price;

    public String getAreaName() {
        return areaName;
    }

    public String getTicketTypeId() {
        return ticketTypeId;
    }

    public String getTicketPriceId() {
        return ticketPriceId;
    }

    public String getPrice() {
        return price;
    }
}
