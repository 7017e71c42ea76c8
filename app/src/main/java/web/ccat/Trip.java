/*
 * Describes one trip as a flat, mutable bean with a getter and a setter for each field and no
 * logic between them. Numeric fields are primitives, so they start at 0 (and freeReturn at false)
 * until set, while the String, Object and TripStatus fields start as null. Nothing is validated,
 * so any stored value comes back unchanged, and toString lists the fields in declaration order for
 * logging.
 */
package web.ccat;

public class Trip
{
    /**
     * Declared as Object, so it can hold any value; when Gson fills it, a JSON string arrives as a
     * String, a number as a Double and a nested object as a map, so check the runtime type before
     * casting.
     */
    private Object tripDay;

    /**
     * Kept as text with no parsing or format check, so comparing hours here means comparing
     * strings.
     */
    private String tripHour;

    private int blockMinute;

    private String tripExit;

    private int portNum;

    private Object colorId;

    private int busNum;

    private int makat;

    /**
     * A primitive boolean, so an unset value cannot be told apart from an explicit false.
     */
    private boolean freeReturn;

    /**
     * Typed Object like tripDay, as is endPoint, so neither end has a fixed shape and both need a
     * type check before use.
     */
    private Object  startPoint;

    private int tripId;

    private String variation;

    private Object endPoint;

    private Object tripDescription;

    /**
     * Stored as a String apart from tripDay and tripHour; the bean does nothing to keep these
     * three consistent.
     */
    private String tripDate;

    /**
     * An int rather than a boolean, so any value is accepted as given, with no range check.
     */
    private int nextDay;

    private int busType;

    private int lineNumber;

    /**
     * Nested object that may stay null; toString then prints 'null' for it, and otherwise its
     * TripStatus{...} text.
     */
    private TripStatus tripStatus;

    public void setTripDay(Object tripDay){
        this.tripDay = tripDay;
    }

    public Object getTripDay(){
        return tripDay;
    }

    public void setTripHour(String tripHour){
        this.tripHour = tripHour;
    }

    public String getTripHour(){
        return tripHour;
    }

    public void setBlockMinute(int blockMinute){
        this.blockMinute = blockMinute;
    }

    public int getBlockMinute(){
        return blockMinute;
    }

    public void setTripExit(String tripExit){
        this.tripExit = tripExit;
    }

    public String getTripExit(){
        return tripExit;
    }

    public void setPortNum(int portNum){
        this.portNum = portNum;
    }

    public int getPortNum(){
        return portNum;
    }

    public void setColorId(Object colorId){
        this.colorId = colorId;
    }

    public Object getColorId(){
        return colorId;
    }

    public void setBusNum(int busNum){
        this.busNum = busNum;
    }

    public int getBusNum(){
        return busNum;
    }

    public void setMakat(int makat){
        this.makat = makat;
    }

    public int getMakat(){
        return makat;
    }

    public void setFreeReturn(boolean freeReturn){
        this.freeReturn = freeReturn;
    }

    /**
     * The getter uses the is prefix, which JavaBeans-style tools map to a property named
     * freeReturn.
     */
    public boolean isFreeReturn(){
        return freeReturn;
    }

    public void setStartPoint(Object startPoint){
        this.startPoint = startPoint;
    }

    public Object getStartPoint(){
        return startPoint;
    }

    public void setTripId(int tripId){
        this.tripId = tripId;
    }

    public int getTripId(){
        return tripId;
    }

    public void setVariation(String variation){
        this.variation = variation;
    }

    public String getVariation(){
        return variation;
    }

    public void setEndPoint(Object endPoint){
        this.endPoint = endPoint;
    }

    public Object getEndPoint(){
        return endPoint;
    }

    public void setTripDescription(Object tripDescription){
        this.tripDescription = tripDescription;
    }

    public Object getTripDescription(){
        return tripDescription;
    }

    public void setTripDate(String tripDate){
        this.tripDate = tripDate;
    }

    public String getTripDate(){
        return tripDate;
    }

    public void setNextDay(int nextDay){
        this.nextDay = nextDay;
    }

    public int getNextDay(){
        return nextDay;
    }

    public void setBusType(int busType){
        this.busType = busType;
    }

    public int getBusType(){
        return busType;
    }

    public void setLineNumber(int lineNumber){
        this.lineNumber = lineNumber;
    }

    public int getLineNumber(){
        return lineNumber;
    }

    public void setTripStatus(TripStatus tripStatus){
        this.tripStatus = tripStatus;
    }

    public TripStatus getTripStatus(){
        return tripStatus;
    }

    /**
     * Wraps every value in single quotes, so a null shows as 'null' and a number as, for example,
     * busNum = '7'; Object fields print through their own toString.
     */
    @Override
    public String toString(){
        return
                "Trip{" +
                        "tripDay = '" + tripDay + '\'' +
                        ",tripHour = '" + tripHour + '\'' +
                        ",blockMinute = '" + blockMinute + '\'' +
                        ",tripExit = '" + tripExit + '\'' +
                        ",portNum = '" + portNum + '\'' +
                        ",colorId = '" + colorId + '\'' +
                        ",busNum = '" + busNum + '\'' +
                        ",makat = '" + makat + '\'' +
                        ",freeReturn = '" + freeReturn + '\'' +
                        ",startPoint = '" + startPoint + '\'' +
                        ",tripId = '" + tripId + '\'' +
                        ",variation = '" + variation + '\'' +
                        ",endPoint = '" + endPoint + '\'' +
                        ",tripDescription = '" + tripDescription + '\'' +
                        ",tripDate = '" + tripDate + '\'' +
                        ",nextDay = '" + nextDay + '\'' +
                        ",busType = '" + busType + '\'' +
                        ",lineNumber = '" + lineNumber + '\'' +
                        ",tripStatus = '" + tripStatus + '\'' +
                        "}";
    }
}
