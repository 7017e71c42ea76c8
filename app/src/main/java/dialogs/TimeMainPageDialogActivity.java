/*
 * Shows a full-screen dialog where the user picks a half-hour time slot and one of the dates
 * passed in the "activeDates" extra, then returns the choice to the caller through setResult.
 * onCreate sizes the views from App's screen metrics and calls getTimeList and setDates to fill
 * the label lists. Only then does it build the two NumberPickers, whose formatters read those
 * lists by picker value. The picker listeners keep selectedIndex and selectedIndexDate current. OK
 * returns the slot at selectedIndex with the date index, Now returns the current half hour without
 * a date, and both pickers are restyled by reflecting into NumberPicker's private members.
 */
package dialogs;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.information.ActiveDate;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import utils.EggedLog;

public class TimeMainPageDialogActivity extends Activity {

    /**
     * Slot objects in the same order as displayedValues, so one time picker value indexes both
     * lists; filled by getTimeList.
     */
    ArrayList<time> result;
    private NumberPicker numPicker, datePicker;
    /**
     * Shared by the three tabs: it greys the text and the second child's background of every tab,
     * then paints the clicked tab green. The highlight is only visual; nothing in this class reads
     * which tab was chosen.
     */
    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((TextView) ((LinearLayout) findViewById(R.id.ll_time_1)).getChildAt(0)).setTextColor(Color.parseColor("#8B8B8B"));
            ((TextView) ((LinearLayout) findViewById(R.id.ll_time_1)).getChildAt(1)).setBackgroundColor(Color.parseColor("#8B8B8B"));
            ((TextView) ((LinearLayout) findViewById(R.id.ll_time_2)).getChildAt(0)).setTextColor(Color.parseColor("#8B8B8B"));
            ((TextView) ((LinearLayout) findViewById(R.id.ll_time_2)).getChildAt(1)).setBackgroundColor(Color.parseColor("#8B8B8B"));
            ((TextView) ((LinearLayout) findViewById(R.id.ll_last)).getChildAt(0)).setTextColor(Color.parseColor("#8B8B8B"));
            ((TextView) ((LinearLayout) findViewById(R.id.ll_last)).getChildAt(1)).setBackgroundColor(Color.parseColor("#8B8B8B"));
            ((TextView) ((LinearLayout) v).getChildAt(0)).setTextColor(Color.parseColor("#209C23"));
            ((TextView) ((LinearLayout) v).getChildAt(1)).setBackgroundColor(Color.parseColor("#209C23"));
        }
    };
    /**
     * Labels shown by the time picker: index 0 is the "all" string, then 48 labels from 00:00 to
     * 23:30.
     */
    private ArrayList<String> displayedValues;
    /**
     * Labels for the date picker, one per ActiveDate that setDates could parse.
     */
    private ArrayList<String> displayedValuesDates;
    /**
     * Time picker value, which is also the index into result; the slot ID at that index is one
     * lower because of the "all" entry.
     */
    protected int selectedIndex = 0;
    /**
     * Date picker value, returned as the "date" extra on OK.
     */
    protected int selectedIndexDate = 0;
    private ArrayList<ActiveDate> activeDates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_main_page_dialog);
        UIUtils.applyCustomFont(findViewById(R.id.warp_all), App.typeRegular);
        // Null when the caller sends no extra; setDates then leaves the date list empty.
        activeDates = (ArrayList<ActiveDate>) getIntent().getSerializableExtra("activeDates");
        // The dialog card takes 93.5% of the screen width and 57.5% of its height, starting 20.2%
        // down; on a 1080x1920 screen that is 1009 by 1104 pixels with a 387-pixel top margin.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.935), (int) (App.screenHeight * 0.575));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = (int) (App.screenHeight * 0.202);
        findViewById(R.id.rl_top).setLayoutParams(params);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (0.08 * App.screenHeight));
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        findViewById(R.id.ttop_ll).setLayoutParams(params1);
        findViewById(R.id.ttop_ll).setPadding((int) (App.screenWidth * 0.03), 0, (int) (App.screenWidth * 0.03), 0);
        ((TextView) findViewById(R.id.tv_last)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.75));
        ((TextView) findViewById(R.id.tv_time_1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.75));
        ((TextView) findViewById(R.id.tv_time_2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.75));
        ((TextView) findViewById(R.id.tv_cancel)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.75));
        ((TextView) findViewById(R.id.tv_ok)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.75));
        ((TextView) findViewById(R.id.tv_now)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.75));
        ((TextView) findViewById(R.id.tv_ok)).setTypeface(App.typeBold);
        // All three tabs share one listener, so a new tab must also be added to the reset list
        // inside click.
        findViewById(R.id.ll_last).setOnClickListener(click);
        findViewById(R.id.ll_time_1).setOnClickListener(click);
        findViewById(R.id.ll_time_2).setOnClickListener(click);
        findViewById(R.id.tv_last).setPadding(0, (int) (App.screenHeight * 0.02), 0, (int) (App.screenHeight * 0.02));
        findViewById(R.id.tv_time_1).setPadding(0, (int) (App.screenHeight * 0.02), 0, (int) (App.screenHeight * 0.02));
        findViewById(R.id.tv_time_2).setPadding(0, (int) (App.screenHeight * 0.02), 0, (int) (App.screenHeight * 0.02));
        // Both lists must be built here, before the pickers below read their sizes and their
        // formatters index into them.
        getTimeList();
        setDates();
        numPicker = (NumberPicker) findViewById(R.id.num_picker);
        numPicker.setMinValue(0);
        numPicker.setWrapSelectorWheel(false);
        // getTimeList always adds 49 labels, so the maximum here is 48.
        numPicker.setMaxValue(displayedValues.size() == 0 ? 0 : displayedValues.size() - 1);
        numPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setDividerColor(numPicker);
        numPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // The picker value is used directly as a list index, so the picker's min and max
                // must stay within displayedValues.
                return displayedValues.get(value);
            }
        });
        numPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int i, int i2) {
                // The listener also casts the picker's first child to EditText and colors it
                // green.
                selectedIndex = i2;
                ((EditText) picker.getChildAt(0)).setTextColor(Color.GREEN);
            }
        });
        // Step the picker through its private changeValueByOne so the formatter is applied
        Method method;
        // If the private method is missing or cannot be called, the exception is logged and setup
        // goes on.
        try {
            method = numPicker.getClass().getDeclaredMethod("changeValueByOne", boolean.class);
            method.setAccessible(true);
            method.invoke(numPicker, true);
        } catch (NoSuchMethodException e) {
            EggedLog.eException(e);
        } catch (IllegalArgumentException e) {
            EggedLog.eException(e);
        } catch (IllegalAccessException e) {
            EggedLog.eException(e);
        } catch (InvocationTargetException e) {
            EggedLog.eException(e);
        }
        // Preselect the next half-hour slot
        Calendar a = Calendar.getInstance();
        // Rounds up to the next slot: 09:45 becomes 10:00, 09:10 becomes 09:30, 09:30 stays 09:30
        // and 09:00 stays 09:00. From 23:31 the hour cannot move past 23, so the slot is 23:30.
        int curr = a.get(Calendar.HOUR_OF_DAY);
        int min = a.get(Calendar.MINUTE);
        if (min > 30 && curr < 23) {
            curr = curr + 1;
            min = 0;
        } else if (min == 0) {
            min = 0; // 00:00
        } else {
            min = 30; // 00:30
        }
        // Two values per hour plus one for the "all" entry at 0. For 10:00 that is 10*2+0+1 = 21,
        // whose label is "10:00" and whose slot ID is 20.
        numPicker.setValue((curr * 2) + (min < 30 ? 0 : 1) + 1);
        // setValue does not call the change listener, so selectedIndex is synced by hand.
        selectedIndex = numPicker.getValue();
        datePicker = (NumberPicker) findViewById(R.id.num_picker_dates);
        datePicker.setMinValue(0);
        // With no dates the picker keeps a single value, 0.
        datePicker.setMaxValue(displayedValuesDates.size() > 0 ? displayedValuesDates.size() - 1 : 0);
        datePicker.setWrapSelectorWheel(false);
        datePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Same reflective step as for the time picker; here it runs before this picker's formatter
        // is set.
        try {
            Method method1 = datePicker.getClass().getDeclaredMethod("changeValueByOne", boolean.class);
            method1.setAccessible(true);
            method1.invoke(datePicker, true);
        } catch (NoSuchMethodException e) {
            EggedLog.eException(e);
        } catch (IllegalArgumentException e) {
            EggedLog.eException(e);
        } catch (IllegalAccessException e) {
            EggedLog.eException(e);
        } catch (InvocationTargetException e) {
            EggedLog.eException(e);
        }
        setDividerColor(datePicker);
        // With no dates no formatter or listener is set, so selectedIndexDate stays 0 and OK still
        // returns date 0.
        if (displayedValuesDates.size() > 0) {
            datePicker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return displayedValuesDates.get(value);
                }
            });
            datePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int i, int i2) {
                    selectedIndexDate = i2;
                }
            });
        }
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (0.08 * App.screenHeight));
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        findViewById(R.id.ll_bottom).setLayoutParams(params2);
        findViewById(R.id.ll_bottom).setPadding((int) (App.screenWidth * 0.03), 0, (int) (App.screenWidth * 0.03), 0);
        // Cancel and OK each get 17% of the screen width; OK is pushed to the right.
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.17), LinearLayout.LayoutParams.MATCH_PARENT);
        params3.gravity = Gravity.CENTER;
        findViewById(R.id.tv_cancel).setLayoutParams(params3);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the activity's default canceled result.
                finish();
            }
        });
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.17), LinearLayout.LayoutParams.MATCH_PARENT);
        params4.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        findViewById(R.id.tv_ok).setLayoutParams(params4);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                // NAME is the slot label, such as "10:00", or the "all" string with ID -1 when
                // value 0 is picked.
                returnIntent.putExtra("ID", result.get(selectedIndex).getID());
                returnIntent.putExtra("NAME", result.get(selectedIndex).getNAME());
                // Index into the parsed date labels, not into activeDates; the two differ when
                // setDates skipped an entry.
                returnIntent.putExtra("date", selectedIndexDate);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
        findViewById(R.id.tv_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent returnIntent = new Intent();
                Calendar a = Calendar.getInstance();
                int curr = a.get(Calendar.HOUR_OF_DAY);
                int min = a.get(Calendar.MINUTE);
                int setMin = 0;
                // Unlike the preselection, Now rounds down, so 09:45 gives "09:30", and no "date"
                // extra is added.
                if (min < 30) {
                    setMin = 0; // 00:00
                } else {
                    setMin = 30; // 00:30
                }
                String time = "";
                String h = (curr < 10 ? "0" + curr : curr + "");
                String m = (setMin < 10 ? "0" + setMin : setMin + "");
                time += h + ":" + m;
                // Uses the same slot ID that OK returns, so 09:30 gives 19.
                int ID = (curr * 2) + ((setMin >= 30) ? 1 : 0);
                returnIntent.putExtra("ID", ID);
                returnIntent.putExtra("NAME", time);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
    }

    /**
     * Returns true at the first EditText child after coloring it with colors and invalidating the
     * picker, and false when there is no EditText child. If the private paint field lookup throws,
     * the exception is swallowed and the loop moves on to the next child without coloring.
     */
    public boolean setNumberPickerTextColor(NumberPicker numberPicker) {
        int count = numberPicker.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = numberPicker.getChildAt(i);
            if (child instanceof EditText) {
                try {
                    Field selectorWheelPaintField = numberPicker.getClass().getDeclaredField("mSelectorWheelPaint");
                    selectorWheelPaintField.setAccessible(true);
                    ((EditText) child).setTextColor(colors);
                    numberPicker.invalidate();
                    return true;
                } catch (Exception e) {
                }
            }
        }
        return false;
    }

    /**
     * An instance field initializer, so it is set at construction, before any method reads it,
     * even though it is declared below setNumberPickerTextColor.
     */
    final ColorStateList colors = new ColorStateList(new int[][]{
            new int[]{android.R.attr.state_selected}, // selected
            new int[]{-android.R.attr.state_selected} // not selected
    }, new int[]{
            Color.BLUE // selected
            , Color.RED // not selected
    });

    /**
     * Replaces the picker's private mSelectionDivider drawable with tab_button_off. Fields are
     * looked up on NumberPicker itself rather than on the runtime class; if no field has that
     * name, the picker keeps its own divider.
     */
    private void setDividerColor(NumberPicker picker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, getResources().getDrawable(R.drawable.tab_button_off));
                } catch (IllegalArgumentException e) {
                    EggedLog.eException(e);
                } catch (Resources.NotFoundException e) {
                    EggedLog.eException(e);
                } catch (IllegalAccessException e) {
                    EggedLog.eException(e);
                }
                // Field names are unique within a class, so the scan stops after the match.
                break;
            }
        }
    }

    /**
     * Rebuilds result and displayedValues together and returns result. Entry 0 is the "all" string
     * with ID -1. Each loop pass adds HH:00 and HH:30 with IDs i and i+1, so hour j gets IDs 2j
     * and 2j+1 at list positions 2j+1 and 2j+2.
     */
    public ArrayList<time> getTimeList() {
        String firstElement = getResources().getString(R.string.all);
        result = new ArrayList<time>();
        displayedValues = new ArrayList<>();
        displayedValues.add(firstElement);
        result.add(new time(-1, firstElement));
        String h = "";
        String m;
        int i = 0;
        int j = 0;
        // Two half-hour slots per hour
        while (i < 48) {
            // Zero-pads hours below 10, so 7 becomes "07".
            h = (j < 10 ? "0" + j : j + "");
            m = "00";
            result.add(new time(i, h + ":" + m));
            displayedValues.add(h + ":" + m);
            i++;
            m = "30";
            result.add(new time(i, h + ":" + m));
            displayedValues.add(h + ":" + m);
            i++;
            j++;
        }
        return result;
    }

    /**
     * A date is tomorrow when subtracting one day from it lands on today.
     */
    public static boolean isTomorrow(long date) {
        return DateUtils.isToday(date - DateUtils.DAY_IN_MILLIS);
    }

    /**
     * Replaces displayedValuesDates on each call; a null activeDates leaves it empty.
     */
    public void setDates() {
        this.displayedValuesDates = new ArrayList<>();
        if (activeDates != null) {
            for (ActiveDate ad : activeDates) {
                try {
                    // The date is the part of getNAME() before the first space, read as
                    // dd/MM/yyyy. With no space, indexOf returns -1 and substring throws, as does
                    // an unparsable date; the catch logs it and that entry is skipped.
                    long date = new SimpleDateFormat("dd/MM/yyyy").parse(ad.getNAME().substring(0, ad.getNAME().indexOf(" "))).getTime();
                    String t = "d.M EEE";
                    Date restore_date = new SimpleDateFormat("dd/MM/yyyy").parse(ad.getNAME().substring(0, ad.getNAME().indexOf(" ")));
                    String s = null;
                    // Today and tomorrow use string resources. Other dates use "d.M EEE": day and
                    // month without leading zeros, joined by a dot, then the short weekday name in
                    // the default locale.
                    if (DateUtils.isToday(date)) {
                        s = getResources().getString(R.string.today);
                    } else if (isTomorrow(date)) {
                        s = getResources().getString(R.string.tomorrow);
                    } else {
                        s = new SimpleDateFormat(t).format(restore_date);
                    }
                    displayedValuesDates.add(s);
                } catch (Exception e) {
                    EggedLog.eException(e);
                }
            }
        }
    }

    /**
     * One time slot: ID is -1 for "all" or 0 to 47, counting half hours from midnight, and NAME is
     * the label shown and returned.
     */
    public class time {

        int ID;
        String NAME;

        public time(int ID, String NAME) {
            super();
            this.ID = ID;
            this.NAME = NAME;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

    }

}
