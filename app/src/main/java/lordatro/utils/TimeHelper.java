/*
 * Static helpers that turn epoch-millisecond times into display strings and measure differences
 * between them. Formatters are built fresh in each call and use the device's default time zone.
 * Some of them use a Hebrew locale for weekday names. Several methods take extra offsets in
 * milliseconds to show a time window, or a walk time in seconds that is added before formatting.
 * Others compare a given time with the current clock in seconds, minutes or calendar days, and
 * theAmountOfDaysInHebrew maps that day count to string resources.
 */
package lordatro.utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.quatenex.appmall.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.Days;

import utils.TextUtil;

public class TimeHelper {
    private static final String TAG = "TimeHelper";

    /**
     * Negative input counts as 0, and 31 to 59 seconds rounds up to 1 minute. Anything else is
     * floored: 20 gives 0, 45 gives 1, 90 gives 1, 150 gives 2.
     */
    public static int secondsToMinutes(int seconds) {
        if (seconds < 0) //override negative number
            seconds = 0;

        if (seconds > 30 && seconds < 60)
            return 1;

        return (seconds / 60);
    }

    public static String timeToStringHHMM(long time) {
        Date commentDate = new Date(time);
        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
        String dateText = df2.format(commentDate);
        return dateText;
    }

    /**
     * When both offsets are zero only the base time is shown; otherwise the later bound comes
     * first. For a base of 08:00, a min offset of 0 and a max offset of 15 minutes, the result is
     * "08:15 - 08:00".
     */
    public static String timeToStringHHMMRange(long time, long timeMinOffset, long timeMaxOffset) {
        Date commentDate = new Date(time);
        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
        if (timeMaxOffset == 0 && timeMinOffset == 0)
            return df2.format(commentDate);

        Date minTime = new Date(time + timeMinOffset);
        Date maxTime = new Date(time + timeMaxOffset);
        String dateText = df2.format(maxTime) + " - " + df2.format(minTime);
        return dateText;
    }

    /**
     * Same window as timeToStringHHMMRange, but the second bound also carries the date, for
     * example "08:15 - 08:00 ,05/03/24". Both branches pass the text through TextUtil.textToLtr.
     */
    public static String timeToStringDDMMYYHHMMRange(long time, long timeMinOffset, long timeMaxOffset) {
        Date commentDate = new Date(time);
        SimpleDateFormat df22 = new SimpleDateFormat("HH:mm ,dd/MM/yy");
        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
        if (timeMaxOffset == 0 && timeMinOffset == 0) {
            return TextUtil.textToLtr(df22.format(commentDate));
        }
        Date minTime = new Date(time + timeMinOffset);
        Date maxTime = new Date(time + timeMaxOffset);
        String dateText = df2.format(maxTime) + " - " + df22.format(minTime);
        return TextUtil.textToLtr(dateText);
    }


    /**
     * Here the earlier bound comes first, with a full Hebrew weekday and date, followed by only
     * the hour of the later bound.
     */
    public static String timeToWeekDayAndDateTimeRange(long time, long timeMinOffset, long timeMaxOffset) {
        Date commentDate = new Date(time);
        SimpleDateFormat df22 = new SimpleDateFormat(" EEEE, dd/MM/yy, HH:mm", new Locale("he"));
        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
        if (timeMaxOffset == 0 && timeMinOffset == 0) {
            return df22.format(commentDate);
        }
        Date minTime = new Date(time + timeMinOffset);
        Date maxTime = new Date(time + timeMaxOffset);
        String dateText = df22.format(minTime) + " - " + df2.format(maxTime);
        return dateText;
    }

    public static String timeToStringDD_MM_YY(long time) {
        Date commentDate = new Date(time);
        SimpleDateFormat df2 = new SimpleDateFormat("dd.MM.yy");
        String dateText = df2.format(commentDate);
        return dateText;
    }

    /**
     * walkTime is in seconds; the 1000L makes the product a long before it is added, so 300 shows
     * a time 5 minutes later.
     */
    public static String timeToStringHHMMPlusMin(long time, int walkTime) {
        Date commentDate = new Date(time+walkTime*1000L);
        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
        String dateText = df2.format(commentDate);
        return dateText;
    }

    /**
     * Adds the walk seconds to the base time, then formats the window around the result with
     * timeToStringHHMMRange.
     */
    public static String timeToStringHHMMPlusMinOffset(long time, int walkTime, long timeMinOffset, long timeMaxOffset) {
        long timeInHours = new Date(time+walkTime*1000L).getTime();
        return timeToStringHHMMRange(timeInHours,timeMinOffset,timeMaxOffset);
    }
    /**
     * Same shift as timeToStringHHMMPlusMinOffset, but the window is formatted with the date.
     */
    public static String timeToStringDDMMYYHHMMPlusMinOffset(long time, int walkTime, long timeMinOffset, long timeMaxOffset) {
        long timeInHours = new Date(time+walkTime*1000L).getTime();
        return timeToStringDDMMYYHHMMRange(timeInHours,timeMinOffset,timeMaxOffset);
    }

    public static String timeToStringHHMM(long time, int walkTime) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // Seconds of the base time are dropped before the walk time is added.
        c.set(Calendar.SECOND, 0);
        int min = walkTime / 60;
        int sec = walkTime % 59;
        c.add(Calendar.MINUTE, min);
        c.add(Calendar.SECOND, sec);
        long newSeconds = c.getTimeInMillis();
        String dateText = new SimpleDateFormat("HH:mm").format(newSeconds);
        return dateText;
    }

    public static String timeToStringDDMMYYHHMM(long time) {
        Date commentDate = new Date(time);
        SimpleDateFormat df22 = new SimpleDateFormat("HH:mm ,dd/MM/yy");
        String dateText = df22.format(commentDate);
        return dateText;
    }

    /**
     * Returns the current epoch milliseconds moved by the given seconds; a negative argument moves
     * into the past.
     */
    public static long addSecondsToCurrantTime(int secondsToadd) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.SECOND, secondsToadd);
        return c.getTimeInMillis();
    }

    /**
     * Seconds from now until the given time, negative once it has passed; the division truncates
     * toward zero before the int conversion.
     */
    public static int getSecondsCurrentFromLong(long timeMilSec) {
        Date currentTime = new Date();
        Date timeMilSecDate = new Date(timeMilSec);
        Long dif = (timeMilSecDate.getTime() - currentTime.getTime()) / 1000;
        return dif.intValue();
    }

    public static String getDuration(long timeStart, long timeEnd) {

        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        c1.setTimeInMillis(timeStart);

        c2.setTimeInMillis(timeEnd);

        // Zeroing the seconds counts crossed minute marks rather than elapsed time. For example,
        // 10:00:50 to 10:02:10 (equal milliseconds) becomes 10:00 to 10:02 and gives "2", where
        // the raw 80 seconds would give "1".
        c1.set(Calendar.SECOND, 0);
        c2.set(Calendar.SECOND, 0);

        long diff = c2.getTimeInMillis() - c1.getTimeInMillis();

        // Whole minutes as plain digits, with no leading zeros.
        String dateText = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(diff));
        return dateText;
    }

    public static String getDuration(long timeStart, long timeEnd,int walk,int walkAfter) {

        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        c1.setTimeInMillis(timeStart);
        c2.setTimeInMillis(timeEnd);

         // Positive walk values are turned from seconds to whole minutes, while zero or negative
         // values are used as they are. For example, walk 150 and walkAfter 59 become 2 and 0, so
         // 2 minutes are added to the end time.
         walk = walk>0?walk/60:walk;
         walkAfter = walkAfter>0?walkAfter/60:walkAfter;
        int wolkSum = walk+walkAfter;
        c2.add(Calendar.MINUTE,wolkSum);

        long diff = c2.getTimeInMillis() - c1.getTimeInMillis();

        String dateText = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(diff));
        return dateText;
    }

    public static String getDurationCurrent(long timeEnd) {
        Date currentTime = new Date(System.currentTimeMillis());

        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();

        c2.setTimeInMillis(timeEnd);
        // An end time already in the past gives "1" instead of a zero or negative count.
        if (c2.getTimeInMillis() < c1.getTimeInMillis()) {
            return "1";
        }
        long diff = c2.getTimeInMillis() - c1.getTimeInMillis();

        String dateText = String.valueOf(TimeUnit.MILLISECONDS.toMinutes(diff));
        return dateText;
    }

    public static String timeToWeekDayAndDate(long time) {

        Date commentDate = new Date(time);
        SimpleDateFormat df2 = new SimpleDateFormat("EEEE, dd/MM/yyyy ", new Locale("he"));

        String dateText = df2.format(commentDate);
        return dateText;
    }

    public static String timeToWeekDayAndDateTime(long time) {

        Date commentDate = new Date(time);
        SimpleDateFormat df2 = new SimpleDateFormat(" EEEE, dd/MM/yy HH:mm  ", new Locale("he"));
        String dateText = df2.format(commentDate);
        return dateText;
    }

    public static long getDurationInSecondsFromNow(long oldTime) {
        Calendar c1 = Calendar.getInstance();

        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(oldTime);
        // Now minus the given time, so a past time gives a positive number of seconds.
        long diff = c1.getTimeInMillis() - c2.getTimeInMillis();
        return  TimeUnit.MILLISECONDS.toSeconds(diff);
    }

    public static long getDurationInMinFromNow(long oldTime) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(oldTime);
        // The given time minus now, the reverse of getDurationInSecondsFromNow, so a future time
        // gives positive minutes.
        long diff = c2.getTimeInMillis() - c1.getTimeInMillis();
        return  TimeUnit.MILLISECONDS.toMinutes(diff);
    }

    public static long getDurationInDaysFromNow(long oldTime) {
        DateTime dateTime1 = new DateTime();
        DateTime dateTime2 = new DateTime(oldTime);
        // Counts calendar days between today's local date and the given time's date, ignoring the
        // hour; tomorrow at 00:01 gives 1 even if it is minutes away.
        return Days.daysBetween(dateTime1.toLocalDate(), dateTime2.toLocalDate()).getDays();

    }

    public static String  theAmountOfDaysInHebrew(long time, Context context ){
        int daysBetween = (int) TimeHelper.getDurationInDaysFromNow(time);
        String daysBetweenStr;
        // 0, 1 and 2 have their own strings. Any other count, including a negative one for a past
        // date, is put into the in_x_days format.
        switch (daysBetween){
            case 0:
                daysBetweenStr = context.getString(R.string.today);
                break;
            case 1:
                daysBetweenStr = context.getString(R.string.tomorrow);
                break;
            case 2:
                daysBetweenStr = context.getString(R.string.in_two_days);
                break;
            default:
                daysBetweenStr = context.getString(R.string.in_x_days,daysBetween);
                break;
        }
        return daysBetweenStr;
    }

    public static  boolean isTheDateIsToday(long time){
        // DateUtils.isToday compares the time with the current day in the default time zone.
        return DateUtils.isToday(time);
    }
}
