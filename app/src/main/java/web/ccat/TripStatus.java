/*
 * Pairs an integer status with a description of no fixed type, for nesting inside Trip; until set,
 * the int is 0 and the description is null.
 */
package web.ccat;

public class TripStatus
{
    /**
     * Object-typed, so the description may be text or any other value and prints through its own
     * toString.
     */
    private Object tripStatusDesc;

    private int tripStatus;

    public void setTripStatusDesc(Object tripStatusDesc){
        this.tripStatusDesc = tripStatusDesc;
    }

    public Object getTripStatusDesc(){
        return tripStatusDesc;
    }

    public void setTripStatus(int tripStatus){
        this.tripStatus = tripStatus;
    }

    public int getTripStatus(){
        return tripStatus;
    }

    @Override
    public String toString(){
        return
                "TripStatus{" +
                        "tripStatusDesc = '" + tripStatusDesc + '\'' +
                        ",tripStatus = '" + tripStatus + '\'' +
                        "}";
    }
}
