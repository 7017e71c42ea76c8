/*
 * Groups a list of ScheduleObject entries under one integer Id. The getter returns the stored list
 * itself, so edits made by callers change it.
 */
package classes.information;

import java.util.ArrayList;

public class TransitionObject {

    int Id;
    ArrayList<ScheduleObject> ScheduleList;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public ArrayList<ScheduleObject> getScheduleList() {
        return ScheduleList;
    }

    public void setScheduleList(ArrayList<ScheduleObject> scheduleList) {
        ScheduleList = scheduleList;
    }
}
