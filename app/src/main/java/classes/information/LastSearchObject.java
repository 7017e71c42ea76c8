/*
 * Holds one remembered search in one of two shapes. One is an origin–destination search built from
 * two PlaceLocation values plus a type string. The other is a station search built from a station
 * number, name, string latitude and longitude, line data and an up-station. Each constructor fills
 * only its own fields, and every other field stays null, 0 or false until a setter is called, so a
 * reader must know which shape it holds. Coordinate pairs with distances, addresses, transitions
 * and order identifiers are filled only through setters.
 */
package classes.information;

import classes.routsmodel.PlaceLocation;

import java.util.ArrayList;

public class LastSearchObject {
    String DayOrder;

    /**
     * Public string constant for other code to use; nothing in this class reads it or compares
     * typeSearch against it.
     */
    public static final String ORIGIN_DESTINATION_LAST_SEARCH="origionDestination";
    /**
     * Starts false under both constructors and changes only through setFree.
     */
    private boolean free = false;
    private PlaceLocation originPlace;
    private PlaceLocation destinationPlace;
    /**
     * First of two numeric coordinate pairs, each with a float distance; all of them start at 0
     * and are set only through setters.
     */
    double CoordinateLat1;

    public double getCoordinateLat1() {
        return CoordinateLat1;
    }

    public void setCoordinateLat1(double coordinateLat1) {
        CoordinateLat1 = coordinateLat1;
    }

    public double getCoordinateLng1() {
        return CoordinateLng1;
    }

    public void setCoordinateLng1(double coordinateLng1) {
        CoordinateLng1 = coordinateLng1;
    }

    public double getCoordinateLat2() {
        return CoordinateLat2;
    }

    public void setCoordinateLat2(double coordinateLat2) {
        CoordinateLat2 = coordinateLat2;
    }

    public double getCoordinateLng2() {
        return CoordinateLng2;
    }

    public void setCoordinateLng2(double coordinateLng2) {
        CoordinateLng2 = coordinateLng2;
    }

    public float getCoordinateDistance1() {
        return CoordinateDistance1;
    }

    public void setCoordinateDistance1(float coordinateDistance1) {
        CoordinateDistance1 = coordinateDistance1;
    }

    public float getCoordinateDistance2() {
        return CoordinateDistance2;
    }

    public void setCoordinateDistance2(float coordinateDistance2) {
        CoordinateDistance2 = coordinateDistance2;
    }

    double CoordinateLng1;
    double CoordinateLat2;
    double CoordinateLng2;
    float CoordinateDistance1;
    float CoordinateDistance2;

    public String getOrigion() {
        return origion;
    }

    public void setOrigion(String origion) {
        this.origion = origion;
    }

    /**
     * origion is a plain string kept alongside originPlace; setting one does not update the other.
     */
    String origion ;
    String ID ;


    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }


    public Address getAddress1() {
        return address1;
    }

    public void setAddress1(Address address1) {
        this.address1 = address1;
    }

    public Address getAddress2() {
        return address2;
    }

    public void setAddress2(Address address2) {
        this.address2 = address2;
    }

    public String getTypeSearch() {
        return typeSearch;
    }

    public void setTypeSearch(String typeSearch) {
        this.typeSearch = typeSearch;
    }

    /**
     * Two Address values that are set only by setAddress1 and setAddress2; no constructor touches
     * them.
     */
    Address address1, address2;
    String typeSearch;

    /**
     * Origin–destination form: the station fields, coordinates and IsByLine stay unset, so
     * getIsByLine returns null for objects built here.
     */
    public LastSearchObject(PlaceLocation originPlace, PlaceLocation destinationPlace, String typeSearch) {
        this.originPlace = originPlace;
        this.destinationPlace = destinationPlace;
        this.typeSearch = typeSearch;
    }

    /**
     * Station form: coordinates arrive as strings in Lat and Lon, separate from the double
     * Coordinate fields, and originPlace, destinationPlace and typeSearch stay null.
     */
    public LastSearchObject(String StationNumber, String StationName, String Lat, String Lon, String LineNumber, String ListLines, String ListTimes, Boolean IsByLine, String upStation) {
        this.StationNumber = StationNumber;
        this.StationName = StationName;
        this.Lat = Lat;
        this.Lon = Lon;
        this.LineNumber = LineNumber;
        this.ListLines = ListLines;
        this.ListTimes = ListTimes;
        // IsByLine is a boxed Boolean, so a null argument is stored as it is, and unboxing it
        // later into a boolean throws NullPointerException.
        this.IsByLine = IsByLine;
        UpStation = upStation;
    }

    String dateOrderId;

    public String getDateOrderId() {
        return dateOrderId;
    }

    /**
     * Returns the stored list reference itself, so changes made by the caller show up in this
     * object; it is null until setObjects is called.
     */
    public ArrayList<TransitionObject> getObjects() {
        return objects;
    }

    public void setObjects(ArrayList<TransitionObject> objects) {
        this.objects = objects;
    }

    ArrayList<TransitionObject> objects;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getSourch() {
        return sourch;
    }

    public void setSourch(String sourch) {
        this.sourch = sourch;
    }

    /**
     * des and sourch are free strings, separate from the PlaceLocation and address fields; both
     * start null.
     */
    String des, sourch;

    public MyAdrress getFromAddress() {
        return FromAddress;
    }

    public void setFromAddress(MyAdrress fromAddress) {
        FromAddress = fromAddress;
    }

    public MyAdrress getToAddress() {
        return ToAddress;
    }

    public void setToAddress(MyAdrress toAddress) {
        ToAddress = toAddress;
    }

    public int getLineNumberId() {
        return LineNumberId;
    }

    public void setLineNumberId(int lineNumberId) {
        LineNumberId = lineNumberId;
    }

    /**
     * From and to addresses as MyAdrress city-and-quarter pairs; both stay null until their
     * setters are called.
     */
    MyAdrress FromAddress, ToAddress;
    int LineNumberId;

    public String getDayOrder() {
        return DayOrder;
    }

    public void setDayOrder(String dayOrder) {
        DayOrder = dayOrder;
    }

    public String getStationNumber() {
        return StationNumber;
    }

    public void setStationNumber(String stationNumber) {
        StationNumber = stationNumber;
    }

    String StationNumber;
    String StationName;
    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLon() {
        return Lon;
    }

    public void setLon(String lon) {
        Lon = lon;
    }

    public String getLineNumber() {
        return LineNumber;
    }

    public void setLineNumber(String lineNumber) {
        LineNumber = lineNumber;
    }

    public String getListLines() {
        return ListLines;
    }

    public void setListLines(String listLines) {
        ListLines = listLines;
    }

    public String getListTimes() {
        return ListTimes;
    }

    public void setListTimes(String listTimes) {
        ListTimes = listTimes;
    }

    public Boolean getIsByLine() {
        return IsByLine;
    }

    public void setIsByLine(Boolean isByLine) {
        IsByLine = isByLine;
    }

    String Lat;
    String Lon;
    String LineNumber;
    String ListLines;
    String ListTimes;
    Boolean IsByLine;
    String UpStation;

    public String getUpStation() {
        return UpStation;
    }

    public void setUpStation(String upStation) {
        UpStation = upStation;
    }




    public void setFree(boolean b){
        free = b;
    }

    public boolean isFree(){
        return free;
    }


    /**
     * This is the only way to set dateOrderId, which neither constructor fills.
     */
    public void setDateOrderId(String dateOrderId) {
        this.dateOrderId = dateOrderId;
    }
    public PlaceLocation getOriginPlace() {
        return originPlace;
    }

    public void setOriginPlace(PlaceLocation originPlace) {
        this.originPlace = originPlace;
    }

    public PlaceLocation getDestinationPlace() {
        return destinationPlace;
    }

    public void setDestinationPlace(PlaceLocation destinationPlace) {
        this.destinationPlace = destinationPlace;
    }
}
