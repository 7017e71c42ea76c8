/*
 * Serves city suggestions whose list shrinks as the user types. The full list stays in objects;
 * the Filter builds a new matching list off the main thread, and publishResults swaps it into
 * filtered, which getCount, getItem and getView all read, so rows and positions follow the latest
 * filter.
 */
package adapter.students;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import classes.students.Cityobject;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;

import java.util.ArrayList;
import java.util.List;

/**
 * City suggestions for an AutoCompleteTextView: the cities whose name contains the typed text,
 * with gravity and text color fixed per adapter.
 */
public class CityObjectAdapter extends ArrayAdapter<Cityobject> {

    private Context context;
    private List<Cityobject> objects;
    /**
     * Starts as the same list as objects, so every city shows before the first filter runs.
     */
    private List<Cityobject> filtered;
    int gravity;
    int color;

    public CityObjectAdapter(Context context, int textViewResourceId, List<Cityobject> objects, int gravity, int color) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.objects = objects;
        this.filtered = objects;
        this.gravity = gravity;
        this.color = color;
    }

    @Override
    public int getCount() {
        return filtered.size();
    }

    @Override
    public Cityobject getItem(int position) {
        return filtered.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_student_city, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.text);
        textView.setTypeface(App.typeRegular);
        // The per-adapter horizontal gravity is OR-ed with vertical centering.
        textView.setGravity(gravity | Gravity.CENTER_VERTICAL);
        textView.setTextColor(color);
        textView.setText(filtered.get(position).getName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Cityobject> list = new ArrayList<>();
                // A null constraint becomes "", which every name contains, so all cities match.
                String text = constraint == null ? "" : constraint.toString().toLowerCase();
                for (Cityobject city : objects) {
                    // Case-insensitive substring test: "aviv" matches "Tel Aviv".
                    if (city.getName().toLowerCase().contains(text)) {
                        list.add(city);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                results.count = list.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread, so filtered is replaced there while performFiltering
                // only reads objects.
                filtered = (List<Cityobject>) results.values;
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Picking a suggestion puts the city's name, not the object's toString, into the
                // text field.
                return ((Cityobject) resultValue).getName();
            }
        };
    }
}
