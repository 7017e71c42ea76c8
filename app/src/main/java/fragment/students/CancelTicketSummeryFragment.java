/*
 * Builds a cancellation screen for one ticket, where the sizes of the progress bar, segments and
 * margins are worked out in pixels from App.screenWidth and App.screenHeight. The ticket given to
 * the constructor drives everything: its id fetches the details shown on screen, and its id,
 * payment method and approval reference build the cancellation request. The fields cause_ed and
 * error_txt are shared between the click handler, the text watcher and onActivityResult. The order
 * of calls is: initViews, then a valid cause, then a password dialog with request code 2, then
 * onActivityResult sends CancelOrderCredit. Success goes to CancelFinishFragment, and failure
 * re-enables the next button.
 */
package fragment.students;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import classes.students.TicketDetails;
import classes.students.Tickets;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.activity.SuperActivity;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.OnError;
import com.obmevia.library.model.web.WebExecutor;

import dialogs.students.PasswordSecurityDoalogActivity;

import main.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

import utils.EggedLog;
import utils.GlobalUtils;

import web.students.CancelOrderCredit;
import web.students.GetTicketDetails;

/**
 * Shows a ticket's details from the server and asks for a cancellation reason. It then asks for
 * the password in a dialog activity and sends the cancellation. When the request completes, it ends
 * on CancelFinishFragment, and only the message shown there changes.
 */
public class CancelTicketSummeryFragment extends BaseFragment {
    /**
     * Set to true only by the one-argument constructor; the no-argument constructor leaves it
     * false.
     */
    Boolean isUpdate=false;
    private EditText cause_ed;
    private TextView error_txt;
    LinearLayout.LayoutParams layoutParams;
    RelativeLayout.LayoutParams layoutParams2;
    RelativeLayout rl_year;
    RelativeLayout rl_samester;
    TextView school_ed;
    TextView date_ed;
    TextView area_ed;
    TextView sum_ed;
    /**
     * Must be non-null before onCreateView, because set_cancel_content reads its id as soon as the
     * views are built.
     */
    Tickets ticket;
    /**
     * Holds the latest details result; it stays null until the fetch started in set_cancel_content
     * completes.
     */
    TicketDetails ticketDetails;
    public static final String TAG = "CancelTicketSummeryFrag";

    /**
     * Leaves ticket null, so this instance cannot build its view until a ticket is supplied.
     */
    public CancelTicketSummeryFragment() {
    }

    public CancelTicketSummeryFragment(Tickets ticket) {
        this.ticket=ticket;
        isUpdate=true;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_cancel_ticket_summery, container, false);
        initViews();
        return fragmentRoot;
    }

    private void initViews() {

        TextView title = (TextView) fragmentRoot.findViewById(R.id.title_txt);


        RelativeLayout rl_progress = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
        final LinearLayout ll_images = (LinearLayout)  fragmentRoot.findViewById(R.id.ll_images);

        // The progress row spans the full width at 7.7% of the screen height; on a 1920 px tall
        // screen, (int)(1920 * 0.077) = 147 px.
        layoutParams = new LinearLayout.LayoutParams(App.screenWidth, (int) (App.screenHeight * 0.0770));

        rl_progress.setLayoutParams(layoutParams);

        layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
        // The bar is 88.7% of the screen width, and its height is 2.8% of that width; on a 1080 px
        // wide screen that gives 957 x 26 px, since each cast truncates.
        layoutParams2.width = (int) (App.screenWidth * 0.887);
        layoutParams2.height = (int) (App.screenWidth * 0.887 * 0.028);
        fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(layoutParams2);

        // The segment container gets the same size as the bar image, so the segments fill the same
        // space.
        layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
        layoutParams2.width = (int) (App.screenWidth * 0.887);
        layoutParams2.height = (int) (App.screenWidth * 0.887 * 0.028);
        fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(layoutParams2);


        // Each segment is a quarter of the bar width, and three are added below, so three of the
        // four quarters are filled; at 1080 px wide a segment is 239 px wide and (int)(1080 *
        // 0.1767 * 0.31) = 59 px tall.
        layoutParams = new LinearLayout.LayoutParams((int) ((App.screenWidth * 0.887) / 4), (int) ((App.screenWidth * 0.1767) * 0.31));
        layoutParams.leftMargin= (int) (App.screenWidth * 0.002);
        layoutParams.gravity= Gravity.RIGHT;


        rl_progress.setVisibility(View.VISIBLE);

        // progress bar segments
        for (int i=0;i<3;i++){
            TextView segment =new TextView(getSuperActivity());
            segment.setBackgroundColor(Color.parseColor("#26ADD1"));

            ll_images.addView(segment, layoutParams);

        }

        layoutParams = new LinearLayout.LayoutParams(App.screenWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        TextView summery_txt=(TextView)fragmentRoot.findViewById(R.id.summary_invitation_txt);
        TextView free_txt=(TextView)fragmentRoot.findViewById(R.id.free_periodic_txt);
        RelativeLayout rl_banner=(RelativeLayout) fragmentRoot.findViewById(R.id.rl_banner);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((App.screenHeight * 0.07864)));

        TextView education_txt=(TextView)fragmentRoot.findViewById(R.id.contract_txt);
        TextView school_txt=(TextView)fragmentRoot.findViewById(R.id.school_txt);
        TextView date_txt=(TextView)fragmentRoot.findViewById(R.id.date_txt);
        TextView area_txt=(TextView)fragmentRoot.findViewById(R.id.area_txt);
        TextView sum_txt=(TextView)fragmentRoot.findViewById(R.id.sum_txt);
        TextView cancel_txt=(TextView)fragmentRoot.findViewById(R.id.cancel_txt);

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((App.screenHeight * 0.06927)));

        school_ed=(TextView)fragmentRoot.findViewById(R.id.school_ed);
        date_ed=(TextView)fragmentRoot.findViewById(R.id.date_ed);
        area_ed=(TextView)fragmentRoot.findViewById(R.id.area_ed);
        sum_ed=(TextView)fragmentRoot.findViewById(R.id.sum_ed);
        TextView next_tv=(TextView)fragmentRoot.findViewById(R.id.next_tv);
        layoutParams2 = new RelativeLayout.LayoutParams(((int) (App.screenWidth * 0.476)), (int) ((App.screenHeight * 0.0721)));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);


        layoutParams2.setMargins(0, (int) (App.screenHeight * 0.0349), 0, 0);

        // Validation happens here and not in the text watcher: an empty cause shows error_txt and
        // stops. Otherwise the password dialog opens with request code 2, which onActivityResult
        // matches. isEmpty does not trim, so a cause of only spaces passes.
        next_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cause_ed.getText().toString().isEmpty()){
                    error_txt.setVisibility(View.VISIBLE);
                }else {
                    error_txt.setVisibility(View.GONE);
                    Intent intent =new Intent(getSuperActivity(), PasswordSecurityDoalogActivity.class);
                    startActivityForResult(intent,2);


                }
            }
        });




        TextView backBtn=(TextView)fragmentRoot.findViewById(R.id.back_btn);
        layoutParams2 = new RelativeLayout.LayoutParams(((int) (App.screenWidth * 0.227)), (int) ((App.screenHeight * 0.0721)));


        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        layoutParams2.setMargins(0, (int) (App.screenHeight * 0.0349), 0, 0);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBackPress();
            }
        });

        final TextView bottom_tv=(TextView)fragmentRoot.findViewById(R.id.bottom_tv);
        TextView title_rav_kav_tv=(TextView)fragmentRoot.findViewById(R.id.title_rav_kav_tv);


        // Changes the margins on bottom_tv's existing params object in place, giving 5% of the
        // screen height above and below.
        layoutParams = (LinearLayout.LayoutParams) fragmentRoot.findViewById(R.id.bottom_tv).getLayoutParams();
        layoutParams.setMargins(0, (int) (App.screenHeight * 0.05), 0, (int) (App.screenHeight * 0.05));


        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((App.screenHeight * 0.366)));


        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((App.screenHeight * 0.06927)));
        error_txt=(TextView)fragmentRoot.findViewById(R.id.error_txt);
        cause_ed=(EditText)fragmentRoot.findViewById(R.id.cancel_ed);
        // Only the next button's background follows the text, off when empty and active otherwise;
        // its enabled state is left alone, so the click handler still has to check the cause.
        cause_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                TextView proceed=(TextView)fragmentRoot.findViewById(R.id.next_tv);

                if (s.toString().isEmpty()) {
                    proceed.setBackgroundResource(R.drawable.bg_go_off_btn);

                } else {
                    proceed.setBackgroundResource(R.drawable.bg_show_stations_btn);

                }
            }
        });

        // Starts on the off background to match the empty field, but stays enabled, so a tap on it
        // with no cause shows the error message.
        next_tv.setBackgroundResource(R.drawable.bg_go_off_btn);
        next_tv.setEnabled(true);
        // Runs after the detail TextViews have been looked up, because the completion callback
        // writes straight into them.
        set_cancel_content();

    }

    /**
     * Fetches details for the ticket id, using the stored identity or an empty string when none is
     * saved. A progress indicator shows while it loads. On completion it fills the organization,
     * price, period and area fields; the area comes from the local ticket's name, not from the
     * result.
     */
    private void set_cancel_content() {
        WebExecutor getTicketDetails = new WebExecutor(getSuperActivity(), new GetTicketDetails(ticket.getTicketId(), App.sharedPreferences.getString(App.identity, ""))
                , new OnComplete<TicketDetails>() {
            @Override
            public void complete(TicketDetails result) {
                ticketDetails=result;
                school_ed.setText(result.getOrgName());
                // Adds the currency string after the price; for example, a price of 120 shows as
                // "120 " followed by that resource string.
                sum_ed.setText(result.getPrice()+" "+getResources().getString(R.string.shach_icon));
                date_ed.setText(result.getPeriodName());
                area_ed.setText(ticket.getTicketName());


            }
        });
        getTicketDetails.showProgress(true).execute();

    }
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // request code 2: password confirmation dialog
    if(requestCode==2){

        // Any other result code, such as a cancelled dialog, sends nothing and leaves the button
        // as it was.
        if(resultCode== Activity.RESULT_OK){

            // The button is disabled before sending so a second tap cannot submit the cancellation
            // again. It is enabled again only if the request fails.
            fragmentRoot.findViewById(R.id.next_tv).setBackgroundResource(R.drawable.bg_go_off_btn);
           fragmentRoot.findViewById(R.id.next_tv).setEnabled(false);
            SuperActivity context=getSuperActivity();
            // The arguments are ticket id, identity, an empty string, the cause text, and the
            // approval reference with every space removed ("12 34 56" becomes "123456"), or an
            // empty string when the reference is null.
            CancelOrderCredit cancelOrderCredit=new CancelOrderCredit(ticket.getTicketId(),App.sharedPreferences.getString(App.identity, ""),"",cause_ed.getText().toString(),(ticket.getCcApprovalRef()!=null) ? ticket.getCcApprovalRef().replaceAll(" ","") :"");
            OnComplete<JSONObject> onComplete=new OnComplete<JSONObject>() {
                @Override
                public void complete(JSONObject result) {
                    // Both branches go to the finish screen; a null result simply keeps the
                    // default message.
                    if (result!=null) {
                        String msg =getResources().getString(R.string.request_sent_successfuly);
                        try {
                            // The fixed message replaces the default only when an authcode key
                            // exists, its value is non-empty, and the payment method id is not
                            // "2"; a JSONException is logged and the default message is kept.
                            if (result.has("authcode") && !result.getString("authcode").isEmpty() && !ticket.getPaymentMethodId().equals("2")) {
                                msg = "ביטול ההזמנה בוצע בהצלחה";
                            }
                        } catch (JSONException e) {
                            EggedLog.eException(e);
                        }
                        // Reads the cause text again at completion time and passes it, the ticket
                        // id and the chosen message to the finish fragment.
                        GlobalUtils.beginFragmentTransaction(getActivity(), new CancelFinishFragment(ticket.getTicketId(), cause_ed.getText().toString(), msg), "CancelFinishFragment");
                    }else{
                        String msg=getResources().getString(R.string.request_sent_successfuly);
                        GlobalUtils.beginFragmentTransaction(getActivity(),new CancelFinishFragment(ticket.getTicketId(),cause_ed.getText().toString(),msg),"CancelFinishFragment");
                    }
                }
            };
            new WebExecutor(context,cancelOrderCredit,onComplete).showProgress(true).onError(new OnError() {
                @Override
                public void error(String errorMessage) {
                    // A failed request keeps the user on this screen and enables the button again,
                    // so the cancellation can be sent again.
                    fragmentRoot.findViewById(R.id.next_tv).setBackgroundResource(R.drawable.bg_show_stations_btn);
                    fragmentRoot.findViewById(R.id.next_tv).setEnabled(true);
                    if (getActivity() != null)
                        Toast.makeText(getActivity(), R.string.networkError, Toast.LENGTH_LONG).show();
                }
            }).execute();

        }
    }
        // Reached for every request code, including 2, so the superclass still sees each result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Hands the action-bar menu tap to MainActivity's static handler.
     */
    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }



    /**
     * Pops one back-stack entry, and skips it when the fragment is no longer attached to an
     * activity.
     */
    @Override
    public void doBackPress() {
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();

    }
}
