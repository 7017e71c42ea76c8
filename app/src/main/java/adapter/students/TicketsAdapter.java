/*
 * Fills rows for the student's tickets; a subclass provides areaSelected, which each row's click
 * calls with its Tickets item. getView reuses or inflates a row, highlights searchText in the
 * name, reformats the two period dates into one range and shows the price id.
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

import classes.students.Tickets;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import utils.EggedLog;

/**
 * The student's tickets: name (with searchText highlighted), period and price. Tapping a row
 * reports its ticket to areaSelected.
 */
public abstract class TicketsAdapter extends ArrayAdapter<Tickets> {

    private Context context;
    private List<Tickets> objects;
    String searchText;

    public TicketsAdapter(Context context, int resource, List<Tickets> objects, String searchText) {
        super(context, resource, objects);
        this.context = context;
        this.objects = objects;
        this.searchText = searchText;
    }

    public abstract void areaSelected(Tickets ticket);

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_student_ticket, parent, false);
            // The font is applied only when the row is inflated.
            UIUtils.applyCustomFont(convertView.findViewById(R.id.warp_all), App.typeRegular);
        }
        final Tickets item = objects.get(position);

        String name = item.getTicketName();
        Spannable spannable = new SpannableString(name);
        // Only the first case-sensitive occurrence is marked; an empty searchText is skipped
        // because indexOf would return 0.
        int start = searchText.isEmpty() ? -1 : name.indexOf(searchText);
        if (start != -1) {
            spannable.setSpan(new BackgroundColorSpan(Color.parseColor("#D2EDF4")),
                    start, start + searchText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) convertView.findViewById(R.id.name_tv)).setText(spannable);

        // Periods come in App.dateFormat and are shown as dd.MM.yy-dd.MM.yy.
        TextView periodTv = convertView.findViewById(R.id.period_tv);
        // Any failure, such as an unparsable or null period string, blanks the period and logs it
        // instead of breaking the row.
        try {
            // A new formatter for each row; both dates use it, so the range reads start-end in the
            // same short form.
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy");
            periodTv.setText(sdf.format(App.dateFormat.parse(item.getStartPeriod())) + "-" + sdf.format(App.dateFormat.parse(item.getEndPeriod())));
        } catch (Exception e) {
            // Cleared so a recycled row does not keep the previous ticket's period.
            periodTv.setText("");
            EggedLog.eException(e);
        }
        ((TextView) convertView.findViewById(R.id.price_tv)).setText(item.getTicketPriceId());

        // Rebound each time because rows are recycled between tickets.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaSelected(item);
            }
        });
        return convertView;
    }
}
