/*
 * Shows the last consent step before paying for a periodic ticket: a progress bar of five filled
 * segments, the price, two texts with tappable links to outside pages, and a tick box that
 * controls submission. When the box is ticked and the confirm view is tapped, it builds an
 * InsertTicket request with payment "2" from the period, organisation and ticket-type data given
 * to the constructor. It runs that request through WebExecutor and, on a non-null response, opens
 * BuyFreePeriodicOkAndFinishFragment with the returned id. The renew constructor also carries
 * ticket details, which stand in for ticketTypeCity wherever that is null. onCreateView and the
 * click handlers read the constructor fields directly, so those fields must be set before the view
 * is created.
 */
package fragment.students;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import classes.students.OrgObject;
import classes.students.TicketDetails;
import classes.students.TicketTypeCity;
import classes.students.Tickets;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;

import java.util.Date;

import main.BaseFragment;

import org.json.JSONObject;

import utils.GlobalUtils;

import web.students.InsertTicket;

public class BuyFreePeriodicPayFragmentNew extends BaseFragment {

    public static final String TAG = "BuyFreePeriodicPayFragm";
    /**
     * Never assigned in this class, so it is always passed on as null to the next fragment.
     */
    JSONObject jsonObject;
    private Tickets ticket;
    private TicketDetails ticketDetails;
    TextView cashButton;
    TextView creditButton;
    public boolean success;
    String TicketId;
    /**
     * Set only by the eight-argument constructor; it decides whether ticketDetails may replace a
     * null ticketTypeCity.
     */
    private boolean isRenew = false;
    /**
     * Mirrors the tick box state; both the confirm handler and the response callback check it.
     */
    private boolean isApproved = false;
    TextView year_txt, samester_txt;
    RelativeLayout rl_year, rl_samester;
    private int paymentType;
    String periodName;
    String period;
    String subPeriod;
    TicketTypeCity ticketTypeCity;
    LinearLayout.LayoutParams layoutParams;
    RelativeLayout.LayoutParams layoutParams2;
    OrgObject orgObject;
    WebView webView;
    private String issuType;


    /**
     * Public no-argument constructor, which the fragment framework calls when it recreates the
     * fragment; it leaves every field at its default.
     */
    public BuyFreePeriodicPayFragmentNew() {
    }

    /**
     * New-purchase path: ticketTypeCity must be non-null, because onCreateView and the confirm
     * handler call it without a null check when isRenew is false.
     */
    public BuyFreePeriodicPayFragmentNew(String period, String subPeriod, String periodName, TicketTypeCity ticketTypeCity, OrgObject orgObject, String issuType) {
        this.period = period;
        this.subPeriod = subPeriod;
        this.periodName = periodName;
        this.ticketTypeCity = ticketTypeCity;
        this.orgObject = orgObject;
        this.issuType = issuType;
    }

    /**
     * Renew path: ticketTypeCity may be null here, in which case ticketDetails supplies the price,
     * the ticket type id and the ticket price id.
     */
    public BuyFreePeriodicPayFragmentNew(String period, String subPeriod, String periodName, TicketTypeCity ticketTypeCity, OrgObject orgObject, String issuType, Tickets ticket, TicketDetails ticketDetails) {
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
        fragmentRoot = inflater.inflate(R.layout.fragment_buy_free_periodic_pay_new, container, false);
        initViews();
        TextView buy_free_periodic_pay_pricetv = (TextView) fragmentRoot.findViewById(R.id.buy_free_periodic_pay_pricetv);
        if (ticketDetails != null) {
            if (ticketDetails.getPrice() != null)
                buy_free_periodic_pay_pricetv.setText(" " + ticketDetails.getPrice());
        }
        // Whichever branch runs sets the text last, so the final price shown is ticketTypeCity's
        // when present and otherwise ticketDetails'.
        if (isRenew) {
            buy_free_periodic_pay_pricetv.setText(ticketTypeCity != null ? ticketTypeCity.getPrice() : ticketDetails.getPrice());
        } else {
            buy_free_periodic_pay_pricetv.setText(ticketTypeCity.getPrice());
        }

        return fragmentRoot;
    }

    private void initViews() {

        RelativeLayout rl_progress = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
        LinearLayout ll = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);
        // The progress strip spans the full screen width, and its height is 7.7% of the screen
        // height.
        layoutParams = new LinearLayout.LayoutParams(App.screenWidth, (int) (App.screenHeight * 0.077));
        rl_progress.setLayoutParams(layoutParams);

        layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
        // Bar width is 88.7% of the screen width and its height is 2.8% of that width; for a 1000
        // px screen that gives 887 px by (int)(887 × 0.028) = 24 px.
        layoutParams2.width = (int) (App.screenWidth * 0.887);
        layoutParams2.height = (int) ((App.screenWidth * 0.887) * 0.028);
        fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(layoutParams2);

        // ll_images gets the same size as bar_box_iv, so the filled segments line up with the bar
        // image.
        layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
        layoutParams2.width = (int) (App.screenWidth * 0.887);
        layoutParams2.height = (int) ((App.screenWidth * 0.887) * 0.028);
        fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(layoutParams2);

        // Progress bar: five filled segments
        layoutParams = new LinearLayout.LayoutParams((int) ((App.screenWidth * 0.887) / 6), (int) ((App.screenWidth * 0.1767) * 0.31));
        // One LayoutParams object is shared by all five segments; each segment is one sixth of the
        // bar width, so 1000 px gives (int)(887 / 6) = 147 px per segment.
        layoutParams.leftMargin = (int) (App.screenWidth * 0.002);
        layoutParams.gravity = Gravity.RIGHT;
        rl_progress.setVisibility(View.VISIBLE);
        for (int i = 0; i < 5; ++i) {
            final TextView textView = new TextView(getSuperActivity());
            textView.setBackgroundColor(Color.parseColor("#26ADD1"));
            ll.addView(textView, layoutParams);
        }

        // The catch covers startActivity failing, for example when no app can handle the view
        // intent.
        ClickableSpan clickableSpan_Laad = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                try {
                    String url = getResources().getString(R.string.link_charge);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {

                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // getActivity() must be non-null while the text is drawn, since
                // ContextCompat.getColor needs a context.
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.dark_green));
                ds.setUnderlineText(true);
            }
        };
        SpannableString spannableString = new SpannableString
                (getString(R.string.after_payment_txt));
        // The link covers characters 27 to 39 of after_payment_txt; if that string is changed or
        // translated, these offsets must be changed too, and setSpan throws if the text is shorter
        // than 40 characters.
        spannableString.setSpan(clickableSpan_Laad, 27, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView buy_free_periodic_pay_txt1 = fragmentRoot.findViewById(R.id.buy_free_periodic_pay_txt1);
        buy_free_periodic_pay_txt1.setText(spannableString);
        // LinkMovementMethod is what passes taps on to the ClickableSpan; without it the link is
        // drawn but does nothing.
        buy_free_periodic_pay_txt1.setMovementMethod(LinkMovementMethod.getInstance());
        buy_free_periodic_pay_txt1.setEnabled(true);

        ClickableSpan clickableSpan_Laad_new = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                try {
                    String url = getResources().getString(R.string.link_payment_condition);
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception e) {

                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getActivity(), R.color.dark_green));
                ds.setUnderlineText(true);
            }
        };

        SpannableString spannableString_new = new SpannableString
                (getString(R.string.after_payment_approved_txt));
        // The offsets 17 to 27 are tied to the text of after_payment_approved_txt in the same way
        // as the first link.
        spannableString_new.setSpan(clickableSpan_Laad_new, 17, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView buy_free_periodic_pay_txt3 = fragmentRoot.findViewById(R.id.buy_free_periodic_pay_txt3);
        buy_free_periodic_pay_txt3.setText(spannableString_new);
        buy_free_periodic_pay_txt3.setMovementMethod(LinkMovementMethod.getInstance());
        buy_free_periodic_pay_txt3.setEnabled(true);

        final TextView buy_free_periodic_pay_txt_confirm = fragmentRoot.findViewById(R.id.buy_free_periodic_pay_txt_confirm);
        final ImageView buy_free_periodic_pay_checkbox = fragmentRoot.findViewById(R.id.buy_free_periodic_pay_checkbox);

        // Each tap flips isApproved and switches the tick image together with the confirm view's
        // background and enabled state, so the two views always show the same state.
        buy_free_periodic_pay_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isApproved) {
                    isApproved = false;
                    buy_free_periodic_pay_checkbox.setImageResource(R.drawable.ic_checkbox);
                    buy_free_periodic_pay_txt_confirm.setBackgroundResource(R.drawable.btn_continue_grey_radius_22);
                    buy_free_periodic_pay_txt_confirm.setEnabled(false);
                } else {
                    isApproved = true;
                    buy_free_periodic_pay_checkbox.setImageResource(R.drawable.ic_checkbox_active);
                    buy_free_periodic_pay_txt_confirm.setBackgroundResource(R.drawable.btn_continue_green_radius_22);
                    buy_free_periodic_pay_txt_confirm.setEnabled(true);
                }
            }
        });

        buy_free_periodic_pay_txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept as a guard alongside the disabled state: an unapproved tap shows an error
                // toast instead of sending the request.
                if (isApproved == false) {
                    showToast(getResources().getString(R.string.agreement_reading_err));
                } else {
                    InsertTicket ticket;
                    // The two branches differ only in allowing ticketDetails to replace a null
                    // ticketTypeCity when renewing; orgObject must be non-null in both.
                    if (isRenew) {
                        ticket = new InsertTicket(
                                App.sharedPreferences.getString(App.identity, ""),// requesterId
                                orgObject.getOrgId() + "",// requestedId
                                ticketTypeCity != null ? ticketTypeCity.getTicketTypeId() : ticketDetails.getTicketTypeId(),// ticketType
                                issuType,// issuType
                                ticketTypeCity != null ? ticketTypeCity.getTicketPriceId() : ticketDetails.getTicketPriceId(),// ticketPrice
                                "2",// payment
                                App.dateFormat.format(new Date()),// todayDate
                                subPeriod
                        );
                    } else {
                        ticket = new InsertTicket(
                                App.sharedPreferences.getString(App.identity, ""),// requesterId
                                orgObject.getOrgId() + "",// requestedId
                                ticketTypeCity.getTicketTypeId(),// ticketType
                                issuType,// issuType
                                ticketTypeCity.getTicketPriceId(),// ticketPrice
                                "2",// payment
                                App.dateFormat.format(new Date()),// todayDate
                                subPeriod
                        );
                    }

                    new WebExecutor(getBaseActivity(), ticket, new OnComplete<String>() {
                        @Override
                        public void complete(String response) {
                            // The raw response string is used as the new ticket id.
                            TicketId = response;
                            paymentType = 2;
                            // isApproved is checked again because the box can be unticked while
                            // the request is running; in that case no navigation happens.
                            if (ticketTypeCity == null && TicketId != null && isApproved) {
                                // Only the renew path can reach this branch, since ticketTypeCity
                                // is null only there; ticketDetails is passed as an extra argument
                                // and the return stops the general branch below from also running.
                                GlobalUtils.beginFragmentTransaction(getActivity(), new BuyFreePeriodicOkAndFinishFragment(period, subPeriod, periodName, ticketTypeCity, orgObject, TicketId, issuType, jsonObject, paymentType, ticketDetails), "BuyFreePeriodicOkAndFin");
                                return;
                            }
                            // paymentType was set to 2 just above, so this branch depends only on
                            // a non-null id and the current approval state.
                            if (TicketId != null && paymentType == 2 && isApproved) {
                                GlobalUtils.beginFragmentTransaction(getActivity(), new BuyFreePeriodicOkAndFinishFragment(period, subPeriod, periodName, ticketTypeCity, orgObject, TicketId, issuType, jsonObject, paymentType), "BuyFreePeriodicOkAndFin");
                            }
                        }
                    }).showProgress(false).execute();
                }
            }
        });

    }


    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }

    @Override
    public void doBackPress() {
        // When the fragment is detached, getActivity() is null and the back press is ignored.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }


}
