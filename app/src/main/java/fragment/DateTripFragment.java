/*
 * Drives the date-and-time step of ticket buying: the user picks an outbound date and departure
 * and, when return stations exist, a return date and departure. Stations and trip type come in
 * through the constructor. onCreate loads passenger types and prices into the activity-scoped
 * BuyTicketsViewModel. Picker activities return results to onActivityResult, which checks them and
 * pushes them into the view model's LiveData. Observers set in onCreateView copy those values into
 * fields and text views and clear any choices that depend on them. checkValidate then hands all
 * collected state to ChoosePassengerFragment.
 */
package fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import classes.LiveDataState;
import classes.PassengerType;
import classes.SiteSymbol;
import classes.TripType;
import classes.Trips;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.activity.SuperActivity;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.OnError;
import com.obmevia.library.model.web.WebExecutor;

import dialogs.ChooseTimeActivity;
import dialogs.DatePickerActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import main.BaseFragment;

import utils.EggedLog;
import utils.EventsUtils;
import utils.GlobalUtils;

import viewmodels.BuyTicketsViewModel;

import web.GetPassengerTypeWithPrice;
import web.GetTrips;

public class DateTripFragment extends BaseFragment {
    public static final String TAG = "DateTripFragment";
    /**
     * Dates in the "yyyy, MMM dd" display pattern. date1 is set when an outbound date arrives and
     * date2 when a return date arrives; a new outbound date resets date2 to null.
     */
    String date1, date2;
    TripType tripType;
    /**
     * type1/type2 are the outbound start and end stations and type3/type4 the return ones;
     * throughout the code a null type3 means a one-way trip.
     */
    SiteSymbol type4;
    SiteSymbol type3;
    SiteSymbol type2;
    SiteSymbol type1;
    /**
     * Filled by the passenger-types observer; the time pickers refuse to open while it is null or
     * empty.
     */
    ArrayList<PassengerType> passengerTypes;
    /**
     * Chosen outbound (trips1) and return (trips2) departures; a changed earlier choice sets the
     * later ones back to null.
     */
    Trips trips1, trips2;
    private BuyTicketsViewModel viewModel;
    private TextView forth_1_tv;
    private TextView forth_2_tv;
    private TextView back_1_tv;
    private TextView back_2_tv;

    /**
     * Round-trip constructor: the return leg goes from type3 to type4.
     */
    public DateTripFragment(TripType tripType, SiteSymbol type1, SiteSymbol type2, SiteSymbol type3, SiteSymbol type4) {
        this.tripType = tripType;
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.type4 = type4;
    }

    /**
     * One-way constructor; type3 and type4 stay null, which hides the return section and sends
     * direction "1" in requests.
     */
    public DateTripFragment(TripType tripType, SiteSymbol type1, SiteSymbol type2) {
        this.tripType = tripType;
        this.type1 = type1;
        this.type2 = type2;
    }


    /**
     * Used when the framework recreates the fragment; every field stays null, so onCreate fails
     * the station check, shows an error and pops back.
     */
    public DateTripFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so the chosen values are shared with the other fragments of the
        // purchase flow and outlive this fragment's view.
        viewModel = ViewModelProviders.of(getActivity()).get(BuyTicketsViewModel.class);
        viewModel.initDateTrip();
        // Observed with the fragment as owner, not the view, because it touches only fields and
        // toasts and must keep working while no view exists. An empty or null list is treated as a
        // failure and leaves the screen.
        viewModel.getPassengerTypesResponse().observe(this, new Observer<LiveDataState<ArrayList<PassengerType>>>() {
                    @Override
                    public void onChanged(LiveDataState<ArrayList<PassengerType>> arrayListLiveDataState) {

                        if (arrayListLiveDataState != null && arrayListLiveDataState.isNullSafe()) {
                            ArrayList<PassengerType> passengerTypes = arrayListLiveDataState.getObject();
                            DateTripFragment.this.passengerTypes = passengerTypes;

                            if(DateTripFragment.this.passengerTypes == null || DateTripFragment.this.passengerTypes.size() == 0){

                                showToast(getResources().getString(R.string.error_was_caused));
                                doBackPress();

                            }
                        }

                    }
                }
        );

        // Checked after the observer is registered but before any request is sent, so a missing
        // station never reaches the server; the return also skips reading tripType, which may be
        // null here.
        if(type1 == null || type2 == null || type1.getSiteSymbol() == null || type2.getSiteSymbol() == null){

            showToast(getResources().getString(R.string.error_was_caused));
            doBackPress();
            return;
        }

        String startStationSymbol = type1.getSiteSymbol();
        String endStationSymbol = type2.getSiteSymbol();
        // "1" for one-way, "2" when return stations exist; the same rule is repeated in the picker
        // intents.
        String ticketDirection = type3 == null ? "1" : "2";
        // Prices are requested for the current date, not for the date the user will pick.
        String tripDate = App.dateFormat.format(new Date());
        String tripTypeId = tripType.getTripTypeId();

        GetPassengerTypeWithPrice passengerType = new GetPassengerTypeWithPrice(startStationSymbol, endStationSymbol, ticketDirection, tripDate, tripTypeId);

        // The result goes through the view model rather than straight into the field, so the
        // observer above runs the single empty-list check.
        OnComplete<ArrayList<PassengerType>> json = new OnComplete<ArrayList<PassengerType>>() {
            @Override
            public void complete(ArrayList<PassengerType> jsonResult) {
                viewModel.setPassengerTypesResponse(jsonResult);
            }
        };

        WebExecutor executor =
                new WebExecutor(getSuperActivity(), passengerType, json);

        // A failed request shows an error and leaves the screen, as an empty result does.
        executor.showProgress(true).onError(new OnError() {
            @Override
            public void error(String error) {

                showToast(getResources().getString(R.string.error_was_caused));
                doBackPress();
            }
        }).execute();

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // fragmentRoot must be set before initViews, which finds every child view through it.
        fragmentRoot = inflater.inflate(R.layout.fragmennt_date_trip, container, false);

        initViews();

        // LiveData gives a newly attached observer its latest value, so a recreated view gets back
        // the choices kept in the shared view model. A new outbound date empties the outbound time
        // and both return fields, since they depend on it.
        viewModel.getDate1().observe(getViewLifecycleOwner(), new Observer<LiveDataState<String>>() {
            @Override
            public void onChanged(LiveDataState<String> s) {

                if (s != null && s.isNullSafe()) {
                    EventsUtils.dateToSelected();
                    String date = s.getObject();
                    date1 = date;
                    forth_1_tv.setText(date);
                    forth_2_tv.setText("");
                    back_1_tv.setText("");
                    back_2_tv.setText("");
                    trips2 = null;
                    trips1 = null;
                    date2 = null;
                }
            }
        });


        // A new outbound departure resets the return choice. When the trip offers a free return,
        // the rl_4 row is hidden, because the return departure is then fetched automatically when
        // the return date is set.
        viewModel.getTrip1().observe(getViewLifecycleOwner(), new Observer<LiveDataState<Trips>>() {
            @Override
            public void onChanged(LiveDataState<Trips> t) {

                if (t != null && t.isNullSafe()) {
                    EventsUtils.timeToSelected();
                    Trips trip = t.getObject();
                    trips1 = trip;

                    trips2 = null;
                    date2 = null;
                    back_1_tv.setText("");
                    back_2_tv.setText("");
                    forth_2_tv.setText(App.getCorrectHour(trip.getHourAscend()));

                    if(trips1.getTripDetails().getFreeReturn().equals("true")){

                        fragmentRoot.findViewById(R.id.rl_4).setVisibility(View.GONE);
                    }
                    else{

                        fragmentRoot.findViewById(R.id.rl_4).setVisibility(View.VISIBLE);
                    }

                    // For a one-way trip the outbound departure is the last choice, so the
                    // continue button gets its bg_show_stations_btn background now.
                    if(type3 == null){

                        fragmentRoot.findViewById(R.id.next_tv).setBackgroundResource(R.drawable.bg_show_stations_btn);
                    }
                }
            }
        });

        // A new return date empties only the return time. trips1 is read without a null check; a
        // return date can only be picked after the outbound time text is filled.
        viewModel.getDate2().observe(getViewLifecycleOwner(), new Observer<LiveDataState<String>>() {
            @Override
            public void onChanged(LiveDataState<String> s) {

                if (s != null && s.isNullSafe()) {
                    EventsUtils.dateFromSelected();
                    String date = s.getObject();
                    date2 = date;
                    back_1_tv.setText(date);
                    back_2_tv.setText("");
                    trips2 = null;

                    // With a free return the return trip is looked up right away
                    if(trips1.getTripDetails().getFreeReturn().equals("true")){

                        String dateBack = back_1_tv.getText().toString();
                        String dateFrom = forth_1_tv.getText().toString();
                        // Same pattern the text views are written with in onActivityResult, so the
                        // text parses back into a Date.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy, MMM dd");

                        Date date1 = null;
                        try {
                            date1 = format.parse(dateFrom);
                        } catch (ParseException e) {
                            EggedLog.eException(e);
                        }

                        String freeReturnCode = "";

                        // Takes the first passenger type whose price code is non-null and not "0".
                        // When none matches, freeReturnCode stays empty.
                        for (PassengerType type : passengerTypes) {

                            if(type.getPriceCode() != null && !type.getPriceCode().equals("0")){

                                freeReturnCode =  type.getPriceCode();
                                break;
                            }
                        }
                        // Searches the return leg from type3 to type4 with the outbound date, the
                        // outbound trip hour and next-day flag, and the chosen return date. If the
                        // return date text fails to parse, the request is not sent and only the
                        // exception is logged.
                        try {
                            GetTrips getTrips = new GetTrips(tripType.getTripTypeId(), type3.getSiteSymbol(),
                                    type4.getSiteSymbol(), App.dateFormat.format(date1), trips1.getTripDetails().getTripHour(), App.dateFormat.format(format.parse(dateBack))
                                    , "true", "0", "2", "3", "1", freeReturnCode,
                                    trips1.getTripDetails().getForwardNextDay());

                            OnComplete<ArrayList<Trips>> json = new OnComplete<ArrayList<Trips>>() {
                                @Override
                                public void complete(ArrayList<Trips> jsonResult) {

                                    // Only the first trip found is used as the return departure.
                                    // With no results the return stays unset and the button gets
                                    // the bg_go_off_btn background, so checkValidate will refuse
                                    // to continue.
                                    if(jsonResult.size() > 0){

                                        trips2 = jsonResult.get(0);
                                        back_2_tv.setText(App.getCorrectHour(trips2.getHourAscend()));
                                        fragmentRoot.findViewById(R.id.next_tv).setBackgroundResource(R.drawable.bg_show_stations_btn);
                                    }
                                    else{

                                        trips2 = null;
                                        fragmentRoot.findViewById(R.id.next_tv).setBackgroundResource(R.drawable.bg_go_off_btn);
                                    }
                                }
                            };

                            WebExecutor executor =
                                    new WebExecutor(getSuperActivity(), getTrips, json);

                            executor.showProgress(true).execute();

                        } catch (ParseException e) {
                            EggedLog.eException(e);
                        }
                    }
                }
            }
        });


        // Reached only after onActivityResult has checked that this departure is not before the
        // outbound one; it fills the return time and gets the continue button its
        // bg_show_stations_btn background.
        viewModel.getTrip2().observe(getViewLifecycleOwner(), new Observer<LiveDataState<Trips>>() {
            @Override
            public void onChanged(LiveDataState<Trips> t) {

                if (t != null && t.isNullSafe()) {
                    EventsUtils.timeFromSelected();
                    Trips trip = t.getObject();
                    trips2 = trip;
                    back_2_tv.setText(App.getCorrectHour(trip.getHourAscend()));
                    fragmentRoot.findViewById(R.id.next_tv).setBackgroundResource(R.drawable.bg_show_stations_btn);
                }
            }
        });

        return fragmentRoot;
    }

    /**
     * Sizes the progress header from App.screenWidth and App.screenHeight, finds the four text
     * views and wires the click handlers that open the pickers. It must run before the observers
     * in onCreateView, which write to those text views.
     */
    private void initViews() {
        RelativeLayout rl_progress = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
        LinearLayout llProgressParent = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);

        // The progress row height is a fixed share of screen height: with screenHeight 1920, 1920
        // × 0.077 = 147.84, cast to 147 px.
        LinearLayout.LayoutParams llProgressParentParams = new LinearLayout.LayoutParams(App.screenWidth, (int) (App.screenHeight * 0.077));
        rl_progress.setLayoutParams(llProgressParentParams);

        RelativeLayout.LayoutParams progressBoxParams = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
        // The bar frame is 88.7 % of screen width with a 0.028 aspect: for screenWidth 1080, width
        // = (int) 957.96 = 957 and height = (int) (957.96 × 0.028) = (int) 26.82 = 26.
        progressBoxParams.width = (int) (App.screenWidth * 0.887);
        progressBoxParams.height = (int) ((App.screenWidth * 0.887) * 0.028);
        fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(progressBoxParams);

        RelativeLayout.LayoutParams llProgressParentParam2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
        llProgressParentParam2.width = (int) (App.screenWidth * 0.887);
        llProgressParentParam2.height = (int) ((App.screenWidth * 0.887) * 0.028);
        llProgressParentParams.gravity = Gravity.RIGHT;
        fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(llProgressParentParam2);


        // Each segment is a seventh of the bar width: for screenWidth 1080, (int) (957.96 / 7) =
        // 136 px wide and (int) (1080 × 0.1767 × 0.31) = (int) 59.16 = 59 px high, with a (int)
        // 2.16 = 2 px left margin.
        LinearLayout.LayoutParams progressParam = new LinearLayout.LayoutParams((int) ((App.screenWidth * 0.887) / 7), (int) ((App.screenWidth * 0.1767) * 0.31));
        progressParam.leftMargin = (int) (App.screenWidth * 0.002d);
        progressParam.gravity = Gravity.RIGHT;
        rl_progress.setVisibility(View.VISIBLE);


        // Adds three filled segments, painted in the #26ADD1 colour, to the seven-slot bar.
        for (int i = 0; i < 3; i++) {

            View product = new TextView(getSuperActivity());
            product.setBackgroundColor(Color.parseColor("#26ADD1"));
            llProgressParent.addView(product, progressParam);

        }

        TextView title = (TextView) fragmentRoot.findViewById(R.id.title_txt);
        TextView hint = (TextView) fragmentRoot.findViewById(R.id.hdr_txt);

        LinearLayout.LayoutParams pagesParent = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.848), (int) (App.screenHeight * 0.2));
        pagesParent.gravity = Gravity.CENTER;

        forth_1_tv = (TextView) fragmentRoot.findViewById(R.id.forth_1_tv);
        forth_2_tv = (TextView) fragmentRoot.findViewById(R.id.forth_2_tv);
        back_1_tv = (TextView) fragmentRoot.findViewById(R.id.back_1_tv);
        back_2_tv = (TextView) fragmentRoot.findViewById(R.id.back_2_tv);

        RelativeLayout.LayoutParams llInsideParam = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.616), RelativeLayout.LayoutParams.MATCH_PARENT);
        llInsideParam.addRule(RelativeLayout.CENTER_VERTICAL);

        RelativeLayout.LayoutParams rlParam = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.86), (int) (App.screenWidth * 0.86 * 0.2));

        RelativeLayout.LayoutParams pageNum1Param = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.08), (int) ((App.screenWidth * 0.08) * 0.947));
        pageNum1Param.addRule(RelativeLayout.CENTER_VERTICAL);
        pageNum1Param.leftMargin = (int) (App.screenWidth * 0.05d);

        RelativeLayout.LayoutParams pageNumParam = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.073), (int) (App.screenWidth * 0.073));
        pageNumParam.addRule(RelativeLayout.CENTER_VERTICAL);
        pageNumParam.leftMargin = (int) (App.screenWidth * 0.06d);

        LinearLayout.LayoutParams pageTitleParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.065));
        pageTitleParam.gravity = Gravity.CENTER_VERTICAL;
        pageTitleParam.bottomMargin = (int) (App.screenHeight * 0.0186);

        LinearLayout.LayoutParams pageHintParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.065));
        pageHintParam.gravity = Gravity.CENTER_VERTICAL;
        pageHintParam.topMargin = (int) (App.screenWidth * 0.107);

        LinearLayout.LayoutParams backButtonParam = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.22), (int) ((App.screenWidth * 0.424) * 0.29));
        fragmentRoot.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBackPress();
            }
        });

        LinearLayout.LayoutParams nextButtonParam = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.479), (int) ((App.screenWidth * 0.479) * 0.268));
        fragmentRoot.findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkValidate(true);
            }
        });

        // Request code 1 marks the outbound date; onActivityResult uses the request code to tell
        // outbound results from return results.
        fragmentRoot.findViewById(R.id.llDateForth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityForResult(new Intent(getActivity(), DatePickerActivity.class)
                        .putExtra("tittle", getResources().getString(R.string.choose_date_for_forth_trip))
                        .putExtra("tripType", tripType.getTripTypeId())
                        .putExtra("startStaion", type1.getSiteSymbol())
                        .putExtra("endStation", type2.getSiteSymbol())
                        .putExtra("direction", type3 == null ? "1" : "2"), 1);
            }
        });

        fragmentRoot.findViewById(R.id.llTimeForth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Needs the price codes, because the picker is sent one of them.
                if (passengerTypes == null || passengerTypes.size() == 0) {

                    showToast(getResources().getString(R.string.error_was_caused));
                    return;
                }

                if (!forth_1_tv.getText().toString().isEmpty()) {

                    Intent intent = new Intent(getActivity(), ChooseTimeActivity.class);

                    intent.putExtra("tittle", getResources().getString(R.string.choose_time_for_forth_trip));
                    intent.putExtra("tripType", tripType.getTripTypeId());
                    intent.putExtra("startStaion", type1.getSiteSymbol());
                    intent.putExtra("endStation", type2.getSiteSymbol());
                    // The outbound leg never starts on the next day. Its earliest time is the
                    // current clock time formatted as "HH:mm" for today, or the start of a later day.
                    intent.putExtra("forwardNextDay", "0");

                    String dateBack = forth_1_tv.getText().toString();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy, MMM dd");
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(new Date());
                    intent.putExtra("timeFrom", new SimpleDateFormat("HH:mm").format(cal.getTime()));
                    try {
                        Date date = format.parse(dateBack);
                        // The two dates are compared as formatted display strings, so only the
                        // calendar day counts. A later day replaces the current clock time with
                        // the parsed date's time, which is midnight because the pattern has no
                        // time fields.
                        if (!format.format(date).equals(format.format(cal.getTime())))
                            intent.putExtra("timeFrom", new SimpleDateFormat("HH:mm").format(date));
                        intent.putExtra("tripDateforward", App.dateFormat.format(date));
                        // Both date extras carry the outbound date, since only the outbound leg is
                        // being chosen.
                        intent.putExtra("tripDateBack", App.dateFormat.format(date));

                    } catch (ParseException e) {
                        // If the displayed date cannot be parsed, both date extras fall back to
                        // the current date and the error is only logged.
                        Date date = new Date();
                        intent.putExtra("tripDateforward", App.dateFormat.format(date));
                        intent.putExtra("tripDateBack", App.dateFormat.format(date));
                        EggedLog.eException(e);
                    }


                    intent.putExtra("freeReturn", "false");
                    intent.putExtra("ticketType", type3 == null ? "1" : "2");
                    intent.putExtra("passNum", "1");

                    // Sends the first non-null price code that is not "0"; when none matches, the
                    // extra is left out.
                    for (PassengerType type : passengerTypes) {

                        if(type.getPriceCode() != null && !type.getPriceCode().equals("0")){

                            intent.putExtra("priceCode", type.getPriceCode());
                            break;
                        }
                    }

                    intent.putExtra("mainStation", "0");
                    intent.putExtra("direction", type3 == null ? "1" : "2");
                    // Request code 2 marks the outbound time.
                    startActivityForResult(intent, 2);
                } else
                    showToast(getString(R.string.choose_back_fields));
            }
        });

        fragmentRoot.findViewById(R.id.llDateBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A return date needs a full outbound choice. type3 and type4 are read without a
                // null check; the click cannot happen on a one-way trip, because ll_back is hidden
                // then.
                if (forth_1_tv.getText().toString().isEmpty() || forth_2_tv.getText().toString().isEmpty()) {
                    showToast(getString(R.string.choose_back_fields));
                    return;
                }

                startActivityForResult(new Intent(getActivity(), DatePickerActivity.class)
                        .putExtra("tittle", getResources().getString(R.string.choose_date_for_back_trip))
                        .putExtra("tripType", tripType.getTripTypeId())
                        .putExtra("startStaion", type3.getSiteSymbol())
                        .putExtra("endStation", type4.getSiteSymbol())
                        .putExtra("direction", "2"), 3);
            }
        });

        // Needs the outbound date, outbound time and return date to all be filled. The outbound
        // trip's hour and next-day flag are sent as the return search's lower bound, and request
        // code 4 marks the result as the return time.
        fragmentRoot.findViewById(R.id.llTimeBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (passengerTypes == null || passengerTypes.size() == 0) {

                    showToast(getResources().getString(R.string.error_was_caused));
                    return;
                }

                if (!(forth_1_tv.getText().toString().isEmpty() || forth_2_tv.getText().toString().isEmpty() || back_1_tv.getText().toString().isEmpty())) {

                    Intent intent = new Intent(getActivity(), ChooseTimeActivity.class);

                    intent.putExtra("tittle", getResources().getString(R.string.choose_time_for_back_trip));
                    intent.putExtra("tripType", tripType.getTripTypeId());
                    intent.putExtra("startStaion", type3.getSiteSymbol());
                    intent.putExtra("endStation", type4.getSiteSymbol());

                    String dateBack = back_1_tv.getText().toString();
                    String dateFrom = forth_1_tv.getText().toString();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy, MMM dd");
                    intent.putExtra("forwardNextDay", trips1.getTripDetails().getForwardNextDay());
                    intent.putExtra("timeFrom", trips1.getTripDetails().getTripHour());

                    try {
                        Date date1 = format.parse(dateFrom);
                        intent.putExtra("tripDateforward", App.dateFormat.format(date1));
                        intent.putExtra("tripDateBack", App.dateFormat.format(format.parse(dateBack)));

                    } catch (ParseException e) {
                        Date date = new Date();
                        intent.putExtra("tripDateforward", App.dateFormat.format(date));
                        intent.putExtra("tripDateBack", App.dateFormat.format(date));
                        EggedLog.eException(e);
                    }


                    intent.putExtra("freeReturn", "false");
                    intent.putExtra("ticketType", "3");
                    intent.putExtra("passNum", "1");

                    for (PassengerType type : passengerTypes) {

                        if(type.getPriceCode() != null && !type.getPriceCode().equals("0")){

                            intent.putExtra("priceCode", type.getPriceCode());
                            break;
                        }
                    }

                    intent.putExtra("mainStation", "0");
                    intent.putExtra("direction", "2");
                    startActivityForResult(intent, 4);
                } else
                    showToast(getString(R.string.choose_back_fields));
            }
        });

        // The whole return section is shown only when return stations were given.
        if (type3 == null)
            fragmentRoot.findViewById(R.id.ll_back).setVisibility(View.GONE);
        else
            fragmentRoot.findViewById(R.id.ll_back).setVisibility(View.VISIBLE);

    }

    /**
     * resultCode 1 carries a picked date in the "date" extra; -1, the value of Activity.RESULT_OK,
     * carries a Trips object in the "trips" extra. Any other result code, such as a cancelled
     * picker, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == 1) {

            // The picker sends yyyy-MM-dd. After a successful parse, the string is rewritten in
            // the "yyyy, MMM dd" display pattern and fromUser is switched to that pattern, which
            // the return-date comparison below relies on.
            String date = data.getStringExtra("date");
            SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd");

            try {
                Date date1 = fromUser.parse(date);
                fromUser = new SimpleDateFormat("yyyy, MMM dd");
                date = fromUser.format(date1);
            } catch (ParseException e) {
                EggedLog.eException(e);
            }

            if (requestCode == 1)
                viewModel.setDate1(date);
            else {

                // A return date on the same day as the outbound date passes, because after() is
                // strict; only an earlier day is rejected with a toast.
                try {
                    Date date1 = fromUser.parse(this.date1);
                    Date date2 = fromUser.parse(date);

                    if (date1.after(date2)) {

                        showToast(getResources().getString(R.string.choose_date_after));
                    } else
                        viewModel.setDate2(date);
                } catch (ParseException e) {
                    EggedLog.eException(e);
                }
            }

        } else if (resultCode == -1) {

            // Request code 2 is the outbound time. Any other code with RESULT_OK is taken as the
            // return time and must not come before trips1: both ascend times are parsed with
            // App.dateFormat, and an equal time is accepted.
            Trips trip = (Trips) data.getSerializableExtra("trips");

            if (requestCode == 2)
                viewModel.setTrip1(trip);
            else {

                try {
                    Date date1 = App.dateFormat.parse(trips1.getHourAscend());
                    Date date2 = App.dateFormat.parse(trip.getHourAscend());

                    if (date1.after(date2)) {

                        showToast(getResources().getString(R.string.choose_date_after));
                    } else
                        viewModel.setTrip2(trip);
                } catch (ParseException e) {
                    EggedLog.eException(e);
                }
            }

        }
        // Called last so the base class sees the result after the view model has been updated.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The continue action. It proceeds only when every shown field has text, and the passed flag
     * only decides whether a failure shows a toast. For one-way trips, trips2 and date2 reach
     * ChoosePassengerFragment as null.
     */
    protected void checkValidate(boolean isFromContinueBtn) {

        boolean invalidate = forth_1_tv.getText().toString().isEmpty() ||
                forth_2_tv.getText().toString().isEmpty();

        // The return fields only count when there is a return trip
        if (type3 != null)
            invalidate = invalidate || back_1_tv.getText().toString().isEmpty() || back_2_tv.getText().toString().isEmpty();

        if (!invalidate) {

            EventsUtils.dateTimeContinueTapped();

            // The chosen trips are logged before navigation; trips2 is null for one-way trips.
            EventsUtils.logTripDetails(TAG, "trips1", trips1 == null? null : trips1);
            EventsUtils.logTripDetails(TAG, "trips2", trips2 == null? null : trips2);

            // All state collected on this screen moves into the next fragment's constructor;
            // nothing is written back to the view model here.
            GlobalUtils.beginFragmentTransaction(getActivity(), new ChoosePassengerFragment(tripType, passengerTypes, type1, type2, type3, type4
                    , trips1, trips2, date1, date2), "ChoosePassengerFragment");
        }
        else if (isFromContinueBtn) {
            getBaseActivity().showToast(getResources().getString(R.string.error));
        }
    }

    /**
     * Forwards the action-bar menu tap to MainActivity's static handler.
     */
    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }

    /**
     * Pops the back stack only while the fragment is attached, because the error paths can call
     * this from web callbacks and from onCreate.
     */
    @Override
    public void doBackPress() {

        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Five status constants, nested here so they are referred to as
     * DateTripFragment.TRAVEL_STATUS.
     */
    public enum TRAVEL_STATUS {
        NO_TRAVEL, TRAVEL, IN_ESHCOL, NO_SEAT, CHOOSEN
    }

}
