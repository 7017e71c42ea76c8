/*
 * A read-only ticket record: TicketsAdapter shows its name, start and end periods and
 * ticketPriceId, while the id, payment method and approval reference are exposed only through
 * getters.
 */
package classes.students;

/**
 * One of the student's tickets. Periods are dates in App.dateFormat.
 */
public class Tickets {
    String ticketId;
    String ticketName;
    /**
     * Shown in the price column of a ticket row.
     */
    String ticketPriceId;
    String startPeriod;
    String endPeriod;
    String paymentMethodId;
    String ccApprovalRef;

    public String getTicketId() {
        return ticketId;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getTicketPriceId() {
        return ticketPriceId;
    }

    public String getStartPeriod() {
        return startPeriod;
    }

    public String getEndPeriod() {
        return endPeriod;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getCcApprovalRef() {
        return ccApprovalRef;
    }
}
