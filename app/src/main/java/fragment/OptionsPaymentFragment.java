/*
 * Collects customer details and one of three payment choices (free_btn, credit_btn, rav_kav_btn)
 * for the order held in orderStatus, checks them, submits the order and then opens
 * FinishPyingFragment. initViews sizes every view from App screen metrics, wires the listeners and
 * starts a 180000 ms timeout. It ends with set_content_pag, which totals shach and locks choices
 * by passenger type. On the next button, checkValidate gates the flow: credit calls setOrder and
 * then NetworkCore.getCCST, while the other choices run CheckOrder, then setOrder and SaveOrder.
 * setOrder writes the form into the shared order object, so it must run before any request
 * serializes it.
 */
package fragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import classes.Customer;
import classes.OrderAndStatus;
import classes.OrderSource;
import classes.OrderStatus;
import classes.Passenger;
import classes.PassengerType;
import classes.PayPal;
import classes.PaymentCredit;
import classes.PaymentPaypal;
import classes.PaymentPaypalMethod;
import classes.PaymentType;
import classes.SiteSymbol;
import classes.TripType;
import classes.Trips;
import classes.User;

import com.google.gson.Gson;
import com.quatenex.appmall.App;
import com.quatenex.appmall.BaseActivity;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.KeyboardManager;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;
import com.obmevia.library.utils.Utils;

import dialogs.AlerDialogActivity;
import dialogs.DialogsManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import main.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

import utils.EggedLog;
import utils.EventsUtils;
import utils.GlobalUtils;
import utils.KindPassenger;
import utils.NumberHelper;

import web.CheckOrder;
import web.SaveOrder;
import web.egged.Listener;
import web.egged.NetworkCore;

/**
 * Holds the form state between callbacks in fields: month and year from the spinners, numPayments
 * from the payment buttons, shach from set_content_pag, and orderStatus, which setOrder and
 * WebClient edit in place. Several listeners set in initViews read fields that are bound later in
 * the same method. They run only on user input or on set_content_pag's performClick, and both come
 * after the binding.
 */
public class OptionsPaymentFragment extends BaseFragment {

    public static final String TAG = "OptionsPaymentFragment";
    /**
     * Set to the current moment in initViews. Only the OnDateSetListener built there changes its
     * day, month and year, and updateLabel formats it.
     */
    private Calendar myCalendar;
    /**
     * When non-null, the CheckOrder request also carries tripIdBack, taken from trips2; otherwise
     * only tripIdForward is sent. Apart from that, like type1, type2 and type4, it is only handed
     * on to FinishPyingFragment.
     */
    private SiteSymbol type3;
    Trips trip3;
    private SiteSymbol type4;
    Trips trip4;
    /**
     * Holds the two expiry spinners. The spinner listeners and checkValidate switch this
     * container's background, not the spinners', between the normal and red-bordered drawables.
     */
    private RelativeLayout validity_ed;
    private Spinner spinnerMonth;
    private Spinner spinneryear;
    /**
     * While this is VISIBLE, doBackPress and checkIfDeleteSeats do nothing. The back key and seat
     * deletion therefore wait until WebClient hides the view on success, on cancel or on a load
     * error.
     */
    private WebView webView;
    public JSONObject jsonObject;
    /**
     * Created in initViews on the thread that builds the view. It holds the single delayed
     * runnable1, which each success path, doBackPress and checkIfDeleteSeats remove.
     */
    public Handler handler;
    private Runnable runnable1;
    private Runnable runnable2;
    /**
     * Text of the last tapped button in ll_num_payments, or "1" until one is tapped. setOrder
     * copies it into PaymentCredit only when it writes card data.
     */
    String numPayments = "1";
    /**
     * Second query value of the ok return URL that WebClient matches. It is kept in this field and
     * also written into PaymentPaypal.
     */
    public String payPalPayerId;
    /**
     * WebClient compares every intercepted URL with this object's ok and cancel return URLs and
     * copies its transaction details into the order, so it must be set before webView navigates.
     */
    protected PayPal payPal;
    /**
     * 0 until setOrder runs with credit_btn (1) or rav_kav_btn (4) selected. Each setOrder call
     * starts it again from 0.
     */
    int paymentType;
    /**
     * ==========================VARIABLES =============================
     */
    private OrderAndStatus orderStatus;
    private SiteSymbol type1;
    /**
     * trips1 supplies tripIdForward and trips2 supplies tripIdBack for CheckOrder. setOrder reads
     * tripType. All of these, with passengerTypes and both dates, are passed unchanged to
     * FinishPyingFragment.
     */
    Trips trips1;
    Trips trips2;
    TripType tripType;
    private SiteSymbol type2;
    ArrayList<PassengerType> selectedPassengers;
    ArrayList<PassengerType> passengerTypes;
    /**
     * One entry per passenger type, each with a count. set_content_pag sums count times price into
     * shach and locks buttons from it. setOrder walks the list in order to stamp a type on each
     * passenger, so its counts must add up to no more than the order's passenger list.
     */
    private ArrayList<KindPassenger> selectedTypePassengers;
    private String date1;
    private String date2;
    /**
     * ----------------------layout ------------------
     */
    Button next_btn;
    TextView credit_tv, rav_kav_tv;
    /**
     * Current spinner values. Each is null until its spinner's first selection callback, and "MM"
     * or "yy" while the placeholder row is chosen. Every validity check treats null and the
     * placeholder alike as not chosen.
     */
    String month;
    String year;

    /**
     * A Spinner reports its initial selection once after its adapter is set. These flags swallow
     * that first callback so the expiry box is not marked red before the user touches it. The
     * value is still stored in month or year.
     */
    boolean isFirstMonth = true;
    boolean isFirstYear = true;
    private String date = "";
    LinearLayout layout;
    boolean enableNext = false;
    /**
     * Bound in initViews. All except num_rav_kav_ed share focusCanged and textWatcher;
     * num_rav_kav_ed has its own watcher with a three-character threshold.
     */
    EditText f_name_ed, l_name_ed, prefix_ed, num_rav_kav_ed, mail_ed,
            tz_ed, credit_num_ed, cvv_ed, phone_ed;
    /**
     * Marks a field only when it loses focus: any text at all gives the normal border, and an
     * empty field gets the red one. Content rules such as the email format or checkTz are left to
     * checkValidate.
     */
    private View.OnFocusChangeListener focusCanged = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus == false) {
                // The cast means this listener may only be attached to EditText views.
                v.setBackgroundResource(((EditText) v).getText().toString().length() > 0 ? R.drawable.white_rec_with_border : R.drawable.white_rec_with_red_border);
            }
        }
    };
    /**
     * After every edit in the eight customer and card fields, recomputes only the next button's
     * drawable. The button stays clickable either way, and a tap still goes through checkValidate.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void afterTextChanged(Editable et) {
            next_btn.setBackgroundResource(checkNotEmpty() ? R.drawable.next_button_on : R.drawable.next_button_off);
        }
    };
    /**
     * Becomes true in set_content_pag when any chosen passenger type has getMustCreditNoPayments
     * "true". Free and rav kav then also need the card fields in checkNotEmpty and checkValidate,
     * setEnabled keeps the card titles for them, and setOrder fills PaymentCredit whatever the
     * choice.
     */
    private boolean showPaymentDetails = false;

    /**
     * Makes the buttons in ll_num_payments act as a single choice. Every Button child is reset to
     * gray with black text and tag "0", and the tapped one turns green with white text and tag
     * "1". Tapping the button labelled 3 sets numPayments to "3".
     */
    private View.OnClickListener paymentClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LinearLayout linwearLayout = (LinearLayout) fragmentRoot.findViewById(R.id.ll_num_payments);
            // Only Button children are reset; the instanceof test skips any other view in the row.
            for (int i = 0; i < linwearLayout.getChildCount(); i++) {
                View currentView = linwearLayout.getChildAt(i);
                if (currentView instanceof Button) {
                    Button btn = (Button) linwearLayout.getChildAt(i);
                    btn.setBackgroundResource(R.drawable.gray_rec_payment);
                    btn.setTextColor(Color.BLACK);
                    btn.setTag("0");
                }
            }

            v.setBackgroundResource(R.drawable.green_rec_payment);
            v.setTag("1");
            numPayments = ((Button) v).getText().toString();
            ((Button) v).setTextColor(Color.WHITE);
        }
    };

    /**
     * Sum, over the chosen passenger types, of count times parsed price, built by set_content_pag.
     * It is sent to getCCST and shown rounded in the credit labels. Two passengers at "5.5" and
     * one at "3" give 14.0.
     */
    private float shach = 0.0f;

    /**
     * Leaves every order field null. The screen's flow reads selectedTypePassengers and
     * orderStatus, so it needs the constructor below.
     */
    public OptionsPaymentFragment() {
    }

    /**
     * Stores the caller's references, not copies. orderStatus in particular is edited in place by
     * setOrder and WebClient, so the caller's object sees the customer, passenger types and
     * payment data written here.
     */
    public OptionsPaymentFragment(TripType tripType, ArrayList<PassengerType> passengerTypes, SiteSymbol type1, SiteSymbol type2, SiteSymbol type3, SiteSymbol type4,
                                  Trips trips1, Trips trips2, ArrayList<KindPassenger> selectedTypePassengers, String date1, String date2, OrderAndStatus orderStatus) {
        this.tripType = tripType;
        this.passengerTypes = passengerTypes;
        this.trips1 = trips1;
        this.trips2 = trips2;
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.type4 = type4;
        this.selectedTypePassengers = selectedTypePassengers;
        this.date1 = date1;
        this.date2 = date2;
        this.orderStatus = orderStatus;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // fragmentRoot must be set before initViews, which looks up every view through it.
        fragmentRoot = inflater.inflate(R.layout.fragment_payment_options, container, false);
        initViews();
        // ADJUST_PAN shifts the window to keep the focused field visible instead of resizing the
        // layout. onResume sets it again.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return fragmentRoot;
    }

    /**
     * Sizes and styles every view from App.screenWidth, App.screenHeight and App.topbarTextHeight,
     * wires all listeners, binds the fields, starts the timeout and loads the passenger rules. All
     * of it runs in one try. An exception at any step skips every later step, including the
     * timeout and set_content_pag, and is only logged.
     */
    private void initViews() {
        UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all), App.typeRegular);
        RelativeLayout rl = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
        LinearLayout seats = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);

        try {
            //set height
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(App.screenWidth, (int) (App.screenHeight * 0.077));

            rl.setLayoutParams(p);

            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
            // The bar is 88.7% of the screen width wide and 2.8% of that width tall: 957 by 26 px
            // on a 1080 px wide screen. ll_images below gets the same box, so the segments overlay
            // the bar.
            relativeParams.width = (int) (App.screenWidth * 0.887);
            relativeParams.height = (int) (App.screenWidth * 0.887 * 0.028);

            fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(relativeParams);

            RelativeLayout.LayoutParams relativeParams1 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
            relativeParams1.width = (int) (App.screenWidth * 0.887);
            relativeParams1.height = (int) (App.screenWidth * 0.887 * 0.028);

            p.gravity = Gravity.RIGHT;

            fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(relativeParams1);

            // Each segment is a seventh of the bar width, 136 px on a 1080 px screen, with a small
            // left margin. One params object serves all the segments.
            LinearLayout.LayoutParams relativeParams2 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.887 / 7), (int) (App.screenWidth * 0.1767 * 0.31));
            relativeParams2.leftMargin = (int) (App.screenWidth * 0.002);
            relativeParams2.gravity = Gravity.RIGHT;


            rl.setVisibility(View.VISIBLE);

            // Adds six coloured segments, filling six of the seven slots the bar is divided into.
            for (int i = 0; i < 6; i++) {
                TextView a = new TextView(getSuperActivity());
                a.setBackgroundColor(Color.parseColor("#26ADD1"));
                seats.addView(a, relativeParams2);
            }


            // The top bar is full width and App.topbarHeight tall. The title and header text use
            // App.topbarTextHeight, so they scale with it.
            fragmentRoot.findViewById(R.id.warp_top_bar).setLayoutParams(new LinearLayout.LayoutParams(App.screenWidth, App.topbarHeight));
            fragmentRoot.findViewById(R.id.warp_top_bar).setBackgroundResource(R.drawable.topbar);


            fragmentRoot.findViewById(R.id.ll_scrll).setPadding((int) (App.screenWidth * 0.055), 0, (int) (App.screenWidth * 0.055), 0);
            fragmentRoot.findViewById(R.id.ll_bottom).setPadding((int) (App.screenWidth * 0.055), 0, (int) (App.screenWidth * 0.055), 0);
            ((TextView) fragmentRoot.findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
            TextView hdrText = (TextView) fragmentRoot.findViewById(R.id.hdr_txt);
            fragmentRoot.findViewById(R.id.hdr_txt).setPadding(0, (int) (App.screenHeight * 0.027), 0, (int) (App.screenHeight * 0.027));
            hdrText.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);

            // free_btn and credit_btn share this one params object, so changing it affects both.
            // rav_kav_btn gets its own object, equal in size but with no right margin.
            LinearLayout.LayoutParams relativeLayoutParams1 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.268), (int) (App.screenWidth * 0.268 * 0.458));
            relativeLayoutParams1.rightMargin = (int) (App.screenWidth * 0.014);

            fragmentRoot.findViewById(R.id.free_btn).setLayoutParams(relativeLayoutParams1);

            fragmentRoot.findViewById(R.id.credit_btn).setLayoutParams(relativeLayoutParams1);

            LinearLayout.LayoutParams lLayoutParams2 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.268), (int) (App.screenWidth * 0.268 * 0.458));

            fragmentRoot.findViewById(R.id.rav_kav_btn).setLayoutParams(lLayoutParams2);

            // Nothing happens unless one payment button is selected. Validation errors are shown
            // in error_tv and stop the flow. After that, the credit choice goes to getCCST and the
            // other two go to CheckOrder and SaveOrder.
            fragmentRoot.findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fragmentRoot.findViewById(R.id.rav_kav_btn).isSelected() || fragmentRoot.findViewById(R.id.credit_btn).isSelected() || fragmentRoot.findViewById(R.id.free_btn).isSelected()) {
                        if (checkValidate(true)) {
                            // Credit writes the order first and then sends it with shach. The
                            // reply's validation.valid must be the string "true" to move on.
                            if(fragmentRoot.findViewById(R.id.credit_btn).isSelected()) {
                                //SHACH CALL
                                setOrder();
                                DialogsManager.getInstance().showProgressDialog();
                                NetworkCore.Companion.getCCST(new Listener<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        try {
                                            JSONObject json = new JSONObject(result);
                                            // getJSONObject and getString throw when validation or
                                            // valid is missing; the catch below then hides the
                                            // progress.
                                            if(json.getJSONObject("validation").getString("valid").equals("true")) {
                                                DialogsManager.getInstance().hideProgressDialog();
                                                // The timeout is cancelled before leaving, so
                                                // AlerDialogActivity does not open over the next
                                                // screen.
                                                handler.removeCallbacks(runnable1);
                                                GlobalUtils.beginFragmentTransaction(getActivity(),
                                                        new FinishPyingFragment(tripType, passengerTypes, type1, type2, type3, type4,
                                                                trips1, trips2, selectedTypePassengers, date1, date2, orderStatus,json),
                                                        "FinishPyingFragment");
                                            } else {
                                                DialogsManager.getInstance().hideProgressDialog();
                                                // If errDescription is absent, the getString below
                                                // throws. The catch then hides the progress again
                                                // and prints the trace, with no toast.
                                                if(json.optJSONObject("validation")!=null && json.optJSONObject("validation").optString("errDescription")!=null)
                                                showToast(json.getJSONObject("validation").getString("errDescription"));
                                            }
                                        } catch (JSONException e) {
                                            DialogsManager.getInstance().hideProgressDialog();
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(String errorMessage) {
                                        DialogsManager.getInstance().hideProgressDialog();
                                        showToast(errorMessage);
                                    }
                                },orderStatus.getOrder(), shach);
                            }
                            else
                            try {
                                JSONObject check = new JSONObject();
                                check.put("Identity", tz_ed.getText().toString());
                                check.put("tripIdForward", trips1.getTripDetails().getMakat());
                                // tripIdBack is added only when type3 is set, and trips2 must then
                                // have trip details.
                                if (type3 != null)
                                    check.put("tripIdBack", trips2.getTripDetails().getMakat());

                                WebExecutor executor = new WebExecutor(getSuperActivity(), new CheckOrder(check), new OnComplete<JSONObject>() {
                                    @Override
                                    public void complete(JSONObject response) {
                                        try {
                                            // CheckOrder's reply carries valid and errDescription
                                            // at the top level, while the replies of SaveOrder and
                                            // getCCST nest them under validation.
                                            if (response.getString("valid").equals("true")) {

                                                //set order

                                                setOrder();

                                                // Gson serializes the whole order, including the
                                                // customer and payment data setOrder just wrote. The
                                                // string is parsed back because SaveOrder takes a
                                                // JSONObject.
                                                String json = new Gson().toJson(orderStatus.getOrder());
                                                JSONObject jsonO = new JSONObject(json);
                                                WebExecutor executor = new WebExecutor(getSuperActivity(), new SaveOrder(jsonO), new OnComplete<JSONObject>() {
                                                    @Override
                                                    public void complete(JSONObject response) {
                                                        try {
                                                            // A passing save cancels the timeout, closes the
                                                            // keyboard and hands the save reply to
                                                            // FinishPyingFragment. A failing save only shows its
                                                            // errDescription.
                                                            if (response.getJSONObject("validation").getString("valid").equals("true")) {
                                                                handler.removeCallbacks(runnable1);
                                                                if (KeyboardManager.isKeyboardShown())
                                                                    KeyboardManager.hideKeyboard();
                                                                GlobalUtils.beginFragmentTransaction(getActivity(),
                                                                        new FinishPyingFragment(tripType, passengerTypes, type1, type2, type3, type4,
                                                                                trips1, trips2, selectedTypePassengers, date1, date2, orderStatus, response),
                                                                        "FinishPyingFragment");
                                                            } else
                                                                showToast(response.getJSONObject("validation").getString("errDescription"));
                                                        } catch (JSONException e) {
                                                            // A reply lacking the expected keys is only printed;
                                                            // the user stays on this screen with no message.
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                });

                                                // Starts the save; showProgress(true) asks the
                                                // executor to show its progress while the call runs.
                                                executor.showProgress(true).execute();

                                            } else
                                                showToast(response.getString("errDescription"));

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                // Starts the check. Everything after this happens in the callbacks
                                // above.
                                executor.showProgress(true).execute();
                            } catch (Exception e) {

                            }

                        }
                    }
                }
            });
            // The same view as next_tv. The field lets textWatcher and the other listeners repaint
            // it.
            next_btn = (Button) fragmentRoot.findViewById(R.id.next_tv);
            fragmentRoot.findViewById(R.id.safe_website).setLayoutParams(new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.385), (int) (App.screenWidth * 0.385 * 0.3125)));

            // Reads back the params just set and adds vertical centring before applying them
            // again.
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.safe_website).getLayoutParams();
            layout.addRule(RelativeLayout.CENTER_VERTICAL);
            fragmentRoot.findViewById(R.id.safe_website).setLayoutParams(layout);
            fragmentRoot.findViewById(R.id.safe_website).setPadding(0, 0, (int) (App.screenWidth * 0.033), 0);

            LinearLayout.LayoutParams layout2 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.070),
                    (int) (App.screenWidth * 0.070));

            layout2.leftMargin = (int) (App.screenWidth * 0.036);

            fragmentRoot.findViewById(R.id.box_agree_rl).setLayoutParams(layout2);

            RelativeLayout.LayoutParams layoutIV = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.075),
                    (int) (App.screenWidth * 0.075 * 0.75));
            layoutIV.addRule(RelativeLayout.CENTER_IN_PARENT);


            fragmentRoot.findViewById(R.id.vi_iv).setLayoutParams(layoutIV);
            // Toggles the check mark inside box_agree_rl between visible and gone. checkNotEmpty
            // and checkValidate do not read it.
            fragmentRoot.findViewById(R.id.box_agree_rl).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageView vi_iv = (ImageView) fragmentRoot.findViewById(R.id.vi_iv);
                    vi_iv.setVisibility(vi_iv.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                }
            });

            ((Button) fragmentRoot.findViewById(R.id.next_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.9f);
            ((Button) fragmentRoot.findViewById(R.id.back_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.9f);

            LinearLayout.LayoutParams layoutBackB = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.220),
                    (int) (App.screenWidth * 0.424 * 0.290));

            fragmentRoot.findViewById(R.id.back_btn).setLayoutParams(layoutBackB);
            fragmentRoot.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doBackPress();
                }
            });
            LinearLayout.LayoutParams layoutNextB = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.424),
                    (int) (App.screenWidth * 0.424 * 0.290));

            fragmentRoot.findViewById(R.id.next_tv).setLayoutParams(layoutNextB);

            // The agreement sentence and the conditions phrase are joined by one space, and only
            // the phrase is styled as a link.
            String text = getResources().getString(R.string.agreement_reading) + " " + getResources().getString(R.string.payments_condition);
            SpannableString spannableText = new SpannableString(text);


            // start skips the sentence and the space, and end adds the phrase length. With a
            // 12-character sentence and an 8-character phrase, the span covers 13 up to 21.
            int start = getResources().getString(R.string.agreement_reading).length() + 1;
            int end = start + getResources().getString(R.string.payments_condition).length();

            // Until a payment button is chosen, ll_bottom sits 57% of the screen height down.
            // setEnabled pulls it up to 4% once one is picked.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_bottom).getLayoutParams();
            layoutParams.topMargin = (int) (App.screenHeight * 0.57);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.ll_scrll);

            fragmentRoot.findViewById(R.id.ll_bottom).setLayoutParams(layoutParams);

            SpannableString spannableString = new SpannableString(spannableText);
            // Draws the phrase underlined in #3204DB.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint textPaint) {
                    super.updateDrawState(textPaint);
                    textPaint.setUnderlineText(true);
                    textPaint.setColor(Color.parseColor("#3204DB"));
                }

                @Override
                public void onClick(View widget) {
                }
            };
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            TextView agreeTv = (TextView) fragmentRoot.findViewById(R.id.agree_tv);
            agreeTv.setText(spannableString);
            // LinkMovementMethod lets the TextView pass taps to the ClickableSpan. The transparent
            // highlight hides the press colour.
            agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
            agreeTv.setHighlightColor(Color.TRANSPARENT);
            agreeTv.setEnabled(true);
            agreeTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.9f);
            ((Button) fragmentRoot.findViewById(R.id.safe_website)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.65f);

            ((Button) fragmentRoot.findViewById(R.id.rav_kav_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.7f);
            ((Button) fragmentRoot.findViewById(R.id.credit_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.7f);
            ((Button) fragmentRoot.findViewById(R.id.free_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.7f);
            ((Button) fragmentRoot.findViewById(R.id.next_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.9f);

            // Each of the three choice buttons logs the tap and calls setEnabled. set_content_pag,
            // run at the end of initViews, may clear some of these listeners again, so it must
            // come after them.
            fragmentRoot.findViewById(R.id.credit_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventsUtils.paymentTypeTapped();
                    setEnabled((Button) v);
                }
            });
            fragmentRoot.findViewById(R.id.free_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventsUtils.paymentTypeTapped();
                    setEnabled((Button) v);
                }
            });
            fragmentRoot.findViewById(R.id.rav_kav_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventsUtils.paymentTypeTapped();
                    setEnabled((Button) v);
                }
            });
            // The ticket image box is 86.6% of the screen width wide and 71.2% of that width tall,
            // centred horizontally.
            LinearLayout.LayoutParams layoutTicket = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.866),
                    (int) (App.screenWidth * 0.866 * 0.712));
            layoutTicket.gravity = Gravity.CENTER_HORIZONTAL;
            layoutTicket.topMargin = (int) (App.screenHeight * 0.015);
            layoutTicket.bottomMargin = (int) (App.screenHeight * 0.048);
            fragmentRoot.findViewById(R.id.rav_kav_ticket_ll).setLayoutParams(layoutTicket);
            LinearLayout.LayoutParams layoutEnterTv = (LinearLayout.LayoutParams)
                    fragmentRoot.findViewById(R.id.enter_rav_kav_tv).getLayoutParams();
            layoutEnterTv.topMargin = (int) (App.screenHeight * 0.050);
            layoutEnterTv.rightMargin = (int) (App.screenWidth * 0.057);
            layoutEnterTv.bottomMargin = (int) (App.screenHeight * 0.010);

            fragmentRoot.findViewById(R.id.enter_rav_kav_tv).setLayoutParams(layoutEnterTv);
            ((TextView) fragmentRoot.findViewById(R.id.enter_rav_kav_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.8f);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.465),
                    (int) (App.screenHeight * 0.066));
            layoutParams2.rightMargin = (int) (App.screenWidth * 0.057);
            layoutParams2.bottomMargin = (int) (App.screenHeight * 0.079);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            fragmentRoot.findViewById(R.id.num_rav_kav_ed).setLayoutParams(layoutParams2);


            RelativeLayout.LayoutParams layoutNextBtn = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.424 * 2),
                    (int) (App.screenWidth * 0.424 * 0.290));

            layoutNextBtn.addRule(RelativeLayout.CENTER_HORIZONTAL);
            LinearLayout.LayoutParams layoutCreditB = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.400),
                    (int) (App.screenWidth * 0.400 * 0.290));
            layoutNextBtn.topMargin = (int) (App.screenHeight * 0.029);
            layoutNextBtn.bottomMargin = (int) (App.screenHeight * 0.05);


            // Payment buttons 1 to 5 share one square params object, 12% of the screen width, with
            // a left margin. Button 6 gets a fresh object of the same size.
            LinearLayout.LayoutParams layoutPaymentBtn = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.120),
                    (int) (App.screenWidth * 0.120));
            layoutPaymentBtn.leftMargin = (int) (App.screenWidth * 0.019);

            fragmentRoot.findViewById(R.id.payment_1_btn).setLayoutParams(layoutPaymentBtn);
            fragmentRoot.findViewById(R.id.payment_2_btn).setLayoutParams(layoutPaymentBtn);
            fragmentRoot.findViewById(R.id.payment_3_btn).setLayoutParams(layoutPaymentBtn);
            fragmentRoot.findViewById(R.id.payment_4_btn).setLayoutParams(layoutPaymentBtn);
            fragmentRoot.findViewById(R.id.payment_5_btn).setLayoutParams(layoutPaymentBtn);
            layoutPaymentBtn = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.120),
                    (int) (App.screenWidth * 0.120));

            fragmentRoot.findViewById(R.id.payment_6_btn).setLayoutParams(layoutPaymentBtn);

            fragmentRoot.findViewById(R.id.payment_1_btn).setOnClickListener(paymentClick);
            fragmentRoot.findViewById(R.id.payment_2_btn).setOnClickListener(paymentClick);
            fragmentRoot.findViewById(R.id.payment_3_btn).setOnClickListener(paymentClick);
            fragmentRoot.findViewById(R.id.payment_4_btn).setOnClickListener(paymentClick);
            fragmentRoot.findViewById(R.id.payment_5_btn).setOnClickListener(paymentClick);
            fragmentRoot.findViewById(R.id.payment_6_btn).setOnClickListener(paymentClick);

            ((Button) fragmentRoot.findViewById(R.id.payment_1_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 1.1f);
            ((Button) fragmentRoot.findViewById(R.id.payment_2_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 1.1f);
            ((Button) fragmentRoot.findViewById(R.id.payment_3_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 1.1f);
            ((Button) fragmentRoot.findViewById(R.id.payment_4_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 1.1f);
            ((Button) fragmentRoot.findViewById(R.id.payment_5_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 1.1f);
            ((Button) fragmentRoot.findViewById(R.id.payment_6_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 1.1f);

            ((TextView) fragmentRoot.findViewById(R.id.payment_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.9f);

            ((TextView) fragmentRoot.findViewById(R.id.message_rav_kav_tv)).setPadding(0, 0, (int) (App.screenWidth * 0.057), 0);

            ((TextView) fragmentRoot.findViewById(R.id.num_rav_kav_ed)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.9f);
            ((TextView) fragmentRoot.findViewById(R.id.message_rav_kav_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.8f);
            ((TextView) fragmentRoot.findViewById(R.id.credit_details_tittle)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.8f);
            ((TextView) fragmentRoot.findViewById(R.id.credit_details_sub_tittle)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.8f);
            ((TextView) fragmentRoot.findViewById(R.id.con_safe_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.8f);

            ((TextView) fragmentRoot.findViewById(R.id.tv_1)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
            ((TextView) fragmentRoot.findViewById(R.id.tv_2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.78f);
            ((TextView) fragmentRoot.findViewById(R.id.tv_3)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
            ((TextView) fragmentRoot.findViewById(R.id.tv_4)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.78f);

            ((TextView) fragmentRoot.findViewById(R.id.f_name_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.9f);
            ((TextView) fragmentRoot.findViewById(R.id.l_name_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.9f);
            ((TextView) fragmentRoot.findViewById(R.id.phone_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.9f);
            ((TextView) fragmentRoot.findViewById(R.id.mail_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.9f);
            ((TextView) fragmentRoot.findViewById(R.id.tz_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.9f);
            ((TextView) fragmentRoot.findViewById(R.id.credit_num_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.9f);
            ((TextView) fragmentRoot.findViewById(R.id.validity_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.9f);
            ((TextView) fragmentRoot.findViewById(R.id.cvv_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.9f);

            ((TextView) fragmentRoot.findViewById(R.id.f_name_ed)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.95f);
            ((TextView) fragmentRoot.findViewById(R.id.l_name_ed)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.95f);
            ((TextView) fragmentRoot.findViewById(R.id.prefix_ed)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.95f);
            ((TextView) fragmentRoot.findViewById(R.id.phone_ed)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.95f);
            ((TextView) fragmentRoot.findViewById(R.id.mail_ed)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.95f);
            ((TextView) fragmentRoot.findViewById(R.id.tz_ed)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.95f);
            ((TextView) fragmentRoot.findViewById(R.id.credit_num_ed)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.95f);
            ((TextView) fragmentRoot.findViewById(R.id.cvv_ed)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 0.95f);

            ((TextView) fragmentRoot.findViewById(R.id.error_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);

            LinearLayout.LayoutParams layoutParamsError = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (App.screenHeight * 0.070));

            fragmentRoot.findViewById(R.id.error_tv).setLayoutParams(layoutParamsError);

            // ll_zero's height is 51.8% of the ticket box height, which is itself 71.2% of 86.6%
            // of the screen width.
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.866),
                    (int) (App.screenWidth * 0.866 * 0.712 * 0.518));

            fragmentRoot.findViewById(R.id.ll_zero).setLayoutParams(layoutParams3);


            LinearLayout.LayoutParams layoutPayBtn = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.600),
                    (int) (App.screenHeight * 0.057));
            layoutPayBtn.gravity = Gravity.CENTER;

            layoutPayBtn.topMargin = (int) (App.screenHeight * 0.014);

            fragmentRoot.findViewById(R.id.con_safe_btn).setLayoutParams(layoutPayBtn);
            LinearLayout.LayoutParams lLayoutParams222 = (LinearLayout.LayoutParams) fragmentRoot.findViewById(R.id.credit_details_tittle)
                    .getLayoutParams();

            lLayoutParams222.topMargin = (int) (App.screenHeight * 0.038);
            lLayoutParams222.bottomMargin = (int) (App.screenHeight * 0.019);

            fragmentRoot.findViewById(R.id.credit_details_tittle).setLayoutParams(lLayoutParams222);


            // Moves from the summary to the detail fields. It first hides the instalment row and
            // the charge note. With credit it then shows the card fields and brings the instalment
            // row back. Otherwise it needs a rav kav number longer than one character, so two
            // characters pass here even though the button is drawn active only from three. Failing
            // that, it marks the number red.
            fragmentRoot.findViewById(R.id.con_safe_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    fragmentRoot.findViewById(R.id.ll_payments).setVisibility(View.GONE);
                    fragmentRoot.findViewById(R.id.cc_charged_after).setVisibility(View.GONE);
                    if (fragmentRoot.findViewById(R.id.credit_btn).isSelected()) {
                        fragmentRoot.findViewById(R.id.ll_zero).setVisibility(View.GONE);
                        fragmentRoot.findViewById(R.id.ll_credit_details).setVisibility(View.VISIBLE);
                        fragmentRoot.findViewById(R.id.ll_payments).setVisibility(View.VISIBLE);

                    } else if (num_rav_kav_ed.getText().toString().length() > 1) {
                        fragmentRoot.findViewById(R.id.ll_zero).setVisibility(View.GONE);
                        fragmentRoot.findViewById(R.id.ll_credit_details).setVisibility(View.VISIBLE);
                    } else {
                        num_rav_kav_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                    }
                    // Repaints the next button from checkNotEmpty, which reads only field
                    // contents, not which sections are visible.
                    next_btn.setBackgroundResource(checkNotEmpty() ? R.drawable.next_button_on : R.drawable.next_button_off);

                }
            });
            LinearLayout.LayoutParams layoutParamsMain = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.875),
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsMain.gravity = Gravity.RIGHT;

            fragmentRoot.findViewById(R.id.ll_main).setLayoutParams(layoutParamsMain);

            // One params object, 87.5% of the width wide and 6.9% of the screen height tall, is
            // shared by five single-line fields.
            LinearLayout.LayoutParams layoutParamsEd = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.875),
                    (int) (App.screenHeight * 0.069));
            layoutParamsEd.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            layoutParamsEd.bottomMargin = (int) (App.screenHeight * 0.046);
            layoutParamsEd.topMargin = (int) (App.screenHeight * 0.010);

            fragmentRoot.findViewById(R.id.f_name_ed).setLayoutParams(layoutParamsEd);
            fragmentRoot.findViewById(R.id.l_name_ed).setLayoutParams(layoutParamsEd);
            fragmentRoot.findViewById(R.id.mail_ed).setLayoutParams(layoutParamsEd);
            fragmentRoot.findViewById(R.id.tz_ed).setLayoutParams(layoutParamsEd);
            fragmentRoot.findViewById(R.id.credit_num_ed).setLayoutParams(layoutParamsEd);

            RelativeLayout.LayoutParams layoutParamsCVV = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.210),
                    (int) (App.screenHeight * 0.016));
            layoutParamsCVV.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParamsCVV.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            // cvv_ed and validity_ed share a params object 41.9% of the width wide, so they sit
            // side by side.
            LinearLayout.LayoutParams layoutParamsEdSmall = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.419),
                    (int) (App.screenHeight * 0.069));
            layoutParamsEdSmall.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            layoutParamsEdSmall.bottomMargin = (int) (App.screenHeight * 0.046);
            layoutParamsEdSmall.topMargin = (int) (App.screenHeight * 0.010);

            fragmentRoot.findViewById(R.id.cvv_ed).setLayoutParams(layoutParamsEdSmall);
            fragmentRoot.findViewById(R.id.validity_ed).setLayoutParams(layoutParamsEdSmall);

            LinearLayout.LayoutParams layoutParamsEdPre = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.260),
                    (int) (App.screenHeight * 0.069));
            layoutParamsEdPre.gravity = Gravity.CENTER;
            layoutParamsEdPre.rightMargin = (int) (App.screenWidth * 0.018);

            fragmentRoot.findViewById(R.id.prefix_ed).setLayoutParams(layoutParamsEdPre);

            LinearLayout.LayoutParams layoutParamsEdPh = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.597),
                    (int) (App.screenHeight * 0.069));
            layoutParamsEdPh.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;

            fragmentRoot.findViewById(R.id.phone_ed).setLayoutParams(layoutParamsEdPh);

            LinearLayout.LayoutParams lLayoutParams22233 = (LinearLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_phone)
                    .getLayoutParams();
            lLayoutParams22233.topMargin = (int) (App.screenHeight * 0.010);
            lLayoutParams22233.bottomMargin = (int) (App.screenHeight * 0.046);

            fragmentRoot.findViewById(R.id.ll_phone).setLayoutParams(lLayoutParams22233);

            fragmentRoot.findViewById(R.id.f_name_ed).setPadding(0, 0, (int) (App.screenWidth * 0.057), 0);
            fragmentRoot.findViewById(R.id.l_name_ed).setPadding(0, 0, (int) (App.screenWidth * 0.057), 0);
            fragmentRoot.findViewById(R.id.phone_ed).setPadding(0, 0, (int) (App.screenWidth * 0.057), 0);
            fragmentRoot.findViewById(R.id.mail_ed).setPadding(0, 0, (int) (App.screenWidth * 0.057), 0);
            fragmentRoot.findViewById(R.id.tz_ed).setPadding(0, 0, (int) (App.screenWidth * 0.057), 0);
            fragmentRoot.findViewById(R.id.credit_num_ed).setPadding(0, 0, (int) (App.screenWidth * 0.057), 0);
            fragmentRoot.findViewById(R.id.cvv_ed).setPadding(0, 0, (int) (App.screenWidth * 0.057), 0);
            fragmentRoot.findViewById(R.id.error_tv).setPadding(0, 0, (int) (App.screenWidth * 0.072), 0);

            RelativeLayout.LayoutParams layoutCvv = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.386),
                    (int) (App.screenWidth * 0.386 * 0.519));

            fragmentRoot.findViewById(R.id.cvv_iv).setLayoutParams(layoutCvv);

            // Fields are bound here, after the listeners that use them were registered above.
            // Those listeners run only on input, so this order works.
            num_rav_kav_ed = ((EditText) fragmentRoot.findViewById(R.id.num_rav_kav_ed));
            f_name_ed = ((EditText) fragmentRoot.findViewById(R.id.f_name_ed));
            l_name_ed = ((EditText) fragmentRoot.findViewById(R.id.l_name_ed));
            prefix_ed = ((EditText) fragmentRoot.findViewById(R.id.prefix_ed));
            mail_ed = ((EditText) fragmentRoot.findViewById(R.id.mail_ed));
            tz_ed = ((EditText) fragmentRoot.findViewById(R.id.tz_ed));
            credit_num_ed = ((EditText) fragmentRoot.findViewById(R.id.credit_num_ed));
            validity_ed = ((RelativeLayout) fragmentRoot.findViewById(R.id.validity_ed));
            cvv_ed = ((EditText) fragmentRoot.findViewById(R.id.cvv_ed));
            phone_ed = ((EditText) fragmentRoot.findViewById(R.id.phone_ed));
            // num_rav_kav_ed is left out of both lists; its own watcher below handles its border.
            f_name_ed.setOnFocusChangeListener(focusCanged);
            l_name_ed.setOnFocusChangeListener(focusCanged);
            prefix_ed.setOnFocusChangeListener(focusCanged);
            phone_ed.setOnFocusChangeListener(focusCanged);
            mail_ed.setOnFocusChangeListener(focusCanged);
            tz_ed.setOnFocusChangeListener(focusCanged);
            credit_num_ed.setOnFocusChangeListener(focusCanged);
            cvv_ed.setOnFocusChangeListener(focusCanged);

            f_name_ed.addTextChangedListener(textWatcher);
            l_name_ed.addTextChangedListener(textWatcher);
            prefix_ed.addTextChangedListener(textWatcher);
            mail_ed.addTextChangedListener(textWatcher);
            tz_ed.addTextChangedListener(textWatcher);
            credit_num_ed.addTextChangedListener(textWatcher);
            cvv_ed.addTextChangedListener(textWatcher);
            phone_ed.addTextChangedListener(textWatcher);

            myCalendar = Calendar.getInstance();
            // From three characters, the number field gets the normal border and con_safe_btn gets
            // the active drawable. Below three, con_safe_btn and next_btn both get the off
            // drawable. At three or more, next_btn is left as it was.
            num_rav_kav_ed.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable.toString().length() >= 3) {
                        num_rav_kav_ed.setBackgroundResource(R.drawable.white_rec_with_border);
                        fragmentRoot.findViewById(R.id.con_safe_btn).setBackgroundResource(R.drawable.next_button_on);
                    } else {
                        next_btn.setBackgroundResource(R.drawable.next_button_off);
                        fragmentRoot.findViewById(R.id.con_safe_btn).setBackgroundResource(R.drawable.next_button_off);
                    }
                }
            });
            DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // set calendar to given date, but with current time
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                }
            };
            spinnerMonth = (Spinner) fragmentRoot.findViewById(R.id.spinner_month);
            // Index 0 is the "MM" placeholder, which every check reads as no month chosen. Indexes
            // 1 to 12 are the zero-padded months.
            String[] monthArray = new String[]{"MM", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12"};

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getSuperActivity(),
                    R.layout.spinner_item_left, monthArray);
            spinnerMonth.setAdapter(adapter);
            // Stores the chosen month. After the swallowed first callback, it marks validity_ed
            // normal only when a year is also chosen, and it repaints next_btn.
            spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    month = parent.getItemAtPosition(position).toString();
                    if (isFirstMonth) {
                        isFirstMonth = false;
                    } else {
                        if (!month.equals("MM") && year != null && !year.equals("yy")) {
                            validity_ed.setBackgroundResource(R.drawable.white_rec_with_border);
                        } else {
                            validity_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                        }
                        next_btn.setBackgroundResource(checkNotEmpty() ? R.drawable.next_button_on : R.drawable.next_button_off);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            Calendar mcurrentDate = Calendar.getInstance();
            spinneryear = (Spinner) fragmentRoot.findViewById(R.id.spinner_year);
            // The placeholder "yy", followed by the last two digits of the current year and of the
            // seven years after it, nine entries in all. substring(2, 4) takes the third and
            // fourth digits of the four-digit year.
            String[] yearArray = new String[]{"yy", ("" + mcurrentDate.get(Calendar.YEAR)).substring(2, 4), ("" + (1 + mcurrentDate.get(Calendar.YEAR))).substring(2, 4),
                    ("" + (2 + mcurrentDate.get(Calendar.YEAR))).substring(2, 4), ("" + (3 + mcurrentDate.get(Calendar.YEAR))).substring(2, 4), ("" + (4 + mcurrentDate.get(Calendar.YEAR))).substring(2, 4),
                    ("" + (5 + mcurrentDate.get(Calendar.YEAR))).substring(2, 4), ("" + (6 + mcurrentDate.get(Calendar.YEAR))).substring(2, 4), ("" + (7 + mcurrentDate.get(Calendar.YEAR))).substring(2, 4),
            };

            ArrayAdapter<String> adapteryear = new ArrayAdapter<String>(getSuperActivity(),
                    R.layout.spinner_item_right, yearArray);
            spinneryear.setAdapter(adapteryear);
            // Mirror of the month listener, with the roles of month and year swapped.
            spinneryear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    year = parent.getItemAtPosition(position).toString();
                    if (isFirstYear) {
                        isFirstYear = false;
                    } else {
                        if (!year.equals("yy") && month != null && !month.equals("MM")) {
                            validity_ed.setBackgroundResource(R.drawable.white_rec_with_border);
                        } else {
                            validity_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                        }
                        next_btn.setBackgroundResource(checkNotEmpty() ? R.drawable.next_button_on : R.drawable.next_button_off);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            handler = new Handler();
            // Opens AlerDialogActivity if the fragment is still attached when the timeout fires.
            // getActivity() is null after detachment, and startActivity is then skipped.
            runnable1 = new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null)
                        startActivity(new Intent(getActivity(), AlerDialogActivity.class));
                }
            };
            // 180000 ms is three minutes from the view's creation. Success, doBackPress and
            // checkIfDeleteSeats remove it. Leaving any other way keeps it pending, guarded by the
            // getActivity() check.
            handler.postDelayed(runnable1, 180000);

            webView = ((WebView) fragmentRoot.findViewById(R.id.webview));
            // JavaScript is enabled for the page loaded in webView, and WebClient intercepts its
            // navigations.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebClient());

            // Runs last, so the listeners it removes and the free_btn click it triggers act on
            // views that are already wired and bound.
            set_content_pag();

        } catch (Exception e) {
            // Any failure during setup is logged and the rest of setup is skipped. The screen
            // shows whatever was done before the failure.
            EggedLog.eException(e);
        }

    }

    /**
     * Formats myCalendar as MM/yy in the default locale, shows it in txt and keeps it in date.
     * Month three gives "03/" plus the two-digit year.
     */
    public void updateLabel(TextView txt) {
        String dateFormat = "MM/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());

        txt.setText(sdf.format(myCalendar.getTime()));
        date = sdf.format(myCalendar.getTime());
    }

    /**
     * Makes the three choice buttons act as one choice and lays out the sections for the picked
     * one. All three are reset, btn is turned on, and the shared sections are shown with the
     * card-free texts; the branch for btn's id then adjusts them. It ends by calling
     * checkValidate(false), which clears every red border and error_tv, and by repainting
     * next_btn.
     */
    protected void setEnabled(Button btn) {
        // The first choice pulls ll_bottom up from 57% to 4% of the screen height below the form.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_bottom).getLayoutParams();
        layoutParams.topMargin = (int) (App.screenHeight * 0.040);

        fragmentRoot.findViewById(R.id.ll_bottom).setLayoutParams(layoutParams);
        ((Button) fragmentRoot.findViewById(R.id.free_btn)).setSelected(false);
        ((Button) fragmentRoot.findViewById(R.id.credit_btn)).setSelected(false);
        ((Button) fragmentRoot.findViewById(R.id.rav_kav_btn)).setSelected(false);

        ((Button) fragmentRoot.findViewById(R.id.free_btn)).setBackgroundResource(R.drawable.choiche_button_off);
        ((Button) fragmentRoot.findViewById(R.id.credit_btn)).setBackgroundResource(R.drawable.choiche_button_off);
        ((Button) fragmentRoot.findViewById(R.id.rav_kav_btn)).setBackgroundResource(R.drawable.choiche_button_off);

        ((Button) fragmentRoot.findViewById(R.id.free_btn)).setTextColor(Color.BLACK);
        ((Button) fragmentRoot.findViewById(R.id.credit_btn)).setTextColor(Color.BLACK);
        ((Button) fragmentRoot.findViewById(R.id.rav_kav_btn)).setTextColor(Color.BLACK);

        btn.setBackgroundResource(R.drawable.choiche_button_on);
        btn.setTextColor(Color.WHITE);
        btn.setSelected(true);
        // Shown for every choice; the credit branch below then hides the number entry and the
        // ticket again.
        fragmentRoot.findViewById(R.id.rav_kav_ll).setVisibility(View.VISIBLE);
        fragmentRoot.findViewById(R.id.ll_zero).setVisibility(View.VISIBLE);
        fragmentRoot.findViewById(R.id.credit_details_tittle).setVisibility(View.VISIBLE);
        num_rav_kav_ed.setVisibility(View.VISIBLE);
        fragmentRoot.findViewById(R.id.ll_payments).setVisibility(View.GONE);
        fragmentRoot.findViewById(R.id.ll_credit_details).setVisibility(View.GONE);
        ((TextView) fragmentRoot.findViewById(R.id.credit_details_tittle)).setText(getResources().getString(R.string.credit_details_for_safe_only));
        ((TextView) fragmentRoot.findViewById(R.id.credit_details_sub_tittle)).setText(getResources().getString(R.string.zero_shach));
        ((TextView) fragmentRoot.findViewById(R.id.tv_2)).setText(getResources().getString(R.string.pay_zero));
        ((TextView) fragmentRoot.findViewById(R.id.tv_4)).setText(getResources().getString(R.string.pay_zero));
        ((TextView) fragmentRoot.findViewById(R.id.tv_1)).setText(getResources().getString(R.string.credit_owner_detail));
        fragmentRoot.findViewById(R.id.con_safe_btn).setBackgroundResource(R.drawable.next_button_off);
        fragmentRoot.findViewById(R.id.ll_credit_details_con).setVisibility(View.VISIBLE);
        ((TextView) fragmentRoot.findViewById(R.id.con_safe_btn)).setText(getResources().getString(R.string.continue_for_safe_payment));
        // Mirrors the number field's watcher: if three or more characters are already typed,
        // con_safe_btn becomes active at once.
        if(num_rav_kav_ed.getText().toString().length() >= 3)
        fragmentRoot.findViewById(R.id.con_safe_btn).setBackgroundResource(R.drawable.next_button_on);
        int id = btn.getId();
        // Rav kav shows the number ticket and its message. Without showPaymentDetails, the section
        // is retitled to customer details only and the card block ll_credit_details_con is hidden.
        // With it, the card titles set above stay.
        if (id == R.id.rav_kav_btn) {
                fragmentRoot.findViewById(R.id.rav_kav_ticket_ll).setBackgroundResource(R.drawable.number_ticket_image);
                fragmentRoot.findViewById(R.id.rav_kav_ticket_ll).setVisibility(View.VISIBLE);
                fragmentRoot.findViewById(R.id.cc_charged_after).setVisibility(View.GONE);
                ((TextView) fragmentRoot.findViewById(R.id.message_rav_kav_tv)).setText(getResources().getString(R.string.rav_kav_message));
                ((TextView) fragmentRoot.findViewById(R.id.enter_rav_kav_tv)).setText(getResources().getString(R.string.enter_num_rav_kav));
                if(!showPaymentDetails) {
                    ((TextView) fragmentRoot.findViewById(R.id.credit_details_tittle)).setText(getResources().getString(R.string.customer_details));
                    ((TextView) fragmentRoot.findViewById(R.id.credit_details_sub_tittle)).setText("");
                    ((TextView) fragmentRoot.findViewById(R.id.con_safe_btn)).setText(getResources().getString(R.string.enter_customer_details));

                    ((TextView) fragmentRoot.findViewById(R.id.tv_1)).setText(getResources().getString(R.string.type_customer_details));
                    ((TextView) fragmentRoot.findViewById(R.id.tv_2)).setText("");
                    fragmentRoot.findViewById(R.id.ll_credit_details_con).setVisibility(View.GONE);
                }
        } else if (id == R.id.free_btn) {
                fragmentRoot.findViewById(R.id.cc_charged_after).setVisibility(View.GONE);
                fragmentRoot.findViewById(R.id.rav_kav_ticket_ll).setVisibility(View.VISIBLE);
                fragmentRoot.findViewById(R.id.rav_kav_ticket_ll).setBackgroundResource(R.drawable.number_tiket);
                ((TextView) fragmentRoot.findViewById(R.id.message_rav_kav_tv)).setText(getResources().getString(R.string.free_message));
                ((TextView) fragmentRoot.findViewById(R.id.enter_rav_kav_tv)).setText(getResources().getString(R.string.enter_num_rav_kav));
                if(!showPaymentDetails) {
                    ((TextView) fragmentRoot.findViewById(R.id.credit_details_tittle)).setText(getResources().getString(R.string.customer_details));
                    ((TextView) fragmentRoot.findViewById(R.id.credit_details_sub_tittle)).setText("");
                    ((TextView) fragmentRoot.findViewById(R.id.con_safe_btn)).setText(getResources().getString(R.string.enter_customer_details));
                    ((TextView) fragmentRoot.findViewById(R.id.tv_1)).setText(getResources().getString(R.string.type_customer_details));
                    ((TextView) fragmentRoot.findViewById(R.id.tv_2)).setText("");
                    fragmentRoot.findViewById(R.id.ll_credit_details_con).setVisibility(View.GONE);
                }
        } else if (id == R.id.credit_btn) {
                fragmentRoot.findViewById(R.id.num_rav_kav_ed).setVisibility(View.GONE);
                fragmentRoot.findViewById(R.id.rav_kav_ticket_ll).setVisibility(View.GONE);
                fragmentRoot.findViewById(R.id.cc_charged_after).setVisibility(View.VISIBLE);
                ((TextView) fragmentRoot.findViewById(R.id.enter_rav_kav_tv)).setText("");
                ((TextView) fragmentRoot.findViewById(R.id.credit_details_tittle)).setText(getResources().getString(R.string.credit_details));
                ((TextView) fragmentRoot.findViewById(R.id.credit_details_sub_tittle)).setText(getResources().getString(R.string.for_pay)+
                        NumberHelper.roundNumber(shach)+" "+getResources().getString(R.string.shach_icon));
                fragmentRoot.findViewById(R.id.con_safe_btn).setBackgroundResource(R.drawable.next_button_on);
                fragmentRoot.findViewById(R.id.ll_zero).setVisibility(View.VISIBLE);
                fragmentRoot.findViewById(R.id.credit_details_tittle).setVisibility(View.VISIBLE);
                ((TextView) fragmentRoot.findViewById(R.id.tv_2)).setText(getResources().getString(R.string.for_pay)+
                        NumberHelper.roundNumber(shach)+" "+getResources().getString(R.string.shach_icon));
                ((TextView) fragmentRoot.findViewById(R.id.tv_4)).setText(getResources().getString(R.string.for_pay)+
                        NumberHelper.roundNumber(shach)+" "+getResources().getString(R.string.shach_icon));
        }
        // Called with false, so no error text appears and every border is reset. Its return value
        // is not used here.
        checkValidate(false);
        next_btn.setBackgroundResource(checkNotEmpty() ? R.drawable.next_button_on : R.drawable.next_button_off);
    }

    /**
     * Walks the chosen passenger types once, adding each type's count times price to shach and
     * tightening the choices. A type with getRavKavActive "false" removes rav_kav_btn's listener,
     * one with getMustPay "true" removes free_btn's, and one with getMustCreditNoPayments "true"
     * sets showPaymentDetails. Types with a count of zero or no PassengerType are ignored.
     */
    private void set_content_pag() {

        boolean isMustPay = false;
        for (int i = 0; i < selectedTypePassengers.size(); i++) {
            KindPassenger k = selectedTypePassengers.get(i);
            if (k.getNumPassengers() > 0 && k.getPassengerType() != null) {
                // Prices are strings parsed with Float.parseFloat; a price that does not parse
                // throws and ends the loop through initViews' catch. For example, counts 2 and 1
                // at prices "7" and "4.5" add 14 and 4.5, so shach is 18.5.
                shach += k.getNumPassengers() * Float.parseFloat(k.getPassengerType().getPrice());
                if(k.getPassengerType().getRavKavActive().equals("false")) {
                    // A null listener leaves the button drawn, but a tap on it no longer selects
                    // it.
                    fragmentRoot.findViewById(R.id.rav_kav_btn).setOnClickListener(null);

                }
                if(k.getPassengerType().getMustPay().equals("true")) {
                    fragmentRoot.findViewById(R.id.free_btn).setOnClickListener(null);
                    isMustPay = true;
                }
                if(k.getPassengerType().getMustCreditNoPayments().equals("true")) {
                    showPaymentDetails = true;
                }
            }
        }
        // When no chosen type must pay, credit is locked and free is selected at once.
        // performClick runs free_btn's listener, so setEnabled lays out the free sections and
        // paymentTypeTapped is logged as for a tap. When some type must pay, nothing is
        // preselected.
        if(!isMustPay) {
            fragmentRoot.findViewById(R.id.credit_btn).setOnClickListener(null);
            fragmentRoot.findViewById(R.id.free_btn).performClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decides only the next button's drawable. With free or rav kav selected, it is false until
     * num_rav_kav_ed has text. Credit then needs only the six customer fields. Free or rav kav
     * need the customer fields plus card number, CVV and a chosen expiry when showPaymentDetails
     * is set, and the customer fields alone otherwise. With no choice at all, the full set is
     * required. Only emptiness is tested, not length or format.
     */
    public boolean checkNotEmpty() {
        boolean freeSelected = fragmentRoot.findViewById(R.id.free_btn).isSelected();
        boolean isFilled = false;
        // free or rav kav payment needs the rav kav number
        if (!freeSelected && !fragmentRoot.findViewById(R.id.rav_kav_btn).isSelected()
                || !((TextView) fragmentRoot.findViewById(R.id.num_rav_kav_ed)).getText().toString().isEmpty()) {
            if (!fragmentRoot.findViewById(R.id.credit_btn).isSelected() && (showPaymentDetails
                    || !fragmentRoot.findViewById(R.id.free_btn).isSelected()
                    && !fragmentRoot.findViewById(R.id.rav_kav_btn).isSelected())) {
                // customer and credit card fields
                if (!f_name_ed.getText().toString().isEmpty() && !l_name_ed.getText().toString().isEmpty()
                        && !prefix_ed.getText().toString().isEmpty() && !phone_ed.getText().toString().isEmpty()
                        && !mail_ed.getText().toString().isEmpty() && !tz_ed.getText().toString().isEmpty()
                        && !credit_num_ed.getText().toString().isEmpty() && !cvv_ed.getText().toString().isEmpty()) {
                    if (month != null && year != null && !month.equals("MM") && !year.equals("yy")) {
                        isFilled = true;
                    }
                }
                return isFilled;
            }
            // customer fields only
            return !f_name_ed.getText().toString().isEmpty() && !l_name_ed.getText().toString().isEmpty()
                    && !prefix_ed.getText().toString().isEmpty() && !phone_ed.getText().toString().isEmpty()
                    && !mail_ed.getText().toString().isEmpty() && !tz_ed.getText().toString().isEmpty();
        }
        return false;
    }

    /**
     * Checks the form field by field, colours each field normal or red, and returns whether all
     * passed. Credit, or no choice, checks the customer and card fields. Free and rav kav check
     * the number and the customer fields, and add the card fields when showPaymentDetails is set.
     * errors counts the failures and toastError keeps a message for them.
     */
    protected boolean checkValidate(boolean isPressed) {
        fragmentRoot.findViewById(R.id.error_tv).setVisibility(View.GONE);
        String toastError = "";
        boolean isValid = true;
        int errors = 0;
        // This branch applies when credit is selected and also when no button is. The minimums are
        // two characters for each name, seven for the phone, three for the prefix and for CVV, and
        // one for the card number.
        if (!fragmentRoot.findViewById(R.id.rav_kav_btn).isSelected() && !fragmentRoot.findViewById(R.id.free_btn).isSelected()) {

            if (f_name_ed.getText().toString().length() < 2) {
                isValid = false;
                f_name_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                toastError = getResources().getString(R.string.first_name_err);
                errors++;

            } else {
                f_name_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            }
            if (l_name_ed.getText().toString().length() < 2) {
                errors++;
                isValid = false;
                l_name_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                if (toastError.isEmpty())
                    toastError = getResources().getString(R.string.last_name_err);

            } else {
                l_name_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            }
            if (phone_ed.getText().toString().length() < 7) {
                errors++;

                isValid = false;
                phone_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                if (toastError.isEmpty())
                    toastError = getResources().getString(R.string.cell_err);

            } else {
                phone_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            }
            if (prefix_ed.getText().toString().length() < 3) {
                errors++;
                isValid = false;
                prefix_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                if (toastError.isEmpty())
                    toastError = getResources().getString(R.string.cell_err);

            } else {
                prefix_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            }
            // Utils.validateEmail decides the email format. checkTz decides the identity number,
            // which must be at least six digits with a weighted sum divisible by 10.
            if (!Utils.validateEmail(mail_ed.getText().toString())) {
                errors++;

                isValid = false;
                mail_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                if (toastError.isEmpty())
                    toastError = getResources().getString(R.string.mail_err);

            } else {
                mail_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            }
            if (!checkTz(tz_ed.getText().toString())) {
                errors++;

                isValid = false;
                tz_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                if (toastError.isEmpty())
                    toastError = getResources().getString(R.string.identity_err);

            } else {
                tz_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            }
            if (credit_num_ed.getText().toString().length() < 1) {
                errors++;

                isValid = false;
                credit_num_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                if (toastError.isEmpty())
                    toastError = getResources().getString(R.string.credit_card_num_err);

            } else {
                credit_num_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            }
            if (month!=null &&  year!=null && !month.equals("MM") && !year.equals("yy")) {
                validity_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            } else {
                errors++;

                isValid = false;
                validity_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                if (toastError.isEmpty())
                    toastError = getResources().getString(R.string.validity_err);

            }
            if (cvv_ed.getText().toString().length() >= 3) {
                cvv_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            } else {
                errors++;

                isValid = false;
                cvv_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                if (toastError.isEmpty())
                    toastError = getResources().getString(R.string.cvv_err);

            }
        } else {
            // For rav kav and free, the number needs only one character here, and the customer
            // fields follow the same minimums as in the card branch.
            if (num_rav_kav_ed.getText().toString().length() < 1) {
                errors++;
                toastError = getResources().getString(R.string.rav_kav_err);
                isValid = false;
                num_rav_kav_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);

            } else {
                num_rav_kav_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            }
            if (f_name_ed.getText().toString().length() < 2) {
                f_name_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                errors++;

                toastError = getResources().getString(R.string.first_name_err);
                isValid = false;
            } else {
                f_name_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            }
            if (l_name_ed.getText().toString().length() < 2) {
                errors++;

                isValid = false;
                l_name_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                if (toastError.isEmpty())
                    toastError = getResources().getString(R.string.last_name_err);

            } else {
                l_name_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            }
            if (phone_ed.getText().toString().length() < 7) {
                errors++;

                isValid = false;
                phone_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                if (toastError.isEmpty())
                    toastError = getResources().getString(R.string.cell_err);

            } else {
                phone_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            }
            if (prefix_ed.getText().toString().length() < 3) {
                errors++;

                isValid = false;
                prefix_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                if (toastError.isEmpty())
                    toastError = getResources().getString(R.string.cell_err);

            } else {
                prefix_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            }
            if (!Utils.validateEmail(mail_ed.getText().toString())) {
                errors++;
                isValid = false;
                mail_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                if (toastError.isEmpty())
                    toastError = getResources().getString(R.string.mail_err);

            } else {
                mail_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            }
            if (!checkTz(tz_ed.getText().toString())) {
                errors++;
                isValid = false;
                tz_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                if (toastError.isEmpty())
                    toastError = getResources().getString(R.string.identity_err);

            } else {
                tz_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            }
            // For these choices the card fields are required only under showPaymentDetails,
            // matching checkNotEmpty and setOrder.
            if(showPaymentDetails) {
                if (credit_num_ed.getText().toString().length() < 1) {
                    errors++;

                    isValid = false;
                    credit_num_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                    if (toastError.isEmpty())
                        toastError = getResources().getString(R.string.credit_card_num_err);

                } else {
                    credit_num_ed.setBackgroundResource(R.drawable.white_rec_with_border);
                }
                if (month!=null && year!=null && !month.equals("MM") && !year.equals("yy")) {
                    validity_ed.setBackgroundResource(R.drawable.white_rec_with_border);
                } else {
                    errors++;

                    isValid = false;
                    validity_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                    if (toastError.isEmpty())
                        toastError = getResources().getString(R.string.validity_err);

                }
                if (cvv_ed.getText().toString().length() >= 3) {
                    cvv_ed.setBackgroundResource(R.drawable.white_rec_with_border);
                } else {
                    errors++;

                    isValid = false;
                    cvv_ed.setBackgroundResource(R.drawable.white_rec_with_red_border);
                    if (toastError.isEmpty())
                        toastError = getResources().getString(R.string.cvv_err);

                }
            }
        }
        // With one failure, error_tv shows that field's message; with more, it shows the general
        // err_2. For example, a one-letter last name plus a bad email count 2 errors, so err_2
        // appears.
        if (!isValid && isPressed) {
            fragmentRoot.findViewById(R.id.error_tv).setVisibility(View.VISIBLE);
            ((TextView) fragmentRoot.findViewById(R.id.error_tv)).setText(errors > 1 ? getString(R.string.err_2) : toastError);
        }

        // For the silent call from setEnabled, every border is reset to normal, including those
        // just turned red, so switching the payment choice clears old marks. The return value
        // still reflects the checks.
        if (!isPressed) {
            cvv_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            validity_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            credit_num_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            tz_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            mail_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            prefix_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            phone_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            l_name_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            f_name_ed.setBackgroundResource(R.drawable.white_rec_with_border);
            num_rav_kav_ed.setBackgroundResource(R.drawable.white_rec_with_border);
        }
        return isValid;
    }


    /**
     * Accepts a string of six or more digits whose weighted digit sum is divisible by 10. "000018"
     * gives 8 times 1 plus 1 times 2, which is 10, so it passes. "123456" gives 6+1+4+6+2+2 = 21,
     * so it fails.
     */
    public boolean checkTz(String string) {
        if (string.length() < 6)
            return false;
        int[] IDnum = new int[string.length()];
        int[] idMult = new int[string.length()];
        int[] numProduct = new int[string.length()];
        int[] helpArray = new int[string.length()];


        for (int i = 0; i < string.length(); i++) {
            // Every character must be a digit. Any other character makes Integer.parseInt throw
            // NumberFormatException, which this method does not catch.
            IDnum[i] = Integer.parseInt(Character.toString(string.charAt(i)));
        }

        int multiplier = 1, num = 0;

        // Luhn-style check digit: alternate weights 1 and 2 from the last digit
        for (int i = IDnum.length - 1; i >= 0; i--) {
            idMult[i] = multiplier;
            multiplier = (multiplier == 1) ? 2 : 1;
            numProduct[i] = IDnum[i] * idMult[i];
            // A product of two digits is at most 18, so adding its tens and units gives a single
            // digit: 7 times 2 = 14 becomes 5.
            numProduct[i] = numProduct[i] % 10 + numProduct[i] / 10;
            num = num + numProduct[i];
        }
        if (num % 10 == 0)
            return true;
        return false;
    }

    /**
     * Copies the form into orderStatus.getOrder() in place: action id "11", a new Customer with
     * identity type "1", order source "5", the trip type, one passenger type per passenger,
     * vouchers, payment type, user id "0", status "1" and a new PaymentCredit. Each call replaces
     * the customer and payment data of any earlier call, so running it again after a failed
     * request rewrites them from the current fields.
     */
    private void setOrder() {
        orderStatus.getOrder().setActionId("11");
        Customer customer = new Customer();
        customer.setFirstName(f_name_ed.getText().toString());
        customer.setLastName(l_name_ed.getText().toString());
        customer.setIdentity(tz_ed.getText().toString());
        customer.setIdentityType("1");
        customer.setPhonePfx(prefix_ed.getText().toString());
        customer.setPhone(phone_ed.getText().toString());
        customer.setEmail(mail_ed.getText().toString());
        orderStatus.getOrder().setCustomer(customer);
        // The four nested objects are created only when missing, so the setters further down never
        // act on null and existing objects keep their other values.
        if (orderStatus.getOrder().getOrderSource() == null) {
            orderStatus.getOrder().setOrderSource(new OrderSource());
        }
        if (orderStatus.getOrder().getUserInsert() == null) {
            orderStatus.getOrder().setUserInsert(new User());
        }
        if (orderStatus.getOrder().getOrderStatus() == null) {
            orderStatus.getOrder().setOrderStatus(new OrderStatus());
        }
        if (orderStatus.getOrder().getPaymentType() == null) {
            orderStatus.getOrder().setPaymentType(new PaymentType());
        }

        orderStatus.getOrder().getOrderSource().setOrderSource("5");
        orderStatus.getOrder().setTripType(tripType);
        // j is not reset for each k, so passenger indexes run on across types up to the running
        // total of counts (end). Counts [2, 1] give passengers 0 and 1 the first type and passenger
        // 2 the second. getPassengerDetails() must hold at least the sum of all counts.
        int k = 0, j = 0, end = 0;

        while (k < selectedTypePassengers.size()) {
            end += selectedTypePassengers.get(k).getNumPassengers();
            // Each passenger in this index range gets the current entry's PassengerType.
            // getPassengerDetails() must hold Passenger objects for the cast.
            while (j < end) {
                ((Passenger) orderStatus.getOrder().getPassengerDetails().get(j)).setPassType(selectedTypePassengers.get(k).getPassengerType());
                j++;
            }
            k++;
        }
        int i = 0;
        paymentType = 0;
        // For each passenger, sets paymentType from the choice and stamps tripType's id on the
        // passenger's direction, which must already exist.
        while (i < orderStatus.getOrder().getPassengerDetails().size()) {
            // Every passenger gets the same voucher, the full text of num_rav_kav_ed. With an
            // empty passenger list, no voucher is written and paymentType stays 0.
            if (fragmentRoot.findViewById(R.id.rav_kav_btn).isSelected()) {

                ((Passenger) orderStatus.getOrder().getPassengerDetails().get(i)).setVoucher(num_rav_kav_ed.getText().toString());
                paymentType = 4;
            } else if (fragmentRoot.findViewById(R.id.credit_btn).isSelected()) {
                // Free sets neither value, so paymentType stays 0 for it.
                paymentType = 1;
            }

            ((Passenger) orderStatus.getOrder().getPassengerDetails().get(i)).getDirection().setTripTypeId(tripType.getTripTypeId());
            i++;
        }
        // 0 is sent as "1", so free and credit both give "1" and rav kav gives "4". The same 0
        // also covers an empty passenger list, whatever was chosen.
        orderStatus.getOrder().getPaymentType().setPaymentType((paymentType==0?1:paymentType)+ "");
        orderStatus.getOrder().getUserInsert().setIDUser("0");
        orderStatus.getOrder().getOrderStatus().setOrderStatus("1");
        PaymentCredit paymentCredit = new PaymentCredit();
        // Card data goes in for credit, or for any choice when showPaymentDetails is set;
        // otherwise the order gets an empty PaymentCredit. The expiry is the two spinner values
        // joined by a slash, such as "07/" plus the two-digit year, and the deal type is "1".
        if (paymentType == 1 || paymentType == 3 || showPaymentDetails) {
            paymentCredit.setCreditNum(credit_num_ed.getText().toString());
            paymentCredit.setCreditExp(month + "/" + year);
            paymentCredit.setCvv(cvv_ed.getText().toString());
            paymentCredit.setDealType("1");
            paymentCredit.setNumPayments(numPayments);
            // payerId is set only when the identity field has text.
            if(!tz_ed.getText().toString().isEmpty())
            paymentCredit.setPayerId(tz_ed.getText().toString());
        }
        orderStatus.getOrder().setPaymentCredit(paymentCredit);
    }


    /**
     * Intercepts every navigation in webView to catch the PayPal return. An ok return submits the
     * order with the PayPal token and payer id, a cancel return hides the view, and any other URL
     * is loaded in place. Both overloads of shouldOverrideUrlLoading hold the same logic, so a
     * change must be made in both.
     */
    private class WebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * This overload runs for any failing resource, not only the main page, so a failing
         * sub-request also shows the toast and hides the view.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            showToast("Error In load PayPal");
            webView.setVisibility(View.GONE);
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            try {
                // The decoded URL is used only to test for the return URLs; the values are parsed
                // from the raw URL.
                String url = URLDecoder.decode(request.getUrl().toString(), "UTF-8");
                if (url.contains(payPal.getPayPalUrlBackOk())) {
                    // The query from "?" on is split by "&" and "=". The first value becomes the
                    // token and the second the payer id, so "?a=X&b=Y" gives token "X" and payer
                    // id "Y". A return URL needs at least two parameters in that order.
                    url = request.getUrl().toString().substring(request.getUrl().toString().indexOf("?"));
                    String token = url.split("&")[0].split("=")[1];
                    payPalPayerId = url.split("&")[1].split("=")[1];

                    Gson gson = new Gson();
                    if (orderStatus.getOrder().getPaymentPaypal() == null)
                        orderStatus.getOrder().setPaymentPaypal(new PaymentPaypal());
                    // One method entry is built from payPal's transaction details and replaces any
                    // earlier method list; the token and payer id are stored after it.
                    PaymentPaypalMethod paymentPaypalMethod = new PaymentPaypalMethod();
                    paymentPaypalMethod.setMainKey(payPal.getTransactionDetails().getKEY());
                    paymentPaypalMethod.setMethodCode(payPal.getTransactionDetails().getMETHOD_ID());
                    paymentPaypalMethod.setTransationsDt(payPal.getTransactionDetails().getTRANSACTION_DT());
                    paymentPaypalMethod.setSecondaryKey(payPal.getTransactionDetails().getCORRELATION_ID());
                    ArrayList<PaymentPaypalMethod> paymentPaypalMethods = new ArrayList<>();
                    paymentPaypalMethods.add(paymentPaypalMethod);
                    orderStatus.getOrder().getPaymentPaypal().setMethods(paymentPaypalMethods);
                    orderStatus.getOrder().getPaymentPaypal().setToken(token);
                    orderStatus.getOrder().getPaymentPaypal().setPayerId(payPalPayerId);
                    // The whole order, with its PayPal data, is sent to SaveOrder. Success and
                    // failure are handled as on the CheckOrder path, and success also hides
                    // webView.
                    String json = gson.toJson(orderStatus.getOrder());
                    WebExecutor executor = new WebExecutor(getSuperActivity(), new SaveOrder(new JSONObject(json)), new OnComplete<JSONObject>() {
                        @Override
                        public void complete(JSONObject response) {
                            try {

                                if (response.getJSONObject("validation").getString("valid").equals("true")) {

                                    handler.removeCallbacks(runnable1);

                                    webView.setVisibility(View.GONE);

                                    if (KeyboardManager.isKeyboardShown())
                                        KeyboardManager.hideKeyboard();
                                    GlobalUtils.beginFragmentTransaction(getActivity(),
                                            new FinishPyingFragment(tripType, passengerTypes, type1, type2, type3, type4,
                                                    trips1, trips2, selectedTypePassengers, date1, date2, orderStatus, response),
                                            "FinishPyingFragment");
                                } else
                                    showToast(response.getJSONObject("validation").getString("errDescription"));
                            } catch (JSONException e) {
                                EggedLog.eException(e);
                            }

                        }
                    });

                    executor.showProgress(true).execute();

                } else if (url.contains(payPal.getPayPalUrlBackCancel())) {
                    // Cancel only hides the page. The order keeps any PaymentPaypal data already
                    // set, and the timeout keeps running.
                    webView.setVisibility(View.GONE);
                } else {
                    // Any other link is loaded into the same view.
                    webView.loadUrl(request.getUrl().toString());
                }
            } catch (UnsupportedEncodingException e) {
                EggedLog.eException(e);
            } catch (JSONException e) {
                EggedLog.eException(e);
            }
            // Returning true keeps WebView from loading the URL itself. Loading happens only
            // through loadUrl above, and never for a matched return URL.
            return true;
        }

        /**
         * Same handling for the older String form of the callback. Here conect serves both as the
         * source of the decoded URL and as the raw string that is parsed.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String conect) {
            try {
                String url = URLDecoder.decode(conect, "UTF-8");
                if (url.contains(payPal.getPayPalUrlBackOk())) {
                    url = conect.substring(conect.indexOf("?"));
                    String token = url.split("&")[0].split("=")[1];
                    payPalPayerId = url.split("&")[1].split("=")[1];

                    Gson gson = new Gson();
                    if (orderStatus.getOrder().getPaymentPaypal() == null)
                        orderStatus.getOrder().setPaymentPaypal(new PaymentPaypal());
                    PaymentPaypalMethod paymentPaypalMethod = new PaymentPaypalMethod();
                    paymentPaypalMethod.setMainKey(payPal.getTransactionDetails().getKEY());
                    paymentPaypalMethod.setMethodCode(payPal.getTransactionDetails().getMETHOD_ID());
                    paymentPaypalMethod.setTransationsDt(payPal.getTransactionDetails().getTRANSACTION_DT());
                    paymentPaypalMethod.setSecondaryKey(payPal.getTransactionDetails().getCORRELATION_ID());
                    ArrayList<PaymentPaypalMethod> paymentPaypalMethods = new ArrayList<>();
                    paymentPaypalMethods.add(paymentPaypalMethod);
                    orderStatus.getOrder().getPaymentPaypal().setMethods(paymentPaypalMethods);
                    orderStatus.getOrder().getPaymentPaypal().setToken(token);
                    orderStatus.getOrder().getPaymentPaypal().setPayerId(payPalPayerId);
                    String json = gson.toJson(orderStatus.getOrder());
                    WebExecutor executor = new WebExecutor(getSuperActivity(), new SaveOrder(new JSONObject(json)), new OnComplete<JSONObject>() {
                        @Override
                        public void complete(JSONObject response) {
                            try {
                                if (response.getJSONObject("validation").getString("valid").equals("true")) {

                                    handler.removeCallbacks(runnable1);
                                    webView.setVisibility(View.GONE);
                                    if (KeyboardManager.isKeyboardShown())
                                        KeyboardManager.hideKeyboard();
                                    GlobalUtils.beginFragmentTransaction(getActivity(),
                                            new FinishPyingFragment(tripType, passengerTypes, type1, type2, type3, type4,
                                                    trips1, trips2, selectedTypePassengers, date1, date2, orderStatus, response),
                                            "FinishPyingFragment");
                                } else
                                    showToast(response.getJSONObject("validation").getString("errDescription"));

                            } catch (JSONException e) {
                                EggedLog.eException(e);
                            }

                        }
                    });

                    executor.showProgress(true).execute();

                } else if (url.contains(payPal.getPayPalUrlBackCancel())) {
                    webView.setVisibility(View.GONE);
                } else {
                    webView.loadUrl(conect);
                }
            } catch (UnsupportedEncodingException e) {
                EggedLog.eException(e);
            } catch (JSONException e) {
                EggedLog.eException(e);
            }
            return true;
        }
    }

    /**
     * Forwards to MainActivity's static handler.
     */
    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }

    /**
     * Cancels the timeout and releases the order's seats through BaseActivity.deleteSeat, but only
     * while no PayPal page is showing. The activity must be a BaseActivity for the cast.
     */
    public void checkIfDeleteSeats() {
        if (webView.getVisibility() != View.VISIBLE) {
            handler.removeCallbacks(runnable1);
            ((BaseActivity) getActivity()).deleteSeat(orderStatus.getOrder().getOrderId());
        }
    }

    public String getOrderId() {
        return orderStatus.getOrder().getOrderId();
    }

    /**
     * Back is ignored while the fragment is detached or the PayPal page is visible. Otherwise the
     * timeout is cancelled and the back stack popped; no seats are deleted here.
     */
    @Override
    public void doBackPress() {
        if (getActivity() == null || webView.getVisibility() == View.VISIBLE) {
            return;
        }
        handler.removeCallbacks(runnable1);
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume, as when returning from the activity that runnable1 opens,
        // because the window's input mode may have been changed in the meantime.
        getBaseActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

}
