/*
 * Collects the data for one order: string identifiers, a timestamp and type codes; trip and
 * payment types; a customer and passengers; and separate holders for credit card and PayPal
 * payment, order source and order status. The only constructor takes the eight scalar and type
 * fields, and everything else is filled in through setters afterwards. Several members are created
 * as field defaults, so their getters return objects on a new order. customer, passengerDetails
 * and userUpdate stay null until they are assigned.
 */
package classes;

import java.util.ArrayList;

public class Order {
    /**
     * Created together with the order, so getUserInsert returns a User even if setUserInsert is
     * never called.
     */
    User userInsert = new User();

    public User getUserInsert() {
        return userInsert;
    }

    public void setUserInsert(User userInsert) {
        this.userInsert = userInsert;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing Order instance, as in order.new
     * UserUpdate().
     */
    public class UserUpdate {
        String  siteId ;
        String  userId ;
        String  userType ;
        String  userProfile ;
        String  firstName ;
        String  lastName ;

    }
    TripType tripType;
    Customer customer;
    /**
     * These initializers run before the constructor body. paymentType's default is always
     * replaced, because the only constructor assigns its argument (even null). The other default
     * objects keep their initial instances until a setter replaces them.
     */
    PaymentType paymentType = new PaymentType();
    OrderSource orderSource = new OrderSource();
    OrderStatus orderStatus = new OrderStatus();

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this order; it
     * is null if never set.
     */
    public ArrayList<Passenger> getPassengerDetails() {
        return passengerDetails;
    }

    public void setPassengerDetails(ArrayList<Passenger> passengerDetails) {
        this.passengerDetails = passengerDetails;
    }

    ArrayList<Passenger> passengerDetails;
    UserUpdate userUpdate;
    PaymentCredit paymentCredit = new PaymentCredit();
    PaymentPaypal paymentPaypal = new PaymentPaypal();

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public OrderSource getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(OrderSource orderSource) {
        this.orderSource = orderSource;
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(OrderStatus orderStatus) {
        this.orderStatus = orderStatus;
    }

    public PaymentCredit getPaymentCredit() {
        return paymentCredit;
    }

    public void setPaymentCredit(PaymentCredit paymentCredit) {
        this.paymentCredit = paymentCredit;
    }

    public PaymentPaypal getPaymentPaypal() {
        return paymentPaypal;
    }

    public void setPaymentPaypal(PaymentPaypal paymentPaypal) {
        this.paymentPaypal = paymentPaypal;
    }

    public TripType getTripType() {
        return tripType;
    }

    public void setTripType(TripType tripType) {
        this.tripType = tripType;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSeq() {
        return orderSeq;
    }

    public void setOrderSeq(String orderSeq) {
        this.orderSeq = orderSeq;
    }

    public String getInsertOrderDt() {
        return InsertOrderDt;
    }

    public void setInsertOrderDt(String insertOrderDt) {
        InsertOrderDt = insertOrderDt;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getPaymentTypeFine() {
        return PaymentTypeFine;
    }

    public void setPaymentTypeFine(String paymentTypeFine) {
        PaymentTypeFine = paymentTypeFine;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Assigns fields that are declared further down. Java allows this because declaration order
     * only matters for initializers, and these eight fields have none.
     */
    public Order(TripType tripType, PaymentType paymentType, String orderId, String orderSeq, String insertOrderDt, String actionId, String paymentTypeFine, String orderType) {
        this.tripType = tripType;
        this.paymentType = paymentType;
        this.orderId = orderId;
        this.orderSeq = orderSeq;
        InsertOrderDt = insertOrderDt;
        this.actionId = actionId;
        PaymentTypeFine = paymentTypeFine;
        this.orderType = orderType;
    }

    String orderId;
    String orderSeq;
    String  InsertOrderDt;
    String actionId;
    String  PaymentTypeFine;
    String  orderType;

}
