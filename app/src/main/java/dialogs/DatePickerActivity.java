/*
 * Shows a six-week calendar grid for picking a day, and returns the chosen day's yyyy-MM-dd text
 * to the calling screen. onCreate sizes each view as a fraction of App.screenWidth and
 * App.screenHeight. It then reads the trip parameters from the Intent and sends a
 * GetDatesHaveTrips request. The request's callback stores three comma-separated date lists and
 * builds the first grid. Every call site runs setCalender before setAdapter: setCalender fills
 * mGridData with 42 dated items for the month at offset index from today, and setAdapter tags
 * matching items with a travel status and installs a fresh adapter. The prev and next arrows move
 * index and rebuild both.
 */
package dialogs;

import adapter.GridViewAdapte;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.GridItem;

import com.quatenex.appmall.App;
import com.quatenex.appmall.BaseActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;

import correct.org.apache.commons.collections4.CollectionUtils;
import correct.org.apache.commons.collections4.Predicate;

import fragment.DateTripFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import utils.EggedLog;

import web.GetDatesHaveTrips;

/**
 * index and the three date arrays are the only state kept between months. mGridData is rebuilt on
 * each setCalender call, so tags from setAdapter are lost on every month change and applied again.
 */
public class DatePickerActivity extends BaseActivity {

    /**
     * Used by setCalender as a moving cursor; after the loop it points one day past the last grid
     * cell.
     */
    Calendar c;

    private GridViewAdapte mGridAdapter;
    private ArrayList<GridItem> mGridData;
    private GridView mGridView;
    Date date;
    /**
     * Month offset from the current month. It starts at 0 and the arrows clamp it to the range -1
     * to 2, so the user can go one month back and two months ahead.
     */
    int index;
    /**
     * Trip parameters are read from the Intent extras of the same names and passed unchanged to
     * GetDatesHaveTrips.
     */
    private String tripType;
    private String direction;
    private String endStation;
    private String startStaion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_picker);

        UIUtils.applyCustomFont(findViewById(R.id.warp_all), App.typeRegular);

        // The outer container is centred and takes 96.5% by 96.7% of the screen; the int cast
        // truncates, so a 1080x1920 screen gives 1042x1856 px.
        RelativeLayout.LayoutParams warpLy = new RelativeLayout.LayoutParams(
                (int) (App.screenWidth * .965), (int) (App.screenHeight * .967));
        warpLy.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.ll).setLayoutParams(warpLy);

        LinearLayout.LayoutParams titleLy = new LinearLayout.LayoutParams(
                (int) (App.screenWidth * .814), (int) (App.screenHeight * .06));
        titleLy.bottomMargin = (int) (App.screenHeight * .034);
        titleLy.topMargin = (int) (App.screenHeight * .055);
        titleLy.gravity = Gravity.CENTER_VERTICAL;
        findViewById(R.id.title_txt).setLayoutParams(titleLy);


        // One LayoutParams instance is shared by the month row and the weekday row, so both get
        // the same size, and a later change to it would affect both.
        LinearLayout.LayoutParams lineLy = new LinearLayout.LayoutParams(
                (int) (App.screenWidth * .829), (int) (App.screenHeight * .063));
        lineLy.gravity = Gravity.CENTER;
        findViewById(R.id.rl_month).setLayoutParams(lineLy);
        findViewById(R.id.ll_days).setLayoutParams(lineLy);

        RelativeLayout.LayoutParams rl_prev = (RelativeLayout.LayoutParams) findViewById(R.id.rl_prev).getLayoutParams();
        rl_prev.addRule(RelativeLayout.CENTER_VERTICAL);
        findViewById(R.id.rl_prev).setLayoutParams(rl_prev);

        // The padding enlarges the arrow's tap area. All four values come from the screen width,
        // so the vertical padding does not follow the screen height.
        findViewById(R.id.rl_prev).setPadding(
                (int) (App.screenWidth * .07),
                (int) (App.screenWidth * .033),
                (int) (App.screenWidth * .07),
                (int) (App.screenWidth * .033));

        RelativeLayout.LayoutParams prev_month_iv = (RelativeLayout.LayoutParams) findViewById(R.id.prev_month_iv).getLayoutParams();
        prev_month_iv.width = (int) (App.screenWidth * .021);
        prev_month_iv.height = (int) (App.screenHeight * .019);
        findViewById(R.id.prev_month_iv).setLayoutParams(prev_month_iv);

        // Back arrow: index goes down but not below -1. The grid is then rebuilt from today plus
        // index, and the server lists already received are reused.
        findViewById(R.id.rl_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                index--;
                if (index < -1)
                    index = -1;
                setCalender();
                setAdapter();

            }
        });

        RelativeLayout.LayoutParams next_month_iv = (RelativeLayout.LayoutParams) findViewById(R.id.next_month_iv).getLayoutParams();
        next_month_iv.width = (int) (App.screenWidth * .021);
        next_month_iv.height = (int) (App.screenHeight * .019);
        findViewById(R.id.next_month_iv).setLayoutParams(next_month_iv);

        RelativeLayout.LayoutParams rl_next = (RelativeLayout.LayoutParams) findViewById(R.id.rl_next).getLayoutParams();
        rl_next.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rl_next.addRule(RelativeLayout.CENTER_VERTICAL);
        findViewById(R.id.rl_next).setLayoutParams(rl_next);

        findViewById(R.id.rl_next).setPadding(
                (int) (App.screenWidth * .07),
                (int) (App.screenWidth * .033),
                (int) (App.screenWidth * .07),
                (int) (App.screenWidth * .033));

        // Forward arrow: index goes up but not above 2. Clicks made before the server reply
        // rebuild the grid without tags, because the three arrays are still null.
        findViewById(R.id.rl_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                index++;
                if (index > 2)
                    index = 2;
                setCalender();
                setAdapter();

            }
        });

        // The line, the grid and the month and weekday rows all use 82.9% of the screen width,
        // which keeps their columns aligned.
        LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) findViewById(R.id.line).getLayoutParams();
        lineParams.width = (int) (App.screenWidth * .829);
        findViewById(R.id.line).setLayoutParams(lineParams);

        LinearLayout.LayoutParams comment_1 = (LinearLayout.LayoutParams) findViewById(R.id.ll_comment_1).getLayoutParams();
        comment_1.topMargin = (int) (App.screenHeight * .027);
        comment_1.bottomMargin = (int) (App.screenHeight * .013);
        findViewById(R.id.ll_comment_1).setLayoutParams(comment_1);

        LinearLayout.LayoutParams comment_2 = (LinearLayout.LayoutParams) findViewById(R.id.ll_comment_2).getLayoutParams();
        comment_2.bottomMargin = (int) (App.screenHeight * .013);
        findViewById(R.id.ll_comment_2).setLayoutParams(comment_2);

        LinearLayout.LayoutParams comment_3 = (LinearLayout.LayoutParams) findViewById(R.id.ll_comment_3).getLayoutParams();
        comment_3.bottomMargin = (int) (App.screenHeight * .013);
        findViewById(R.id.ll_comment_3).setLayoutParams(comment_3);

        mGridView = (GridView) findViewById(R.id.gridView);

        LinearLayout.LayoutParams gridParams = (LinearLayout.LayoutParams) mGridView.getLayoutParams();
        gridParams.width = (int) (App.screenWidth * .829);
        gridParams.bottomMargin = (int) (App.screenHeight * .027);
        mGridView.setLayoutParams(gridParams);

        ((TextView) findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
        ((TextView) findViewById(R.id.title_txt)).setText(getIntent().getStringExtra("tittle"));
        ((TextView) findViewById(R.id.month_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * .95));

        ((TextView) findViewById(R.id._1_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * .89));
        ((TextView) findViewById(R.id._2_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * .89));
        ((TextView) findViewById(R.id._3_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * .89));
        ((TextView) findViewById(R.id._4_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * .89));
        ((TextView) findViewById(R.id._5_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * .89));
        ((TextView) findViewById(R.id._6_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * .89));
        ((TextView) findViewById(R.id._7_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * .89));

        ((TextView) findViewById(R.id.comment_1_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * .7));
        ((TextView) findViewById(R.id.comment_2_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * .7));
        ((TextView) findViewById(R.id.comment_3_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * .7));
        ((TextView) findViewById(R.id.comment_4_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * .7));

        // A single LayoutParams object is applied to all four legend icons: each is square, 5.8%
        // of the screen width per side, with the same margins.
        LinearLayout.LayoutParams commentIv = new LinearLayout.LayoutParams(
                (int) (App.screenWidth * .058), (int) (App.screenWidth * .058));
        commentIv.rightMargin = (int) (App.screenWidth * .084);
        commentIv.leftMargin = (int) (App.screenWidth * .019);
        findViewById(R.id.comment_1_iv).setLayoutParams(commentIv);
        findViewById(R.id.comment_2_iv).setLayoutParams(commentIv);
        findViewById(R.id.comment_3_iv).setLayoutParams(commentIv);
        findViewById(R.id.comment_4_iv).setLayoutParams(commentIv);

        tripType = getIntent().getStringExtra("tripType");
        direction = getIntent().getStringExtra("direction");
        endStation = getIntent().getStringExtra("endStation");
        startStaion = getIntent().getStringExtra("startStaion");

        // Start on the current month.
        index = 0;

        // The fourth legend row is shown only when the caller passes chosenDate; setAdapter gives
        // that same day the CHOOSEN tag.
        if (getIntent().getStringExtra("chosenDate") != null)
            findViewById(R.id.ll_comment_4).setVisibility(View.VISIBLE);

        // onCreate never calls setCalender itself, so the calendar stays empty until this callback
        // builds the first grid.
        new WebExecutor(DatePickerActivity.this, new GetDatesHaveTrips(tripType, direction, "1", "0", endStation, startStaion), new OnComplete<JSONObject>() {

            @Override
            public void complete(JSONObject obj) {
                try {
                    // Each value is turned into text, stripped of single quotes and split on
                    // commas, so 'a','b' becomes [a, b]. Spaces are kept, and the pieces are
                    // compared verbatim with the yyyy-MM-dd titles. A missing key makes get throw
                    // before the later assignments run, which leaves those arrays null.
                    tripsInEshkol = obj.get("tripsInEshkol").toString().replaceAll("'", "").split(",");
                    tripsNoSeat = obj.get("tripsNoSeat").toString().replaceAll("'", "").split(",");
                    tripsFromStartPoint = obj.get("tripsFromStartPoint").toString().replaceAll("'", "").split(",");

                } catch (JSONException e) {
                    EggedLog.eException(e);
                }

                // Runs whether or not parsing succeeded, so a failed parse still shows an untagged
                // grid.
                setCalender();
                setAdapter();
            }

        }).showProgress(true).execute();

    }

    /**
     * Date lists from the server. They are null until the reply is parsed, and setAdapter skips
     * any list that is null.
     */
    String[] tripsInEshkol;
    String[] tripsNoSeat;
    String[] tripsFromStartPoint;

    /**
     * Starts from the current time on every call, so index is always relative to today's month,
     * not to the month shown before.
     */
    private void setCalender() {
        c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        date = new Date();

        mGridData = new ArrayList<GridItem>();

        c.setTime(date);
        // Adding months keeps the day of the month where it can; Jan 31 plus 1 becomes the last
        // day of February. Only the month matters here, since the next steps move to day 1.
        c.add(Calendar.MONTH, index);

        // The month name uses the device's default locale. The titles use Locale.US, which fixes
        // their format for the exact string match in setAdapter.
        SimpleDateFormat dayFormate = new SimpleDateFormat("MMMM");

        // month_tv shows the month name, a comma and the year, with no space between them.
        String dayOfTheWeek = dayFormate.format(c.getTime());
        ((TextView) findViewById(R.id.month_tv)).setText(dayOfTheWeek + "," + c.get(Calendar.YEAR));

        int day_of_month = c.get(Calendar.DAY_OF_MONTH);

        // Move to the first day of the month, then back to the start of that week
        c.add(Calendar.DAY_OF_MONTH, -(day_of_month) + 1);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so stepping back DAY_OF_WEEK - 1
        // days lands on the Sunday on or before the 1st. A month that starts on a Wednesday (4)
        // steps back 3 days.
        int day_of_the_week = c.get(Calendar.DAY_OF_WEEK);
        c.add(Calendar.DAY_OF_MONTH, -(day_of_the_week) + 1);

        mGridData = new ArrayList<GridItem>();
        // 42 cells make 6 rows of 7, which fits any month: a 31-day month that starts on a
        // Saturday needs 6 + 31 = 37 cells. The leading and trailing cells belong to the
        // neighbouring months.
        for (int i = 0; i < 42; i++) {
            GridItem item = new GridItem();
            item.setTitle(sdf.format(c.getTime()));

            mGridData.add(item);
            c.add(Calendar.DAY_OF_MONTH, 1);

        }
    }

    /**
     * Tags are applied in a fixed order: NO_SEAT, then IN_ESHCOL, then TRAVEL, then CHOOSEN. A
     * date found in several lists gets setTravelStatus called once per list, in that order.
     */
    private void setAdapter() {

        if (tripsNoSeat != null) {
            for (int i = 0; i < tripsNoSeat.length; i++) {
                final String date = tripsNoSeat[i];
                // CollectionUtils.find returns the first item whose title equals the string, or
                // null. Dates outside the 42 shown days are therefore skipped, and each lookup
                // scans the whole list.
                GridItem item = CollectionUtils.find(mGridData, new Predicate<GridItem>() {
                    @Override
                    public boolean evaluate(GridItem object) {
                        return date.equals(object.getTitle());
                    }
                });
                if (item != null)
                    item.setTravelStatus(DateTripFragment.TRAVEL_STATUS.NO_SEAT);

            }

        }
        if (tripsInEshkol != null) {
            for (int i = 0; i < tripsInEshkol.length; i++) {
                final String date = tripsInEshkol[i];

                GridItem item = CollectionUtils.find(mGridData, new Predicate<GridItem>() {
                    @Override
                    public boolean evaluate(GridItem object) {
                        return date.equals(object.getTitle());
                    }
                });
                if (item != null)
                    item.setTravelStatus(DateTripFragment.TRAVEL_STATUS.IN_ESHCOL);

            }
        }

        if (tripsFromStartPoint != null) {
            for (int i = 0; i < tripsFromStartPoint.length; i++) {
                final String date = tripsFromStartPoint[i];
                GridItem item = CollectionUtils.find(mGridData, new Predicate<GridItem>() {
                    @Override
                    public boolean evaluate(GridItem object) {
                        return date.equals(object.getTitle());
                    }
                });
                if (item != null)
                    item.setTravelStatus(DateTripFragment.TRAVEL_STATUS.TRAVEL);

            }
        }

        // chosenDate is matched in the same way, so it must also be yyyy-MM-dd text to be tagged.
        if (getIntent().getStringExtra("chosenDate") != null) {
            final String date = getIntent().getStringExtra("chosenDate");
            GridItem item = CollectionUtils.find(mGridData, new Predicate<GridItem>() {
                @Override
                public boolean evaluate(GridItem object) {
                    return date.equals(object.getTitle());
                }
            });
            if (item != null)
                item.setTravelStatus(DateTripFragment.TRAVEL_STATUS.CHOOSEN);

        }
        // A new adapter is built on every call. When the adapter calls addImage with a grid
        // position, the title of that cell goes back under the extra "date" with
        // RESULT_FIRST_USER, and the screen closes.
        mGridAdapter = new GridViewAdapte(this, R.layout.grid_item_layout, mGridData) {
            @Override
            public void addImage(int numImage) {
                Intent res = new Intent();
                res.putExtra("date", mGridData.get(numImage).getTitle());
                setResult(Activity.RESULT_FIRST_USER, res);
                finish();
            }
        };

        // An exception from setAdapter is logged and not rethrown.
        try {
            mGridView.setAdapter(mGridAdapter);
        } catch (Exception e) {
            EggedLog.eException(e);
        }

    }

    /**
     * Both hooks are overridden with empty bodies, so this screen takes no action for them.
     */
    @Override
    public void setLoadingState() {
    }

    @Override
    public void onClickMenuMain() {
    }

}
