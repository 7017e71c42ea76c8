/*
 * Lets the user pick a new date and departure time for an existing order's outbound trip, and for
 * its return trip when the order has two trip details, then submits the change. Date and time
 * pickers run as separate activities under request codes 1 to 4. onActivityResult writes the
 * picked values into four text views and keeps the chosen Trips in trips1 and trips2, clearing
 * every later field whenever an earlier one changes. checkValidate requires all visible fields
 * plus a newly chosen trip, then asks for confirmation through a dialog under request code 10. On
 * confirmation the order is sent with SetSeats, an action id is derived by comparing trip ids, and
 * UpdateDate is called before moving on to FinishPyingFragment.
 */
package fragment;

import android.app.Activity;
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

import classes.Order;
import classes.OrderAndStatus;
import classes.Passenger;
import classes.Trip;
import classes.TripDetails;
import classes.Trips;

import com.google.gson.Gson;
import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;

import dialogs.AlerDialogActivity;
import dialogs.ChooseTimeActivity;
import dialogs.DatePickerActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import main.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

import utils.EggedLog;
import utils.GlobalUtils;

import web.SetSeats;
import web.UpdateDate;

public class UpdateDateTripFragment extends BaseFragment {

    public static final String TAG = "UpdateDateTripFragment";

    public enum TRAVEL_STATUS {
        NO_TRAVEL, TRAVEL, IN_ESHCOL, NO_SEAT
    }

    /**
     * Order being edited. The first passenger's trip details drive the screen: index 0 is the
     * outbound trip and index 1 the return trip when present. It is replaced by the server's order
     * once SetSeats reports status "0".
     */
    Order order;

    /**
     * Sum of every passenger's first trip-detail price, computed in checkValidate and handed to
     * FinishPyingFragment.
     */
    float price;

    /**
     * Request body for SetSeats and then UpdateDate, built by Gson serialization. If reparsing
     * fails it keeps its previous value.
     */
    JSONObject jsonObject;
    /**
     * Outbound date, outbound time, return date and return time; the dates are shown in the "yyyy,
     * MMM dd" pattern. An empty text means "not chosen yet" to the click handlers and to
     * checkValidate.
     */
    private TextView forth_1_tv;
    private TextView forth_2_tv;
    private TextView back_1_tv;
    private TextView back_2_tv;
    /**
     * Last dates accepted from the date picker for the outbound and return legs, already in
     * display format.
     */
    private String date1;
    private String date2;
    /**
     * Trips returned by the time picker for the outbound and return legs. Null means no new trip
     * was chosen for that leg, and the code then falls back to the order's current trip.
     */
    private Trips trips1;
    private Trips trips2;
    /**
     * Trips the order held before they were replaced on confirmation, kept so the SetSeats
     * response can be compared by trip id.
     */
    private Trip prevTrip1;
    private Trip prevTrip2;
    /**
     * Per passenger-type counts, index-aligned with passDesc, so both arrays must be at least as
     * long as each other. They are used only for the confirmation message and the passenger
     * summary.
     */
    private int[] counter;
    private String[] passDesc;
    /**
     * Summary text such as "2 <kind_of> A, 1 <kind_of> C", built in checkValidate and passed to
     * FinishPyingFragment.
     */
    String passengers= "";

    /**
     * Public no-argument constructor as Android expects for fragments. It leaves order, counter
     * and passDesc null, while the screen reads all three, so a usable instance comes from the
     * three-argument constructor.
     */
    public UpdateDateTripFragment() {
    }

    /**
     * Keeps the caller's objects by reference, so later changes to the order's trip details are
     * visible to whoever shares it.
     */
    public UpdateDateTripFragment(Order order, int[] counter, String[] passDesc) {
        this.order = order;
        this.counter = counter;
        this.passDesc = passDesc;
    }

    /**
     * Inflates into fragmentRoot, inherited from BaseFragment, which initViews reads right after,
     * so the inflate must come first.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_update_date_trip, container, false);
        initViews();
        return fragmentRoot;
    }

    /**
     * Sizes views as fractions of App.screenWidth and App.screenHeight, wires the picker and
     * navigation listeners, then fills the four fields from the order's current trips.
     */
    private void initViews() {
        LinearLayout.LayoutParams params1;
        LinearLayout.LayoutParams params00;
        LinearLayout.LayoutParams params0;
        LinearLayout.LayoutParams params;
        RelativeLayout layout0 = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
        LinearLayout layout = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);

        // The progress strip height is 7.7% of the screen height; for example, a 1920 px tall
        // screen gives (int) 147.84 = 147 px.
        params0 = new LinearLayout.LayoutParams(App.screenWidth, (int) (App.screenHeight * 0.077));
        layout0.setLayoutParams(params0);
        RelativeLayout.LayoutParams params00$ = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
        // The bar is 88.7% of the screen width and 2.8% of that as its height; on a 1080 px wide
        // screen this gives 957 px by 26 px after truncation.
        params00$.width = (int) (App.screenWidth * 0.887);
        params00$.height = (int) (App.screenWidth * 0.887 * 0.028);
        fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(params00$);
        RelativeLayout.LayoutParams params01$ = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
        params01$.width = (int) (App.screenWidth * 0.887);
        params01$.height = (int) (App.screenWidth * 0.887 * 0.028);
        params0.gravity = Gravity.RIGHT;
        fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(params01$);
        // Each segment is a third of the bar width, so on a 1080 px screen each is (int) 319.32 =
        // 319 px.
        params00 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.887 / 3), (int) (App.screenWidth * 0.1767 *
                0.31));

        params00.leftMargin = (int) (App.screenWidth * 0.002);
        params00.gravity = Gravity.RIGHT;
        layout0.setVisibility(View.VISIBLE);
        // Adds two filled segments of that width to the image row.
        for (int i = 0; i < 2; i++) {
            TextView bar = new TextView(getSuperActivity());
            bar.setBackgroundColor(Color.parseColor("#26ADD1"));
            layout.addView(bar, params00);
        }

        TextView textView$ = (TextView) fragmentRoot.findViewById(R.id.title_txt);
        TextView textView01$ = (TextView) fragmentRoot.findViewById(R.id.hdr_txt);

        LinearLayout.LayoutParams paramsL1 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.848),
                (int) (App.screenHeight * 0.2));
        paramsL1.gravity = Gravity.CENTER;
        forth_1_tv = (TextView) fragmentRoot.findViewById(R.id.forth_1_tv);
        forth_2_tv = (TextView) fragmentRoot.findViewById(R.id.forth_2_tv);
        back_1_tv = (TextView) fragmentRoot.findViewById(R.id.back_1_tv);
        back_2_tv = (TextView) fragmentRoot.findViewById(R.id.back_2_tv);
        RelativeLayout.LayoutParams params000 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.616),
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params000.addRule(RelativeLayout.CENTER_VERTICAL);

        RelativeLayout.LayoutParams paramsLL1 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.86),
                (int) (App.screenWidth * 0.86 * 0.2));

        RelativeLayout.LayoutParams paramsIV01 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.08),
                (int) (App.screenWidth * 0.08 * 0.947));
        paramsIV01.addRule(RelativeLayout.CENTER_VERTICAL);
        paramsIV01.leftMargin = (int) (App.screenWidth * 0.05);

        RelativeLayout.LayoutParams paramsIV02 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.073),
                (int) (App.screenWidth * 0.073));
        paramsIV02.addRule(RelativeLayout.CENTER_VERTICAL);
        paramsIV02.leftMargin = (int) (App.screenWidth * 0.06);

        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.065));
        params.gravity = Gravity.CENTER_VERTICAL;
        params.bottomMargin = (int) (App.screenHeight * 0.0186);
        params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.065));
        params1.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout.LayoutParams params01 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.424),
                (int) (App.screenWidth * 0.424 * 0.29));

        // Passing true makes checkValidate show its error as a toast when a field or trip choice
        // is missing.
        fragmentRoot.findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkValidate(true);
            }
        });

        params01 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.22),
                (int) (App.screenWidth * 0.424 * 0.29));
        fragmentRoot.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doBackPress();
            }
        });

        fragmentRoot.findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkValidate(true);
            }
        });

        // The stored outbound date is converted from App.dateFormat to yyyy-MM-dd for the picker's
        // chosenDate. If parsing fails, the stored string is passed unchanged. direction is "1"
        // for a one-way order and "2" otherwise, and the result comes back as request code 1.
        fragmentRoot.findViewById(R.id.llDateForth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String date = order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getTripDate();
                try {
                    date = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(App.dateFormat.parse(date));
                } catch (ParseException e) {
                    EggedLog.eException(e);
                }

                startActivityForResult(new Intent(getActivity(), DatePickerActivity.class)
                        .putExtra("chosenDate",date)
                        .putExtra("tittle", getResources().getString(R.string.update_date_for_forth_trip))
                        .putExtra("tripType", order.getTripType().getTripTypeId())
                        .putExtra("startStaion", order.getPassengerDetails().get(0).getTripDetails().get(0).getSiteSymbolStart().getSiteSymbol())
                        .putExtra("endStation", order.getPassengerDetails().get(0).getTripDetails().get(0).getSiteSymbolEnd().getSiteSymbol())
                        .putExtra("direction", (order.getPassengerDetails().get(0).getTripDetails().size() == 1) ? "1" : "2")
                        , 1);
            }
        });

        // The outbound time can be chosen only after an outbound date is shown. The result comes
        // back as request code 2 with a Trips extra.
        fragmentRoot.findViewById(R.id.llTimeForth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (forth_1_tv.getText().toString().isEmpty())
                    showToast(getString(R.string.choose_back_fields));
                else {

                    Intent intent = new Intent(getActivity(), ChooseTimeActivity.class);
                    intent.putExtra("tittle", getResources().getString(R.string.update_time_for_forth_trip));
                    intent.putExtra("tripType", order.getTripType().getTripTypeId());
                    intent.putExtra("startStaion", order.getPassengerDetails().get(0).getTripDetails().get(0).getSiteSymbolStart().getSiteSymbol());
                    intent.putExtra("endStation", order.getPassengerDetails().get(0).getTripDetails().get(0).getSiteSymbolEnd().getSiteSymbol());
                    String date = forth_1_tv.getText().toString();
                    SimpleDateFormat simpleDateFormatForth = new SimpleDateFormat("yyyy, MMM dd");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());

                    intent.putExtra("forwardNextDay", "0");
                    // timeFrom comes from the newly chosen outbound trip if there is one,
                    // otherwise from the order's current outbound trip.
                    intent.putExtra("timeFrom", App.getCorrectHour((trips1 != null ? trips1.getTripDetails()
                            : order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip()).getTripExit()));
                    // The displayed date is parsed back with the same default-locale pattern it
                    // was written with, so it round-trips into App.dateFormat. If parsing fails,
                    // today's date is sent instead.
                    try {
                        Date dateForth = simpleDateFormatForth.parse(date);
                        intent.putExtra("tripDateforward", App.dateFormat.format(dateForth));
                        intent.putExtra("tripDateBack", "");

                    } catch (ParseException e) {
                        Date dateForth = new Date();
                        intent.putExtra("tripDateforward", App.dateFormat.format(dateForth));
                        intent.putExtra("tripDateBack", "");
                        EggedLog.eException(e);
                    }
                    // Fixed request values for the outbound leg: no free return, one passenger,
                    // mainStation "0".
                    intent.putExtra("freeReturn", "false");
                    intent.putExtra("ticketType", order.getPassengerDetails().get(0).getTripDetails().get(0).getTicketType().getTicketType());
                    intent.putExtra("passNum", "1");
                    intent.putExtra("priceCode", order.getPassengerDetails().get(0).getTripDetails().get(0).getPayment().getPriceCode());
                    intent.putExtra("mainStation", "0");
                    intent.putExtra("direction", (order.getPassengerDetails().get(0).getTripDetails().size() != 1) ? "2" : "1");
                    startActivityForResult(intent, 2);
                }
            }
        });
        // The return date requires both outbound fields. chosenDate starts as the stored return
        // date but is overwritten with the displayed outbound date in yyyy-MM-dd, so the picker
        // opens on the outbound day. If parsing fails, the stored return date is sent as-is. The
        // result comes back as request code 3.
        fragmentRoot.findViewById(R.id.llDateBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (forth_1_tv.getText().toString().isEmpty() ||
                        forth_2_tv.getText().toString().isEmpty()) {
                    showToast(getString(R.string.choose_back_fields));

                } else {
                    SimpleDateFormat simpleDateFormatForth = new SimpleDateFormat("yyyy, MMM dd");
                    String date = forth_1_tv.getText().toString();
                    String firstDayValid = order.getPassengerDetails().get(0).getTripDetails().get(1).getTrip().getTripDate()
                        ;

                    try {
                        Date dateForth = simpleDateFormatForth.parse(date);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                        firstDayValid = simpleDateFormat.format(dateForth);
                    } catch (ParseException e) {
                        EggedLog.eException(e);
                    }

                    startActivityForResult(new Intent(getActivity(), DatePickerActivity.class)
                                    .putExtra("chosenDate",firstDayValid)
                                    .putExtra("tittle", getResources().getString(R.string.update_date_for_back_trip))
                                    .putExtra("tripType", order.getTripType().getTripTypeId())
                                    .putExtra("startStaion", order.getPassengerDetails().get(0).getTripDetails().get(1).getSiteSymbolStart().getSiteSymbol())
                                    .putExtra("endStation", order.getPassengerDetails().get(0).getTripDetails().get(1).getSiteSymbolEnd().getSiteSymbol())
                                    .putExtra("direction", "2")
                            , 3);
                }
            }
        });

        // The return time requires the outbound date, the outbound time and the return date. The
        // result comes back as request code 4.
        fragmentRoot.findViewById(R.id.llTimeBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (forth_1_tv.getText().toString().isEmpty() ||
                        forth_2_tv.getText().toString().isEmpty() ||
                        back_1_tv.getText().toString().isEmpty()) {
                    showToast(getString(R.string.choose_back_fields));
                } else {
                    Intent intent = new Intent(getActivity(), ChooseTimeActivity.class);
                    intent.putExtra("tittle", getResources().getString(R.string.update_time_for_back_trip));
                    intent.putExtra("tripType", order.getTripType().getTripTypeId());
                    intent.putExtra("startStaion", order.getPassengerDetails().get(0).getTripDetails().get(1).getSiteSymbolStart().getSiteSymbol());
                    intent.putExtra("endStation", order.getPassengerDetails().get(0).getTripDetails().get(1).getSiteSymbolEnd().getSiteSymbol());
                    String backDate = back_1_tv.getText().toString();
                    String forthDate = forth_1_tv.getText().toString();
                    SimpleDateFormat simpleDateFormatForth = new SimpleDateFormat("yyyy, MMM dd");
                    SimpleDateFormat simpleDateFormatBack = new SimpleDateFormat("yyyy, MMM dd");
                    // forwardNextDay and timeFrom are taken from the outbound trip, the newly
                    // chosen one or else the stored one, so the request depends on the current
                    // outbound choice.
                    intent.putExtra("forwardNextDay", (trips1 != null ? trips1.getTripDetails() :
                            order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip()).getForwardNextDay());
                    intent.putExtra("timeFrom", (trips1 != null ? trips1.getTripDetails() :
                            order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip()).getTripHour());
                    // Both dates are parsed inside one try. If either parse fails, both extras
                    // become today's date, even when the outbound date had already been parsed.
                    try {
                        Date dateForth = simpleDateFormatForth.parse(forthDate);
                        intent.putExtra("tripDateforward", App.dateFormat.format(dateForth));
                        Date dateBack = simpleDateFormatBack.parse(backDate);
                        intent.putExtra("tripDateBack", App.dateFormat.format(dateBack));

                    } catch (ParseException e) {
                        Date dateForth = new Date();
                        intent.putExtra("tripDateforward", App.dateFormat.format(dateForth));
                        intent.putExtra("tripDateBack", App.dateFormat.format(dateForth));
                        EggedLog.eException(e);
                    }
                    intent.putExtra("freeReturn", "false");
                    // Unlike the outbound leg, which sends the order's own ticket type, the return
                    // leg always sends ticketType "3".
                    intent.putExtra("ticketType", "3");
                    intent.putExtra("passNum", "1");
                    intent.putExtra("priceCode", order.getPassengerDetails().get(0).getTripDetails().get(1).getPayment().getPriceCode());
                    intent.putExtra("mainStation", "0");
                    intent.putExtra("direction", "2");
                    startActivityForResult(intent, 4);
                }
            }
        });
        // Initial fill from the order. The time is set inside the same try after the date, so if
        // the stored date fails to parse, the outbound time stays empty as well.
        SimpleDateFormat simpleDateFormatForth = new SimpleDateFormat("yyyy, MMM dd");
        String forthdate = order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getTripDate();
        String forthTime = App.getCorrectHour(order.getPassengerDetails().get(0).getTripDetails().get(0).getHourAscend());

        try {
            forth_1_tv.setText(simpleDateFormatForth.format(App.dateFormat.parse(forthdate)));
            forth_2_tv.setText(forthTime);
        } catch (ParseException e) {
            EggedLog.eException(e);
        }

        // A single trip detail means a one-way order, so the return section is hidden; otherwise
        // the section is shown and filled from trip detail index 1.
        if (order.getPassengerDetails().get(0).getTripDetails().size() == 1) {
            fragmentRoot.findViewById(R.id.ll_back).setVisibility(View.GONE);

        } else {
            fragmentRoot.findViewById(R.id.ll_back).setVisibility(View.VISIBLE);
            String dateBack = order.getPassengerDetails().get(0).getTripDetails().get(1).getTrip().getTripDate();
            String backTime = App.getCorrectHour(order.getPassengerDetails().get(0).getTripDetails().get(1).getHourAscend());
            // When the stored outbound trip has freeReturn "true", the rl_4 row is hidden from the
            // start.
            if (order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getFreeReturn().equals("true"))
                fragmentRoot.findViewById(R.id.rl_4).setVisibility(View.GONE);

            try {
                back_1_tv.setText(simpleDateFormatForth.format(App.dateFormat.parse(dateBack)));
                back_2_tv.setText(backTime);
            } catch (ParseException e) {
                EggedLog.eException(e);
            }
        }
    }

    /**
     * Requests are routed in three groups. Request code 10 is the confirmation dialog. Otherwise,
     * resultCode 1 is a date-picker result for requests 1 and 3, and Activity.RESULT_OK (-1) is a
     * time-picker result for requests 2 and 4.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                // A res of "1" calls popBackStack(null, 1); flag 1 is POP_BACK_STACK_INCLUSIVE,
                // which with a null name clears the whole back stack. Any other value proceeds
                // with the update.
                if (data.getStringExtra("res").equals("1")) {
                    if (getActivity() != null)
                        getActivity().getSupportFragmentManager().popBackStack(null, 1);
                } else {
                    Gson gson = new Gson();
                    // Reset so the comparison reflects only this submission's replacements.
                    prevTrip1 = null;
                    prevTrip2 = null;

                    // Every passenger's trip details are marked with change "1". Index 0 gets
                    // trips1's trip and index 1 gets trips2's trip when those were chosen, and the
                    // old trip's bus number is copied onto the new trip object. prevTrip1 and
                    // prevTrip2 end up holding the last passenger's previous trips.
                    for (Passenger passenger : order.getPassengerDetails()) {
                        for (int i = 0; i < passenger.getTripDetails().size(); i++) {
                            TripDetails tripDetails = passenger.getTripDetails().get(i);

                            tripDetails.setChange("1");
                            if (i == 0) {
                                if (trips1 != null) {
                                    prevTrip1 = tripDetails.getTrip();
                                    String busnum = tripDetails.getTrip().getBusNum();
                                    tripDetails.setTrip(trips1.getTripDetails());
                                    tripDetails.setHourAscend(trips1.getHourAscend());
                                    tripDetails.getTrip().setBusNum(busnum);
                                }

                            }
                            if (i == 1)
                                if (trips2 != null) {
                                    prevTrip2 = tripDetails.getTrip();
                                    String busnum = tripDetails.getTrip().getBusNum();
                                    tripDetails.setTrip(trips2.getTripDetails());
                                    tripDetails.setHourAscend(trips2.getHourAscend());
                                    if (tripDetails.getTrip() != null)
                                        tripDetails.getTrip().setBusNum(busnum);
                                }
                        }
                    }
                    // The whole order is serialized with Gson and reparsed as a JSONObject for
                    // SetSeats.
                    String jsonString = gson.toJson(order);

                    try {
                        jsonObject = new JSONObject(jsonString);
                    } catch (JSONException e) {
                        EggedLog.eException(e);
                    }

                    new WebExecutor(getSuperActivity(), (new SetSeats(jsonObject)), new OnComplete<OrderAndStatus>() {

                        @Override
                        public void complete(final OrderAndStatus result) {
                            // Only status "0" continues. A null result or any other status ends
                            // the flow without a message.
                            if (result != null && result.getStatus() != null && result.getStatus().equals("0")) {
                                order = result.getOrder();
                                // The action id records which legs changed. For a one-way order it
                                // stays "21" unless the outbound trip id is unchanged, which
                                // aborts. For a round trip: both ids changed gives "2122", only
                                // the return changed gives "22", only the outbound changed leaves
                                // "21", and neither changed gives "". When trips1 was null,
                                // prevTrip1 is null and only the return leg is checked.
                                String actionId = "21";
                                if (result.getOrder().getPassengerDetails().get(0).getTripDetails().size() == 1) {
                                    if (prevTrip1 == null || result.getOrder().getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getTripId().equals(prevTrip1.getTripId())) {
                                        showToast(getActivity().getResources().getString(R.string.error_not_change_date));
                                        if (getActivity() != null)
                                            getActivity().getSupportFragmentManager().popBackStack(null, 1);

                                        return;
                                    }
                                } else {
                                    if (prevTrip1 != null && prevTrip2 != null) {
                                        if (!result.getOrder().getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getTripId().equals(prevTrip1.getTripId())
                                                && !result.getOrder().getPassengerDetails().get(0).getTripDetails().get(1).getTrip().getTripId().equals(prevTrip2.getTripId()))
                                            actionId = "2122";
                                        else if (result.getOrder().getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getTripId().equals(prevTrip1.getTripId())) {
                                            if (result.getOrder().getPassengerDetails().get(0).getTripDetails().get(1).getTrip().getTripId().equals(prevTrip2.getTripId()))
                                                actionId = "";
                                            else
                                                actionId = "22";
                                        }
                                    } else {
                                        if (prevTrip2 != null && !result.getOrder().getPassengerDetails().get(0).getTripDetails().get(1).getTrip().getTripId().equals(prevTrip2.getTripId()))
                                            actionId = "22";
                                        else
                                            actionId = "";

                                    }
                                }

                                // An empty action id means the server kept both trips, so the user
                                // is told the date did not change and the whole back stack is
                                // cleared.
                                if (actionId.isEmpty()) {
                                    showToast(getActivity().getResources().getString(R.string.error_not_change_date));
                                    if (getActivity() != null)
                                        getActivity().getSupportFragmentManager().popBackStack(null, 1);
                                    return;
                                }

                                // The action id is set on the order returned by SetSeats, not on
                                // the locally edited one, before it is sent with UpdateDate.
                                result.getOrder().setActionId(actionId);
                                String jsonString = gson.toJson(result.getOrder());

                                try {
                                    jsonObject = new JSONObject(jsonString);
                                } catch (Exception e) {
                                    EggedLog.eException(e);
                                }

                                // valid "true" moves on to FinishPyingFragment with the updated
                                // order, the passenger summary and the price. Otherwise
                                // errDescription is shown. A missing key throws JSONException,
                                // which is only logged.
                                new WebExecutor(getSuperActivity(), (new UpdateDate(jsonObject)), new OnComplete<JSONObject>() {
                                    @Override
                                    public void complete(JSONObject result) {

                                        try {
                                            if (result.getString("valid").equals("true")) {
                                                GlobalUtils.beginFragmentTransaction(getActivity(), new FinishPyingFragment(order, passengers, price), "FinishPyingFragment");
                                            } else {
                                                String errDes = result.getString("errDescription");
                                                showToast(errDes);
                                            }
                                        } catch (Exception e) {
                                            EggedLog.eException(e);
                                        }
                                    }
                                }).showProgress(true).execute();
                            }
                        }
                    }).showProgress(true).execute();
                }

            }
            return;
        } else {
            // The date extra arrives as yyyy-MM-dd and is reformatted for display. If parsing
            // fails, the raw string is used and the formatter keeps the yyyy-MM-dd pattern for the
            // comparison below.
            if (resultCode == 1) {
                String date = data.getStringExtra("date");
                SimpleDateFormat simpleDateFormatForth5 = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date dateForth = simpleDateFormatForth5.parse(date);
                    simpleDateFormatForth5 = new SimpleDateFormat("yyyy, MMM dd");
                    date = simpleDateFormatForth5.format(dateForth);
                } catch (ParseException e) {
                    EggedLog.eException(e);
                }
                // A new outbound date clears the outbound time and both return fields, because
                // they were chosen against the old date.
                if (requestCode == 1) {
                    date1 = date;
                    forth_1_tv.setText(date);
                    forth_2_tv.setText("");
                    back_1_tv.setText("");
                    back_2_tv.setText("");
                } else {
                    // The return date is accepted only when the outbound date is not after it, so
                    // the same day passes and the day before is refused. Accepting it clears the
                    // return time and trips2, forcing the return time to be picked again.
                    try {
                        if (!simpleDateFormatForth5.parse(forth_1_tv.getText().toString()).after(simpleDateFormatForth5.parse(date))) {
                            date2 = date;
                            back_1_tv.setText(date);
                            back_2_tv.setText("");
                            trips2 = null;

                            if ((trips1 != null && trips1.getTripDetails().getFreeReturn().equals("true"))
                                    || (trips1 == null && order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getFreeReturn().equals("true"))) {

                                String date_i = forth_1_tv.getText().toString();
                                SimpleDateFormat simpleDateFormatForth4 = new SimpleDateFormat("yyyy, MMM dd");
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(new Date());
                                Date dateForthi = simpleDateFormatForth4.parse(date_i);

                            }
                        } else {
                            showToast(getResources().getString(R.string.choose_date_after));
                        }
                    } catch (ParseException e) {
                        EggedLog.eException(e);
                    }
                }
            } else {
                // Time-picker results carry the chosen Trips as a Serializable "trips" extra.
                Activity activity = getActivity();
                if (resultCode == Activity.RESULT_OK) {
                    Trips trips = (Trips) data.getSerializableExtra("trips");
                    // A new outbound time clears the return fields and trips2. For a one-way order
                    // the next button gets its ready background. The rl_4 row is hidden or shown
                    // according to the new trip's freeReturn.
                    if (requestCode == 2) {
                        trips1 = trips;
                        forth_2_tv.setText(App.getCorrectHour(trips.getHourAscend()));
                        back_1_tv.setText("");
                        back_2_tv.setText("");
                        trips2 = null;
                        if (order.getPassengerDetails().get(0).getTripDetails().size() == 1)
                            fragmentRoot.findViewById(R.id.next_tv).setBackgroundResource(R.drawable.bg_show_stations_btn);
                        if (trips1.getTripDetails().getFreeReturn().equals("true")) {
                            fragmentRoot.findViewById(R.id.rl_4).setVisibility(View.GONE);
                        } else
                            fragmentRoot.findViewById(R.id.rl_4).setVisibility(View.VISIBLE);

                    } else {
                        // Both hourAscend values are parsed with App.dateFormat, and the return
                        // trip is kept only when the outbound one is not after it. Any exception,
                        // such as a parse failure, is logged and the choice is dropped.
                        try {
                            if (!App.dateFormat.parse(trips1 != null ? trips1.getHourAscend() : order.getPassengerDetails().get(0).getTripDetails().get(0).getHourAscend()).
                                    after(App.dateFormat.parse(trips.getHourAscend()))) {
                                trips2 = trips;
                                back_2_tv.setText(App.getCorrectHour(trips.getHourAscend()));
                                fragmentRoot.findViewById(R.id.next_tv).setBackgroundResource(R.drawable.bg_show_stations_btn);
                            } else {
                                showToast(getResources().getString(R.string.choose_date_after));
                            }
                        } catch (Exception e) {
                            EggedLog.eException(e);
                        }
                    }
                }
            }
        }
        // Reached for every request code except 10, which returns earlier.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Outbound date and time are always required, and the return fields too for round trips. A
     * one-way order also needs trips1, and a round trip needs trips2 while trips1 stays optional.
     * When the missing piece is a trip choice, the message becomes error_not_change_date.
     */
    protected void checkValidate(boolean showErrorMsg) {
        boolean anyError = false;
        String error_msg = getResources().getString(R.string.error);
        if (forth_1_tv.getText().toString().isEmpty() || forth_2_tv.getText().toString().isEmpty())
            anyError = true;
        if (order.getPassengerDetails().get(0).getTripDetails().size() != 1)
            if (back_1_tv.getText().toString().isEmpty() || back_2_tv.getText().toString().isEmpty())
                anyError = true;

        if (trips1 == null && order.getPassengerDetails().get(0).getTripDetails().size() == 1) {
            anyError = true;
            error_msg = getResources().getString(R.string.error_not_change_date);
        }
        if (order.getPassengerDetails().get(0).getTripDetails().size() != 1)
            if (trips2 == null) {
                anyError = true;
                error_msg = getResources().getString(R.string.error_not_change_date);
            }

        if (!anyError) {
            String tittle = getResources().getString(R.string.update_order_num) + " " + order.getOrderId();
            String message = "";
            price = 0;

            // Joins each nonzero count with its description. For example, counter {2,0,1} and
            // passDesc {A,B,C} give "2 <passengers> <kind_of> A, 1 <passengers> <kind_of> C". The
            // passengers string is rebuilt from the first nonzero entry, so a repeated call does
            // not append to the old text.
            for (int i = 0; i < counter.length; i++) {
                if (counter[i] > 0) {

                    if (message.isEmpty()) {
                        message = counter[i] + " " + getResources().getString(R.string.passengers) + " " + getResources().getString(R.string.kind_of) + " " + passDesc[i];
                        passengers = counter[i] + " " + getResources().getString(R.string.kind_of) + " " + passDesc[i];
                    } else {
                        message = message + ", " + counter[i] + " " + getResources().getString(R.string.passengers) + " " + getResources().getString(R.string.kind_of) + " " + passDesc[i];
                        passengers = passengers + ", " + counter[i] + " " + getResources().getString(R.string.kind_of) + " " + passDesc[i];
                    }
                }
            }

            // Adds each passenger's first trip-detail price; for example, "10.5" and "4" give
            // 14.5. A non-numeric or null price throws from Float.parseFloat, which is not caught
            // here.
            for (int i = 0; i < order.getPassengerDetails().size(); i++) {
                Passenger passenger = order.getPassengerDetails().get(i);
                price = price + Float.parseFloat(passenger.getTripDetails().get(0).getPayment().getPrice());
            }

            message = getResources().getString(R.string.are_you_sure_update) + " " + message + "?";
            String ok = getResources().getString(R.string.update_yes);
            String cancel = getResources().getString(R.string.update_cancel);
            // The dialog's answer returns as request code 10 and is handled in onActivityResult.
            startActivityForResult(new Intent(getActivity(), AlerDialogActivity.class).putExtra("cancel", cancel)
                    .putExtra("ok", ok).putExtra("message", message).putExtra("tittle", tittle), 10);

        } else if (showErrorMsg)
            getBaseActivity().showToast(error_msg);
    }

    /**
     * Delegates to the static MainActivity handler; no fragment state is used.
     */
    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }

    /**
     * Pops only the top entry, unlike the flag-1 pops above, which clear the whole back stack.
     */
    @Override
    public void doBackPress() {
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }
}
