/*
 * Describes one bus stop with English and Hebrew names and place and type descriptions, location,
 * timing and identifier values, and its lines as both a string and a BusLine list. Every scalar is
 * a String, including distance, coordinates and times, so callers parse them before numeric use.
 * An empty constructor allows filling by setters, and a full one takes all twenty-one values.
 * Because the class is Serializable, serializing a stop also writes every BusLine in LineList.
 */
package classes.information;

import java.io.Serializable;
import java.util.ArrayList;

public class BusStop implements Serializable {
    String Id;
    /**
     * Name sits beside EnglishName and HebrewName; nothing here fills one from the others, so each
     * must be set on its own.
     */
    String Name;
    String EnglishName;
    String HebrewName;
    String PlaceId;
    String EnglishPlaceDescription;
    String HebrewPlaceDescription;
    String BusStopTypeId;
    String HebrewBusStopType;
    String EnglishBusStopType;
    /**
     * Distance is text, so sorting stops by it compares characters, for example "10" before "9",
     * unless callers parse it first.
     */
    String Distance;
    String PlatformId;
    String BoardingAlighting;
    /**
     * ArrivalTime and TimeFromOrigin are also text with no format enforced here.
     */
    String ArrivalTime;
    String TimeFromOrigin;
    /**
     * Longitude is declared before Latitude and the full constructor takes them in that order, so
     * passing latitude first swaps them without a compile error.
     */
    String Longitude;
    String Latitude;
    String Makat;
    String FirstAlightId;
    /**
     * LinesString and LineList are independent; updating one leaves the other as it was.
     */
    String LinesString;
    /**
     * Not initialised, so the no-argument constructor leaves it null, unlike the bus stop list in
     * Address; callers must check before iterating.
     */
    ArrayList<BusLine> LineList;

    /**
     * Leaves every field null until the matching setter runs.
     */
    public BusStop() {
    }

    /**
     * Twenty String parameters come before the list, in field declaration order, so any two can be
     * swapped silently; the list is stored by reference, not copied.
     */
    public BusStop(String id, String name, String englishName, String hebrewName, String placeId, String englishPlaceDescription, String hebrewPlaceDescription, String busStopTypeId, String hebrewBusStopType, String englishBusStopType, String distance, String platformId, String boardingAlighting, String arrivalTime, String timeFromOrigin, String longitude, String latitude, String makat, String firstAlightId, String linesString, ArrayList<BusLine> lineList) {
        Id = id;
        Name = name;
        EnglishName = englishName;
        HebrewName = hebrewName;
        PlaceId = placeId;
        EnglishPlaceDescription = englishPlaceDescription;
        HebrewPlaceDescription = hebrewPlaceDescription;
        BusStopTypeId = busStopTypeId;
        HebrewBusStopType = hebrewBusStopType;
        EnglishBusStopType = englishBusStopType;
        Distance = distance;
        PlatformId = platformId;
        BoardingAlighting = boardingAlighting;
        ArrivalTime = arrivalTime;
        TimeFromOrigin = timeFromOrigin;
        Longitude = longitude;
        Latitude = latitude;
        Makat = makat;
        FirstAlightId = firstAlightId;
        LinesString = linesString;
        LineList = lineList;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String englishName) {
        this.EnglishName = englishName;
    }

    public String getHebrewName() {
        return HebrewName;
    }

    public void setHebrewName(String hebrewName) {
        this.HebrewName = hebrewName;
    }

    public String getPlaceId() {
        return PlaceId;
    }

    public void setPlaceId(String placeId) {
        this.PlaceId = placeId;
    }

    public String getEnglishPlaceDescription() {
        return EnglishPlaceDescription;
    }

    public void setEnglishPlaceDescription(String englishPlaceDescription) {
        this.EnglishPlaceDescription = englishPlaceDescription;
    }

    public String getHebrewPlaceDescription() {
        return HebrewPlaceDescription;
    }

    public void setHebrewPlaceDescription(String hebrewPlaceDescription) {
        this.HebrewPlaceDescription = hebrewPlaceDescription;
    }

    public String getBusStopTypeId() {
        return BusStopTypeId;
    }

    public void setBusStopTypeId(String busStopTypeId) {
        this.BusStopTypeId = busStopTypeId;
    }

    public String getHebrewBusStopType() {
        return HebrewBusStopType;
    }

    public void setHebrewBusStopType(String hebrewBusStopType) {
        this.HebrewBusStopType = hebrewBusStopType;
    }

    public String getEnglishBusStopType() {
        return EnglishBusStopType;
    }

    public void setEnglishBusStopType(String englishBusStopType) {
        this.EnglishBusStopType = englishBusStopType;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        this.Distance = distance;
    }

    public String getPlatformId() {
        return PlatformId;
    }

    public void setPlatformId(String platformId) {
        this.PlatformId = platformId;
    }

    public String getBoardingAlighting() {
        return BoardingAlighting;
    }

    public void setBoardingAlighting(String boardingAlighting) {
        this.BoardingAlighting = boardingAlighting;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.ArrivalTime = arrivalTime;
    }

    public String getTimeFromOrigin() {
        return TimeFromOrigin;
    }

    public void setTimeFromOrigin(String timeFromOrigin) {
        this.TimeFromOrigin = timeFromOrigin;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        this.Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        this.Latitude = latitude;
    }

    public String getMakat() {
        return Makat;
    }

    public void setMakat(String makat) {
        this.Makat = makat;
    }

    public String getFirstAlightId() {
        return FirstAlightId;
    }

    public void setFirstAlightId(String firstAlightId) {
        this.FirstAlightId = firstAlightId;
    }

    public String getLinesString() {
        return LinesString;
    }

    public void setLinesString(String linesString) {
        this.LinesString = linesString;
    }

    /**
     * Returns the stored list itself, so adding or removing lines alters this stop.
     */
    public ArrayList<BusLine> getLineList() {
        return LineList;
    }

    /**
     * Replaces the list reference only; LinesString is not recomputed.
     */
    public void setLineList(ArrayList<BusLine> lineList) {
        this.LineList = lineList;
    }


}
