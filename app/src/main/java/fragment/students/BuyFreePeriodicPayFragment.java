/*
 * Runs the payment step for buying or renewing a periodic ticket. The user ticks an agreement box
 * and picks cash or credit. Cash sends an InsertTicket request with payment code "2" and then
 * opens BuyFreePeriodicOkAndFinishFragment. Credit inserts with code "1", then btn_safe fetches a
 * payment page through GetCreditScreen and shows it in the inline WebView. WebClient catches the
 * redirect whose URL holds "Success", parses its JSON into jsonObject, sets success and calls
 * sendToSever, which reports the transaction through GetCreditResult and then moves on or opens
 * ErrorDialogActivity. The handlers share TicketId, paymentType, jsonObject and success.
 */
package fragment.students;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.students.OrgObject;
import classes.students.TicketDetails;
import classes.students.TicketTypeCity;
import classes.students.Tickets;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.activity.SuperActivity;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.OnError;
import com.obmevia.library.model.web.WebExecutor;

import dialogs.students.ErrorDialogActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Date;

import main.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

import utils.EggedLog;
import utils.GlobalUtils;

import web.students.GetCreditResult;
import web.students.GetCreditScreen;
import web.students.InsertTicket;

/**
 * One screen instance carries the chosen period, ticket type and organisation forward to the next
 * step, so every field set by a constructor is later passed on unchanged.
 */
public class BuyFreePeriodicPayFragment extends BaseFragment {
    
    /**
     * Only passed along to BuyFreePeriodicOkAndFinishFragment, except subPeriod, which is also
     * sent as the period name in each InsertTicket request.
     */
    String period, subPeriod, periodName;
    /**
     * May be null only on the renewal path, where ticketDetails supplies the type id, price id and
     * price instead.
     */
    TicketTypeCity ticketTypeCity;
    OrgObject orgObject;
    WebView webView;
    /**
     * Holds the id returned by the last completed InsertTicket call, and stays null until one
     * completes; btn_safe and next_tv both depend on it.
     */
    String TicketId;
    TextView creditButton, cashButton;
    /**
     * 0 until an insert completes, then 1 after a credit insert or 2 after a cash insert; next_tv
     * only moves on when it is 2.
     */
    private int paymentType;
    /**
     * Assigned only by WebClient from the decoded redirect URL; sendToSever reads its
     * "TransactionId" and the next fragment receives it whole.
     */
    JSONObject jsonObject;
    TextView samester_txt;
    TextView year_txt;
    RelativeLayout rl_samester, rl_year;
    LinearLayout.LayoutParams layoutParams;
    RelativeLayout.LayoutParams layoutParams2;
    private String issuType;
    /**
     * Set only by the renewal constructor; it picks the InsertTicket and price branches that can
     * fall back to ticketDetails.
     */
    private boolean isRenew = false;
    private Tickets ticket;
    private TicketDetails ticketDetails;
    /**
     * Set by WebClient before it calls sendToSever; sendToSever branches on it, not on the
     * server's reply.
     */
    public boolean success;
    public static final String TAG = "BuyFreePeriodicPayFragm";
    
    public BuyFreePeriodicPayFragment() {
    }

    /**
     * Constructor for a new purchase: ticketTypeCity must be non-null here, because the
     * non-renewal cash insert and the price display call it directly.
     */
    public BuyFreePeriodicPayFragment(String period, String subPeriod, String periodName, TicketTypeCity ticketTypeCity,
                                      OrgObject orgObject, String issuType) {
        this.period = period;
        this.subPeriod = subPeriod;
        this.periodName = periodName;
        this.ticketTypeCity = ticketTypeCity;
        this.orgObject = orgObject;
        this.issuType = issuType;
    }
    
    /**
     * Constructor for a renewal: it keeps the existing ticket and its details and sets isRenew, so
     * paths that tolerate a null ticketTypeCity are used.
     */
    public BuyFreePeriodicPayFragment(String period, String subPeriod, String periodName, TicketTypeCity ticketTypeCity,
                                      OrgObject orgObject, String issuType, Tickets ticket, TicketDetails ticketDetails) {
        this.period = period;
        this.subPeriod = subPeriod;
        this.periodName = periodName;
        this.ticketTypeCity = ticketTypeCity;
        this.orgObject = orgObject;
        this.issuType = issuType;
        this.ticket = ticket;
        this.ticketDetails = ticketDetails;
        isRenew = true;
    }
    
    
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // fragmentRoot must be assigned before initViews, since every view lookup and click
        // handler resolves views through it.
        fragmentRoot = inflater.inflate(R.layout.fragment_buy_free_periodic_pay, container, false);
        initViews();
        return fragmentRoot;
    }
    
    
    /**
     * Sizes the layout from screen dimensions, builds the progress bar, and wires the agreement,
     * payment, next, back and link handlers plus the WebView and price label.
     */
    private void initViews() {
        TextView titleTxt = (TextView) fragmentRoot.findViewById(R.id.title_txt);
        
        TextView pay_attention_tv = (TextView) fragmentRoot.findViewById(R.id.pay_attention_tv);
        pay_attention_tv.setTypeface(App.typeBold);
        
        ((TextView) fragmentRoot.findViewById(R.id.changes_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));
        ((TextView) fragmentRoot.findViewById(R.id.pay_attention_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));
        
        RelativeLayout progressLayout = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
        LinearLayout ll_images = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);
        
        // The progress strip is 7.7% of screen height; on a 1920-pixel-tall screen that is
        // (int)147.84 = 147 px.
        progressLayout.setLayoutParams(layoutParams = new LinearLayout.LayoutParams(App.screenWidth,
                (int) (App.screenHeight * 0.077)));
        
        layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
        // The bar is 88.7% of screen width and 2.8% of that tall; at 1080 px wide this gives 957
        // by 26 px after truncation.
        layoutParams2.width = (int) (App.screenWidth * 0.887);
        layoutParams2.height = (int) (App.screenWidth * 0.887 * 0.028);
        fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(layoutParams2);
        
        layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
        layoutParams2.width = (int) (App.screenWidth * 0.887);
        layoutParams2.height = (int) (App.screenWidth * 0.887 * 0.028);
        fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(layoutParams2);
        
        // Each segment is a sixth of the bar width, so at 1080 px wide 957.96 / 6 truncates to 159
        // px, and its height is (int)(1080 × 0.1767 × 0.31) = 59 px.
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.887 / 6),
                (int) (App.screenWidth * 0.1767 * 0.31));
        layoutParams.leftMargin = (int) (App.screenWidth * 0.002);
        layoutParams.gravity = Gravity.RIGHT;
        
        TextView tv;
        progressLayout.setVisibility(View.VISIBLE);
        // Adds five colored segments, each a sixth of the bar wide plus a small left margin,
        // right-gravity, into ll_images.
        for (int i = 0; i < 5; i++) {
            tv = new TextView(getSuperActivity());
            tv.setBackgroundColor(Color.parseColor("#26ADD1"));
            ll_images.addView(tv, layoutParams);
        }
        
        
        /** You chose */
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.8699),
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(0, (int) (App.screenHeight * 0.0382), 0, (int) (App.screenHeight * 0.0382));
        TextView travel_period = (TextView) fragmentRoot.findViewById(R.id.travel_period);
        
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.869), (int) (App.screenWidth * 0.86 * 0.177));
        layoutParams.bottomMargin = (int) (App.screenHeight * 0.03);
        
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.86), (int) (App.screenWidth * 0.86 *
                0.141));
        layoutParams.bottomMargin = (int) (App.screenHeight * 0.02);
        layoutParams.topMargin = (int) (App.screenHeight * 0.08);
        layoutParams.bottomMargin = (int) (App.screenHeight * 0.02);
        
        
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.07), (int) (App.screenWidth * 0.07));
        layoutParams.leftMargin = (int) (App.screenWidth * 0.036);
        
        
        /** Check box - I agree with*/
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.075), (int) (App.screenWidth * 0.075 * 0.75));
        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        
        // The visibility of vi_iv is the agreement state: the other handlers read vi_iv.isShown()
        // as "terms accepted", and this toggle also swaps btn_cash and btn_safe between on and off
        // backgrounds.
        fragmentRoot.findViewById(R.id.box_agree_rl).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ImageView vi_iv = (ImageView) fragmentRoot.findViewById(R.id.vi_iv);
                vi_iv.setVisibility(vi_iv.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                if (vi_iv.getVisibility() == View.VISIBLE) {
                    fragmentRoot.findViewById(R.id.btn_cash).setBackgroundResource(R.drawable.bg_show_stations_btn);
                    fragmentRoot.findViewById(R.id.btn_safe).setBackgroundResource(R.drawable.bg_show_stations_btn);
                } else {
                    fragmentRoot.findViewById(R.id.btn_cash).setBackgroundResource(R.drawable.bg_go_off_btn);
                    fragmentRoot.findViewById(R.id.btn_safe).setBackgroundResource(R.drawable.bg_go_off_btn);
                }
                
                
            }
        });
        
        //set styleable for I agree with
        String termPolicy = getResources().getString(R.string.agreement_reading)+
                " " + getResources().getString(R.string.payments_condition);
        SpannableString ss = new SpannableString(termPolicy);
        // The span starts after the first string and its joining space; with a 10-char first
        // string and an 8-char second, start = 11 and end = 19, covering exactly the second
        // string.
        int start = getResources().getString(R.string.agreement_reading).length() + 1;
        int end = start + getResources().getString(R.string.payments_condition).length();
        SpannableString s = new SpannableString(ss);
        
        // Loads about:blank first so the previous page is not shown while the terms page loads;
        // the WebView then covers the screen until doBackPress hides it.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override public void onClick(View widget) {
                webView.loadUrl("about:blank");
                webView.setVisibility(View.VISIBLE);
                webView.setBackgroundColor(Color.WHITE);
                webView.loadUrl(getResources().getString(R.string.link_payment_condition));
            }
            
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#3204DB"));
            }
        };
        // Exclusive bounds keep the link style from spreading to text added at either edge of the
        // span.
        s.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        TextView tvTerms = (TextView) fragmentRoot.findViewById(R.id.agree_tv);
        tvTerms.setText(s);
        // LinkMovementMethod is what routes taps to the ClickableSpan; without it, the link text
        // would not respond.
        tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops the tapped link from keeping a colored selection box.
        tvTerms.setHighlightColor(Color.TRANSPARENT);
        tvTerms.setEnabled(true);
        tvTerms.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));
        
        
        /** Pay Attention */
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.859), (int) (App.screenWidth * 0.859 * 0.3));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        
        View pay_attention_ll = fragmentRoot.findViewById(R.id.ll_pay_attention);
        pay_attention_ll.setLayoutParams(layoutParams);
        pay_attention_ll.setPadding((int) (App.screenWidth * 0.041), (int) (App.screenHeight * 0.025), (int) (App.screenWidth * 0.041),
                (int) (App.screenHeight * 0.02));
        
        /** Button Next */
        TextView next_tv = (TextView) fragmentRoot.findViewById(R.id.next_tv);
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.476), (int) (App.screenHeight * 0.0721));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams2.setMargins(0, (int) (App.screenHeight * 0.0349), 0, 0);
        
        
        // Moves forward only with a ticket id, payment type 2 and the box ticked. If the box is
        // unticked it shows an error toast; in any other case a tap does nothing.
        next_tv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (TicketId != null && paymentType == 2 && fragmentRoot.findViewById(R.id.vi_iv).isShown()) {
                    GlobalUtils.beginFragmentTransaction(getActivity(), new BuyFreePeriodicOkAndFinishFragment(period,
                                    subPeriod, periodName, ticketTypeCity, orgObject, TicketId, issuType, jsonObject, paymentType),
                            "BuyFreePeriodicOkAndFin");
                }else if (!fragmentRoot.findViewById(R.id.vi_iv).isShown()){
                    showToast(getResources().getString(R.string.agreement_reading_err));
                }
            }
        });
        
        /** Button Return */
        TextView back_btn = (TextView) fragmentRoot.findViewById(R.id.back_btn);
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.227), (int) (App.screenHeight * 0.0721));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams2.setMargins(0, (int) (App.screenHeight * 0.0349), 0, 0);
        
        back_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                doBackPress();
            }
        });
        
        
        /** Buttons for pushing page credit and cash pay */
        creditButton = (TextView) fragmentRoot.findViewById(R.id.credit_btn);
        cashButton = (TextView) fragmentRoot.findViewById(R.id.cash_btn);
        
        // Starts a credit-card ticket insert at once and switches the visible panel to credit.
        // btn_safe stays disabled until the insert returns, because btn_safe sends TicketId.
        creditButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                fragmentRoot.findViewById(R.id.btn_safe).setEnabled(false);
                SuperActivity superActivity = getSuperActivity();
                String identity = App.sharedPreferences.getString(App.identity, "");
                String org_id = orgObject.getOrgId() + "";
                // On renewal with no ticketTypeCity, the ids come from ticketDetails; the same
                // fallback repeats for price_id.
                String price_type_id = ticketTypeCity != null ? ticketTypeCity.getTicketTypeId() : ticketDetails.getTicketTypeId();
                String issuType1 = issuType;
                String price_id = ticketTypeCity != null ? ticketTypeCity.getTicketPriceId() : ticketDetails.getTicketPriceId();
                // Payment code "1" marks credit; the cash insert sends "2".
                String paymentTypeCode = "1";
                // Today's date, formatted with the shared App.dateFormat, is sent as the
                // expiration date.
                String expiration_date = App.dateFormat.format(new Date());
                String period_name = subPeriod;
                InsertTicket insertTicket = new InsertTicket(identity, org_id,
                        price_type_id, issuType1, price_id, paymentTypeCode, expiration_date, period_name);
                
                OnComplete<String> onComplete = new OnComplete<String>() {
                    @Override
                    public void complete(String result) {
                        // Records the new ticket id and payment type 1, re-enables btn_safe and
                        // sets next_tv to its off background.
                        paymentType = 1;
                        fragmentRoot.findViewById(R.id.btn_safe).setEnabled(true);
                        TicketId = result;
                        fragmentRoot.findViewById(R.id.next_tv)
                                .setBackgroundResource(R.drawable.bg_go_off_btn);
                    }
                };
                // With the progress indicator off, the panel switch below runs right away, before
                // the server replies.
                new WebExecutor(superActivity, insertTicket, onComplete).showProgress(false).execute();
                
                creditButton.setBackgroundResource(R.drawable.bg_payment_on_right);
                cashButton.setBackgroundResource(R.drawable.bg_payment_off_left);
                creditButton.setTextColor(Color.WHITE);
                cashButton.setTextColor(Color.BLACK);
                fragmentRoot.findViewById(R.id.ll_cash).setVisibility(View.GONE);
                fragmentRoot.findViewById(R.id.ll_credit).setVisibility(View.VISIBLE);
            }
        });
        
        cashButton.setOnClickListener(new View.OnClickListener() {
            
            public void onClick(View v) {
                
                // Only a visual switch to the cash panel; the cash ticket is created when btn_cash
                // is tapped.
                creditButton.setBackgroundResource(R.drawable.bg__payment_off_right);
                cashButton.setBackgroundResource(R.drawable.bg_payment_on_left);
                cashButton.setTextColor(Color.WHITE);
                creditButton.setTextColor(Color.BLACK);
                fragmentRoot.findViewById(R.id.ll_credit).setVisibility(View.GONE);
                fragmentRoot.findViewById(R.id.ll_cash).setVisibility(View.VISIBLE);
            }
        });

        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.86), (int) (App.screenWidth * 0.86 * 0.63));
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
    
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.6), (int) (App.screenWidth * 0.6 * 0.21));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.bottomMargin = (int) (App.screenHeight * 0.04);
        layoutParams.topMargin = (int) (App.screenHeight * 0.12);
    
        // With the agreement ticked, asks the server for a credit payment page for TicketId and
        // the stored identity, then shows that URL in the WebView, where WebClient watches every
        // navigation.
        fragmentRoot.findViewById(R.id.btn_safe).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (fragmentRoot.findViewById(R.id.vi_iv).isShown()){
                    new WebExecutor(getSuperActivity(), new GetCreditScreen(TicketId, App.sharedPreferences.getString(App.identity, ""), "http://www.bus-company.example"),
                            new OnComplete<String>() {
                                @Override
                                public void complete(String urlConnection) {
                                    webView.loadUrl("about:blank");
                                    webView.setVisibility(View.VISIBLE);
                                    webView.setBackgroundColor(Color.WHITE);
                                    webView.loadUrl(urlConnection);
                                }
                            }).showProgress(true).execute();
                }else {
                    showToast(getResources().getString(R.string.agreement_reading_err));
                }
            }
        });
    
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.6), (int) (App.screenWidth * 0.6 * 0.21));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = (int) (App.screenHeight * 0.04);

        // Creates a cash ticket. The button is disabled while the request runs so repeated taps
        // cannot send duplicate inserts, and it is re-enabled in complete.
        fragmentRoot.findViewById(R.id.btn_cash).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (fragmentRoot.findViewById(R.id.vi_iv).isShown()) {
                    final View item = fragmentRoot.findViewById(R.id.btn_cash);
                    InsertTicket insertTicket;
                    item.setEnabled(false);
                    // The renewal branch tolerates a null ticketTypeCity by using ticketDetails;
                    // the new-purchase branch reads ticketTypeCity directly.
                    if (isRenew) {
                        insertTicket = new InsertTicket(App.sharedPreferences.getString(App.identity, ""),
                                orgObject.getOrgId() + "", ticketTypeCity != null ? ticketTypeCity.getTicketTypeId() : ticketDetails.getTicketTypeId(),
                                issuType, ticketTypeCity != null ? ticketTypeCity.getTicketPriceId() : ticketDetails.getTicketPriceId(), "2",
                                App.dateFormat.format(new Date()), subPeriod);
                    } else {
                        insertTicket = new InsertTicket(App.sharedPreferences.getString(App.identity, ""),
                                orgObject.getOrgId() + "", ticketTypeCity.getTicketTypeId(), issuType, ticketTypeCity.getTicketPriceId(), "2",
                                App.dateFormat.format(new Date()), subPeriod);
                    }
                    new WebExecutor(getSuperActivity(), insertTicket, new OnComplete<String>() {
                        @Override
                        public void complete(String result) {
                            item.setEnabled(true);
                            TicketId = result;
                            paymentType = 2;
                            fragmentRoot.findViewById(R.id.next_tv).setBackgroundResource(R.drawable.next_button_on);
                            // With no ticketTypeCity (a renewal), it goes straight on using the
                            // overload that also takes ticketDetails; otherwise it needs a
                            // non-null id and the box still ticked.
                            if (ticketTypeCity == null)
                                GlobalUtils.beginFragmentTransaction(getActivity(),
                                        new BuyFreePeriodicOkAndFinishFragment(period, subPeriod, periodName, ticketTypeCity, orgObject, TicketId, issuType,
                                                jsonObject, paymentType, ticketDetails), "BuyFreePeriodicOkAndFin");
                            else if (TicketId != null) {
                                if (paymentType == 2 && fragmentRoot.findViewById(R.id.vi_iv).isShown()) {
                                    GlobalUtils.beginFragmentTransaction(getActivity(), new BuyFreePeriodicOkAndFinishFragment(period,
                                                    subPeriod, periodName, ticketTypeCity, orgObject, TicketId, issuType, jsonObject, paymentType),
                                            "BuyFreePeriodicOkAndFin");
                                }

                            }
                        }
                    }).showProgress(false).execute();
                }else {
                    showToast(getResources().getString(R.string.agreement_reading_err));
                }
            }
        });
        
        //set styleable for cash
        String cashInfo = getResources().getString(R.string.cash_message_1) + " " + getResources().getString(R.string.charging_position) + " "
                + getResources().getString(R.string.cash_message_2);
        SpannableString spanStrCash = new SpannableString(cashInfo);
        // Same offset scheme as the terms link: the clickable part is the middle string, from
        // after cash_message_1 and its space to the end of charging_position.
        int start1 = getResources().getString(R.string.cash_message_1).length() + 1;
        int end1 = start1 + getResources().getString(R.string.charging_position).length();
        SpannableString s1 = new SpannableString(spanStrCash);
        
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            // Opens the charging-position page in the inline WebView, clearing it with about:blank
            // first as the terms link does.
            @Override public void onClick(View widget) {
                webView.loadUrl("about:blank");
                webView.setVisibility(View.VISIBLE);
                webView.setBackgroundColor(Color.WHITE);
                webView.loadUrl(getResources().getString(R.string.link_charge));
            }
    
    
            @Override public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#3204DB"));
            }
        };
        
        s1.setSpan(clickableSpan1, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        TextView cashTv = (TextView) fragmentRoot.findViewById(R.id.cash_tv);
        cashTv.setText(s1);
        cashTv.setMovementMethod(LinkMovementMethod.getInstance());
        cashTv.setHighlightColor(Color.TRANSPARENT);
        cashTv.setEnabled(true);
        
        // JavaScript is enabled for the loaded pages, and WebClient takes over every navigation so
        // the payment redirect can be caught.
        webView = (WebView) fragmentRoot.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebClient());
    
        // Shows a leading space, the currency icon, the price and a trailing space. A price ending
        // in ".0" is cut at that point, so "150.0" becomes "150" and "150.5" is kept.
        TextView textView = (TextView) fragmentRoot.findViewById(R.id.sum_to_pay_con_tv);
        if (isRenew) {
            StringBuilder str = new StringBuilder(" ");
            str.append(getResources().getString(R.string.shach_icon));
            str.append(ticketTypeCity != null ? ticketTypeCity.getPrice().endsWith(".0") ? ticketTypeCity.getPrice().subSequence(0, ticketTypeCity
                    .getPrice().indexOf(".0")) : ticketTypeCity.getPrice() : ticketDetails.getPrice());
            str.append(" ");
            textView.setText(str.toString());
        } else {
            StringBuilder str = new StringBuilder(" ");
            str.append(getResources().getString(R.string.shach_icon));
            str.append(ticketTypeCity.getPrice().endsWith(".0") ? ticketTypeCity.getPrice().subSequence(0, ticketTypeCity.getPrice().indexOf(".0")) : ticketTypeCity
                    .getPrice());
            str.append(" ");
            textView.setText(str.toString());
        }
    }
    
    /**
     * Delegates the action-bar menu tap to MainActivity's static handler.
     */
    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }
    

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 is the one sendToSever uses to open ErrorDialogActivity, so an OK result
        // from that dialog retries reporting the transaction.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            sendToSever();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    /**
     * Reports the transaction id from jsonObject to the server, then moves on or shows the error
     * dialog based on the success flag set by WebClient. A missing "TransactionId" throws
     * JSONException, which is only logged.
     */
    private void sendToSever() {
        try {
            new WebExecutor(getBaseActivity(), new GetCreditResult(jsonObject.getString("TransactionId")), new OnComplete<String>() {
                @Override public void complete(String s) {
                    // The reply s is ignored; the outcome comes entirely from the redirect's own
                    // "Success" value.
                    if (success) {
                        // As with the cash flow, a null ticketTypeCity selects the overload that
                        // also carries ticketDetails.
                        if (ticketTypeCity == null)
                            GlobalUtils.beginFragmentTransaction(getActivity(),
                                    new BuyFreePeriodicOkAndFinishFragment(period, subPeriod, periodName, ticketTypeCity, orgObject, TicketId, issuType,
                                            jsonObject, paymentType, ticketDetails), "BuyFreePeriodicOkAndFin");
                        else
                            GlobalUtils.beginFragmentTransaction(getActivity(),
                                    new BuyFreePeriodicOkAndFinishFragment(period, subPeriod, periodName, ticketTypeCity, orgObject, TicketId, issuType,
                                            jsonObject, paymentType), "BuyFreePeriodicOkAndFin");
                    } else {
                        // Opening the dialog with request code 2 makes onActivityResult call
                        // sendToSever again when the user confirms.
                        startActivityForResult(new Intent(getActivity(), ErrorDialogActivity.class), 2);
                    }
                }
            }).showProgress(true).onError(new OnError() {
                        @Override public void error(String s) {
                            // A network or server error opens the same retry dialog as an
                            // unsuccessful payment.
                            startActivityForResult(new Intent(getActivity(), ErrorDialogActivity.class), 2);
                        }
                    }).execute();
        } catch (JSONException e) {
            EggedLog.eException(e);
        }
    }
    
    @Override
    public void doBackPress() {
        // A back press first closes an open WebView and only pops the fragment back stack when no
        // page is showing.
        if (webView.isShown()) webView.setVisibility(View.GONE);
        else if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
    
    /**
     * Watches the payment pages: a URL holding "Success" ends the flow, and any other URL is
     * loaded again by hand.
     */
    private class WebClient extends WebViewClient {
        
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlConection) {
            try {
                // The URL is percent-decoded so the embedded JSON braces and quotes can be found
                // as plain characters.
                String url = URLDecoder.decode(urlConection, "UTF-8");
                if (url.contains("Success")) {
                    // Keeps the text from the first "{" to the first "}", inclusive; for
                    // "...?r={"Success":"true","TransactionId":"7"}" this yields the object, so
                    // only a flat object parses whole.
                    url = url.substring(url.indexOf("{"), url.indexOf("}") + 1);
                    jsonObject = new JSONObject(url);
                    success = true;
                    // A "Success" value of "false" clears the flag and shows an error toast, but
                    // sendToSever still runs so the result is reported and the retry dialog
                    // appears.
                    if (jsonObject.getString("Success").equals("false")){
                        showToast(getResources().getString(R.string.error));
                        success = false;
                    }
                    sendToSever();
                } else {
                    // Reloading the URL by hand keeps the navigation inside this WebView, since
                    // the method always returns true.
                    view.loadUrl(urlConection);
                }
            } catch (UnsupportedEncodingException e) {
                EggedLog.eException(e);
            } catch (JSONException e) {
                EggedLog.eException(e);
            }
            // Returning true tells the WebView the navigation was handled here, so it never loads
            // the URL by itself.
            return true;
        }
    }
}
