/*
 * Fills a list of city names for a search, highlighting in each name the first place where the
 * search text occurs. The search text is set in the constructor and read on every getView call.
 */
package adapter.information;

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

import classes.information.City;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

import java.util.List;

public class SearchCityAdapter extends ArrayAdapter<City> {

    private List<City> objects;
    private Context context;
    String searchText;

    public SearchCityAdapter(Context context, int resource, List<City> objects, String searchText) {
        super(context, resource, objects);
        this.context = context;
        this.objects = objects;
        this.searchText = searchText;
    }

    @Override
    public int getCount() {
        // Counts from the list kept here, which is the same list handed to ArrayAdapter.
        return objects.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fonts are set only when a row is inflated; reused rows already carry them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_search,
                    null);
            UIUtils.applyCustomFont(convertView.findViewById(R.id.warp_all), App.typeRegular);
            ((TextView)(convertView.findViewById(R.id.text))).setTypeface(App.typeRegular);


        }
        final TextView textView = (TextView) convertView.findViewById(R.id.text);

        String text = objects.get(position).getNAME();
        // An empty search skips highlighting; searchText must not be null, since length() is
        // called on it.
        if(searchText.length()>0)
        {
            // Highlight the first occurrence of the search text
            Spannable spannable = new SpannableString(objects.get(position).getNAME());
            // Matching is case-sensitive: for the name Berlin and the search rl, indexOf gives 2
            // and the span covers 2 to 4, while RL finds nothing and the name is shown plain.
            if (text.indexOf(searchText) != -1) {


                spannable.setSpan(new BackgroundColorSpan(Color.parseColor("#D2EDF4")),
                        objects.get(position).getNAME().indexOf(this.searchText),
                        objects.get(position).getNAME().indexOf(this.searchText) + this.searchText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannable);

            } else {
                textView.setText(text);
            }
        }else {
            textView.setText(text);
        }
        return convertView;
    }



}
