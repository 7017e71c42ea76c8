/*
 * Shows the final step of a periodic ticket purchase: a summary built from the constructor
 * arguments and stored user details, three boxes that toggle check-mark images, and buttons to go
 * back or finish. onCreateView inflates the layout, initViews sizes the progress bar and wires
 * every listener, then set_content_page fills the summary. Back and next both record the choice in
 * isBack; when the third mark is showing they route through the calendar button's handler, which
 * may add a calendar event before running that same choice. Finishing sends the order with flags
 * read from the marks' visibility, and the whole back stack is cleared once the request completes.
 */
package fragment.students;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.students.OrgObject;
import classes.students.TicketDetails;
import classes.students.TicketTypeCity;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.KeyboardManager;
import com.obmevia.library.controller.activity.SuperActivity;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;

import dialogs.AlerDialogActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import main.BaseFragment;

import org.json.JSONObject;

import utils.CalendarEvent;
import utils.EggedLog;

import web.students.SendOrder;

public class BuyFreePeriodicOkAndFinishFragment extends BaseFragment {

    public static final String TAG = "BuyFreePeriodicOkAndFin";
    /**
     * Of these three, only periodName is read here. It is shown in the summary and parsed for the
     * calendar date, so it must hold a date range after a colon.
     */
    String period, subPeriod, periodName;
    OrgObject orgObject;
    TextView  rav_kav_tv, samester_txt, credit_tv, year_txt, next_btn;
    /**
     * Shown as the confirmation number, sent with the order and put in the calendar event text.
     */
    String TicketId;
    /**
     * A value of 1 selects the credit payment label in the summary. Any other value selects the
     * cash label.
     */
    int paymentType;
    LinearLayout.LayoutParams layoutParams;
    RelativeLayout.LayoutParams layoutParams2;
    EditText prefix_ed, mail_ed, phone_ed, f_name_ed, l_name_ed, tz_ed, num_rav_kav_ed, credit_num_ed, validity_ed, cvv_ed;
    RelativeLayout rl_samester, rl_year;
    String numPayments = "1";
    String date = "";
    private Calendar myCalendar;
    /**
     * Records which button started the flow, so the calendar handler can finish with either
     * doBackPress or sendOrder.
     */
    private boolean isBack = false;
    private float shach = 0;
    TicketTypeCity ticketTypeCity;
    private String issuType;
    JSONObject jsonObject;
    /**
     * Used only as a fallback in the summary when ticketTypeCity is null.
     */
    private TicketDetails ticketDetails;

    /**
     * Sets no fields. An instance built this way has null period, ticket and organisation data, so
     * set_content_page fails inside its try block and logs the error.
     */
    public BuyFreePeriodicOkAndFinishFragment() {
    }

    /**
     * Leaves ticketDetails null, so ticketTypeCity must be non-null or the summary stops partway
     * through.
     */
    public BuyFreePeriodicOkAndFinishFragment(String period, String subPeriod, String periodName, TicketTypeCity ticketTypeCity, OrgObject orgObject, String TicketId, String issuType, JSONObject jsonObject, int paymentType) {
        this.period = period;
        this.subPeriod = subPeriod;
        this.periodName = periodName;
        this.ticketTypeCity = ticketTypeCity;
        this.orgObject = orgObject;
        this.TicketId = TicketId;
        this.issuType = issuType;
        this.jsonObject = jsonObject;
        this.paymentType = paymentType;
    }


    /**
     * Same as the previous constructor, plus ticketDetails, which lets the summary work when
     * ticketTypeCity is null.
     */
    public BuyFreePeriodicOkAndFinishFragment(String period, String subPeriod, String periodName, TicketTypeCity ticketTypeCity, OrgObject orgObject, String TicketId, String issuType, JSONObject jsonObject, int paymentType, TicketDetails ticketDetails) {
        this.period = period;
        this.subPeriod = subPeriod;
        this.periodName = periodName;
        this.ticketTypeCity = ticketTypeCity;
        this.orgObject = orgObject;
        this.TicketId = TicketId;
        this.issuType = issuType;
        this.jsonObject = jsonObject;
        this.paymentType = paymentType;
        this.ticketDetails = ticketDetails;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragmentRoot must be assigned before initViews runs, because every lookup below goes
        // through it.
        fragmentRoot = inflater.inflate(R.layout.fragment_buy_free_periodic_ok_and_finish, container, false);

        initViews();

        return fragmentRoot;
    }

    private void initViews() {

        // A keyboard left open from earlier input is closed before the summary is built.
        if (KeyboardManager.isKeyboardShown()) {
            KeyboardManager.hideKeyboard();
        }


        RelativeLayout rl_progress = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
        LinearLayout ll_images = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);
        // The progress row is 7.7% of the screen height. For example, a 1920 px tall screen gives
        // (int) 147.84 = 147 px.
        rl_progress.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.077)));

        // These are the bar view's own params object, so editing width and height resizes the bar
        // at the next layout pass without calling setLayoutParams.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
        layoutParams.width = (int) (App.screenWidth * 0.887);
        layoutParams.height = (int) ((App.screenWidth * 0.887) * 0.028);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, (int) ((App.screenWidth * 0.1767) * 0.31), 1);
        layoutParams2.leftMargin = (int) (App.screenWidth * 0.002);
        rl_progress.setVisibility(View.VISIBLE);


        LinearLayout.LayoutParams layoutParams3;
        // Fills ll_images with six equal-weight blue segments, each as tall as the bar. On a 1080
        // px wide screen each is (int)(1080*0.887*0.028) = 26 px high, with a 2 px left margin.
        for (int i = 0; i < 6; i++) {
            layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (App.screenWidth * 0.887 * 0.028), 1);
            layoutParams3.leftMargin = (int) (App.screenWidth * 0.002);
            View view = new View(getSuperActivity());
            view.setBackgroundColor(Color.parseColor("#26ADD1"));
            ll_images.addView(view, layoutParams3);
        }

        TextView tz_txt = (TextView) fragmentRoot.findViewById(R.id.title_txt);


        LinearLayout.LayoutParams iv_params;

        iv_params = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.097), (int) (App.screenWidth * 0.097));
        iv_params.leftMargin = (int) (App.screenWidth * 0.033);
        iv_params.topMargin = iv_params.bottomMargin = (int) (App.screenHeight * 0.03);

        layoutParams.width = (int) (App.screenWidth * 0.73);
        iv_params.bottomMargin = (int) (App.screenHeight * 0.03);
        iv_params.topMargin = (int) (App.screenHeight * 0.03);

        iv_params.bottomMargin = (int) (App.screenHeight * 0.022);
        iv_params.topMargin = (int) (App.screenHeight * 0.05);
        iv_params.rightMargin = iv_params.leftMargin = (int) (App.screenWidth * 0.057);

        iv_params.bottomMargin = (int) (App.screenHeight * 0.022);
        iv_params.rightMargin = (int) (App.screenWidth * 0.057);

        iv_params.rightMargin = (int) (App.screenWidth * 0.057);

        iv_params.bottomMargin = (int) (App.screenHeight * 0.022);


        iv_params = (LinearLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_bottom).getLayoutParams();
        iv_params.bottomMargin = iv_params.topMargin = (int) (App.screenHeight * 0.059);

        RelativeLayout.LayoutParams iv_param5;
        iv_param5 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.075), (int) ((App.screenWidth * 0.075) * 0.75));
        iv_param5.addRule(RelativeLayout.CENTER_IN_PARENT);

        // Selected state is separate from visibility: sendOrder reads only visibility, and these
        // three calls do not change it.
        fragmentRoot.findViewById(R.id.sms_iv).setSelected(false);
        fragmentRoot.findViewById(R.id.pdf_iv).setSelected(false);
        fragmentRoot.findViewById(R.id.mail_iv).setSelected(true);

        LinearLayout.LayoutParams layoutParams20 =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams20.gravity = Gravity.RIGHT;
        layoutParams20.bottomMargin = (int) (App.screenHeight * 0.022);
        LinearLayout.LayoutParams layoutParams21 =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams21.gravity = Gravity.RIGHT;
        layoutParams21.topMargin = (int) (App.screenHeight * 0.01);
        layoutParams21.bottomMargin = (int) (App.screenHeight * 0.022);
        // When the third mark is visible, the calendar handler runs first and then presses back
        // itself. Otherwise the fragment leaves at once.
        fragmentRoot.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBack = true;
                if (((ImageView)fragmentRoot.findViewById(R.id.sms2_iv)).getVisibility()==View.VISIBLE){
                    fragmentRoot.findViewById(R.id.add_to_calendar_btn).performClick();
                } else {
                    doBackPress();
                }
            }
        });

        // Mirrors the back button, except it sets isBack to false so every path ends in sendOrder.
        fragmentRoot.findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBack = false;
                if (((ImageView)fragmentRoot.findViewById(R.id.sms2_iv)).getVisibility()==View.VISIBLE){
                    fragmentRoot.findViewById(R.id.add_to_calendar_btn).performClick();
                } else {
                    sendOrder();

                }
            }
        });


        LinearLayout.LayoutParams back_nt_length;
        back_nt_length = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.03), (int) (App.screenWidth * 0.03));
        back_nt_length.leftMargin = (int) (App.screenWidth * 0.033);
        back_nt_length.gravity = Gravity.TOP;

        next_btn = (TextView) fragmentRoot.findViewById(R.id.next_tv);

        LinearLayout.LayoutParams next_nt_length;
        next_nt_length = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.424), (int) ((App.screenWidth * 0.424) * 0.29));


        LinearLayout.LayoutParams box_agree_lengths;
        box_agree_lengths = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.07), (int) (App.screenWidth * 0.07));
        box_agree_lengths.leftMargin = (int) (App.screenWidth * 0.033);


        // Each box flips one mark between VISIBLE and GONE. A mark starting as INVISIBLE would
        // first become GONE, because only GONE turns into VISIBLE.
        fragmentRoot.findViewById(R.id.box_agree_rl_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView imageView = (ImageView) fragmentRoot.findViewById(R.id.pdf_iv);
                imageView.setVisibility(imageView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            }
        });
        fragmentRoot.findViewById(R.id.box_agree_rl_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView imageView = (ImageView) fragmentRoot.findViewById(R.id.sms_iv);
                imageView.setVisibility(imageView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            }
        });

        // The sms2_iv mark toggled here is what makes back and next go through the calendar
        // handler.
        fragmentRoot.findViewById(R.id.box_agree_rl_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView imageView = (ImageView) fragmentRoot.findViewById(R.id.sms2_iv);
                imageView.setVisibility(imageView.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            }
        });



        // The three strings are joined with single spaces, and only the middle one becomes a link.
        String allTXT = getResources().getString(R.string.for_execute_come) + " " +
                getResources().getString(R.string.charge_positions) + " " +
                getResources().getString(R.string.with);

        SpannableString spannableString = new SpannableString(allTXT);
        // The +1 skips the joining space. If the first string has 10 characters and the second 8,
        // the span covers indices 11 to 19, with 19 exclusive.
        int startSpan = getResources().getString(R.string.for_execute_come).length() + 1;
        int endSpan = startSpan + getResources().getString(R.string.charge_positions).length();
        SpannableString ss = new SpannableString(spannableString);
        // A click opens AlerDialogActivity, passing the same charging_position string as both
        // title and message.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {

                String tittle = getResources().getString(R.string.charging_position);
                String message = getResources().getString(R.string.charging_position);
                String ok = getResources().getString(R.string.Ok);
                getActivity().startActivity(new Intent(getActivity(), AlerDialogActivity.class).putExtra("tittle", tittle).putExtra("message", message).putExtra("ok", ok));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#3204DB"));
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        ss.setSpan(clickableSpan, startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tv = (TextView) fragmentRoot.findViewById(R.id.comment_tittle_tv);
        tv.setText(ss);
        // Without LinkMovementMethod the TextView would not deliver touches to the ClickableSpan.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the link's background from flashing when it is pressed.
        tv.setHighlightColor(Color.TRANSPARENT);
        tv.setEnabled(true);
        // The size is given in raw pixels, at 90% of the shared top-bar text height.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.90));


        LinearLayout.LayoutParams params_button = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.424), (int) (App.screenWidth * 0.424 * 0.29));
        params_button.gravity = Gravity.CENTER;
        params_button.topMargin = (int) (App.screenHeight * 0.01);
        params_button.bottomMargin = (int) (App.screenHeight * 0.01);
        fragmentRoot.findViewById(R.id.add_to_calendar_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The zeros stay only if parsing returns early, and then no event is created.
                int year = 0;
                int month = 0;
                int day = 0;
                int year2 = 0;
                int month2 = 0;
                int day2 = 0;
                Calendar c = Calendar.getInstance();
                // Takes the text after the first colon and strips all spaces, then splits on
                // hyphens. For example, "X: dd.MM.yy - dd.MM.yy" becomes two "dd.MM.yy" parts.
                // With no colon, indexOf gives -1 and the whole string is used.
                String pathString1 = periodName.substring(periodName.indexOf(":") + 1).replaceAll(" ", "");
                String pathString[] = pathString1.split("-");
                // No locale is given, so the default locale applies. Two-digit years are placed
                // within the 80 years before and 20 after the time the formatter was created.
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy");
                try {
                    // The parsed date is at midnight, so a period starting today already counts as
                    // started and skips the event.
                    c.setTime(sdf.parse(pathString[0]));
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);

                    // A period that has already started gets no calendar event
                    if ((c.getTimeInMillis() - Calendar.getInstance().getTimeInMillis()) < 0) {
                        if (isBack) {
                            doBackPress();
                        } else {
                            sendOrder();

                        }
                        return;
                    }

                } catch (ParseException e) {
                    // On a parse failure the log records it, no event is added and the screen
                    // goes straight to the action the user chose.
                    EggedLog.eException(e);
                    if (isBack) {
                        doBackPress();
                    } else {
                        sendOrder();
                    }
                    return;
                }

                // With no hyphen there is no second part, and the resulting exception is only
                // logged. The event is still added below.
                try {
                    c.setTime(sdf.parse(pathString[1]));
                    year2 = c.get(Calendar.YEAR);
                    month2 = c.get(Calendar.MONTH);
                    day2 = c.get(Calendar.DAY_OF_MONTH);
                } catch (Exception e) {
                    EggedLog.eException(e);
                }


                // The event title comes from a string resource, and the description is the
                // order-number label followed by TicketId.
                String orgTitle = getResources().getString(R.string.successing_in_school);
                String number = (getResources().getString(R.string.num_order) + " " + TicketId);

                // The start date at 9:00 is passed for both the start and end arguments. Month is
                // Calendar's zero-based value, for example 0 for January. The overridden finish
                // continues with whichever action the user chose.
                new CalendarEvent(year, month, day, 9, 0, year, month, day, 9, 0, orgTitle, number) {
                    @Override
                    public void finish() {
                        if (isBack) {
                            doBackPress();
                        } else {
                            sendOrder();

                        }
                    }
                }.addEvent(getBaseActivity());
            }
        });


        set_content_page();

    }

    /**
     * Runs when leaving by next, either directly or after the calendar handler.
     */
    private void sendOrder() {

        SuperActivity superActivity = getSuperActivity();
        // The stored identity defaults to an empty string when none is saved.
        String identity =  App.sharedPreferences.getString(App.identity,"");
        String ticketId =    TicketId;
        // Flags go to SendOrder as the strings "true" or "false", read from each mark's current
        // visibility. isMail depends on mail_iv, whose visibility nothing in this class changes.
        String isCellular = fragmentRoot.findViewById(R.id.sms_iv).getVisibility()==View.VISIBLE?"true":"false";
        String isMail     = fragmentRoot.findViewById(R.id.mail_iv).getVisibility()==View.VISIBLE?"true":"false";
        String isPdf      = fragmentRoot.findViewById(R.id.pdf_iv).getVisibility()==View.VISIBLE?"true":"false";
        SendOrder web = new SendOrder(identity,ticketId,isCellular,isMail,isPdf);
        OnComplete<String> onComplete = new OnComplete<String>() {
            @Override
            public void complete(String result) {

                // The result string is ignored, so the stack is cleared after any completion. The
                // null check covers the fragment being detached while the request was running.
                if (getActivity() != null) {
                    // 1 = POP_BACK_STACK_INCLUSIVE
                    getActivity().getSupportFragmentManager()
                            .popBackStack(null, 1);
                }
            }
        };
        // showProgress(true) asks the executor to show a progress indicator while the request
        // runs.
        new WebExecutor(superActivity, web, onComplete).showProgress(true).execute();

    }

    private void set_content_page() {


        // One try covers every field. If ticketTypeCity and ticketDetails are both null, the
        // exception is logged and the area and price lines stay as they are in the layout. Price
        // text is the sach label, the price, then the credit label when paymentType is 1 or the
        // cash label otherwise.
        try {
            ((TextView) fragmentRoot.findViewById(R.id.name_tv)).setText(App.sharedPreferences.getString(App.firstNmee,"") + " " +  App.sharedPreferences.getString(App.lastName,""));
            ((TextView) fragmentRoot.findViewById(R.id.num_confi_tv)).setText(TicketId);
            ((TextView) fragmentRoot.findViewById(R.id.tz_tv)).setText(getResources().getString(R.string.identity) + " " +  App.sharedPreferences.getString(App.identity,""));
            ((TextView) fragmentRoot.findViewById(R.id.semester_tv)).setText(periodName);
            ((TextView) fragmentRoot.findViewById(R.id.merchavi_tv)).setText(ticketTypeCity!=null?ticketTypeCity.getAreaName():ticketDetails.getTicketName());


            ((TextView) fragmentRoot.findViewById(R.id.purch_details_tv)).setText(getResources().getString(R.string.sach) + " "  +(ticketTypeCity!=null?ticketTypeCity.getPrice():ticketDetails.getPrice())+ " " + getResources().getString(paymentType == 1 ? R.string.pay_in_credit : R.string.pay_in_cash));


        } catch (Exception e) {
            EggedLog.eException(e);
        }
    }

    /**
     * Formats myCalendar as month/two-digit year in the default locale, then writes the same
     * string to the given view and to date.
     */
    public void updateLabel(TextView mEditRavKav) {
        String myFormat = "MM/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());

        mEditRavKav.setText(sdf.format(myCalendar.getTime()));
        date = sdf.format(myCalendar.getTime());
    }

    /**
     * Delegates to MainActivity's static menu handler.
     */
    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }

    /**
     * Unlike the completion callback in sendOrder, this calls getActivity() without a null check,
     * so it must run only while the fragment is attached.
     */
    @Override
    public void doBackPress() {
        // 1 = POP_BACK_STACK_INCLUSIVE
        getActivity().getSupportFragmentManager()
                .popBackStack(null, 1);

    }
}
