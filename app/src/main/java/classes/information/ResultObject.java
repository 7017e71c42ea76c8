/*
 * Holds one row of a line result: line, dock, arrived and exit strings, plus destination, up and
 * down stations, time, price and a ScheduleObject. The constructor sets only line, dock, arrived
 * and exit. The other fields stay null until their setters run.
 */
package classes.information;

public class ResultObject {

    String line , dock ,arrived ,exit ;


    String  destinition ;
    String  upStation;
    String  downStation;
    String  time;

    public ScheduleObject getSchedule() {
        return Schedule;
    }

    public void setSchedule(ScheduleObject schedule) {
        Schedule = schedule;
    }

    /**
     * Schedule is null for any result whose setter was never called, so readers must check it
     * before use.
     */
    ScheduleObject Schedule;

    public String getDestinition() {
        return destinition;
    }

    public void setDestinition(String destinition) {
        this.destinition = destinition;
    }

    public String getUpStation() {
        return upStation;
    }

    public void setUpStation(String upStation) {
        this.upStation = upStation;
    }

    public String getDownStation() {
        return downStation;
    }

    public void setDownStation(String downStation) {
        this.downStation = downStation;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getDock() {
        return dock;
    }

    public void setDock(String dock) {
        this.dock = dock;
    }

    public String getArrived() {
        return arrived;
    }

    public void setArrived(String arrived) {
        this.arrived = arrived;
    }

    public String getExit() {
        return exit;
    }

    public void setExit(String exit) {
        this.exit = exit;
    }

    /**
     * All values, price included, are strings kept as given; nothing here parses or formats them.
     */
    String  price;

    public ResultObject(String line, String dock, String arrived, String exit) {
        this.line = line;
        this.dock = dock;
        this.arrived = arrived;
        this.exit = exit;
    }
}
