/*
 * Builds the passenger-selection step of a ticket purchase: a list of KindPassenger rows, each
 * pairing a passenger type with a count, plus running totals in money and in units. A row's type
 * comes back from ChooseKindPassengerActivity through onresult, and types that need a reference
 * also open AsmachtaDialogActivity, whose reply arrives in onActivityResult. After every change,
 * setPrice rebuilds selectedTypePassengers, the totals and enableNext. Pressing next turns the
 * selected rows into one JSON request for CheckPassenger. On a valid reply, the rows are saved in
 * the activity-scoped BuyTicketsViewModel and OrderConfirmationFragment is opened.
 */
package fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import classes.LiveDataState;
import classes.PassengerType;
import classes.SiteSymbol;
import classes.TripPassengerTypeDetails;
import classes.TripType;
import classes.Trips;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;

import dialogs.AsmachtaDialogActivity;
import dialogs.ChooseKindPassengerActivity;

import java.util.ArrayList;

import main.BaseFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.EggedLog;
import utils.EventsUtils;
import utils.GlobalUtils;
import utils.KindPassenger;
import utils.NumberHelper;

import viewmodels.BuyTicketsViewModel;

import web.CheckPassenger;

public class ChoosePassengerFragment extends BaseFragment implements MainActivity.OnResultListener {
    public static final String TAG = "ChoosePassengerFragment";
    /**
     * The ll_passengers container that holds one KindPassenger view per row. It is assigned in
     * addPassenger, so setPrice, onresult and onActivityResult depend on at least one addPassenger
     * call having run.
     */
    LinearLayout layout;
    ArrayList<PassengerType> selectedPassengers;
    Trips trip4, trip3;
    Button next_btn;
    TextView credit_tv;
    TextView rav_kav_tv;
    /**
     * Set only by setPrice, and true when at least one row has a positive count and a chosen type.
     * The next button does nothing while it is false.
     */
    boolean enableNext = false;
    /**
     * Holds only the rows that setPrice accepted. If it is non-empty when the view is recreated,
     * onCreateView restores rows from the view model instead of adding a blank row.
     */
    ArrayList<KindPassenger> selectedTypePassengers = new ArrayList<>();
    TripType tripType;
    ArrayList<PassengerType> passengerTypes;
    Trips trips1;
    Trips trips2;
    /**
     * type1 and type2 are the start and end sites of the first trip. type3 and type4 belong to the
     * second trip, and a null type3 marks a one-way order in the request.
     */
    private SiteSymbol type1;
    private SiteSymbol type2;
    private SiteSymbol type3;
    private SiteSymbol type4;
    private String date1;
    private String date2;
    /**
     * Taken from the activity, so the saved passenger rows survive as this fragment is replaced
     * and recreated within the same activity.
     */
    private BuyTicketsViewModel viewModel;

    public ChoosePassengerFragment() {
    }

    /**
     * A null trips2 makes the request carry a single trip per passenger. Otherwise each passenger
     * gets a second trip built from trips2, type3 and type4.
     */
    public ChoosePassengerFragment(TripType tripType, ArrayList<PassengerType> passengerTypes, SiteSymbol type1, SiteSymbol type2, SiteSymbol type3, SiteSymbol type4, Trips trips1, Trips trips2, String date1, String date2) {
        this.tripType = tripType;
        this.passengerTypes = passengerTypes;
        this.trips1 = trips1;
        this.trips2 = trips2;
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.type4 = type4;
        this.date1 = date1;
        this.date2 = date2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fetch viewModel
        viewModel = ViewModelProviders.of(getActivity()).get(BuyTicketsViewModel.class);
        viewModel.initPassengerTypes();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_choose_passenger, container, false);
        ((MainActivity) getActivity()).setOnResultListener(this);
        initViews();
        // selectedTypePassengers survives on this instance when only the view is rebuilt, such as
        // on returning from the back stack. In that case the rows are rebuilt from the saved list,
        // and a first visit starts with one empty row.
        if (selectedTypePassengers != null && !selectedTypePassengers.isEmpty()) {
            addSavedKindPassengerViews();
        } else {
            addPassenger();
        }
        return fragmentRoot;
    }

    private void initViews() {
        try {

            UIUtils.applyCustomFont((ViewGroup) ((ViewGroup) fragmentRoot).findViewById(R.id.warp_all), App.typeRegular);
            RelativeLayout rl_progress = fragmentRoot.findViewById(R.id.rl_progress);
            LinearLayout im = fragmentRoot.findViewById(R.id.ll_images);

            try {

                // The progress strip is 7.7% of the screen height, for example 154 px on a 2000 px
                // screen.
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(App.screenWidth, (int) ((double) (App.screenHeight) * 0.077));
                rl_progress.setLayoutParams(lp2);
                RelativeLayout.LayoutParams rlp2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
                // The bar takes 88.7% of the screen width, and its height is 2.8% of that width.
                // On a 1080 px screen this gives 957 px by about 26 px.
                rlp2.width = (int) (App.screenWidth * 0.887);
                rlp2.height = (int) (App.screenWidth * 0.887 * 0.028);
                fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(rlp2);

                RelativeLayout.LayoutParams rlp3 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
                rlp3.width = (int) (App.screenWidth * 0.887);

                rlp3.height = (int) (App.screenWidth * 0.887 * 0.028);
                lp2.gravity = Gravity.RIGHT;
                fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(rlp3);

                // Each segment is one seventh of the bar's width. The loop adds four coloured
                // segments into ll_images with this layout.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.887 / 7), (int) (App.screenWidth * 0.1767 * 0.31));
                lp.leftMargin = (int) (App.screenWidth * 0.002);
                lp.gravity = Gravity.RIGHT;
                rl_progress.setVisibility(View.VISIBLE);
                for (int i = 0; i < 4; i++) {
                    TextView tv = new TextView(getSuperActivity());
                    tv.setBackgroundColor(Color.parseColor("#26ADD1"));
                    im.addView(tv, lp);
                }


                LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(App.screenWidth, App.topbarHeight);
                fragmentRoot.findViewById(R.id.warp_top_bar).setLayoutParams(lp3);
                fragmentRoot.findViewById(R.id.warp_top_bar).setBackgroundResource(R.drawable.topbar);

                fragmentRoot.findViewById(R.id.ll).setPadding((int) (App.screenWidth * 0.07), 0, (int) (App.screenWidth * 0.07), 0);
                ((TextView) fragmentRoot.findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
                TextView hdr_txt = fragmentRoot.findViewById(R.id.hdr_txt);
                fragmentRoot.findViewById(R.id.rl_hdr).setPadding(0, (int) (App.screenHeight * 0.027), 0, (int) (App.screenHeight * 0.027));
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.help_iv).getLayoutParams();
                rlp.width = rlp.height = (int) (App.screenWidth * 0.074);
                fragmentRoot.findViewById(R.id.help_iv).setLayoutParams(rlp);

                fragmentRoot.findViewById(R.id.help_iv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                RelativeLayout.LayoutParams rlp4 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.887), (int) (App.screenHeight * 0.141));
                rlp4.addRule(RelativeLayout.CENTER_IN_PARENT);
                fragmentRoot.findViewById(R.id.bg_iv).setLayoutParams(rlp4);

                // The credit and units rows share the same size, 72% of the width and 6.2% of the
                // height. The units row also gets a top margin to separate the two.
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.72), (int) (App.screenHeight * 0.062));
                llp.gravity = Gravity.RIGHT;
                llp.rightMargin = (int) (App.screenWidth * 0.1);
                fragmentRoot.findViewById(R.id.ll_credit).setLayoutParams(llp);

                llp = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.72), (int) (App.screenHeight * 0.062));
                llp.gravity = Gravity.RIGHT;
                llp.rightMargin = (int) (App.screenWidth * 0.1);
                llp.topMargin = (int) (App.screenHeight * 0.018);
                fragmentRoot.findViewById(R.id.ll_rav_kav).setLayoutParams(llp);

                llp = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.071), (int) (App.screenHeight * 0.029));
                llp.leftMargin = llp.rightMargin = (int) (App.screenWidth * 0.05);
                llp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                fragmentRoot.findViewById(R.id.add_iv).setLayoutParams(llp);

                llp = (LinearLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_bottom).getLayoutParams();
                llp.topMargin = (int) (App.screenWidth * 0.107);

                ((Button) fragmentRoot.findViewById(R.id.next_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));
                ((Button) fragmentRoot.findViewById(R.id.back_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));


                LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.22), (int) (App.screenWidth * 0.424 * 0.29));
                fragmentRoot.findViewById(R.id.back_btn).setLayoutParams(llp2);

                fragmentRoot.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doBackPress();
                    }
                });

                LinearLayout.LayoutParams llp3 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.479), (int) (App.screenWidth * 0.479 * 0.268));
                fragmentRoot.findViewById(R.id.next_tv).setLayoutParams(llp3);
                fragmentRoot.findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each passenger becomes its own JSON entry, so a row with a count of 3
                        // adds three entries.
                        if (enableNext) {
                            JSONObject dataObj = new JSONObject();
                            JSONArray jsonArr = new JSONArray();
                            try {
                                dataObj.put("TripTypeId", tripType.getTripTypeId());
                                // passengerId runs from 1 across all rows. For example, rows of (2
                                // of type A, 1 of type B) give ids 1, 2 and 3, and countPass ends
                                // at 3.
                                int index = 1;
                                int countPass = 0;
                                for (int i = 0; i < selectedTypePassengers.size(); i++) {
                                    for (int j = 0; j < selectedTypePassengers.get(i).getNumPassengers(); j++) {
                                        KindPassenger kp = selectedTypePassengers.get(i);
                                        JSONObject pass = new JSONObject();
                                        pass.put("passengerId", "" + index);
                                        pass.put("passType", new JSONObject().put("passType", kp.getPassengerType().getPassType()).put("MustPay", kp.getPassengerType().getMustPay()));
                                        // directionId is "2" when a return origin is present and
                                        // "1" otherwise. This matches the ticketType choice in
                                        // getTripDetails.
                                        pass.put("direction", new JSONObject().put("directionId", type3 == null ? "1" : "2"));
                                        // getMustReff is compared as the string "true". Only such
                                        // types send the reference typed into the dialog, and all
                                        // others send "0".
                                        if (kp.getPassengerType().getMustReff().equals("true")) {
                                            pass.put("voucher", kp.getAsmachta());
                                        } else {
                                            pass.put("voucher", "0");
                                        }

                                        if (trips2 == null) {
                                            pass.put("tripDetails", new JSONArray().put(getTripDetails(1, kp)));
                                        } else {
                                            pass.put("tripDetails", new JSONArray().put(getTripDetails(1, kp)).put(getTripDetails(2, kp)));
                                        }
                                        jsonArr.put(pass);
                                        index++;
                                    }
                                    // countPass is refreshed after each row, so after the loop it
                                    // equals the total number of passenger entries.
                                    countPass = index - 1;
                                }
                                // Going over the limit stops here with a message, before any
                                // request is sent.
                                if (countPass > App.MAX_PASSENGERS_NUMBER) {
                                    showToast(getResources().getString(R.string.max_passengers) + " " + App.MAX_PASSENGERS_NUMBER);
                                    return;
                                }

                                dataObj.put("pass", jsonArr);
                                dataObj.put("countPass", countPass);
                            } catch (Exception e) {
                                EggedLog.eException(e);
                            }


                            // Sends the built request with a progress indicator. Only a reply
                            // whose "valid" field is the string "true" moves the flow on.
                            new WebExecutor(getSuperActivity(), new CheckPassenger(dataObj), new OnComplete<JSONObject>() {
                                @Override
                                public void complete(JSONObject result) {
                                    try {
                                        if (result.getString("valid").equals("true")) {
                                            // Saves every row to the view model before navigating,
                                            // so coming back to this screen can rebuild the rows.
                                            getDataFromKindPassengerToList();
                                            EventsUtils.passengerTypeContinueTapped();
                                            EventsUtils.logTripDetails(TAG, "trips1", trips1 != null ? trips1 : null);
                                            EventsUtils.logTripDetails(TAG, "trips2", trips2 != null ? trips2 : null);
                                            FragmentActivity activity = getActivity();
                                            // The second trip's end site prefers the end station
                                            // stored in trips2 and falls back to type4 when trips2
                                            // or its end station is null.
                                            OrderConfirmationFragment fragment = new OrderConfirmationFragment(tripType, passengerTypes, type1, type2, type3, trips2 != null && trips2.getEndStation() != null ? trips2.getEndStation() : type4, trips1, trips2, selectedTypePassengers, date1, date2);
                                            GlobalUtils.beginFragmentTransaction(activity, fragment, "OrderConfirmationFragme");

                                        } else {
                                            showToast(result.getString("errDescription"));
                                        }
                                    } catch (JSONException e) {
                                        EggedLog.eException(e);
                                    }
                                }
                            }).showProgress(true).execute();
                        }
                    }
                });

                fragmentRoot.findViewById(R.id.ll_add_passenger).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addPassenger();
                    }
                });


                credit_tv = fragmentRoot.findViewById(R.id.credit_tv);
                rav_kav_tv = fragmentRoot.findViewById(R.id.rav_kav_tv);
                next_btn = fragmentRoot.findViewById(R.id.next_tv);

                rav_kav_tv.setText(" 0 " + getString(R.string.units));


                ((TextView) fragmentRoot.findViewById(R.id.credit_tv)).setTypeface(App.typeBold);
                ((TextView) fragmentRoot.findViewById(R.id.rav_kav_tv)).setTypeface(App.typeBold);
                ((TextView) fragmentRoot.findViewById(R.id.add_passengers_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
                ((TextView) fragmentRoot.findViewById(R.id.or_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));
                ((TextView) fragmentRoot.findViewById(R.id.credit_tittle_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.87));
                ((TextView) fragmentRoot.findViewById(R.id.credit_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.95));
                ((TextView) fragmentRoot.findViewById(R.id.rav_kav_tittle_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.87));
                ((TextView) fragmentRoot.findViewById(R.id.rav_kav_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.95));
                ((Button) fragmentRoot.findViewById(R.id.next_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));


            } catch (Exception e) {
                EggedLog.eException(e);
            }
        } catch (Exception e) {
            EggedLog.eException(e);
        }

    }


    /**
     * Builds one trip entry for one passenger. A tripNumber of 1 uses trips1, type1 and type2 and
     * charges the type's price. Any other value uses trips2, type3 and type4, with price "0" and
     * ticketType "3", so those must be non-null. If a JSONException occurs, the entries put so far
     * are returned.
     */
    protected JSONObject getTripDetails(int tripNumber, KindPassenger kp) {
        JSONObject tripDetails = new JSONObject();

        try {
            tripDetails.put("change", "0");
            tripDetails.put("tripDt", (tripNumber == 1 ? trips1.getTripDetails() : trips2.getTripDetails()).getTripDate());
            JSONObject siteSymbolStart = new JSONObject().put("siteSymbol", (tripNumber == 1 ? type1 : type3).getSiteSymbol());
            tripDetails.put("siteSymbolStart", siteSymbolStart);
            JSONObject siteSymbolEnd = new JSONObject().put("siteSymbol", (tripNumber == 1 ? type2 : type4).getSiteSymbol());
            tripDetails.put("siteSymbolEnd", siteSymbolEnd);

            if (tripNumber == 1) {
                JSONObject payment = new JSONObject().put("price", kp.getPassengerType().getPrice()).put("priceCode", kp.getPassengerType().getPriceCode());
                tripDetails.put("payment", payment);
                // The first trip is ticket type "1" when there is no return origin and "2" when
                // there is one.
                JSONObject ticketType = new JSONObject().put("ticketType", type3 == null ? "1" : "2");
                tripDetails.put("ticketType", ticketType);
                JSONObject trip = new JSONObject().put("makat", trips1.getTripDetails().getMakat()).put("variation", trips1.getTripDetails().getVariation()).put("tripDate", trips1.getTripDetails().getTripDate()).put("tripHour", trips1.getTripDetails().getTripHour());
                tripDetails.put("trip", trip);
            } else {
                JSONObject payment = new JSONObject().put("price", "0").put("priceCode", kp.getPassengerType().getPriceCode());
                tripDetails.put("payment", payment);
                JSONObject ticketType = new JSONObject().put("ticketType", "3");
                tripDetails.put("ticketType", ticketType);
                JSONObject trip = new JSONObject().put("makat", trips2.getTripDetails().getMakat()).put("variation", trips2.getTripDetails().getVariation()).put("tripDate", trips2.getTripDetails().getTripDate()).put("tripHour", trips2.getTripDetails().getTripHour());
                tripDetails.put("trip", trip);
            }
        } catch (JSONException e) {
            EggedLog.eException(e);
        }

        return tripDetails;
    }


    /**
     * Adds an empty row at the bottom of the list. The row's tag is the child count before it is
     * added ("0", "1", "2", …), which matches its position. Dialog results use this tag to find
     * the row they belong to.
     */
    protected void addPassenger() {
        KindPassenger kp = new KindPassenger(getSuperActivity()) {

            @Override
            public void changeNumPassengers(int size) {
                // Any change to a row's count recomputes the totals and whether next is enabled.
                setPrice();

            }

            @Override
            public void chosseKindPassenger(KindPassenger kperson) {

                // The chooser is started from the activity with code 111 and gets the full type
                // list plus this row's tag. Its reply is handled in onresult, not in
                // onActivityResult.
                getActivity().startActivityForResult(new Intent(getActivity(), ChooseKindPassengerActivity.class).putExtra("passengers", passengerTypes).putExtra("tag", kperson.getTag().toString()), 111);
            }
        };
        layout = fragmentRoot.findViewById(R.id.ll_passengers);
        kp.setTag(layout.getChildCount() + "");
        layout.addView(kp);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Handles only the reference dialog (code 112). The returned tag picks the row, and the
        // reply carries either a reference or a passenger type.
        if (requestCode == 112 && resultCode == Activity.RESULT_OK) {
            for (int i = 0; i < layout.getChildCount(); i++) {
                KindPassenger kp = (KindPassenger) layout.getChildAt(i);
                if (kp.getTag().equals(data.getStringExtra("tag"))) {
                    if (data.getStringExtra("asmachta") != null) {
                        kp.setAsmachta(data.getStringExtra("asmachta"));
                    } else {
                        kp.setPassengerType((PassengerType) data.getSerializableExtra("PassengerType"));
                    }
                }


            }
            setPrice();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Recomputes everything from the current rows. Rows with no type or a zero count are skipped.
     * For example, 2 × price "12.5" / units "1" plus 1 × price "6" / units "0.5" give a credit of
     * 31 and 2.5 units.
     */
    private void setPrice() {
        enableNext = false;
        selectedTypePassengers = new ArrayList<>();
        float credit = 0;
        float rav_kav = 0;
        for (int i = 0; i < layout.getChildCount(); i++) {
            KindPassenger kp = (KindPassenger) layout.getChildAt(i);
            if (kp.getNumPassengers() > 0 && kp.getPassengerType() != null) {
                try {
                    // The row is added and next is enabled before parsing. A price or units text
                    // that fails to parse therefore still counts the row as selected and only
                    // leaves its totals out.
                    selectedTypePassengers.add(kp);
                    enableNext = true;
                    // Units are added before the price. If the units text fails to parse, the
                    // price of that row is skipped too.
                    rav_kav += kp.getNumPassengers() * Float.parseFloat(kp.getPassengerType().getValueUnits());
                    credit += kp.getNumPassengers() * Float.parseFloat(kp.getPassengerType().getPrice());

                } catch (Exception e) {
                    EggedLog.eException(e);
                }
            }
        }
        rav_kav_tv.setText(rav_kav + " " + getResources().getString(R.string.units));
        credit_tv.setText(getResources().getString(R.string.shach_foramt, NumberHelper.roundNumber(credit)));
        // The button's image mirrors enableNext, which is the flag the click handler actually
        // checks.
        next_btn.setBackgroundResource(enableNext ? R.drawable.next_button_on : R.drawable.next_button_off);
    }

    /**
     * Unlike setPrice, this saves every row in layout order, including rows with no type or a zero
     * count. This keeps the indexes aligned with the rows rebuilt later.
     */
    private void getDataFromKindPassengerToList() {
        ArrayList<TripPassengerTypeDetails> kpLst = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            KindPassenger kp = (KindPassenger) layout.getChildAt(i);
            TripPassengerTypeDetails data = new TripPassengerTypeDetails();
            data.setPassengerType(kp.getPassengerType());
            data.setNumOfPassengers(kp.getNumPassengers());
            kpLst.add(data);
        }
        viewModel.setPassengerTypesDetailsList(kpLst);
    }

    private void addSavedKindPassengerViews() {
        // Restores nothing unless the view model holds a LiveDataState whose isNullSafe check
        // passes.
        if (viewModel.getPassengerTypesDetailsList().getValue() != null && ((LiveDataState) viewModel.getPassengerTypesDetailsList().getValue()).isNullSafe()) {
            ArrayList<TripPassengerTypeDetails> selectedTypePassengerTypes = (ArrayList<TripPassengerTypeDetails>) ((LiveDataState) viewModel.getPassengerTypesDetailsList().getValue()).getObject();
            // First creates one blank row per saved entry, so the list and the rows have matching
            // indexes, and then fills them.
            for (TripPassengerTypeDetails ignored : selectedTypePassengerTypes) {
                addPassenger();
            }
            emitDataFromKindPassengerList(selectedTypePassengerTypes);
        }
    }

    /**
     * Expects kpLst to have at least as many entries as layout has rows, because entry i is
     * applied to row i. Ends with setPrice so the totals and next state match the restored rows.
     */
    private void emitDataFromKindPassengerList(ArrayList<TripPassengerTypeDetails> kpLst) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            KindPassenger kp = (KindPassenger) layout.getChildAt(i);
            TripPassengerTypeDetails data = kpLst.get(i);
            kp.setPassengerType(data.getPassengerType());
            kp.setNumPassengers(data.getNumOfPassengers());
            // Refreshes the row's own count display after the count is set from code.
            kp.invalidateNumPassengers();
        }
        setPrice();
    }

    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }

    /**
     * Receives the type chooser's reply. As in onActivityResult, the tag selects the row and an
     * "asmachta" extra means a reference rather than a type.
     */
    @Override
    public void onresult(Intent result) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            KindPassenger kp = (KindPassenger) layout.getChildAt(i);
            if (kp.getTag().equals(result.getStringExtra("tag"))) {
                if (result.getStringExtra("asmachta") != null) {
                    kp.setAsmachta(result.getStringExtra("asmachta"));
                } else {
                    kp.setPassengerType((PassengerType) result.getSerializableExtra("PassengerType"));

                    // A type that requires a reference opens the reference dialog for the same row
                    // with code 112. That dialog reports back in onActivityResult, which applies
                    // it and recomputes the totals.
                    if (kp.getPassengerType().getMustReff().equals("true")) {
                        startActivityForResult(new Intent(getActivity(), AsmachtaDialogActivity.class).putExtra("tag", result.getStringExtra("tag")).putExtra("tittle", kp.getPassengerType().getVoucherExplanation()), 112);

                    }

                    // Recomputes right away with the new type, so the totals update even before
                    // any reference is entered.
                    setPrice();

                }
            }


        }
    }

    protected void checkValidate(boolean folowBWI) {

    }

    @Override
    public void doBackPress() {
        // The fragment may already be detached from its activity, in which case there is no back
        // stack to pop.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }
}
