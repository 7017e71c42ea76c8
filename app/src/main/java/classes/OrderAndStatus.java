package classes;

/**
 * SetSeats reply: the order with the seats held, and its status ("0" means the seats were set).
 */
public class OrderAndStatus {
    Order order;
    String status;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public String getStatus() {
        return status;
    }
}
