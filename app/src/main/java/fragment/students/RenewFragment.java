/*
 * Lists the signed-in student's existing tickets and lets the user renew one or start a new
 * purchase. onCreate subscribes to the activity-scoped BuyFreePeriodicViewModel, shows a progress
 * dialog and requests the tickets. loadList passes the result into the view model, and the
 * observer fills the list and hides the dialog. Choosing a ticket fetches its details and opens
 * BuyFreePeriodicTimeFragment with them, while the two bottom buttons open the purchase screens
 * without a ticket. The adapter and array live on the fragment, so initViews reattaches them when
 * the view is rebuilt.
 */
package fragment.students;

import adapter.students.TicketsAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import classes.LiveDataState;
import classes.students.TicketDetails;
import classes.students.Tickets;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;

import dialogs.DialogsManager;

import java.util.ArrayList;

import main.BaseFragment;

import utils.GlobalUtils;

import viewmodels.BuyFreePeriodicViewModel;

import web.students.GetStudentTickets;
import web.students.GetTicketDetails;

public class RenewFragment extends BaseFragment {

    public static final String TAG = "RenewFragment";

    /**
     * Built by the observer. A non-null value means data has already arrived, and initViews uses
     * that to restore the list on a rebuilt view.
     */
    private TicketsAdapter adapter;
    LinearLayout.LayoutParams layoutParams;
    RelativeLayout.LayoutParams layoutParams2;
    EditText search_ed;
    private BuyFreePeriodicViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the tickets LiveData is shared with any other fragment of the
        // same activity that asks for this view model.
        viewModel = ViewModelProviders.of(getActivity()).get(BuyFreePeriodicViewModel.class);
        viewModel.init();

        // Observing with the fragment as owner delivers results only while it is at least started.
        // By then onCreateView has set fragmentRoot, which this callback reads.
        viewModel.getTicketsResponse().observe(this, new Observer<LiveDataState<ArrayList<Tickets>>>() {
            @Override
            public void onChanged(LiveDataState<ArrayList<Tickets>> arrayListLiveDataState) {
                // The dialog shown at the end of onCreate is hidden on every update, including a
                // null or unusable one.
                DialogsManager.getInstance().hideProgressDialog();
                if (arrayListLiveDataState != null && arrayListLiveDataState.isNullSafe()) {
                    array = arrayListLiveDataState.getObject();

                    // With more than three tickets the list gets a fixed height of 45% of the
                    // screen, e.g. 864 px on a 1920 px screen; with three or fewer it keeps the
                    // layout's own height.
                    if (array.size() > 3) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.45));
                        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        fragmentRoot.findViewById(R.id.lst).setLayoutParams(params);
                    }

                    // The "not found" text shows only for an empty list.
                    fragmentRoot.findViewById(R.id.not_found_tv).setVisibility(array.size() > 0 ? View.GONE : View.VISIBLE);

                    adapter = new TicketsAdapter(getActivity(), 0, array, "") {
                        @Override
                        public void areaSelected(
                                final Tickets ticketTypeCity) {

                            // Fetches the chosen ticket's details using the stored identity, or an
                            // empty string if none is saved. The reply opens the time screen with
                            // the ticket, its details and the flags false and true.
                            new WebExecutor(getSuperActivity(), new GetTicketDetails(ticketTypeCity.getTicketId(), App.sharedPreferences.getString(App.identity, "")),
                                    new OnComplete<TicketDetails>() {
                                        @Override
                                        public void complete(TicketDetails r) {
                                            GlobalUtils.beginFragmentTransaction(getActivity(), new BuyFreePeriodicTimeFragment(ticketTypeCity, r, false, true),
                                                    "BuyFreePeriodicTimeFrag");
                                        }
                                    })
                                    .showProgress(true)
                                    .execute();
                        }
                    };

                    ((ListView) fragmentRoot.findViewById(R.id.lst))
                            .setAdapter(adapter);
                }
            }
        });

        // loadList turns off WebExecutor's own progress indicator, so this dialog is the only one
        // shown, and the observer hides it.
        DialogsManager.getInstance().showProgressDialog();
        loadList();
    }

    /**
     * Starts empty and is replaced by each observer update, not appended to.
     */
    protected ArrayList<Tickets> array = new ArrayList<>();
    Boolean isUpdate = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_renew, container, false);
        initViews();
        return fragmentRoot;
    }


    /**
     * Sizes paddings, text and buttons from App's screen metrics and wires the two purchase
     * buttons. It runs on every view creation, unlike onCreate.
     */
    private void initViews() {

        UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all), App.typeRegular);

        fragmentRoot.findViewById(R.id.warp_top_bar).setLayoutParams(new LinearLayout.LayoutParams(App.screenWidth, App.topbarHeight));

        fragmentRoot.findViewById(R.id.warp_top_bar).setBackgroundResource(R.drawable.topbar);

        fragmentRoot.findViewById(R.id.ll).setPadding((int) (App.screenWidth * 0.06), 0, (int) (App.screenWidth * 0.06), 0);
        fragmentRoot.findViewById(R.id.ll_bottom).setPadding((int) (App.screenWidth * 0.06), 0, (int) (App.screenWidth * 0.06), 0);

        TextView title_txt = (TextView) fragmentRoot.findViewById(R.id.title_txt);
        title_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);

        TextView travel_period = (TextView) fragmentRoot.findViewById(R.id.travel_period);
        travel_period.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
        travel_period.setPadding(0, (int) (App.screenHeight * 0.046), 0, (int) (App.screenHeight * 0.03));

        TextView tv_1 = (TextView) fragmentRoot.findViewById(R.id.tv_1);
        tv_1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));
        tv_1.setPadding(0, 0, 0, (int) (App.screenHeight * 0.02));

        layoutParams = new LinearLayout.LayoutParams((int) (App.screenHeight * 0.142), LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        fragmentRoot.findViewById(R.id.price_tv).setLayoutParams(layoutParams);

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.066));
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        fragmentRoot.findViewById(R.id.hader_list_ll).setLayoutParams(layoutParams);

        // Keeps the XML's RelativeLayout params for ll_bottom and changes only the bottom margin,
        // so its existing rules stay in place.
        layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_bottom).getLayoutParams();
        layoutParams2.bottomMargin = (int) (App.screenHeight * 0.04);
        fragmentRoot.findViewById(R.id.ll_bottom).setLayoutParams(layoutParams2);

        layoutParams = new LinearLayout.LayoutParams((int) ((App.screenWidth) * 0.37), (int) (((App.screenWidth) * 0.37) * 0.256));
        layoutParams.rightMargin = (int) (App.screenWidth * 0.019);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        fragmentRoot.findViewById(R.id.btn_new).setLayoutParams(layoutParams);
        fragmentRoot.findViewById(R.id.btn_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a purchase with no preselected ticket, unlike a list selection, which
                // passes a ticket and its details.
                GlobalUtils.beginFragmentTransaction(getActivity(), new BuyFreePeriodicTimeFragment(), "BuyFreePeriodicTimeFrag");
            }
        });
        fragmentRoot.findViewById(R.id.btn_more).setOnClickListener(v -> GlobalUtils.beginFragmentTransaction(getActivity(), new BuyFreePeriodicFragment(), BuyFreePeriodicFragment.TAG));

        TextView tv_or = (TextView) fragmentRoot.findViewById(R.id.or_tv);
        tv_or.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);

        TextView tv_2 = (TextView) fragmentRoot.findViewById(R.id.tv_2);
        tv_2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));
        tv_2.setPadding(0, (int) (App.screenHeight * 0.01), 0, 0);

        // Restores the list when the view is rebuilt, for example on return from the back stack.
        // onCreate and its request do not run again then, and the observer does not receive the
        // same value twice, so the list would otherwise stay empty.
        if (adapter != null) {
            if (array.size() > 3) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.45));
                params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                fragmentRoot.findViewById(R.id.lst).setLayoutParams(params);
            }

            fragmentRoot.findViewById(R.id.not_found_tv).setVisibility(array.size() > 0 ? View.GONE : View.VISIBLE);

            ((ListView) fragmentRoot.findViewById(R.id.lst))
                    .setAdapter(adapter);
        }
    }

    private void loadList() {
        // Requests tickets for the stored identity (an empty string when none is saved) with the
        // fixed argument "6". The result goes to the view model rather than the UI, so the list is
        // only shown through the observer.
        new WebExecutor(getSuperActivity(), new GetStudentTickets(App.sharedPreferences.getString(App.identity, ""), "6"),
                new OnComplete<ArrayList<Tickets>>() {
                    @Override
                    public void complete(ArrayList<Tickets> r) {
                        viewModel.setTicketsResponse(r);
                    }
                })
                .showProgress(false)
                .execute();
    }

    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void doBackPress() {
        // Guarded because the fragment may already be detached; otherwise it pops this fragment
        // off the back stack.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }
}
