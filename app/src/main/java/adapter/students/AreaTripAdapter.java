/*
 * Fills list rows for ticket areas from the list passed in, which the adapter reads directly. Each
 * getView call reuses or inflates a row, builds the highlighted name, sets the code and the price,
 * and binds a click that calls the subclass's areaSelected with that row's item.
 */
package adapter.students;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import classes.students.TicketTypeCity;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

import java.util.List;

/**
 * Ticket areas with their code and price. Each comma-separated part of searchText is highlighted
 * in the area name, and tapping a row reports its area to areaSelected.
 */
public abstract class AreaTripAdapter extends ArrayAdapter<TicketTypeCity> {

    private Context context;
    /**
     * Same list given to super; getCount and getView index into it, so it must not change without
     * notifying the adapter.
     */
    private List<TicketTypeCity> objects;
    String searchText;

    public AreaTripAdapter(Context context, int resource, List<TicketTypeCity> objects, String searchText) {
        super(context, resource, objects);
        this.context = context;
        this.objects = objects;
        this.searchText = searchText;
    }

    public abstract void areaSelected(TicketTypeCity ticketTypeCity);

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_student_area_trip, parent, false);
            // The font is applied only when a row is first inflated; recycled rows keep it.
            UIUtils.applyCustomFont(convertView.findViewById(R.id.warp_all), App.typeRegular);
        }
        final TicketTypeCity item = objects.get(position);

        String name = item.getAreaName();
        Spannable spannable = new SpannableString(name);
        // Example: searchText "Tel,Aviv" and name "Tel Aviv North" highlight 0..3 and 4..8.
        // Matching is case-sensitive and marks only the first occurrence of each part.
        for (String part : searchText.split(",")) {
            // indexOf of an empty part would return 0, so empty parts (from "" or ",,") are
            // skipped.
            int start = part.isEmpty() ? -1 : name.indexOf(part);
            if (start != -1) {
                spannable.setSpan(new BackgroundColorSpan(Color.parseColor("#D2EDF4")),
                        start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        ((TextView) convertView.findViewById(R.id.name_area_tv)).setText(spannable);
        ((TextView) convertView.findViewById(R.id.semel_tv)).setText(item.getTicketTypeId());
        ((TextView) convertView.findViewById(R.id.price_tv)).setText(item.getPrice());

        // Set on every bind because a recycled row still holds the listener of its previous item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaSelected(item);
            }
        });
        return convertView;
    }
}
