/*
 * Holds one planned trip for display. It keeps an ID, departure and arrival descriptions, source
 * and destination IDs and names, a list of TransitionObject steps, and price, time and distance as
 * strings. Up to three segments each carry a from-to time string and an int trip count. With no
 * constructor, every field starts null or 0 and is filled through setters; nothing here computes
 * or checks any value.
 */
package classes.information;

import java.util.ArrayList;

public class PathPlan {

    int ID;
    String DepartureDescription , ArrivalDescription;
    /**
     * Transitions stays null until setTransitions runs, and getTransitions hands back that same
     * list, so callers should check for null before iterating.
     */
    ArrayList<TransitionObject> Transitions;

    public String getSecondSegmentFromToTime() {
        return SecondSegmentFromToTime;
    }

    public void setSecondSegmentFromToTime(String secondSegmentFromToTime) {
        SecondSegmentFromToTime = secondSegmentFromToTime;
    }

    public String getThirdSegmentFromToTime() {
        return ThirdSegmentFromToTime;
    }

    public void setThirdSegmentFromToTime(String thirdSegmentFromToTime) {
        ThirdSegmentFromToTime = thirdSegmentFromToTime;
    }

    /**
     * Trip counts default to 0, so a plan with no second or third segment reads 0 there rather
     * than a distinct marker value.
     */
    public int getFirstSegmentTripCount() {
        return FirstSegmentTripCount;
    }

    public void setFirstSegmentTripCount(int firstSegmentTripCount) {
        FirstSegmentTripCount = firstSegmentTripCount;
    }

    public int getSecondSegmentTripCount() {
        return SecondSegmentTripCount;
    }

    public void setSecondSegmentTripCount(int secondSegmentTripCount) {
        SecondSegmentTripCount = secondSegmentTripCount;
    }

    public int getThirdSegmentTripCount() {
        return ThirdSegmentTripCount;
    }

    public void setThirdSegmentTripCount(int thirdSegmentTripCount) {
        ThirdSegmentTripCount = thirdSegmentTripCount;
    }
    /**
     * The segment time strings are kept exactly as given; no parsing or format check happens here.
     */
    String FirstSegmentFromToTime;
    String SecondSegmentFromToTime;

    public String getFirstSegmentFromToTime() {
        return FirstSegmentFromToTime;
    }

    public void setFirstSegmentFromToTime(String firstSegmentFromToTime) {
        FirstSegmentFromToTime = firstSegmentFromToTime;
    }

    String ThirdSegmentFromToTime;
    int FirstSegmentTripCount;
    int SecondSegmentTripCount;
    int ThirdSegmentTripCount;

    /**
     * SpecialPrice is a string with a separate int SpecialPriceIndex; the index starts at 0 even
     * when no special price is set, so 0 alone does not show that one exists.
     */
    String SpecialPrice;

    public String getSpecialPrice() {
        return SpecialPrice;
    }

    public void setSpecialPrice(String specialPrice) {
        SpecialPrice = specialPrice;
    }

    public int getSpecialPriceIndex() {
        return SpecialPriceIndex;
    }

    public void setSpecialPriceIndex(int specialPriceIndex) {
        SpecialPriceIndex = specialPriceIndex;
    }

    int SpecialPriceIndex;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getDepartureDescription() {
        return DepartureDescription;
    }

    public void setDepartureDescription(String departureDescription) {
        DepartureDescription = departureDescription;
    }

    public String getArrivalDescription() {
        return ArrivalDescription;
    }

    public void setArrivalDescription(String arrivalDescription) {
        ArrivalDescription = arrivalDescription;
    }

    public ArrayList<TransitionObject> getTransitions() {
        return Transitions;
    }

    public void setTransitions(ArrayList<TransitionObject> transitions) {
        Transitions = transitions;
    }

    public String getSourceID() {
        return SourceID;
    }

    public void setSourceID(String sourceID) {
        SourceID = sourceID;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String sourceName) {
        SourceName = sourceName;
    }

    public String getDestinationID() {
        return DestinationID;
    }

    public void setDestinationID(String destinationID) {
        DestinationID = destinationID;
    }

    public String getDestinationName() {
        return DestinationName;
    }

    public void setDestinationName(String destinationName) {
        DestinationName = destinationName;
    }

    /**
     * Price, trip time and the three distance values are kept as text, so any arithmetic on them
     * needs parsing by the caller.
     */
    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getTripTime() {
        return TripTime;
    }

    public void setTripTime(String tripTime) {
        TripTime = tripTime;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getDistanceSource() {
        return DistanceSource;
    }

    public void setDistanceSource(String distanceSource) {
        DistanceSource = distanceSource;
    }

    public String getDistanceDestination() {
        return DistanceDestination;
    }

    public void setDistanceDestination(String distanceDestination) {
        DistanceDestination = distanceDestination;
    }

    /**
     * Source and destination IDs are strings, unlike the plan's own int ID.
     */
    String SourceID;
    String SourceName ;
    String DestinationID;
    String DestinationName;
    String Price ;
    String TripTime ;
    String Distance;
    String DistanceSource  ;
    String DistanceDestination ;


}
