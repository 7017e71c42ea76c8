/*
 * Models one bus line with identifiers, company names in several languages, direction and
 * destination texts, distances, trip counts and arrival estimates. The only constructor takes
 * every field in declaration order, so there is no no-argument constructor and each creator must
 * supply all twenty-five values. Afterwards each field can be replaced through its setter; nothing
 * checks ranges or keeps fields in agreement, for example MinutesToArrival with
 * MinutesToArrivalList. Implementing Serializable lets BusLine entries be written when a BusStop
 * holding them in LineList is serialized.
 */
package classes.information;

import java.io.Serializable;

public class BusLine implements Serializable {
    /**
     * ID and the distance, trip-count and minute fields are primitive ints, so they can never hold
     * null and read 0 when passed 0.
     */
    int ID;
    String NAME;

    int CompanyId;
    String CompanyName;
    String Direction;// כיוון
    String SourceName;// יציאה מ
    String DestinationName;// האוטובוס מיועד ל
    String DestinationEngName;
    String CompanyEnglishName;
    String Chalufa;
    String Description;
    /**
     * Distance and DistanceFromStart are separate ints with no unit stated in code, and the class
     * never derives one from the other.
     */
    int Distance;
    int DistanceFromStart;
    int TripsPerDay;
    String CompanyHebrewName;
    String BusstopHebrewName;
    String BusstopType;
    /**
     * Kept as a String even though its name marks an id, unlike the int ID and CompanyId.
     */
    String DestinationQuarterId;
    String Shilut;
    String DestinationQuarterName;
    int MinutesToArrival;
    /**
     * A plain array stored and returned by reference, so changing its elements through any holder
     * changes this BusLine too.
     */
    int[] MinutesToArrivalList;
    String Remark;
    /**
     * The arrival time is a string whose format is set by whoever builds the object.
     */
    String DtArrival;
    /**
     * A boxed Boolean, so it may be null; an if test on getResponseSuccesed() would then throw
     * NullPointerException on unboxing.
     */
    Boolean ResponseSuccesed;


    /**
     * Many neighbouring parameters share a type, such as companyName and direction or distance and
     * DistanceFromStart, so swapped arguments compile without error and land in the wrong fields.
     */
    public BusLine(int ID, String NAME, int companyId, String companyName, String direction,
                   String sourceName, String destinationName, String destinationEngName,
                   String companyEnglishName, String chalufa, String description, int distance,
                   int DistanceFromStart, int tripsPerDay, String companyHebrewName,
                   String busstopHebrewName, String busstopType, String destinationQuarterId,
                   String shilut, String destinationQuarterName, int minutesToArrival,
                   int[] minutesToArrivalList, String remark, String dtArrival, Boolean responseSuccesed) {
        // ID and NAME need this. because the parameters share the fields' names, while most later
        // lines rely on parameters starting lower-case.
        this.ID = ID;
        this.NAME = NAME;
        CompanyId = companyId;
        CompanyName = companyName;
        Direction = direction;
        SourceName = sourceName;
        DestinationName = destinationName;
        DestinationEngName = destinationEngName;
        CompanyEnglishName = companyEnglishName;
        Chalufa = chalufa;
        Description = description;
        Distance = distance;
        // Without this. the parameter named DistanceFromStart would be assigned to itself and the
        // field would stay 0.
        this.DistanceFromStart = DistanceFromStart;
        TripsPerDay = tripsPerDay;
        CompanyHebrewName = companyHebrewName;
        BusstopHebrewName = busstopHebrewName;
        BusstopType = busstopType;
        DestinationQuarterId = destinationQuarterId;
        Shilut = shilut;
        DestinationQuarterName = destinationQuarterName;
        MinutesToArrival = minutesToArrival;
        // Stores the caller's array itself, not a copy.
        MinutesToArrivalList = minutesToArrivalList;
        Remark = remark;
        DtArrival = dtArrival;
        ResponseSuccesed = responseSuccesed;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getDirection() {
        return Direction;
    }

    public void setDirection(String direction) {
        Direction = direction;
    }

    public String getSourceName() {
        return SourceName;
    }

    public void setSourceName(String sourceName) {
        SourceName = sourceName;
    }

    public String getDestinationName() {
        return DestinationName;
    }

    public void setDestinationName(String destinationName) {
        DestinationName = destinationName;
    }

    public String getDestinationEngName() {
        return DestinationEngName;
    }

    public void setDestinationEngName(String destinationEngName) {
        DestinationEngName = destinationEngName;
    }

    public String getCompanyEnglishName() {
        return CompanyEnglishName;
    }

    public void setCompanyEnglishName(String companyEnglishName) {
        CompanyEnglishName = companyEnglishName;
    }

    public String getChalufa() {
        return Chalufa;
    }

    public void setChalufa(String chalufa) {
        Chalufa = chalufa;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getDistance() {
        return Distance;
    }

    public void setDistance(int distance) {
        Distance = distance;
    }

    public int getDistanceFromStart() {
        return DistanceFromStart;
    }

    /**
     * The parameter carries the field's exact name, so this. is what selects the field.
     */
    public void setDistanceFromStart(int DistanceFromStart) {
        this.DistanceFromStart = DistanceFromStart;
    }

    public int getTripsPerDay() {
        return TripsPerDay;
    }

    public void setTripsPerDay(int tripsPerDay) {
        TripsPerDay = tripsPerDay;
    }

    public String getCompanyHebrewName() {
        return CompanyHebrewName;
    }

    public void setCompanyHebrewName(String companyHebrewName) {
        CompanyHebrewName = companyHebrewName;
    }

    public String getBusstopHebrewName() {
        return BusstopHebrewName;
    }

    public void setBusstopHebrewName(String busstopHebrewName) {
        BusstopHebrewName = busstopHebrewName;
    }

    public String getBusstopType() {
        return BusstopType;
    }

    public void setBusstopType(String busstopType) {
        BusstopType = busstopType;
    }

    public String getDestinationQuarterId() {
        return DestinationQuarterId;
    }

    public void setDestinationQuarterId(String destinationQuarterId) {
        DestinationQuarterId = destinationQuarterId;
    }

    public String getShilut() {
        return Shilut;
    }

    public void setShilut(String shilut) {
        Shilut = shilut;
    }

    public String getDestinationQuarterName() {
        return DestinationQuarterName;
    }

    public void setDestinationQuarterName(String destinationQuarterName) {
        DestinationQuarterName = destinationQuarterName;
    }

    public int getMinutesToArrival() {
        return MinutesToArrival;
    }

    public void setMinutesToArrival(int minutesToArrival) {
        MinutesToArrival = minutesToArrival;
    }

    /**
     * Returns the stored array, which is null if the constructor or setter received null.
     */
    public int[] getMinutesToArrivalList() {
        return MinutesToArrivalList;
    }

    public void setMinutesToArrivalList(int[] minutesToArrivalList) {
        MinutesToArrivalList = minutesToArrivalList;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getDtArrival() {
        return DtArrival;
    }

    public void setDtArrival(String dtArrival) {
        DtArrival = dtArrival;
    }

    public Boolean getResponseSuccesed() {
        return ResponseSuccesed;
    }

    public void setResponseSuccesed(Boolean responseSuccesed) {
        ResponseSuccesed = responseSuccesed;
    }
}
