package classes;

/**
 * A passenger type with the number of passengers chosen for it.
 */
public class TripPassengerTypeDetails {
    PassengerType passengerType;
    int numOfPassengers;

    public PassengerType getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(PassengerType passengerType) {
        this.passengerType = passengerType;
    }

    public int getNumOfPassengers() {
        return numOfPassengers;
    }

    public void setNumOfPassengers(int numOfPassengers) {
        this.numOfPassengers = numOfPassengers;
    }
}
