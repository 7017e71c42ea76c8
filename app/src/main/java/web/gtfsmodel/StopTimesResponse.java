/*
 * A list of strings that also carries a StopModel; the stop is kept outside the list elements and
 * set through setStop.
 */
package web.gtfsmodel;

import java.util.ArrayList;

public class StopTimesResponse extends ArrayList<String> {

    private StopModel mStop;

    public StopModel getStop() {
        return mStop;
    }

    public void setStop(StopModel stop) {
        this.mStop = stop;
    }
}
