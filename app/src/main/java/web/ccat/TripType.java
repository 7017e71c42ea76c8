/*
 * Carries one integer trip type id, 0 until set, with accessors and a quoted toString for logging.
 */
package web.ccat;

public class TripType
{
    private int tripTypeId;

    public void setTripTypeId(int tripTypeId){
        this.tripTypeId = tripTypeId;
    }

    public int getTripTypeId(){
        return tripTypeId;
    }

    @Override
    public String toString(){
        return
                "TripType{" +
                        "tripTypeId = '" + tripTypeId + '\'' +
                        "}";
    }
}
