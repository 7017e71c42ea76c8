/*
 * Holds a status message with two flags, one marking whether searching should stop and one marking
 * whether the message is shown to the user. All three values can be set through constructors or
 * setters and read back, and toString prints them together.
 */
package adapter.planroute;

public class TravelStatus {
    String text;
    boolean stopSearching;
    boolean showToUser;

    public TravelStatus(String text, boolean stopSearching, boolean showToUser) {
        this.text = text;
        this.stopSearching = stopSearching;
        this.showToUser = showToUser;
    }

    /**
     * stopSearching keeps its default of false with this constructor.
     */
    public TravelStatus(String text, boolean showToUser) {
        this.text = text;
        this.showToUser = showToUser;
    }

    @Override
    public String toString() {
        return "TravelStatus{" +
                "text='" + text + '\'' +
                ", stopSearching=" + stopSearching +
                ", showToUser=" + showToUser +
                '}';
    }

    public boolean isShowToUser() {
        return showToUser;
    }

    public void setShowToUser(boolean showToUser) {
        this.showToUser = showToUser;
    }

    /**
     * With no arguments, text stays null and both flags stay false until their setters are called.
     */
    public TravelStatus() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isStopSearching() {
        return stopSearching;
    }

    public void setStopSearching(boolean stopSearching) {
        this.stopSearching = stopSearching;
    }
}
