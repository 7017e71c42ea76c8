/*
 * Lets the user pick an expiry month and year and hands them to the target fragment as an MMYY
 * string under MY_VALUE with RESULT_OK. The month picker shows the names from month_array with
 * values from 1. The year picker covers the current year and the fourteen after it. Only the
 * confirm text sends a result; the close icon dismisses without one. Two value listeners keep each
 * picker's content description in step with its selection.
 */
package lordatro.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quatenex.appmall.R;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Calendar;

public class ExpiredDateDialog extends DialogFragment {
    public static final String TAG = "CreditCardDialog";
    public static final String MY_VALUE = "Date";
    public static final int DIALOG_REQUEST_CODE = 5;
    /**
     * Month names, kept in a field so the month listener can map picker values back to names.
     */
    String[] data;

    View view;

    public static ExpiredDateDialog newInstance(String title) {

        ExpiredDateDialog frag = new ExpiredDateDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_expired_date, container);
        initViews();

        return view;
    }

    private void initViews() {

        final NumberPicker monthPicker = (NumberPicker) view.findViewById(R.id.dialog_expired_date_month_picker);

        this.data = getResources().getStringArray(R.array.month_array);
        // Values run from 1 to data.length, so the picked value is the month number itself.
        // Calendar.MONTH is zero-based, hence the +1: for March it returns 2, and the picker shows
        // 3.
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(data.length);
        monthPicker.setDisplayedValues(data);
        monthPicker.setValue(Calendar.getInstance().get(Calendar.MONTH) + 1);

        final NumberPicker YearPickerYear = (NumberPicker) view.findViewById(R.id.dialog_expired_date_year_picker);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        YearPickerYear.setMinValue(currentYear);
        // Fifteen selectable years, from the current one up to fourteen years ahead.
        YearPickerYear.setMaxValue(currentYear + 14);

        ImageView closeIV = (ImageView) view.findViewById(R.id.dialog_expired_date_close_iv);
        closeIV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView confirmTV = (TextView) view.findViewById(R.id.dialog_expired_date_confirm_tv);
        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Pads a single-digit month with a leading zero and appends the last two digits of
                // the year. For example, month 3 with a year value whose % 100 is 27 gives "0" + 3
                // + 27 = "0327", and month 11 gives "1127".
                String dateToAdd = monthPicker.getValue() < 10 ? "0" + monthPicker.getValue() + YearPickerYear.getValue() % 100 : "" + monthPicker.getValue() + YearPickerYear.getValue() % 100;
                bundle.putString(MY_VALUE, dateToAdd);
                Intent intent = new Intent().putExtras(bundle);
                // The result reaches the target fragment before the dialog is dismissed.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                dismiss();
            }
        });

        // This is the same year picker as YearPickerYear, looked up again; its content description
        // follows the selected year, so accessibility services read the number.
        final NumberPicker numberPicker = (NumberPicker) view.findViewById(R.id.dialog_expired_date_year_picker);
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                numberPicker.setContentDescription("" + newVal);
            }
        });

        final NumberPicker numberPicker2 = (NumberPicker) view.findViewById(R.id.dialog_expired_date_month_picker);
        numberPicker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Picker values start at 1, so newVal - 1 indexes month_array.
                numberPicker2.setContentDescription(data[newVal - 1]);
            }
        });

    }
}
