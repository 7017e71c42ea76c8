/*
 * Shows the final confirmation screen for a ticket purchase, an order update or an order
 * cancellation, then sends the customer's notification choices to the server. The constructor used
 * picks the mode: the long constructor leaves passengers null, so initViews fills the page from
 * the "order" JSON inside result, while the Order constructors fill it from that Order and choose
 * the cancel or update page by isCancel. Each page filler stores identity and orderNumber, which
 * the next button later sends through WebExecutor as OrderCancelation or OrderConfirmation,
 * together with flags read from the visibility of sms_iv and mail_iv. When sms2_iv is visible, the
 * next button first adds one or two calendar events and only then confirms the order. A valid
 * server reply clears the fragment back stack, or finishes the activity in one cancel case.
 */
package fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.Order;
import classes.OrderAndStatus;
import classes.PassengerType;
import classes.SiteSymbol;
import classes.TripDetails;
import classes.TripType;
import classes.Trips;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import main.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

import utils.CalendarEvent;
import utils.EggedLog;
import utils.EventsUtils;
import utils.KindPassenger;

import web.OrderCancelation;
import web.OrderConfirmation;

/**
 * Holds the state of all three modes in one instance; fields set by one constructor stay at their
 * defaults in the others, so each page filler reads only the fields that its own constructor sets.
 */
public class FinishPyingFragment extends BaseFragment{
    public static final String TAG = "FinishPyingFragment";

    TripType tripType;
    private SiteSymbol type1 ;
    private SiteSymbol type2;
    /**
     * Only its null test is used: in purchase mode a non-null type3 adds a return-leg section to
     * the page and a second calendar event.
     */
    private SiteSymbol type3 ;
    private SiteSymbol type4;
    /**
     * Server reply given to the long constructor; its "order" string is parsed with Gson into an
     * Order both by set_content_page and by the calendar button. It is null with every other
     * constructor.
     */
    JSONObject result;
    ArrayList<PassengerType> selectedPassengers;
    /**
     * The long constructor stores its selectedPassengers argument here, not in the field of that
     * name.
     */
    ArrayList<PassengerType> passengerTypes;
    Trips trips1, trips2;
    Trips trip3, trip4;
    /**
     * Set only by the long constructor; set_content_page takes the voucher, the "3" payment test
     * and the card number from its order, and getOrderId reads it.
     */
    private OrderAndStatus orderStatus;
    TextView rav_kav_tv;

    String numPayments = "1";

    TextView next_btn;
    TextView credit_tv;
    LinearLayout layout;
    int paymentType;

    boolean enableNext = false;





    /**
     * Filled by the page filler that runs from initViews and sent with each confirmation or
     * cancellation request; both remain empty strings if the filler throws before assigning them.
     */
    String identity ="";
    String orderNumber = "";
    /**
     * Written only by updateLabel, as the month and two-digit year it formats.
     */
    private String date = "";

    /**
     * Android recreates fragments through this no-argument constructor, which leaves every mode
     * field at its default; passengers is then null, so initViews takes the purchase path, and
     * set_content_page, with result null, fails inside its try block and only logs the error.
     */
    public FinishPyingFragment() {
    }

    /**
     * Purchase-mode constructor. It never assigns passengers, so initViews always routes an
     * instance built here to set_content_page. selectedTypePassengers feeds the unit and price
     * totals and the passenger text there, and orderStatus supplies the payment details.
     */
    public FinishPyingFragment(TripType tripType,  ArrayList<PassengerType> selectedPassengers
            , SiteSymbol type1 , SiteSymbol type2 , SiteSymbol type3 , SiteSymbol type4
            ,  Trips trips1 , Trips trips2, ArrayList<KindPassenger> selectedTypePassengers, String dateOt,String dateBack,
                                OrderAndStatus orderStatus, JSONObject result ){
        this.tripType = tripType;
        this.passengerTypes = selectedPassengers;

        this.trips1 = trips1;
        this.trips2 = trips2;

        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.type4 =  type4;
        this.selectedTypePassengers = selectedTypePassengers;

        this.result = result;
        this.orderStatus = orderStatus;
        this.isCancel = false;
        // Runs at construction time, once for each instance created with this constructor, before
        // any view exists and whether or not the page later loads.
        EventsUtils.purchaseComplete();
    }



    /**
     * Inputs of the Order constructors: the order to show, a ready-made passenger text and the
     * price printed on the cancel and update pages.
     */
    private Order order;
    private String passengers;
    private float price;
    boolean isCancel;

    /**
     * Order-based constructor: isCancel true gives the cancel page, false the update page.
     * passengers must be non-null for either, since a null value sends initViews to the purchase
     * page instead.
     */
    public FinishPyingFragment(Order order, String passengers, float price, boolean isCancel) {
        this.order = order;
        this.passengers = passengers;
        this.price = price;
        this.isCancel = isCancel;
    }
    /**
     * Same as the four-argument form with isCancel false, so it leads to the update page whenever
     * passengers is non-null.
     */
    public FinishPyingFragment(Order order, String passengers, float price) {
        this.order = order;
        this.passengers = passengers;
        this.price = price;
        this.isCancel = false;
    }

    @Override
    public void onClick(View view){
        super.onClick(view);
    }
    /**
     * Assigns the inherited fragmentRoot before initViews, which looks up every view through it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_finish_paying, container, false);
        initViews();
        // Pan mode keeps the window size fixed and shifts the content so a focused field stays
        // above the keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return fragmentRoot;
    }

    /**
     * Sizes the progress bar from the screen dimensions, wires the next, calendar and checkbox
     * listeners, and finally fills the texts through one of the three page fillers. Sizes
     * throughout are fractions of App.screenWidth and App.screenHeight, cast down to whole pixels.
     */
    private void initViews() {
        int j;

        // rl_progress and ll_images are sized in code from the screen, overriding the sizes in the
        // layout.
        RelativeLayout rl_progress = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
        LinearLayout ll_images = (LinearLayout)  fragmentRoot.findViewById(R.id.ll_images);

        // The progress row spans the full screen width and 7.7% of its height; for a
        // 1920-pixel-high screen that is (int)147.84 = 147 pixels.
        LinearLayout.LayoutParams layoutParams01 = new LinearLayout.LayoutParams((int) (App.screenWidth), (int) (App.screenHeight*0.077));
        rl_progress.setLayoutParams(layoutParams01);

        RelativeLayout.LayoutParams params01 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
        // With a 1080-pixel-wide screen the bar is (int)957.96 = 957 pixels wide and
        // (int)(957.96*0.028) = (int)26.82 = 26 pixels high; ll_images gets the same size so the
        // segments sit on the bar.
        params01.width = (int) (App.screenWidth*0.887);
        params01.height = (int) ((App.screenWidth*0.887)*0.028);
        fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(params01);

        RelativeLayout.LayoutParams params02 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
        params02.width = (int) (App.screenWidth*0.887);
        params02.height = (int) ((App.screenWidth*0.887)*0.028);

        layoutParams01.gravity = Gravity.RIGHT;
        fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(params02);

        // Number of progress segments: 7 in purchase mode (passengers null), 3 otherwise. Each
        // segment is 0.887*screenWidth/j wide, so at 1080 pixels that is 957.96/7 = 136.85, cast
        // to 136, or 319 with three segments.
        j =  (passengers==null?7:3);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) ((App.screenWidth)*0.887/j), (int) ((App.screenWidth*0.1767)*0.31));
        layoutParams.leftMargin = (int)(App.screenWidth*0.002);
        layoutParams.gravity = Gravity.RIGHT;
        // Only non-cancel modes make the progress row visible; in cancel mode it keeps the
        // visibility set in the layout.
        if(!isCancel){
            rl_progress.setVisibility(View.VISIBLE);
        }
        // Adds j plain coloured TextViews as segments, all sharing one LayoutParams object, with a
        // small left margin between them.
        for(int i=0; i<j; i++){
            TextView line_tv = new TextView(getSuperActivity());
            line_tv.setBackgroundColor(Color.parseColor("#26ADD1"));
            ll_images.addView(line_tv, layoutParams);
        }


        TextView title = (TextView)fragmentRoot.findViewById(R.id.title_txt);
        LinearLayout.LayoutParams layoutParamscd = new LinearLayout.LayoutParams((int) ((App.screenWidth*0.097)), (int) (((App.screenWidth*0.097))));
        layoutParamscd.leftMargin = (int)(App.screenWidth*0.033);
        layoutParamscd.topMargin = (int)(App.screenHeight*0.03);
        layoutParamscd.bottomMargin = (int)(App.screenHeight*0.03);
        layoutParamscd.gravity = Gravity.CENTER;
        LinearLayout.LayoutParams layoutParamsb = new LinearLayout.LayoutParams((int) ((App.screenWidth*0.73)),  LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsb.rightMargin = (int)(App.screenWidth*0.057);
        layoutParamsb.bottomMargin = (int)(App.screenHeight*0.03);
        layoutParamsb.topMargin = (int)(App.screenHeight*0.03);

        LinearLayout.LayoutParams layoutParamsd = new LinearLayout.LayoutParams((int) ((App.screenWidth*0.87)) , (int)(App.screenHeight*0.8));
        layoutParamsd.bottomMargin = (int)(App.screenHeight*0.022);
        layoutParamsd.topMargin = (int)(App.screenHeight*0.05);
        layoutParamsd.rightMargin = layoutParamsd.leftMargin = (int)(App.screenWidth*0.057);
        RelativeLayout.LayoutParams layoutParamsDetails = new RelativeLayout.LayoutParams((int) ((App.screenWidth*0.87)) , LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsDetails.bottomMargin = (int)(App.screenHeight*0.022);
        layoutParamsDetails.rightMargin = (int)(App.screenWidth*0.057);
        LinearLayout.LayoutParams layoutParamsDetailsLinear = new LinearLayout.LayoutParams((int) ((App.screenWidth*0.87)) , LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsDetailsLinear.rightMargin = (int)(App.screenWidth*0.057);
        layoutParamsDetailsLinear.bottomMargin = (int)(App.screenHeight*0.05);

        LinearLayout.LayoutParams layoutParamsc = new LinearLayout.LayoutParams
                ((int) ((App.screenWidth*0.87)) , LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsc.topMargin = (int)(App.screenHeight*0.022);
        layoutParamsc.rightMargin = (int)(App.screenWidth*0.057);

        LinearLayout.LayoutParams layoutParamse = new LinearLayout.LayoutParams((int) ((App.screenWidth*0.057)) , LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamse.topMargin = layoutParamse.bottomMargin = (int)(App.screenHeight*0.059);

        LinearLayout.LayoutParams layout_imViewc = new LinearLayout.LayoutParams
                ((int) ((App.screenWidth)*0.066), (int) ((App.screenWidth*0.066)*0.75));

        layout_imViewc.gravity = Gravity.CENTER;

        layout_imViewc.leftMargin = (int)(App.screenWidth*0.033);

        // Only the selected state is set on these icons; the request flags come from their
        // visibility, not from this state.
        fragmentRoot.findViewById(R.id.mail_iv).setSelected(true);

        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams((int) ((App.screenWidth*0.075)) , (int)((App.screenWidth*0.075)*0.75));
        lp3.addRule(RelativeLayout.CENTER_IN_PARENT);
        fragmentRoot.findViewById(R.id.sms_iv).setSelected(false);
        fragmentRoot.findViewById(R.id.sms2_iv).setSelected(false);

        LinearLayout.LayoutParams layoutParamsButton = new LinearLayout.LayoutParams
                ((int) ((App.screenWidth*0.28)) , (int) ((App.screenHeight*0.05)));
        layoutParamsButton.bottomMargin = (int)(App.screenHeight*0.033);
        layoutParamsButton.gravity = Gravity.RIGHT;

        LinearLayout.LayoutParams layoutParamsBack = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT ,  LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsBack.gravity = Gravity.RIGHT;
        layoutParamsBack.bottomMargin = (int)(App.screenHeight*0.033);

        // The checks run in order: a visible sms2_iv wins over isCancel and sends the click to the
        // calendar button, whose chain ends in sendOrderConfirmation; otherwise cancel mode posts
        // a cancellation and the other modes post a confirmation directly.
        fragmentRoot.findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(((ImageView)fragmentRoot.findViewById(R.id.sms2_iv)).getVisibility()==View.VISIBLE){
                    fragmentRoot.findViewById(R.id.add_to_calendar_btn).performClick();
                }else if (isCancel){
                    // Posts the cancellation with the stored orderNumber and identity; each flag
                    // is the string "true" when its icon (sms_iv, then mail_iv) is visible and
                    // "false" otherwise.
                    new WebExecutor( getSuperActivity(),
                            new OrderCancelation(orderNumber,  (fragmentRoot.findViewById(R.id.sms_iv).getVisibility()==View.VISIBLE ? "true" : "false"),
                                    identity,
                                    fragmentRoot.findViewById(R.id.mail_iv).getVisibility()==View.VISIBLE ? "true" : "false")
                            , new OnComplete<String>() {
                        @Override
                        public void complete(String result) {
                            try {
                                JSONObject jsonObj = new JSONObject(result);
                                // Any reply whose "valid" value is not exactly "true" counts as a
                                // failure; a missing key throws JSONException, which is only
                                // logged, so the user then sees nothing.
                                if(jsonObj.getString("valid").equals("true")){
                                    // When the hosting activity was started with this boolean
                                    // extra set, the whole activity is closed; otherwise every
                                    // fragment on the back stack is popped. Both branches are
                                    // skipped once the fragment is detached and getActivity
                                    // returns null.
                                    if(getActivity()!=null && getActivity().getIntent()!=null && getActivity().getIntent().getBooleanExtra("eged.extra.buytickets", false)){
                                        getActivity().finish();
                                    }else if(getActivity()!=null){
                                        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                                    }

                                }
                                else{
                                    // Shows the server's error description; if that key is absent
                                    // the JSONException is logged instead.
                                    showToast(jsonObj.getString("errDescription"));
                                }
                            } catch (JSONException e) {
                                EggedLog.eException(e);
                            }
                        }
                    } ).showProgress(true).execute();
                }else{
                    sendOrderConfirmation();
                }

            }
        });

        LinearLayout.LayoutParams layoutParamsCreditCardImage = new LinearLayout.LayoutParams
                ((int) ((App.screenWidth*0.03)) , (int) ((App.screenWidth*0.03)));
        layoutParamsCreditCardImage.gravity = Gravity.TOP;
        layoutParamsCreditCardImage.leftMargin = (int)((App.screenWidth*0.033));

        next_btn = (TextView)fragmentRoot.findViewById(R.id.next_tv);

        LinearLayout.LayoutParams layoutParamsLoginButton = new LinearLayout.LayoutParams
                ((int) ((App.screenWidth*0.424)) , (int)((App.screenWidth*0.424)*0.29));

        LinearLayout.LayoutParams layoutParamsExitRight = new LinearLayout.LayoutParams
                ((int) ((App.screenWidth*0.07)) , (int)((App.screenWidth*0.07)));
        layoutParamsExitRight.leftMargin = (int)(App.screenWidth*0.033);

        LinearLayout.LayoutParams layoutParamsAddToCalendarButton = new LinearLayout.LayoutParams
                ((int) ((App.screenWidth*0.424)) , (int)((App.screenWidth*0.424)*0.29));
        layoutParamsAddToCalendarButton.gravity = Gravity.CENTER;
        layoutParamsAddToCalendarButton.topMargin = (int)(App.screenHeight*0.01);
        layoutParamsAddToCalendarButton.bottomMargin = (int)(App.screenHeight*0.01);
        // The calendar button gets a width of 42.4% of the screen and a height of 29% of that
        // width; at 1080 pixels that is (int)457.92 = 457 by (int)132.80 = 132.
        fragmentRoot.findViewById(R.id.add_to_calendar_btn).setLayoutParams(layoutParamsAddToCalendarButton);

        fragmentRoot.findViewById(R.id.add_to_calendar_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts from the constructor's order and replaces it with the Order parsed from
                // result; the constructor value survives only when getString throws JSONException,
                // since that is the only exception caught here.
                Order myOrder = order;
                //add to calendar
                try {
                    // The TypeToken gives Gson the target type; for the non-generic Order this has
                    // the same effect as passing Order.class.
                    myOrder = new Gson().fromJson(result.getString("order"), new TypeToken<Order>() {}.getType());
                } catch (JSONException e) {
                    EggedLog.eException(e);
                }
                // One Calendar instance is reused for the start, the end and, through the
                // callback, the return leg; each set of fields is read right after its setTime,
                // before the next parse overwrites it.
                Calendar c = Calendar.getInstance();
                // The start and end fields stay 0 when their parse fails, and CalendarEvent then
                // receives those zeros.
                int startYear = 0, startMonth =0 ,startDay =0 ,startHour = 0,startMin= 0,endYear= 0,endMonth= 0,endDay= 0,endHour= 0,endMin= 0;
                try {
                    // The start is the boarding time of the first trip detail of the first
                    // passenger, parsed with the shared App.dateFormat. Calendar.MONTH is
                    // zero-based, so a March trip gives 2.
                    c.setTime(App.dateFormat.parse(myOrder.getPassengerDetails().get(0).getTripDetails().get(0).getHourAscend()));
                    startYear =  c.get(Calendar.YEAR);
                    startMonth = c.get(Calendar.MONTH);
                    startDay = c.get(Calendar.DAY_OF_MONTH);
                    startHour = c.get(Calendar.HOUR_OF_DAY);
                    startMin = c.get(Calendar.MINUTE);
                } catch (ParseException e) {
                    EggedLog.eException(e);
                }

                try {
                    // Catches every Exception rather than only ParseException, so any failure
                    // while reading or parsing the arrival time is logged and leaves the end
                    // fields at zero.
                    c.setTime(App.dateFormat.parse(myOrder.getPassengerDetails().get(0).getTripDetails().get(0).getArrivalTime()));
                    endYear =  c.get(Calendar.YEAR);
                    endMonth =  c.get(Calendar.MONTH);
                    endDay =  c.get(Calendar.DAY_OF_MONTH);
                    endHour =  c.get(Calendar.HOUR_OF_DAY);
                    endMin =  c.get(Calendar.MINUTE);;
                } catch (Exception e) {
                    EggedLog.eException(e);
                }

                // Title and description are built from the first trip detail, and the description
                // also carries the order id.
                String title = getString(R.string.travel_from)+myOrder.getPassengerDetails().get(0).getTripDetails().get(0).getStationStart().getStationDesc()+" "
                        +getString(R.string.to)+myOrder.getPassengerDetails().get(0).getTripDetails().get(0).getStationEnd().getStationDesc();
                String desc = getString(R.string.travel_in_kav)+" "+myOrder.getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getLineNumber()+" ( "
                        +getString(R.string.num_bus)+" "+myOrder.getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getBusNum()
                        +" ) "+getString(R.string.of_eged)+" "+myOrder.getOrderId()+ getString(R.string.good_travel);
                // Copied into an effectively final local so the anonymous CalendarEvent subclass
                // can read it.
                final Order finalOrder = myOrder;
                // The overridden finish decides the next step: with a return leg it adds a second
                // event whose own finish confirms the order, otherwise it confirms at once, so
                // confirmation follows the calendar step either way.
                new CalendarEvent(startYear, startMonth, startDay, startHour, startMin,
                        endYear, endMonth, endDay, endHour, endMin, title, desc) {
                    @Override
                    public void finish() {
                        // return trip
                        if(type3 != null) {
                            // If no trip detail has ticket type "3", this empty TripDetails is
                            // used for the second event.
                            TripDetails tripDetails = new TripDetails();

                            for (TripDetails trip3 : finalOrder
                                    .getPassengerDetails().get(0)
                                    .getTripDetails()) {
                                // The first trip detail with ticket type "3" is taken as the
                                // return leg; later matches are ignored.
                                if (trip3.getTicketType().getTicketType().equals("3")) {
                                    tripDetails = trip3;
                                    break;
                                }
                            }

                            // Fresh locals shadow the outer start and end values, so a failed
                            // parse here gives zeros rather than the outbound times.
                            int startYear = 0, startMonth = 0, startDay = 0, startHour = 0, startMin = 0, endYear = 0, endMonth = 0, endDay = 0, endHour = 0, endMin = 0;
                            try {
                                c.setTime(App.dateFormat.parse(tripDetails.getHourAscend()));
                                startYear = c.get(Calendar.YEAR);
                                startMonth = c.get(Calendar.MONTH);
                                startDay = c.get(Calendar.DAY_OF_MONTH);
                                startHour = c.get(Calendar.HOUR_OF_DAY);
                                startMin = c.get(Calendar.MINUTE);
                            } catch (ParseException e) {
                                EggedLog.eException(e);
                            }
                            // The free-return test reads the first (outbound) trip detail. When it
                            // is "true", the start is replaced by the return leg's trip date,
                            // while the end still comes from its arrival time.
                            if (finalOrder.getPassengerDetails().get(0)
                                    .getTripDetails().get(0)
                                    .getTrip().getFreeReturn().equals("true")) {
                                try {
                                    c.setTime(App.dateFormat
                                            .parse(tripDetails.getTrip().getTripDate()));
                                    startYear =  c.get(Calendar.YEAR);
                                    startMonth = c.get(Calendar.MONTH);
                                    startDay = c.get(Calendar.DAY_OF_MONTH);
                                    startHour = c.get(Calendar.HOUR_OF_DAY);
                                    startMin = c.get(Calendar.MINUTE);
                                } catch (ParseException e) {
                                    EggedLog.eException(e);
                                }
                            }
                            try {
                                c.setTime(App.dateFormat.parse(tripDetails.getArrivalTime()));
                                endYear = c.get(Calendar.YEAR);
                                endMonth = c.get(Calendar.MONTH);
                                endDay = c.get(Calendar.DAY_OF_MONTH);
                                endHour = c.get(Calendar.HOUR_OF_DAY);
                                endMin =  c.get(Calendar.MINUTE);
                            } catch (Exception e) {
                                EggedLog.eException(e);
                            }

                            String title = getString(R.string.travel_from) + tripDetails.getStationStart().getStationDesc() + " "
                                    + getString(R.string.to) + tripDetails.getStationEnd().getStationDesc();
                            String desc = getString(R.string.travel_in_kav) + " " + tripDetails.getTrip().getLineNumber() + " ( "
                                    + getString(R.string.num_bus) + " " + tripDetails.getTrip().getBusNum()
                                    + " ) " + getString(R.string.of_eged) + " " + finalOrder.getOrderId()
                                    + getString(R.string.good_travel);
                            // Second event for the return leg; its finish is the only place this
                            // branch confirms the order.
                            new CalendarEvent(startYear, startMonth, startDay, startHour, startMin,
                                    endYear, endMonth, endDay, endHour, endMin, title, desc) {
                                @Override
                                public void finish() {
                                    //confirm pay
                                    sendOrderConfirmation();
                                }
                            }.addEvent(getBaseActivity());

                        }else{
                             //confirm pay
                            sendOrderConfirmation();
                        }
                    }
                }.addEvent(getBaseActivity());
            }
        });

        // Toggles sms_iv between GONE and VISIBLE; any other state, such as INVISIBLE, becomes
        // GONE. This visibility becomes the first flag of the confirmation or cancellation
        // request.
        fragmentRoot.findViewById(R.id.box_agree_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView iv = (ImageView)fragmentRoot.findViewById(R.id.sms_iv);
                iv.setVisibility(iv.getVisibility()==View.GONE?View.VISIBLE:View.GONE);
            }
        });
        // Toggles sms2_iv the same way; while it is visible the next button goes through the
        // calendar chain first.
        fragmentRoot.findViewById(R.id.box_agree_rl_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView iv = (ImageView)fragmentRoot.findViewById(R.id.sms2_iv );
                iv.setVisibility(iv.getVisibility()==View.GONE?View.VISIBLE:View.GONE);
            }
        });


        ((Button)fragmentRoot.findViewById(R.id.add_to_calendar_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(App.topbarTextHeight*0.9));

        // Mode dispatch: null passengers means purchase mode, which is what both the no-argument
        // and the long constructor produce; otherwise isCancel picks the cancel or update page.
        if(passengers==null){
            set_content_page();
        }else if(isCancel){
            set_cancel_content_page();
        }
        else{
            set_update_content_page();
        }


    }

    /**
     * Posts the confirmation with the same orderNumber, identity and visibility-based flags as the
     * cancellation request. It is called by the next button outside cancel mode and at the end of
     * the calendar chain.
     */
    private void sendOrderConfirmation() {
        new WebExecutor( getSuperActivity(),
                new OrderConfirmation(orderNumber,  (fragmentRoot.findViewById(R.id.sms_iv).getVisibility()==View.VISIBLE ? "true" : "false"),
                        identity,
                        fragmentRoot.findViewById(R.id.mail_iv).getVisibility()==View.VISIBLE ? "true" : "false" ) , new OnComplete<String>() {
            @Override
            public void complete(String result) {
                try {
                    JSONObject jsonObj = new JSONObject(result);
                    // A reply with "valid" equal to "true" clears the back stack through
                    // doBackPress; any other value shows errDescription, and a malformed reply is
                    // only logged.
                    if(jsonObj.getString("valid").equals("true")){
                        doBackPress();
                    }
                    else{
                        showToast(jsonObj.getString("errDescription"));
                    }
                } catch (JSONException e) {
                    EggedLog.eException(e);
                }
            }
        } ).showProgress(true).execute();
    }

    /**
     * Set only by the long constructor; set_content_page iterates it to build the totals and the
     * passenger text.
     */
    private ArrayList<KindPassenger> selectedTypePassengers;
    /**
     * Fills the cancel page from the constructor's order, passengers and price. identity and
     * orderNumber are assigned first, so the next button can send them even if a later step
     * throws; the single outer catch logs any failure and leaves the remaining views as the layout
     * defines them.
     */
    private void set_cancel_content_page() {
        try {

            identity = order.getCustomer().getIdentity();
            orderNumber = order.getOrderId();

            ((TextView)fragmentRoot.findViewById(R.id.titt_tv)).setText(getResources().getString(R.string.succsess_cancel_paying));
            ((TextView)fragmentRoot.findViewById(R.id.title_txt)).setText(getResources().getString(R.string.cancel_buy));
            ((TextView)fragmentRoot.findViewById(R.id.which_num_tv)).setText(getResources().getString(R.string.which_num)+" "+order.getOrderId());

            ((TextView)fragmentRoot.findViewById(R.id.num_confi_tv)).setText(order.getOrderId());
            ((TextView)fragmentRoot.findViewById(R.id.tittle_confi_tv)).setText(getResources().getString(R.string.purchase_cancel_confirmation));
            ((TextView)fragmentRoot.findViewById(R.id.can_display_tv)).setVisibility(View.VISIBLE);
            ((TextView)fragmentRoot.findViewById(R.id.can_display_tv)).setText(getResources().getString(R.string.save_this));
            ((TextView)fragmentRoot.findViewById(R.id.comment3_tv)).setText(getResources().getString(R.string.cancel_will_be_send));
            ((TextView)fragmentRoot.findViewById(R.id.comment2_tv)).setText(getResources().getString(R.string.save_this_confimiration));


            // No Locale is given, so the day name uses the device default locale; the leading
            // space and the two spaces before the time are part of the output.
            SimpleDateFormat outFormat = new SimpleDateFormat(" EEE dd.MM.yy  HH:mm");

            // The return section starts hidden and is shown below only when the order has more
            // than one trip detail.
            fragmentRoot.findViewById(R.id.ll_back).setVisibility(View.GONE);
            fragmentRoot.findViewById(R.id.back_tittle_tv).setVisibility(View.GONE);


            ((TextView)fragmentRoot.findViewById(R.id.name_tv)).setText(order.getCustomer().getFirstName()+" " +order.getCustomer().getLastName());

            ((TextView)fragmentRoot.findViewById(R.id.tz_tv)).setText(getResources().getString(R.string.identity)+" "+order.getCustomer().getIdentity());
            ((TextView)fragmentRoot.findViewById(R.id.forth_tv)).setText(getResources().getString(R.string.upload) +
                    (outFormat.format(App.dateFormat.parse( order.getPassengerDetails().get(0).getTripDetails().get(0).getHourAscend()))));
            ((TextView)fragmentRoot.findViewById(R.id.from_city_tv)).setText(getResources().getString(R.string.way_out) +": "+
                    order.getPassengerDetails().get(0).getTripDetails().get(0).getStationStart().getStationDesc());

            // The departure time is cut between the first "T" and the last ":"; for a time part
            // "14:30:00" after the T this gives "14:30". Without a "T" the cut starts at index 0,
            // and without a ":" substring throws and the outer catch ends the method.
            String exit = order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getTripExit();
            ((TextView)fragmentRoot.findViewById(R.id.hour_tv)).setText(getResources().getString(R.string.departure_time_from_origin_station) +
                    " "+ exit.substring(exit.indexOf("T")+1, exit.lastIndexOf(":")));
            ((TextView)fragmentRoot.findViewById(R.id.num_line_tv)).setText(getResources().getString(R.string.line_number)+" "+
                    order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getLineNumber());
            ((TextView)fragmentRoot.findViewById(R.id.num_bus_tv)).setText(getResources().getString(R.string.bus_number) +" "+
                    order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getBusNum());
            ((TextView)fragmentRoot.findViewById(R.id.yaad_tv)).setText(getResources().getString(R.string.target) +": "+
                    order.getPassengerDetails().get(0).getTripDetails().get(0).getStationEnd().getStationDesc());
            ((TextView)fragmentRoot.findViewById(R.id.passengers_tv)).setText( this.passengers);


            // The arrival time is cut the same way as the departure time above.
            String arrivalTime = order.getPassengerDetails().get(0).getTripDetails().get(0).getArrivalTime();
            ((TextView)fragmentRoot.findViewById(R.id.hour_coming_tv)).setText(getResources().getString(R.string.estimated_arrival_time)+
                    ": "+ arrivalTime.substring(arrivalTime.indexOf("T")+1, arrivalTime.lastIndexOf(":")));

            // Payment type "4" shows price with short_units and the first passenger's voucher.
            // Type "3" shows price with the PayPal text. Any other type shows the last
            // four characters of the card number, and a number shorter than four characters
            // throws.
            if(order.getPaymentType().getPaymentType().equals("4")){
                ((TextView)fragmentRoot.findViewById(R.id.purch_details_tv)).setText(price +" "+ getResources().getString(R.string.short_units)+ ", "+ getResources().getString(R.string.Will__not_be_charged_rav_kav_card_number) +
                        order.getPassengerDetails().get(0).getVoucher()+" "+ getResources().getString(R.string.When_moving_the_card));
            }else if(order.getPaymentType().getPaymentType().equals("3")){
                ((TextView)fragmentRoot.findViewById(R.id.purch_details_tv)).setText(price +" "+ getString(R.string.shach)+ " "+ getResources().getString(R.string.Will_not_be_charged_paypal_number) +
                        getResources().getString(R.string.When_moving_the_card));
            }else{
                ((TextView)fragmentRoot.findViewById(R.id.purch_details_tv)).setText(price +" "+ getResources().getString(R.string.shach)+ " "+ getResources().getString(R.string.Will_not_be_charged_credit_card_number) +
                        order.getPaymentCredit().getCreditNum().substring(order.getPaymentCredit().getCreditNum().length()-4)
                        + " "+ getResources().getString(R.string.When_moving_the_card));
            }


            // Here the return section depends on the number of trip details, whereas
            // set_content_page tests type3.
            if(order.getPassengerDetails().get(0).getTripDetails().size() >1){
                fragmentRoot.findViewById(R.id.ll_back).setVisibility(View.VISIBLE);
                fragmentRoot.findViewById(R.id.back_tittle_tv).setVisibility(View.VISIBLE);

                // Same search as in the calendar handler: the first trip detail with ticket type
                // "3", or an empty TripDetails when none matches.
                TripDetails tripDetails = new TripDetails();
                for(TripDetails trip3 : order.getPassengerDetails().get(0).getTripDetails()){
                    if(trip3.getTicketType().getTicketType().equals("3")){
                        tripDetails = trip3;
                        break;
                    }
                }

                ((TextView)fragmentRoot.findViewById(R.id.back_tv)).setText(getResources().getString(R.string.upload) +(outFormat.format(App.dateFormat.parse( tripDetails.getHourAscend()))));

                // With a free return the boarding text is replaced by the trip date in a date-only
                // format, and the two hour views and tv_3 are hidden.
                if(order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getFreeReturn().equals("true")){
                    // The quoted comma in the pattern is printed literally after the day name.
                    SimpleDateFormat outFormat2 = new SimpleDateFormat(" EEE',' dd.MM.yy");
                    ((TextView)fragmentRoot.findViewById(R.id.back_tv)).setText(getResources().getString(R.string.upload) +(outFormat2.format(App.dateFormat.parse( tripDetails.getTrip().getTripDate()))));
                    fragmentRoot.findViewById(R.id.hour_tv_2).setVisibility(View.GONE);
                    fragmentRoot.findViewById(R.id.hour_coming_tv_2).setVisibility(View.GONE);
                    fragmentRoot.findViewById(R.id.tv_3).setVisibility(View.GONE);
                }
                ((TextView)fragmentRoot.findViewById(R.id.from_city_tv_2)).setText(getResources().getString(R.string.way_out) +
                        ": "+
                        tripDetails.getStationStart().getStationDesc());

                String exit2 = tripDetails.getTrip().getTripExit();
                ((TextView)fragmentRoot.findViewById(R.id.hour_tv_2)).setText(getResources().getString(R.string.departure_time_from_origin_station) +
                        " "+ exit2.substring(exit2.indexOf("T")+1, exit2.lastIndexOf(":")));
                ((TextView)fragmentRoot.findViewById(R.id.num_line_tv_2)).setText(getResources().getString(R.string.line_number) +
                        " "+
                        tripDetails.getTrip().getLineNumber());
                ((TextView)fragmentRoot.findViewById(R.id.num_bus_tv_2)).setText(getResources().getString(R.string.bus_number)+
                        " "+
                        tripDetails.getTrip().getBusNum());
                ((TextView)fragmentRoot.findViewById(R.id.yaad_tv_2)).setText(getResources().getString(R.string.target)+
                        ": "+
                        tripDetails.getStationEnd().getStationDesc());

                String arrivalTime2 = tripDetails.getArrivalTime();
                ((TextView)fragmentRoot.findViewById(R.id.hour_coming_tv_2)).setText(getResources().getString(R.string.estimated_arrival_time) +
                        ": "+
                        arrivalTime2.substring(arrivalTime2.indexOf("T")+1, arrivalTime2.lastIndexOf(":")));
            }
        } catch (Exception e) {
            EggedLog.eException(e);
        }
    }
    /**
     * Update-page counterpart of set_cancel_content_page: the same trip, passenger and return
     * sections, with the update title and the will-be-charged texts in place of the cancellation
     * ones. It leaves which_num_tv, tittle_confi_tv, can_display_tv and the comment views as the
     * layout sets them.
     */
    private void set_update_content_page() {


        try {
            // Assigned before anything that can throw, for the same reason as on the cancel page.
            identity = order.getCustomer().getIdentity();
            orderNumber = order.getOrderId();
            ((TextView)fragmentRoot.findViewById(R.id.titt_tv)).setText(getResources().getString(R.string.succsess_update_paying));
            ((TextView)fragmentRoot.findViewById(R.id.title_txt)).setText(getResources().getString(R.string.update_buy));

            SimpleDateFormat outFormat = new SimpleDateFormat(" EEE dd.MM.yy  HH:mm");

            fragmentRoot.findViewById(R.id.ll_back).setVisibility(View.GONE);
            fragmentRoot.findViewById(R.id.back_tittle_tv).setVisibility(View.GONE);


            ((TextView)fragmentRoot.findViewById(R.id.name_tv)).setText(order.getCustomer().getFirstName()+" " +order.getCustomer().getLastName());
            ((TextView)fragmentRoot.findViewById(R.id.num_confi_tv)).setText(order.getOrderId());
            ((TextView)fragmentRoot.findViewById(R.id.tz_tv)).setText(getResources().getString(R.string.identity)+" "+order.getCustomer().getIdentity());
            ((TextView)fragmentRoot.findViewById(R.id.forth_tv)).setText(getResources().getString(R.string.upload) +
                    (outFormat.format(App.dateFormat.parse( order.getPassengerDetails().get(0).getTripDetails().get(0).getHourAscend()))));
            ((TextView)fragmentRoot.findViewById(R.id.from_city_tv)).setText(getResources().getString(R.string.way_out) +": "+
                    order.getPassengerDetails().get(0).getTripDetails().get(0).getStationStart().getStationDesc());

            // Departure and arrival times below use the same cut from "T" to the last ":" as the
            // cancel page.
            String exit = order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getTripExit();
            ((TextView)fragmentRoot.findViewById(R.id.hour_tv)).setText(getResources().getString(R.string.departure_time_from_origin_station) +
                    " "+ exit.substring(exit.indexOf("T")+1, exit.lastIndexOf(":")));
            ((TextView)fragmentRoot.findViewById(R.id.num_line_tv)).setText(getResources().getString(R.string.line_number)+" "+
                    order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getLineNumber());
            ((TextView)fragmentRoot.findViewById(R.id.num_bus_tv)).setText(getResources().getString(R.string.bus_number) +" "+
                    order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getBusNum());
            ((TextView)fragmentRoot.findViewById(R.id.yaad_tv)).setText(getResources().getString(R.string.target) +": "+
                    order.getPassengerDetails().get(0).getTripDetails().get(0).getStationEnd().getStationDesc());
            ((TextView)fragmentRoot.findViewById(R.id.passengers_tv)).setText( this.passengers);


            String arrivalTime = order.getPassengerDetails().get(0).getTripDetails().get(0).getArrivalTime();
            ((TextView)fragmentRoot.findViewById(R.id.hour_coming_tv)).setText(getResources().getString(R.string.estimated_arrival_time)+
                    ": "+ arrivalTime.substring(arrivalTime.indexOf("T")+1, arrivalTime.lastIndexOf(":")));
            // Payment text. "4" uses price and voucher, "3" uses price with the PayPal text, and any other
            // type shows the last four card characters.
            if(order.getPaymentType().getPaymentType().equals("4")){
                ((TextView)fragmentRoot.findViewById(R.id.purch_details_tv)).setText(price +
                        " "+ getResources().getString(R.string.short_units)+
                        ", "+ getResources().getString(R.string.Will_be_charged_rav_kav_card_number) +
                        order.getPassengerDetails().get(0).getVoucher()+
                        " "+ getResources().getString(R.string.When_moving_the_card));
            }else if(order.getPaymentType().getPaymentType().equals("3")){
                ((TextView)fragmentRoot.findViewById(R.id.purch_details_tv)).setText(price +" "+ getString(R.string.shach)+ " "+ getResources().getString(R.string.Will_be_charged_paypal_number) +" "+
                        getResources().getString(R.string.When_moving_the_card));
            }else{
                ((TextView)fragmentRoot.findViewById(R.id.purch_details_tv)).setText(price +" "+ getString(R.string.shach)+ " "+ getResources().getString(R.string.Will_be_charged_credit_card_number) +
                        order.getPaymentCredit().getCreditNum().substring(order.getPaymentCredit().getCreditNum().length()-4)
                        + " "+ getResources().getString(R.string.When_moving_the_card));
            }

            // The return section is shown only when the order lists more than one trip detail.
            if(order.getPassengerDetails().get(0).getTripDetails().size() >1){
                fragmentRoot.findViewById(R.id.ll_back).setVisibility(View.VISIBLE);
                fragmentRoot.findViewById(R.id.back_tittle_tv).setVisibility(View.VISIBLE);

                TripDetails tripDetails = new TripDetails();
                for(TripDetails trip3 : order.getPassengerDetails().get(0).getTripDetails()){
                    if(trip3.getTicketType().getTicketType().equals("3")){
                        tripDetails = trip3;
                        break;
                    }
                }

                ((TextView)fragmentRoot.findViewById(R.id.back_tv)).setText(getResources().getString(R.string.upload) +(outFormat.format(App.dateFormat.parse( tripDetails.getHourAscend()))));

                // The free-return test reads the outbound (first) trip detail, as on the cancel
                // page.
                if(order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getFreeReturn().equals("true")){
                    SimpleDateFormat outFormat2 = new SimpleDateFormat(" EEE',' dd.MM.yy");
                    ((TextView)fragmentRoot.findViewById(R.id.back_tv)).setText(getResources().getString(R.string.upload) +(outFormat2.format(App.dateFormat.parse( tripDetails.getTrip().getTripDate()))));
                    fragmentRoot.findViewById(R.id.hour_tv_2).setVisibility(View.GONE);
                    fragmentRoot.findViewById(R.id.hour_coming_tv_2).setVisibility(View.GONE);
                    fragmentRoot.findViewById(R.id.tv_3).setVisibility(View.GONE);
                }

                ((TextView)fragmentRoot.findViewById(R.id.from_city_tv_2)).setText(getResources().getString(R.string.way_out) +
                        ": "+
                        tripDetails.getStationStart().getStationDesc());

                String exit2 = tripDetails.getTrip().getTripExit();
                ((TextView)fragmentRoot.findViewById(R.id.hour_tv_2)).setText(getResources().getString(R.string.departure_time_from_origin_station) +
                        " "+ exit2.substring(exit2.indexOf("T")+1, exit2.lastIndexOf(":")));
                ((TextView)fragmentRoot.findViewById(R.id.num_line_tv_2)).setText(getResources().getString(R.string.line_number) +
                        " "+
                        tripDetails.getTrip().getLineNumber());
                ((TextView)fragmentRoot.findViewById(R.id.num_bus_tv_2)).setText(getResources().getString(R.string.bus_number)+
                        " "+
                        tripDetails.getTrip().getBusNum());
                ((TextView)fragmentRoot.findViewById(R.id.yaad_tv_2)).setText(getResources().getString(R.string.target)+
                        ": "+
                        tripDetails.getStationEnd().getStationDesc());

                String arrivalTime2 = tripDetails.getArrivalTime();
                ((TextView)fragmentRoot.findViewById(R.id.hour_coming_tv_2)).setText(getResources().getString(R.string.estimated_arrival_time) +
                        ": "+
                        arrivalTime2.substring(arrivalTime2.indexOf("T")+1, arrivalTime2.lastIndexOf(":")));
            }
        } catch (Exception e) {
            EggedLog.eException(e);
        }
    }

    /**
     * Fills the purchase page. The Order is parsed from result into a local that shadows the order
     * field, which stays as the constructor left it. Totals and the passenger text come from
     * selectedTypePassengers, the payment text also uses orderStatus, and type3 decides whether
     * the return section is shown.
     */
    private void set_content_page() {
        try {
            // The calendar row is made visible first, so it shows even if the parsing below fails.
            fragmentRoot.findViewById(R.id.add_calendar_ll).setVisibility(View.VISIBLE);
            Order order = new Gson().fromJson(result.getString("order"), new TypeToken<Order>() {}.getType());

            identity = order.getCustomer().getIdentity();
            orderNumber = order.getOrderId();
            // Sum of value units over all selected kinds, shown only for payment type "4".
            float units = 0;

            // Kinds with no passengers or no passenger type are skipped. Example: 2 passengers
            // with units "1" and price "12.5" plus 1 passenger with units "1" and price "6" give
            // units 3, shach 31 and travelers "2 <desc>,1 <desc>".
            for (int i =0; i<selectedTypePassengers.size(); i++){
            KindPassenger passenger = selectedTypePassengers.get(i);
                if(passenger.getNumPassengers()>0 && passenger.getPassengerType() != null){
                    try{
                        // Units are added before the price is parsed, so a kind whose price fails
                        // to parse still counts towards units but not towards shach or the
                        // passenger text; the failure is logged per kind and the loop goes on.
                        units += Float.parseFloat(passenger.getPassengerType().getValueUnits()) * passenger.getNumPassengers();
                        // shach and travelers are fields that are not reset here, so each run of
                        // this method adds to whatever an earlier run left in them.
                        shach += Float.parseFloat(passenger.getPassengerType().getPrice()) * passenger.getNumPassengers();
                        // The separator is added only when some kind was already
                        // appended.
                        travelers = travelers+(travelers.length()>0?",":"")+passenger.getNumPassengers()+" "+passenger.getPassengerType().getPassDescription();
                    }catch (Exception e){
                        EggedLog.eException(e);
                    }
                }
            }


            SimpleDateFormat outFormat = new SimpleDateFormat(" EEE dd.MM.yy  HH:mm");

            // The return section and its heading start hidden; they are shown only when type3 is
            // non-null.
            fragmentRoot.findViewById(R.id.ll_back).setVisibility(View.GONE);

            ((TextView)fragmentRoot.findViewById(R.id.name_tv)).setText(order.getCustomer().getFirstName()+" " +order.getCustomer().getLastName());
            ((TextView)fragmentRoot.findViewById(R.id.num_confi_tv)).setText(order.getOrderId());
            ((TextView)fragmentRoot.findViewById(R.id.tz_tv)).setText(getResources().getString(R.string.identity)+" "+order.getCustomer().getIdentity());
            ((TextView)fragmentRoot.findViewById(R.id.forth_tv)).setText(getResources().getString(R.string.upload) +
                    (outFormat.format(App.dateFormat.parse( order.getPassengerDetails().get(0).getTripDetails().get(0).getHourAscend()))));
            ((TextView)fragmentRoot.findViewById(R.id.from_city_tv)).setText(getResources().getString(R.string.way_out) +": "+
                    order.getPassengerDetails().get(0).getTripDetails().get(0).getStationStart().getStationDesc());

            String exit = order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getTripExit();
            ((TextView)fragmentRoot.findViewById(R.id.hour_tv)).setText(getResources().getString(R.string.departure_time_from_origin_station) +
                    " "+ exit.substring(exit.indexOf("T")+1, exit.lastIndexOf(":")));
            ((TextView)fragmentRoot.findViewById(R.id.num_line_tv)).setText(getResources().getString(R.string.line_number)+" "+
                    order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getLineNumber());
            ((TextView)fragmentRoot.findViewById(R.id.num_bus_tv)).setText(getResources().getString(R.string.bus_number) +" "+
                    order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getBusNum());
            ((TextView)fragmentRoot.findViewById(R.id.yaad_tv)).setText(getResources().getString(R.string.target) +": "+
                    order.getPassengerDetails().get(0).getTripDetails().get(0).getStationEnd().getStationDesc());
            ((TextView)fragmentRoot.findViewById(R.id.passengers_tv)).setText( this.travelers);


            String arrivalTime = order.getPassengerDetails().get(0).getTripDetails().get(0).getArrivalTime();
            ((TextView)fragmentRoot.findViewById(R.id.hour_coming_tv)).setText(getResources().getString(R.string.estimated_arrival_time)+
                    ": "+ arrivalTime.substring(arrivalTime.indexOf("T")+1, arrivalTime.lastIndexOf(":")));


            // The inner try keeps a failure in the payment text, such as a null orderStatus or a
            // card number under four characters, from stopping the return section below.
            try {
                // The "4" test reads the parsed order, while the voucher, the "3" test and the
                // card number come from orderStatus's order. Type "4" shows units, other types
                // show the shach total; both print as floats, so 3 units appear as "3.0".
                if(order.getPaymentType().getPaymentType().equals("4")){

                    ((TextView)fragmentRoot.findViewById(R.id.purch_details_tv)).setText(units +" "+ getResources().getString(R.string.short_units)+
                            ", "+ getResources().getString(R.string.Will_be_charged_rav_kav_card_number) +
                            orderStatus.getOrder().getPassengerDetails().get(0).getVoucher()+
                            " "+ getResources().getString(R.string.When_moving_the_card));
                    ((TextView)fragmentRoot.findViewById(R.id.purch_details_rav_kav_instruction)).setText(R.string.rav_kav_buy_instructions);

                }else if(orderStatus.getOrder().getPaymentType().getPaymentType().equals("3")){
                    ((TextView)fragmentRoot.findViewById(R.id.purch_details_tv)).setText(shach +" "+ getString(R.string.shach)+ " "+ getResources().getString(R.string.Will_be_charged_paypal_number) +" "+
                            getResources().getString(R.string.When_moving_the_card));
                }else{
                    ((TextView)fragmentRoot.findViewById(R.id.purch_details_tv)).setText(shach +" "+ getString(R.string.shach)+ " "+ getResources().getString(R.string.Will_be_charged_credit_card_number) +
                            orderStatus.getOrder().getPaymentCredit().getCreditNum().substring(orderStatus.getOrder().getPaymentCredit().getCreditNum().length() - 4)
                            + " "+ getResources().getString(R.string.When_moving_the_card));

                }
            }catch (Exception e){
                EggedLog.eException(e);
            }

            fragmentRoot.findViewById(R.id.back_tittle_tv).setVisibility(View.GONE);

            // Here a non-null type3 decides the return section, not the count of trip details.
            if(type3 != null){
                fragmentRoot.findViewById(R.id.ll_back).setVisibility(View.VISIBLE);
                fragmentRoot.findViewById(R.id.back_tittle_tv).setVisibility(View.VISIBLE);

                TripDetails tripDetails = new TripDetails();
                for(TripDetails trip3 : order
                        .getPassengerDetails().get(0)
                        .getTripDetails()){
                    if(trip3.getTicketType().getTicketType().equals("3")){
                        tripDetails = trip3;
                        break;
                    }
                }

                ((TextView)fragmentRoot.findViewById(R.id.back_tv)).setText(getResources().getString(R.string.upload) +(outFormat.format(App.dateFormat.parse( tripDetails.getHourAscend()))));
                // Free-return test on the outbound trip detail; the hour views are hidden before
                // back_tv gets the date-only text.
                if(order
                        .getPassengerDetails().get(0)
                        .getTripDetails().get(0)
                        .getTrip().getFreeReturn().equals("true")){
                    SimpleDateFormat outFormat2 = new SimpleDateFormat(" EEE',' dd.MM.yy");
                    fragmentRoot.findViewById(R.id.hour_tv_2).setVisibility(View.GONE);
                    fragmentRoot.findViewById(R.id.hour_coming_tv_2).setVisibility(View.GONE);
                    fragmentRoot.findViewById(R.id.tv_3).setVisibility(View.GONE);
                    ((TextView)fragmentRoot.findViewById(R.id.back_tv)).setText(getResources().getString(R.string.upload) +(outFormat2.format(App.dateFormat.parse( tripDetails.getTrip().getTripDate()))));
                }

                ((TextView)fragmentRoot.findViewById(R.id.from_city_tv_2)).setText(getResources().getString(R.string.way_out) +
                        ": "+
                        tripDetails.getStationStart().getStationDesc());

                String exit2 = tripDetails.getTrip().getTripExit();
                ((TextView)fragmentRoot.findViewById(R.id.hour_tv_2)).setText(getResources().getString(R.string.departure_time_from_origin_station) +
                        " "+ exit2.substring(exit2.indexOf("T")+1, exit2.lastIndexOf(":")));
                ((TextView)fragmentRoot.findViewById(R.id.num_line_tv_2)).setText(getResources().getString(R.string.line_number) +
                        " "+
                        tripDetails.getTrip().getLineNumber());
                ((TextView)fragmentRoot.findViewById(R.id.num_bus_tv_2)).setText(getResources().getString(R.string.bus_number)+
                        " "+
                        tripDetails.getTrip().getBusNum());
                ((TextView)fragmentRoot.findViewById(R.id.yaad_tv_2)).setText(getResources().getString(R.string.target)+
                        ": "+
                        tripDetails.getStationEnd().getStationDesc());

                String arrivalTime2 = tripDetails.getArrivalTime();
                ((TextView)fragmentRoot.findViewById(R.id.hour_coming_tv_2)).setText(getResources().getString(R.string.estimated_arrival_time) +
                        ": "+
                        arrivalTime2.substring(arrivalTime2.indexOf("T")+1, arrivalTime2.lastIndexOf(":")));
            }
        } catch (Exception e) {
            EggedLog.eException(e);
        }
    }
    protected Object payPal;

    /**
     * Running totals written by set_content_page: shach is the summed price and travelers a
     * comma-separated list of "count description" entries; they start at 0 and "" when the
     * fragment is built.
     */
    private float shach = 0 ;
    private String travelers = "" ;

    private boolean isBack = false;
    /**
     * Formats myCalendar as two-digit month and year in the default locale, shows it in txt and
     * keeps the same string in date. myCalendar must be set before this call.
     */
    public void updateLabel(TextView txt) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/yy", Locale.getDefault());
        txt.setText(sdf.format(myCalendar.getTime()));
        date = sdf.format(myCalendar.getTime());
    }
    private Calendar myCalendar;
    EditText mail_ed;
    EditText phone_ed, f_name_ed, l_name_ed, prefix_ed, credit_num_ed, cvv_ed, tz_ed;
    EditText num_rav_kav_ed, validity_ed;
    /**
     * Only forwards to the base class; no request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Forwards to MainActivity's static handler.
     */
    public void onClickActionBarMenu(){
        MainActivity.onClickActionBarMenu();
    }

    /**
     * Reads orderStatus, which only the long constructor sets; with the Order constructors it is
     * null.
     */
    public String getOrderId() {
        return orderStatus.getOrder().getOrderId();
    }

    /**
     * A null name with POP_BACK_STACK_INCLUSIVE pops every entry of the back stack; nothing
     * happens once the fragment is detached.
     */
    @Override
    public void doBackPress() {

                if (getActivity() != null){
                    getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
    }
}
