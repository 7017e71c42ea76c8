/*
 * Shows a summary of a free periodic ticket (school, period, area, price) before payment, in one
 * of three modes picked by the constructor: new purchase, renewal or update. onCreateView inflates
 * the layout and calls initViews. initViews sizes a step progress bar from the screen size and
 * wires the buttons. It then fills the four value fields from whichever objects the chosen
 * constructor stored. In purchase and renewal modes the next button opens
 * BuyFreePeriodicPayFragmentNew with the same data; in update mode it clears the back stack
 * instead.
 */
package fragment.students;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import main.BaseFragment;

import utils.GlobalUtils;

public class BuyFreePeriodicSummaryFragment extends BaseFragment {

    public static final String TAG = "BuyFreePeriodicSummaryF";
    TicketTypeCity ticketTypeCity;
    String periodName, subPeriod, period;
    RelativeLayout rl_year, rl_samester;
    TextView school_ed, date_ed, area_ed, sum_ed;
    RelativeLayout.LayoutParams layoutParams2;
    LinearLayout.LayoutParams layoutParams;
    OrgObject orgObject;
    private String issuType;
    Tickets ticket;
    private TicketDetails ticketDetails;
    /**
     * The constructor used decides the mode: the Tickets constructor sets isUpdate and the
     * eight-argument one sets isRenew. initViews tests isUpdate before isRenew, so update mode
     * wins if both were ever true.
     */
    Boolean isRenew = false, isUpdate = false;

    /**
     * Leaves every data field null and both flags false, so initViews takes the SetContentPage
     * branch, which reads ticketTypeCity and orgObject directly.
     */
    public BuyFreePeriodicSummaryFragment() {
    }

    public BuyFreePeriodicSummaryFragment(String period, String periodName, String subPeriod, TicketTypeCity ticketTypeCity,
                                          OrgObject orgObject, String issuType) {
        this.periodName = periodName;
        this.period = period;
        this.subPeriod = subPeriod;
        this.ticketTypeCity = ticketTypeCity;
        this.orgObject = orgObject;
        this.issuType = issuType;
    }

    /**
     * Only the ticket is stored; set_update_content reads nothing else.
     */
    public BuyFreePeriodicSummaryFragment(Tickets ticket) {
        this.ticket = ticket;
        isUpdate = true;
    }

    /**
     * Unlike the six-argument constructor, this also keeps the existing ticket and its details.
     * set_renew_content falls back to ticketDetails when ticketTypeCity or orgObject is null, and
     * both are handed on to the pay fragment.
     */
    public BuyFreePeriodicSummaryFragment(TicketDetails ticketDetails, String period, String periodName, String subPeriod,
                                          TicketTypeCity ticketTypeCity,
                                          OrgObject orgObject, String issuType,Tickets ticket) {
        this.periodName = periodName;
        this.period = period;
        this.subPeriod = subPeriod;
        this.ticketTypeCity = ticketTypeCity;
        this.orgObject = orgObject;
        this.issuType = issuType;
        this.ticket = ticket;
        this.ticketDetails = ticketDetails;

        isRenew = true;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // fragmentRoot must be assigned before initViews, because every lookup there goes through
        // it.
        fragmentRoot = inflater.inflate(R.layout.fragment_buy_free_periodic_summary, container, false);

        initViews();
        return fragmentRoot;
    }

    private void initViews() {

        TextView title_txt = (TextView) fragmentRoot.findViewById(R.id.title_txt);

        //***********************   progress
        RelativeLayout rl_progress = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
        LinearLayout ll_images = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);
        layoutParams = new LinearLayout.LayoutParams(App.screenWidth,
                (int) ((App.screenHeight) * 0.077));
        rl_progress.setLayoutParams(layoutParams);

        // The bar background and the ll_images strip get the same size, 88.7% of screen width, so
        // the filled steps line up with the bar.
        View iv_2 = fragmentRoot.findViewById(R.id.bar_box_iv);
        layoutParams2 = (RelativeLayout.LayoutParams) iv_2.getLayoutParams();
        layoutParams2.width = (int) (((App.screenWidth) * 0.887));
        // Height is a fixed ratio of the bar width; with a 1080 px wide screen, 1080 * 0.887 = 958
        // px wide and 958 * 0.028 = 26 px high after truncation.
        layoutParams2.height = (int) (((App.screenWidth) * 0.887) * 0.028);
        fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(layoutParams2);

        layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
        layoutParams2.width = (int) (((App.screenWidth) * 0.887));
        layoutParams2.height = (int) (((App.screenWidth) * 0.887) * 0.028);
        fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(layoutParams2);


        // Total number of steps in the flow; renewal has one more, and each step's width is the
        // bar width divided by this count.
        int num = 6;

        if (isRenew)
            num++;

        // With a screen 1080 px wide, each step is 958 / 6 = 159 px, or 958 / 7 = 136 px when
        // renewing, and 1080 * 0.1767 * 0.31 = 59 px high.
        layoutParams = new LinearLayout.LayoutParams((int) ((App.screenWidth) * 0.887 / (num)),
                (int) ((App.screenWidth) * 0.1767 * 0.31));
        // Keeps a small gap between adjacent filled steps; gravity RIGHT lines them up against the
        // right edge of the strip.
        layoutParams.leftMargin = (int) (((App.screenWidth) * 0.002));
        layoutParams.gravity = Gravity.RIGHT;

        rl_progress.setVisibility(View.VISIBLE);

        // one filled step per completed stage
        num = 4;
        // Filled steps for the stages already done: 4 of 6 normally, 5 of 7 when renewing. The
        // fill is always two steps short of the full bar.
        if (isRenew)
            num++;
        // A plain TextView with a solid background serves as each filled segment; they are added
        // to ll_images one after another, all with the same layoutParams.
        for (int index = 0; index < num; index++) {
            TextView imgView = new TextView(getSuperActivity());
            imgView.setBackgroundColor(Color.parseColor("#26ADD1"));
            ll_images.addView(imgView, layoutParams);
        }

        layoutParams = new LinearLayout.LayoutParams(App.screenWidth, -1);
        layoutParams.gravity=Gravity.CENTER_HORIZONTAL;

        TextView summary_invitation_txt = (TextView) fragmentRoot.findViewById(R.id.summary_invitation_txt);
        TextView free_periodic_txt = (TextView) fragmentRoot.findViewById(R.id.free_periodic_txt);

        RelativeLayout rl_banner = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_banner);

        layoutParams = new LinearLayout.LayoutParams(-1, (int) ((App.screenHeight) * 0.07864));

        TextView contract_txt = (TextView) fragmentRoot.findViewById(R.id.contract_txt);
        TextView school_txt = (TextView) fragmentRoot.findViewById(R.id.school_txt);
        TextView date_txt = (TextView) fragmentRoot.findViewById(R.id.date_txt);
        TextView area_txt = (TextView) fragmentRoot.findViewById(R.id.area_txt);
        TextView sum_txt = (TextView) fragmentRoot.findViewById(R.id.sum_txt);

        layoutParams = new LinearLayout.LayoutParams(-1, (int) ((App.screenHeight) * 0.06927));

        school_ed = (TextView) fragmentRoot.findViewById(R.id.school_ed);
        date_ed = (TextView) fragmentRoot.findViewById(R.id.date_ed);
        area_ed = (TextView) fragmentRoot.findViewById(R.id.area_ed);
        sum_ed = (TextView) fragmentRoot.findViewById(R.id.sum_ed);

        TextView next_btn = (TextView) fragmentRoot.findViewById(R.id.next_btn);

        layoutParams2 = new RelativeLayout.LayoutParams((int) (((App.screenWidth) * 0.476)), (int) ((App.screenHeight) * 0.0721));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams2.setMargins(0, (int) (((App.screenHeight) * 0.0349)), 0, 0);
        next_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Update mode never reaches payment; the purchase and renewal modes both go on to
                // the pay fragment with the stored selection.
                if (!isUpdate) {


                    if (isRenew) {

                        // The renewal variant also passes the existing ticket and its details so
                        // the pay screen can act on that ticket.
                        GlobalUtils.beginFragmentTransaction(getActivity(), new BuyFreePeriodicPayFragmentNew(period, subPeriod, periodName, ticketTypeCity, orgObject,
                                issuType, ticket, ticketDetails), "BuyFreePeriodicPayFragm");
                    } else {
                        GlobalUtils.beginFragmentTransaction(getActivity(), new BuyFreePeriodicPayFragmentNew(period, subPeriod, periodName, ticketTypeCity, orgObject,
                                issuType), "BuyFreePeriodicPayFragm");
                    }


                } else {

                    // 1 = pop inclusive: clear the whole back stack
                    if (getActivity() != null)
                        getActivity().getSupportFragmentManager().popBackStack(null, 1);
                }

            }
        });

        TextView back_btn = (TextView) fragmentRoot.findViewById(R.id.back_btn);
        layoutParams2 = new RelativeLayout.LayoutParams((int) (((App.screenWidth) * 0.227)), (int) ((App.screenHeight) * 0.0721));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams2.setMargins(0, (int) (((App.screenHeight) * 0.0349)), 0, 0);
        // Back goes through doBackPress, so it pops just one entry, while the update mode's next
        // button clears the whole stack.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBackPress();
            }
        });


        layoutParams = new LinearLayout.LayoutParams((int) (((App.screenWidth) * 0.85)), (int) (((App.screenHeight) * 0.06)));
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.bottomMargin = (int) (((App.screenHeight) * 0.04));


        // Exactly one of the three fill methods runs, and it must come after school_ed, date_ed,
        // area_ed and sum_ed have been looked up above.
        if (isUpdate) {
            set_update_content();
        } else if (isRenew) {
            set_renew_content();
        } else {
            SetContentPage();
        }
    }

    private void set_renew_content() {
        // Each value comes from the new selection if one was passed and from the stored ticket
        // details otherwise. The price is followed by a space and the currency icon string.
        sum_ed.setText((ticketTypeCity != null ? ticketTypeCity.getPrice() : ticketDetails.getPrice()) + " " + getResources().getString(R.string.shach_icon));
        school_ed.setText(orgObject != null ? orgObject.getName() : ticketDetails.getOrgName());
        date_ed.setText(periodName);
        area_ed.setText(ticketTypeCity != null ? ticketTypeCity.getAreaName() : ticketDetails.getTicketName());
    }

    /**
     * Fills the fields from the existing ticket only and reshapes the screen into a confirmation:
     * the next button reads OK, the progress bar is hidden, and the title and summary texts
     * change.
     */
    private void set_update_content() {
        sum_ed.setText(ticket.getTicketPriceId() + " " + getResources().getString(R.string.shach_icon));
        school_ed.setText(ticket.getTicketName());
        date_ed.setText(ticket.getTicketName());
        area_ed.setText(ticket.getTicketName());

        ((TextView) fragmentRoot.findViewById(R.id.next_btn)).setText(getResources().getString(R.string.Ok));
        fragmentRoot.findViewById(R.id.rl_progress).setVisibility(View.GONE);
        ((TextView) fragmentRoot.findViewById(R.id.title_txt)).setText(getResources().getString(R.string.update_buy_details));
        ((TextView) fragmentRoot.findViewById(R.id.summary_invitation_txt)).setText(getResources().getString(R.string.summery_ufter_update));
        // The last_chosen_tv label is shown only in update mode.
        fragmentRoot.findViewById(R.id.last_chosen_tv).setVisibility(View.VISIBLE);
    }

    /**
     * ticketTypeCity and orgObject must both be non-null here; the six-argument constructor is the
     * path that supplies them.
     */
    public void SetContentPage() {
        sum_ed.setText(ticketTypeCity.getPrice() + " " + getResources().getString(R.string.shach_icon));
        school_ed.setText(orgObject.getName());
        date_ed.setText(periodName);
        area_ed.setText(ticketTypeCity.getAreaName());
    }

    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }

    @Override
    public void doBackPress() {
        // getActivity is null once the fragment is detached, so the pop is skipped then.
        // popBackStack with no arguments removes only the top entry.
        if (getActivity() != null) {

            getActivity().getSupportFragmentManager().popBackStack();

        }
    }
}
