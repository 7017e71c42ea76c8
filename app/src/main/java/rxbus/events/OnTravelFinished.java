package rxbus.events;

/**
 * Event for an ended travel. The travelId is stored exactly as the sender passed it.
 */
public class OnTravelFinished {

    private String travelId;

    /**
     * Constructor.
     * @param travelId this is the id of the travel
     */
    public OnTravelFinished(String travelId) {
        this.travelId = travelId;
    }

    /**
     * Gets travelId property.
     * @return travelID
     */
    public String getTravelId() {
        return travelId;
    }
}
