package classes.information;

/**
 * Free-text question reply: either a final Message or, when it is empty, Options to choose from.
 */
public class BusLineList {
    String Message;
    String[] Options;

    public String getMessage() {
        return Message;
    }

    public String[] getOptions() {
        return Options;
    }
}
