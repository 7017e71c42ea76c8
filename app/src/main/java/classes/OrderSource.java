/*
 * Wraps one orderSource string, which only its setter writes.
 */
package classes;

public class OrderSource {
    String orderSource;

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }
}
