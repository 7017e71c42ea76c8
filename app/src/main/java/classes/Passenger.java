/*
 * One passenger in an order: a voucher string, a direction, a list of trip details, a
 * PassengerType and an identifier, each with a plain getter and setter. Nothing is defaulted, so
 * every field is null until it is set.
 */
package classes;

import java.util.ArrayList;

public class Passenger {
    String voucher;
    TripTypesDirection direction;
    ArrayList<TripDetails> tripDetails;
    PassengerType passType;
    String passengerId;

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public PassengerType getPassType() {
        return passType;
    }

    public void setPassType(PassengerType passType) {
        this.passType = passType;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }



    public TripTypesDirection getDirection() {
        return direction;
    }

    public void setDirection(TripTypesDirection direction) {
        this.direction = direction;
    }

    /**
     * Returns the stored list reference, not a copy, or null if setTripDetails was never called.
     */
    public ArrayList<TripDetails> getTripDetails() {
        return tripDetails;
    }

    public void setTripDetails(ArrayList<TripDetails> tripDetails) {
        this.tripDetails = tripDetails;
    }


}
