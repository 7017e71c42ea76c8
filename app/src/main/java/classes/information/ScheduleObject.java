/*
 * Holds the data for one scheduled trip as a mutable bean. Every field has a plain getter, and a
 * setter that stores the argument unchanged, with no validation, conversion or derived values. A
 * schedule links to a TransportObject, which carries a line number and a stop list, and to a
 * CompanyObject, while a TransitionObject in turn groups a list of these schedules. Times and
 * dates are kept as strings and never parsed here, so their format is whatever the filling code
 * supplies. There is no explicit constructor, so a new instance starts with zero numbers and null
 * strings and references until setters run.
 */
package classes.information;

/**
 * Fields carry no access modifier, so any class in classes.information can read or write them
 * directly and skip the setters. Renaming a field therefore needs checking across the package, not
 * just here.
 */
public class ScheduleObject {

    /**
     * This is a primitive int, so 0 stands both for an unset Id and for a real Id of 0. The same
     * holds for every int field below.
     */
    int Id;
    /**
     * getTransport hands back this same object, so changes made to it, such as to its BusStopList,
     * are seen through this schedule too.
     */
    TransportObject Transport;
    String Shilut;
    String Name;
    int Migun;
    int OriginQuarterId;
    int DestinationQuarterId;
    String Chalufa;
    /**
     * These four timing fields are free-form strings. Nothing here checks or orders them, so an
     * origin time later than the destination time is stored as given.
     */
    String DtOriginBusstop;
    String DtDestinationBusstop;
    String TimeOriginBusstop;
    String TimeDestinationBusstop;
    int MazanToMoza;
    int MazanToYaad;
    int BusStationArrangementD;
    int BusStationArrangementA;
    String PlatformNumber;
    /**
     * Null until setCompany is called, and getCompany returns the stored reference as it is.
     */
    CompanyObject Company;
    int Grade;
    int MakatOriginBusstop;
    int MakatDestinationBusstop;
    int Distance;
    /**
     * Kept as a double, so sums of several prices can show binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004. Round before display or comparison.
     */
    double Price;
    int MilitaryArea;
    /**
     * Inside this class the simple name Date refers to this String field wherever a variable is
     * allowed. A static call such as Date.from on java.util.Date would therefore need the full
     * class name.
     */
    String Date;
    int KosherLine;
    int ViaRoad6;
    int Accessibility;
    /**
     * Transition ids link this schedule to others by number only, with no object references held.
     * A neighbour id that was never set reads as 0.
     */
    int TransitionId;
    int NextTransitionId;
    int PreviousTransitionId;
    String OriginTime;
    String StringDepartureDateTime;
    String StringArrivalDateTime;
    /**
     * Stored ready-made. Nothing here computes it from the departure and arrival strings, so it
     * can disagree with them if only one side is updated.
     */
    String TimeToDestinationFormatted;
    String Makat;
    int WaitingTime;
    String Onatiut;
    /**
     * Coordinates start at an explicit 0, which is also a valid point on the map, so 0,0 cannot be
     * told apart from missing coordinates without another check.
     */
    double latOrigion = 0;
    double lngOrigion = 0;
    double latDestination = 0;
    double lngDestination = 0;
    String stationNameOrigion;
    String stationNameDestination;
    /**
     * Polyline strings are stored as given, and no decoding happens in this class.
     */
    String polyLineOrg;
    String polyLineDest;
    /**
     * These distances are floats, unlike the int Distance field above. Fractional values survive,
     * but only to about seven significant digits: 1234567.89 is kept as 1234567.9.
     */
    float DistanceOrigion = 0;
    float DistanceDestination = 0;
    String goingOrg;
    String goingDest;

    public String getPolyLineOrg() {
        return polyLineOrg;
    }

    public void setPolyLineOrg(String polyLineOrg) {
        this.polyLineOrg = polyLineOrg;
    }

    public String getPolyLineDest() {
        return polyLineDest;
    }

    public void setPolyLineDest(String polyLineDest) {
        this.polyLineDest = polyLineDest;
    }

    public  String getGoingOrg() {
        return goingOrg;
    }

    public  void setGoingOrg(String goingOrg) {
        this.goingOrg = goingOrg;
    }

    public  String getGoingDest() {
        return goingDest;
    }

    public  void setGoingDest(String goingDest) {
        this.goingDest = goingDest;
    }

    public float getDistanceOrigion() {
        return DistanceOrigion;
    }

    /**
     * The parameter is lowercase and the field capitalised, so the bare assignment reaches the
     * field. Renaming the parameter to DistanceOrigion would turn it into a self-assignment that
     * leaves the field unchanged, and the same holds for every setter written this way.
     */
    public void setDistanceOrigion(float distanceOrigion) {
        DistanceOrigion = distanceOrigion;
    }

    public float getDistanceDestination() {
        return DistanceDestination;
    }

    public void setDistanceDestination(float distanceDestination) {
        DistanceDestination = distanceDestination;
    }

    public double getLatOrigion() {
        return latOrigion;
    }

    /**
     * Uses this. because the parameter has the same name as the field and would otherwise hide it.
     */
    public void setLatOrigion(double latOrigion) {
        this.latOrigion = latOrigion;
    }

    public double getLngOrigion() {
        return lngOrigion;
    }

    public void setLngOrigion(double lngOrigion) {
        this.lngOrigion = lngOrigion;
    }

    public double getLatDestination() {
        return latDestination;
    }

    public void setLatDestination(double latDestination) {
        this.latDestination = latDestination;
    }

    public double getLngDestination() {
        return lngDestination;
    }

    public void setLngDestination(double lngDestination) {
        this.lngDestination = lngDestination;
    }

    public String getStationNameOrigion() {
        return stationNameOrigion;
    }

    public void setStationNameOrigion(String stationNameOrigion) {
        this.stationNameOrigion = stationNameOrigion;
    }

    public String getStationNameDestination() {
        return stationNameDestination;
    }

    public void setStationNameDestination(String stationNameDestination) {
        this.stationNameDestination = stationNameDestination;
    }

    public String getMakat() {
        return Makat;
    }

    public void setMakat(String makat) {
        Makat = makat;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public TransportObject getTransport() {
        return Transport;
    }

    /**
     * Stores the caller's object itself, so later changes the caller makes to it show up here.
     */
    public void setTransport(TransportObject transport) {
        Transport = transport;
    }

    public String getShilut() {
        return Shilut;
    }

    public void setShilut(String shilut) {
        Shilut = shilut;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getMigun() {
        return Migun;
    }

    public void setMigun(int migun) {
        Migun = migun;
    }

    public int getOriginQuarterId() {
        return OriginQuarterId;
    }

    public void setOriginQuarterId(int originQuarterId) {
        OriginQuarterId = originQuarterId;
    }

    public int getDestinationQuarterId() {
        return DestinationQuarterId;
    }

    public void setDestinationQuarterId(int destinationQuarterId) {
        DestinationQuarterId = destinationQuarterId;
    }

    public String getChalufa() {
        return Chalufa;
    }

    public void setChalufa(String chalufa) {
        Chalufa = chalufa;
    }

    public String getDtOriginBusstop() {
        return DtOriginBusstop;
    }

    public void setDtOriginBusstop(String dtOriginBusstop) {
        DtOriginBusstop = dtOriginBusstop;
    }

    public String getDtDestinationBusstop() {
        return DtDestinationBusstop;
    }

    public void setDtDestinationBusstop(String dtDestinationBusstop) {
        DtDestinationBusstop = dtDestinationBusstop;
    }

    public String getTimeOriginBusstop() {
        return TimeOriginBusstop;
    }

    public void setTimeOriginBusstop(String timeOriginBusstop) {
        TimeOriginBusstop = timeOriginBusstop;
    }

    public String getTimeDestinationBusstop() {
        return TimeDestinationBusstop;
    }

    public void setTimeDestinationBusstop(String timeDestinationBusstop) {
        TimeDestinationBusstop = timeDestinationBusstop;
    }

    public String getOriginTime() {
        return OriginTime;
    }

    public void setOriginTime(String originTime) {
        OriginTime = originTime;
    }

    public int getMazanToMoza() {
        return MazanToMoza;
    }

    public void setMazanToMoza(int mazanToMoza) {
        MazanToMoza = mazanToMoza;
    }

    public int getMazanToYaad() {
        return MazanToYaad;
    }

    public void setMazanToYaad(int mazanToYaad) {
        MazanToYaad = mazanToYaad;
    }

    public int getBusStationArrangementD() {
        return BusStationArrangementD;
    }

    public void setBusStationArrangementD(int busStationArrangementD) {
        BusStationArrangementD = busStationArrangementD;
    }

    public int getBusStationArrangementA() {
        return BusStationArrangementA;
    }

    public void setBusStationArrangementA(int busStationArrangementA) {
        BusStationArrangementA = busStationArrangementA;
    }

    public String getPlatformNumber() {
        return PlatformNumber;
    }

    public void setPlatformNumber(String platformNumber) {
        PlatformNumber = platformNumber;
    }

    public CompanyObject getCompany() {
        return Company;
    }

    public void setCompany(CompanyObject company) {
        Company = company;
    }

    public int getGrade() {
        return Grade;
    }

    public void setGrade(int grade) {
        Grade = grade;
    }

    public int getMakatOriginBusstop() {
        return MakatOriginBusstop;
    }

    public void setMakatOriginBusstop(int makatOriginBusstop) {
        MakatOriginBusstop = makatOriginBusstop;
    }

    public int getMakatDestinationBusstop() {
        return MakatDestinationBusstop;
    }

    public void setMakatDestinationBusstop(int makatDestinationBusstop) {
        MakatDestinationBusstop = makatDestinationBusstop;
    }

    public int getDistance() {
        return Distance;
    }

    public void setDistance(int distance) {
        Distance = distance;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public int getMilitaryArea() {
        return MilitaryArea;
    }

    public void setMilitaryArea(int militaryArea) {
        MilitaryArea = militaryArea;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public int getKosherLine() {
        return KosherLine;
    }

    public void setKosherLine(int kosherLine) {
        KosherLine = kosherLine;
    }

    public int getViaRoad6() {
        return ViaRoad6;
    }

    public void setViaRoad6(int viaRoad6) {
        ViaRoad6 = viaRoad6;
    }

    public int getAccessibility() {
        return Accessibility;
    }

    public void setAccessibility(int accessibility) {
        Accessibility = accessibility;
    }

    public int getTransitionId() {
        return TransitionId;
    }

    public void setTransitionId(int transitionId) {
        TransitionId = transitionId;
    }

    public int getNextTransitionId() {
        return NextTransitionId;
    }

    public void setNextTransitionId(int nextTransitionId) {
        NextTransitionId = nextTransitionId;
    }

    public int getPreviousTransitionId() {
        return PreviousTransitionId;
    }

    public void setPreviousTransitionId(int previousTransitionId) {
        PreviousTransitionId = previousTransitionId;
    }

    public String getStringDepartureDateTime() {
        return StringDepartureDateTime;
    }

    public void setStringDepartureDateTime(String stringDepartureDateTime) {
        StringDepartureDateTime = stringDepartureDateTime;
    }

    public String getStringArrivalDateTime() {
        return StringArrivalDateTime;
    }

    public void setStringArrivalDateTime(String stringArrivalDateTime) {
        StringArrivalDateTime = stringArrivalDateTime;
    }

    public String getTimeToDestinationFormatted() {
        return TimeToDestinationFormatted;
    }

    public void setTimeToDestinationFormatted(String timeToDestinationFormatted) {
        TimeToDestinationFormatted = timeToDestinationFormatted;
    }

    public int getWaitingTime() {
        return WaitingTime;
    }

    /**
     * There is no range check, so negative values are stored as given.
     */
    public void setWaitingTime(int waitingTime) {
        WaitingTime = waitingTime;
    }

    public String getOnatiut() {
        return Onatiut;
    }

    public void setOnatiut(String onatiut) {
        Onatiut = onatiut;
    }
}
