/*
 * Describes one address as city, quarter, street and position objects plus a list of bus stops,
 * each replaced wholesale through its setter.
 */
package classes.information;

import java.io.Serializable;
import java.util.ArrayList;

public class Address implements Serializable {
    City City;
    Quarter Quarter;
    String Street;
    Position Position;
    /**
     * Starts as an empty list, so a new Address returns a non-null list; the getter hands back
     * this same list, so adding stops to it changes the Address itself, and setBusStopList may
     * still put null here.
     */
    ArrayList<BusStop> BusStopList = new ArrayList<>();


    public City getCity() {
        return City;
    }

    public void setCity(City city) {
        this.City = city;
    }

    public Quarter getQuarter() {
        return Quarter;
    }

    public void setQuarter(Quarter quarter) {
        this.Quarter = quarter;
    }

    public String getStreet() {
        return Street;
    }

    public void setStreet(String street) {
        this.Street = street;
    }

    public Position getPosition() {
        return Position;
    }

    public void setPosition(Position position) {
        this.Position = position;
    }

    public ArrayList<BusStop> getBusStopList() {
        return BusStopList;
    }

    public void setBusStopList(ArrayList<BusStop> busStopList) {
        this.BusStopList = busStopList;
    }
}
