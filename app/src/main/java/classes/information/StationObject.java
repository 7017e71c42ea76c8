/*
 * Holds the data for one station stop as a mutable bean. Each field has a plain getter and setter
 * that store and return the value unchanged, with no explicit constructor, validation or derived
 * values.
 */
package classes.information;

/**
 * Fields are package-private, so classes in classes.information can set them without going through
 * the setters.
 */
public class StationObject {


    /**
     * Int ids default to 0 when never set, with nothing to mark them as missing.
     */
    int Id;

    int PlaceId;

    int FirstAlightId;

    int BusStopTypeId;

    /**
     * Name, EnglishName and HebrewName are separate fields, and no getter falls back from one to
     * another. An unset name reads as null even if another is set.
     */
    String Name;

    String EnglishName;

    String HebrewName;

    String EnglishPlaceDescription;

    String HebrewPlaceDescription;

    String HebrewBusStopType;

    String EnglishBusStopType;

    /**
     * Distance is a String here, unlike the numeric distances in ScheduleObject. Callers must
     * parse it and handle null or non-numeric text themselves.
     */
    String Distance;

    String PlatformId;

    String BoardingAlighting;

    /**
     * Time values are strings stored without parsing.
     */
    String ArrivalTime;

    String TimeFromOrigin;

    /**
     * Longitude and Latitude are strings, while ScheduleObject keeps coordinates as doubles.
     * Converting with Double.parseDouble throws NumberFormatException on non-numeric text and
     * NullPointerException on null.
     */
    String Longitude;

    String Latitude;

    String Makat;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String englishName) {
        EnglishName = englishName;
    }

    public String getHebrewName() {
        return HebrewName;
    }

    public void setHebrewName(String hebrewName) {
        HebrewName = hebrewName;
    }

    public int getPlaceId() {
        return PlaceId;
    }

    public void setPlaceId(int placeId) {
        PlaceId = placeId;
    }

    public String getEnglishPlaceDescription() {
        return EnglishPlaceDescription;
    }

    public void setEnglishPlaceDescription(String englishPlaceDescription) {
        EnglishPlaceDescription = englishPlaceDescription;
    }

    public String getHebrewPlaceDescription() {
        return HebrewPlaceDescription;
    }

    public void setHebrewPlaceDescription(String hebrewPlaceDescription) {
        HebrewPlaceDescription = hebrewPlaceDescription;
    }

    public int getBusStopTypeId() {
        return BusStopTypeId;
    }

    public void setBusStopTypeId(int busStopTypeId) {
        BusStopTypeId = busStopTypeId;
    }

    public String getHebrewBusStopType() {
        return HebrewBusStopType;
    }

    public void setHebrewBusStopType(String hebrewBusStopType) {
        HebrewBusStopType = hebrewBusStopType;
    }

    public String getEnglishBusStopType() {
        return EnglishBusStopType;
    }

    public void setEnglishBusStopType(String englishBusStopType) {
        EnglishBusStopType = englishBusStopType;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getPlatformId() {
        return PlatformId;
    }

    public void setPlatformId(String platformId) {
        PlatformId = platformId;
    }

    public String getBoardingAlighting() {
        return BoardingAlighting;
    }

    public void setBoardingAlighting(String boardingAlighting) {
        BoardingAlighting = boardingAlighting;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getTimeFromOrigin() {
        return TimeFromOrigin;
    }

    public void setTimeFromOrigin(String timeFromOrigin) {
        TimeFromOrigin = timeFromOrigin;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getMakat() {
        return Makat;
    }

    public void setMakat(String makat) {
        Makat = makat;
    }

    public int getFirstAlightId() {
        return FirstAlightId;
    }

    public void setFirstAlightId(int firstAlightId) {
        FirstAlightId = firstAlightId;
    }
}
