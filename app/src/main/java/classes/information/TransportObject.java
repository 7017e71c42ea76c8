/*
 * Holds one transport's integer Id, its LineNumber string and a list of BusStop entries, and a
 * ScheduleObject refers to one of these.
 */
package classes.information;

import java.util.ArrayList;

public class TransportObject {

    int Id;
    String LineNumber;
    ArrayList<BusStop> BusStopList;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getLineNumber() {
        return LineNumber;
    }

    public void setLineNumber(String lineNumber) {
        LineNumber = lineNumber;
    }

    /**
     * Returns the stored list rather than a copy, and null until setBusStopList is called.
     */
    public ArrayList<BusStop> getBusStopList() {
        return BusStopList;
    }

    public void setBusStopList(ArrayList<BusStop> busStopList) {
        BusStopList = busStopList;
    }
}
