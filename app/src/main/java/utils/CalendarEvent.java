/*
 * Abstract helper that writes one event, with a 30-minute alert reminder, into the device
 * calendar. addEvent registers a result listener with the Permissions screen and then starts that
 * screen; the calendar write happens only inside the listener, once permission is reported as
 * granted. Subclasses supply finish, which the flow calls when it ends on denial, on a missing
 * permission or after a successful insert.
 */
package utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.app.ActivityCompat;

import com.quatenex.appmall.MainActivity;
import com.obmevia.library.utils.PermissionListener;
import com.obmevia.library.utils.Permissions;

import java.util.Calendar;
import java.util.GregorianCalendar;

public abstract class CalendarEvent {

    /**
     * These values follow GregorianCalendar conventions, where month 0 is the first month; the end
     * fields use the same rules.
     */
    private int _year, _month, _day, _hour, _minute;
    private int _yearEnd, _monthEnd, _dayEnd, _hourEnd, _minuteEnd;
    private String _title, _description;
    private long _eventId;

    public CalendarEvent(int year, int month, int day, int hour, int minute, int yearEnd, int monthEnd, int dayEnd, int hourEnd, int minuteEnd, String title, String description) {
        this._year = year;
        this._month = month;
        this._day = day;
        this._hour = hour;
        this._minute = minute;
        this._yearEnd = yearEnd;
        this._monthEnd = monthEnd;
        this._dayEnd = dayEnd;
        this._hourEnd = hourEnd;
        this._minuteEnd = minuteEnd;
        this._title = title;
        this._description = description;
    }

    /**
     * This constructor sets no end time; the end time is the same as the start time.
     */
    public CalendarEvent(int year, int month, int day, int hour, int minute, String title, String description) {
        this._year = year;
        this._month = month;
        this._day = day;
        this._hour = hour;
        this._minute = minute;
        // Copying the start values into the end fields makes a zero-length event: DTSTART and
        // DTEND get the same millisecond value.
        this._yearEnd = year;
        this._monthEnd = month;
        this._dayEnd = day;
        this._hourEnd = hour;
        this._minuteEnd = minute;
        this._title = title;
        this._description = description;
    }

    public void addEvent(final Context context) {

        // Both calendars are built in the device's default time zone, which is also the
        // EVENT_TIMEZONE written below, so the millisecond values and the stored zone agree.
        final GregorianCalendar calDate = new GregorianCalendar(_year, _month, _day, _hour, _minute);
        final GregorianCalendar calDateEnd = new GregorianCalendar(_yearEnd, _monthEnd, _dayEnd, _hourEnd, _minuteEnd);

        // The listener must be registered before the Permissions activity is started at the end of
        // this method, because that screen reports its result through it.
        Permissions.setPermissionListener(new PermissionListener() {
            @Override
            public void permissionResult(boolean permissionGranted, boolean permissiInApp) {
                if(permissionGranted) {

                    try{
                        ContentResolver resolver = context.getContentResolver();
                        ContentValues eventValues = new ContentValues();

                        eventValues.put(CalendarContract.Events.DTSTART, calDate.getTimeInMillis());
                        eventValues.put(CalendarContract.Events.DTEND, calDateEnd.getTimeInMillis());

                        eventValues.put(CalendarContract.Events.TITLE, _title);
                        eventValues.put(CalendarContract.Events.DESCRIPTION, _description);

                        eventValues.put(CalendarContract.Events.CALENDAR_ID, 1);
                        eventValues.put(CalendarContract.Events.EVENT_TIMEZONE, Calendar.getInstance().getTimeZone().getID());

                        System.out.println(Calendar.getInstance().getTimeZone().getID());

                        // Read and write calendar permission are both checked again just before
                        // inserting; if either is missing, the flow ends through finish without
                        // writing anything.
                        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED
                                || ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                            finish();
                            return;
                        }
                        Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, eventValues);
                        // The new event's id is the last path segment of the returned URI, and it
                        // links the reminder row to this event.
                        _eventId = Long.parseLong(eventUri.getLastPathSegment());

                        //Adds a reminder to the event:
                        setReminder(resolver, _eventId, 30);

                        finish();

                    }
                    catch(Exception e){
                        // Any exception in this block, including one from the insert or the id
                        // parsing, is only logged; this path does not call finish.
                        EggedLog.eException(e);
                    }
                }
                else{
                    finish();
                }
            }
        });

        MainActivity.fromLocation = true;
        context.startActivity(new Intent(context, Permissions.class).putExtra("permmisionType", Permissions.PermmisionType.Write_Calendar));
    }

    /**
     * Inserts an alert reminder timeBefore minutes ahead of the event start; with 30, the alert
     * fires half an hour before. It then reads back the event's reminders, prints the first row's
     * minutes and closes the cursor; failures are logged, not thrown.
     */
    public void setReminder(ContentResolver cr, long eventID, int timeBefore) {
        try{
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.MINUTES, timeBefore);
            values.put(CalendarContract.Reminders.EVENT_ID, eventID);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            cr.insert(CalendarContract.Reminders.CONTENT_URI, values);
            Cursor c = CalendarContract.Reminders.query(cr, eventID, new String[]{CalendarContract.Reminders.MINUTES});

            if (c.moveToFirst()) {
                System.out.println("calendar" + c.getInt(c.getColumnIndex(CalendarContract.Reminders.MINUTES)));
            }
            c.close();
        }
        catch(Exception e){
            EggedLog.eException(e);
        }
    }

    /**
     * Called when addEvent's flow ends without an exception, whether or not an event was written.
     */
    public abstract void finish();


}
