/*
 * Draws a calendar grid of GridItem days, where each item's title holds a "yyyy-MM-dd" date. The
 * constructor records today at midnight. getView compares each day with that value and with the
 * item's DateTripFragment.TRAVEL_STATUS to choose the background, text color, cover and marker
 * images. A touch listener shows the choice marker while a cell is held and restores it on
 * release. A click passes the position to the abstract addImage.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.GridItem;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;

import fragment.DateTripFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import utils.EggedLog;

public abstract class GridViewAdapte extends ArrayAdapter<GridItem> {
    /**
     * getCount and getView read this field, so setGridData changes what the grid shows.
     */
    private ArrayList<GridItem> mGridData;
    private int layoutResourceId;
    private Context mContext;

    /**
     * Today with its time zeroed, fixed when the adapter is built. It does not move forward if the
     * adapter lives past midnight.
     */
    private Calendar current;
    private Date currentDate;

    public GridViewAdapte(Context mContext, int layoutResourceId,
                          ArrayList<GridItem> mGridData) {
        super(mContext, layoutResourceId, mGridData);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.mGridData = mGridData;

        current = Calendar.getInstance();
        currentDate = new Date();
        current.setTime(currentDate);
        // Zeroing the time fields makes before() true for every earlier day but false for today
        // itself.
        current.set(Calendar.HOUR_OF_DAY, 0);
        current.set(Calendar.MINUTE, 0);
        current.set(Calendar.SECOND, 0);
        current.set(Calendar.MILLISECOND, 0);

    }

    @Override
    public int getCount() {
        return mGridData.size();
    }

    public void setGridData(ArrayList<GridItem> mGridData) {
        this.mGridData = mGridData;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        try {
            ViewHolder holder;
            // The ViewHolder caches the child views, and the sizes are set only once per inflated
            // cell.
            if (convertView == null) {
                LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
                convertView = inflater.inflate(layoutResourceId, parent, false);

                // Each cell and day tile is 11.1% of the screen width (about 1/9), square. At 1080
                // px wide that is 119 px.
                convertView.setLayoutParams(new ViewGroup.LayoutParams((int) (App.screenWidth * 0.111),
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                holder = new ViewHolder();
                holder.cover_tv = (TextView) convertView.findViewById(R.id.cover_tv);

                holder.titleTextView = (TextView) convertView.findViewById(R.id.day_tv);
                holder.rl_day = (RelativeLayout) convertView.findViewById(R.id.rl_day);


                LinearLayout.LayoutParams tmp;
                tmp = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.111), (int) (App.screenWidth * 0.111));
                holder.rl_day.setLayoutParams(tmp);


                holder.celander_red_box = (ImageView) convertView.findViewById(R.id.celander_red_box);
                holder.celander_red_line = (ImageView) convertView.findViewById(R.id.celander_red_line);
                holder.celander_choice_1 = (ImageView) convertView.findViewById(R.id.celander_choice_1);
                holder.celander_choice_2 = (ImageView) convertView.findViewById(R.id.celander_choice_2);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GridItem item = new GridItem();

            item = mGridData.get(position);

            // parse the date string into Date object
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date dateObj = null;
            try {
                // If parsing fails, dateObj stays null and setTime(null) throws. The outer catch
                // logs it, and the cell keeps whatever it showed before.
                dateObj = formatter.parse(item.getTitle());
            } catch (ParseException e) {
                EggedLog.eException(e);
            }
            Calendar itemCal = Calendar.getInstance();
            itemCal.setTime(dateObj);

            // All four markers are hidden first, because a reused holder may still show markers
            // from another day.
            holder.celander_choice_1.setVisibility(View.GONE);
            holder.celander_choice_2.setVisibility(View.GONE);
            holder.celander_red_box.setVisibility(View.GONE);
            holder.celander_red_line.setVisibility(View.GONE);

            // set the backgound and propers
            if (current.get(Calendar.YEAR) == itemCal.get(Calendar.YEAR) && current.get(Calendar.MONTH) == itemCal.get(Calendar.MONTH)) {
                // mark today unless it is the chosen day
                if (current.get(Calendar.DATE) == itemCal.get(Calendar.DATE)) {
                    // Within the current month, today gets the second choice marker unless it is
                    // already the chosen day.
                    if (!item.getTravelStatus().equals(DateTripFragment.TRAVEL_STATUS.CHOOSEN))
                        holder.celander_choice_2.setVisibility(View.VISIBLE);
                }
                holder.rl_day.setBackgroundResource(R.drawable.calender_enable);

            } else {
                // Days outside today's month and year get the disabled background.
                holder.rl_day.setBackgroundResource(R.drawable.calender_disable);
            }


            holder.cover_tv.setVisibility(View.GONE);

            // DAY_OF_WEEK 7 is Calendar.SATURDAY, which is drawn in turquoise.
            if (itemCal.get(Calendar.DAY_OF_WEEK) == 7) {
                holder.titleTextView.setTextColor(mContext.getResources().getColor(R.color.turkiz));
            } else { // set color to bblack (normal)
                holder.titleTextView.setTextColor(Color.BLACK);
            }

            // Past days, and days with status NO_TRAVEL or NO_SEAT, are greyed out and covered.
            if (itemCal.before(current) || item.getTravelStatus().equals(DateTripFragment.TRAVEL_STATUS.NO_TRAVEL) || item.getTravelStatus().equals(DateTripFragment.TRAVEL_STATUS.NO_SEAT)) {

                // The red line appears only on unavailable days later in the current month. Only
                // month, not year, is compared. If today is the 10th, a NO_SEAT 15th gets the
                // line, while a past 5th is just grey.
                if (current.get(Calendar.MONTH) == itemCal.get(Calendar.MONTH) &&
                        current.get(Calendar.DATE) < itemCal.get(Calendar.DATE)) {

                    holder.celander_red_line.setVisibility(View.VISIBLE);
                }

                if (itemCal.get(Calendar.DAY_OF_WEEK) == 7) {
                    holder.titleTextView.setTextColor(mContext.getResources().getColor(R.color.turkiz_disable));
                } else { // set color to gray (not active)
                    holder.titleTextView.setTextColor(mContext.getResources().getColor(R.color.gray_disable));
                }
                holder.cover_tv.setVisibility(View.VISIBLE);
            }

            // IN_ESHCOL days get the red box on top of any other state.
            if (item.getTravelStatus().equals(DateTripFragment.TRAVEL_STATUS.IN_ESHCOL)) {
                holder.celander_red_box.setVisibility(View.VISIBLE);
            }


            holder.titleTextView.setText("" + itemCal.get(Calendar.DATE));

            // This check runs last, so the chosen day's white text overrides the grey or turquoise
            // set earlier.
            if (item.getTravelStatus().equals(DateTripFragment.TRAVEL_STATUS.CHOOSEN)) {
                holder.celander_choice_1.setVisibility(View.VISIBLE);
                holder.titleTextView.setTextColor(Color.WHITE);
            }


            // highlight the day and its text color while pressed
            convertView.setOnTouchListener(new View.OnTouchListener() {
                // These fields hold the color and marker visibility saved on ACTION_DOWN so they
                // can be restored on ACTION_UP or ACTION_CANCEL. A new listener instance is made
                // on each bind.
                int color;
                int choiceVisibility;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        color = holder.titleTextView.getTextColors().getDefaultColor();
                        choiceVisibility = holder.celander_choice_1.getVisibility();
                        holder.celander_choice_1.setVisibility(View.VISIBLE);
                        holder.titleTextView.setTextColor(Color.WHITE);

                    } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL
                            || motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        holder.celander_choice_1.setVisibility(choiceVisibility);
                        holder.titleTextView.setTextColor(color);
                    }

                    // Returning false leaves the event unconsumed, so the click listener below
                    // still fires.
                    return false;
                }
            });

            convertView.setOnClickListener(new View.OnClickListener() {
                // pass position to addImage
                @Override
                public void onClick(View view) {
                    addImage(position);

                }
            });

        } catch (Exception e) {
            EggedLog.eException(e);
        }

        return convertView;
    }

    /**
     * Receives the tapped cell's position. Every cell calls it, including past or unavailable
     * days.
     */
    public abstract void addImage(int position);

    /**
     * Caches each cell's child views in the cell's tag, so findViewById runs only on inflation.
     */
    static class ViewHolder {
        TextView titleTextView;
        TextView cover_tv;
        ImageView celander_red_line, celander_red_box, celander_choice_1, celander_choice_2;
        RelativeLayout rl_day;
    }
}
