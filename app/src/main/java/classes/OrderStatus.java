/*
 * Wraps one orderStatus string, which only its setter writes.
 */
package classes;

public class OrderStatus {
    String orderStatus;

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
