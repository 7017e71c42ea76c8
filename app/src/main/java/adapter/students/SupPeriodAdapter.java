/*
 * Shows each SubPeriod's name in a one-text row, reading the constructor's list directly for the
 * count and the items, and reusing rows when the list view offers them.
 */
package adapter.students;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import classes.students.SubPeriod;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;

import java.util.List;

/**
 * One row per sub-period, showing its name.
 */
public class SupPeriodAdapter extends ArrayAdapter<SubPeriod> {

    private Context context;
    private List<SubPeriod> objects;

    public SupPeriodAdapter(Context context, int resource, List<SubPeriod> objects) {
        super(context, resource, objects);
        this.context = context;
        this.objects = objects;
    }

    @Override
    public int getCount() {
        // Counts the list kept here, which is the same list passed to super.
        return objects.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The typeface is set only on inflation; a reused row keeps it and only its text changes.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_student_sub_period, parent, false);
            ((TextView) convertView.findViewById(R.id.text)).setTypeface(App.typeRegular);
        }
        ((TextView) convertView.findViewById(R.id.text)).setText(objects.get(position).getPeriodName());
        return convertView;
    }
}
