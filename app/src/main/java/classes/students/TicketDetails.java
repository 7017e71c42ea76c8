package classes.students;

/**
 * Details of one student ticket: its area (ticket type), price, organization and period.
 */
public class TicketDetails {
    String ticketName;
    String ticketTypeId;
    String ticketPriceId;
    String price;
    String orgName;
    String periodName;

    public String getTicketName() {
        return ticketName;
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

    public String getOrgName() {
        return orgName;
    }

    public String getPeriodName() {
        return periodName;
    }
}
