/*
 * Holds one grid cell's data: a title, an image string, an int date status and a travel status
 * from DateTripFragment. Each has a getter and a setter, and none is checked.
 */
package classes;

import fragment.DateTripFragment;

public class GridItem {
    String Title;
    int  dateStatus;
    String  image;
    /**
     * A new item starts at NO_TRAVEL, so getTravelStatus returns that rather than null. By
     * contrast, dateStatus starts at 0 and the two strings start null.
     */
    DateTripFragment.TRAVEL_STATUS travelStatus = DateTripFragment.TRAVEL_STATUS.NO_TRAVEL;
    public String getTitle() {
        return Title;
    }
    public int getDateStatus() {
        return dateStatus;
    }

    public void setDateStatus(int dateStatus) {
        this.dateStatus = dateStatus;
    }

    public DateTripFragment.TRAVEL_STATUS getTravelStatus() {
        return travelStatus;
    }

    public void setTravelStatus(DateTripFragment.TRAVEL_STATUS travelStatus) {
        this.travelStatus = travelStatus;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
