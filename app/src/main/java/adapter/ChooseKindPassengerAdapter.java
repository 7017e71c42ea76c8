/*
 * Shows PassengerType entries as rows that expand when tapped. Each row shows units, price,
 * description and a details text. Tapping the row flips the entry's pressed flag and redraws the
 * list; a pressed row shows its bottom section on a grey background. The button inside the row
 * calls the abstract kindPassengerPressed, which the subclass implements. Sizes and fonts are
 * computed from App's screen dimensions only when a row is first inflated, while the texts and
 * pressed state are set again on every getView call.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import classes.PassengerType;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

import java.util.List;

public abstract class ChooseKindPassengerAdapter extends ArrayAdapter<PassengerType> {

    private Context context;
    /**
     * getCount and getView both read this list. Changes to it only show up after
     * notifyDataSetChanged.
     */
    private List<PassengerType> objects;
    int resource;

    public ChooseKindPassengerAdapter(Context context, int textViewResourceId,
                                      List<PassengerType> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.objects = objects;
        this.resource = textViewResourceId;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = null;
        // Get the current passenger type
        final PassengerType p = objects.get(position);

        // Fonts and sizes are applied only to a freshly inflated row. A recycled convertView
        // already carries them, so only the values that depend on the data are set again below.
        if (convertView == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            // Because the row is inflated with a null parent, the root's XML layout_ attributes
            // are dropped. Sizes are therefore set in code.
            v = vi.inflate(R.layout.passenger_row, null);

            UIUtils.applyCustomFont(v.findViewById(R.id.warp_all), App.typeRegular);

            // The row strip is 7.8% of screen height and the side padding is 4.33% of width. On a
            // 1080x1920 screen that is 149 px high with 46 px padding on each side.
            v.findViewById(R.id.rl_top).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.078)));

            v.findViewById(R.id.warp_all).setPadding((int) ((App.screenWidth) * 0.0433), 0, (int) ((App.screenWidth) * 0.0433), 0);

            LinearLayout.LayoutParams tmp = (LinearLayout.LayoutParams) v.findViewById(R.id.line_tv).getLayoutParams();

            tmp.height = (int) (App.screenHeight * 0.04);
            tmp.leftMargin = (int) (App.screenWidth * 0.03);
            tmp.rightMargin = (int) (App.screenWidth * 0.03);

            v.findViewById(R.id.line_tv).setLayoutParams(tmp);


            tmp = (LinearLayout.LayoutParams) v.findViewById(R.id.units_tv).getLayoutParams();
            tmp.width = (int) (App.screenWidth * 0.13);
            v.findViewById(R.id.units_tv).setLayoutParams(tmp);


            // The button is 33.9% of the width wide and 0.479*0.268 of the width (about 12.8%)
            // high. At 1080 px wide that is 366x138 px, with 32 px margins above and below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.339), (int) (App.screenWidth * 0.479 * 0.268));
            params.topMargin = (int) (App.screenWidth * 0.03);
            params.bottomMargin = (int) (App.screenWidth * 0.03);
            v.findViewById(R.id.btn).setLayoutParams(params);

            ((TextView) v.findViewById(R.id.units_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.86));
            ((TextView) v.findViewById(R.id.shach_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.86));
            ((TextView) v.findViewById(R.id.kind_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.86));
            ((TextView) v.findViewById(R.id.details_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.86));
            ((Button) v.findViewById(R.id.btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));

        } else {
            v = convertView;
        }


        ((TextView) v.findViewById(R.id.units_tv)).setText(p.getValueUnits() + " " + context.getResources().getString(R.string.short_units));
        ((TextView) v.findViewById(R.id.shach_tv)).setText(p.getPrice() + context.getResources().getString(R.string.shach));
        ((TextView) v.findViewById(R.id.kind_tv)).setText(p.getPassDescription());

        // Both branches set visibility and background, so a recycled row that showed a pressed
        // entry does not stay expanded.
        if (p.isPress()) {
            v.findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
            v.findViewById(R.id.warp_all).setBackgroundColor(Color.parseColor("#EDEDED"));
        } else {
            v.findViewById(R.id.ll_bottom).setVisibility(View.GONE);
            v.findViewById(R.id.warp_all).setBackgroundColor(Color.WHITE);
        }
        TextView details_tv = (TextView) v.findViewById(R.id.details_tv);
        String text;
        // The details text is the first non-null of the pass remark and the link remark, otherwise
        // empty. Only null is checked, so an empty pass remark still wins over the link remark.
        if ((text = p.getPassRemark()) != null) {

            details_tv.setText(text);

        } else if ((text = p.getLinkRemark()) != null) {

            details_tv.setText(text);

        } else {

            details_tv.setText("");

        }
        // The Rav-Kav remark is added only when the flag string equals "true" exactly.
        // getRavKavActive() must not return null here. The remark goes on its own line if details
        // already has text.
        if (p.getRavKavActive().equals("true")) {
            String textRavKav = p.getRemarkRavKav();
            if (textRavKav != null) {

                if (details_tv.getText().toString().isEmpty()) {
                    details_tv.setText(textRavKav);
                } else {
                    details_tv.setText(details_tv.getText().toString() + "\n" + textRavKav);
                }

            }
        }


        // Both listeners are attached again on every bind so they capture this position's p, not
        // the entry the recycled view showed before.
        v.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kindPassengerPressed(p);
            }
        });

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded state lives in the model. Flipping it and calling
                // notifyDataSetChanged redraws the rows through the branch above.
                p.setPress(!p.isPress());
                notifyDataSetChanged();
            }
        });

        return v;
    }

    /**
     * Called with the row's entry when the row's button is tapped. The button's own listener
     * handles that tap instead of the row toggle.
     */
    public abstract void kindPassengerPressed(PassengerType p);

}
