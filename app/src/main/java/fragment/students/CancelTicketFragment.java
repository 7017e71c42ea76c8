/*
 * Lists the student's tickets that can be cancelled and opens CancelTicketSummeryFragment for the
 * ticket the user picks. onCreate registers an observer on an activity-scoped
 * BuyFreePeriodicViewModel and then starts a request whose result is stored back into that view
 * model. The list is therefore filled by the observer, not by the request callback. The observer
 * and initViews apply the same sizing and empty-state rules: the observer when data arrives,
 * initViews when the view is rebuilt after an adapter already exists. Sizes derive from the screen
 * dimensions held in App.
 */
package fragment.students;

import adapter.students.TicketsAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import classes.LiveDataState;
import classes.students.Tickets;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;

import java.util.ArrayList;

import main.BaseFragment;

import utils.GlobalUtils;

import viewmodels.BuyFreePeriodicViewModel;

import web.students.GetStudentTickets;

public class CancelTicketFragment extends BaseFragment {

    public static final String TAG = "CancelTicketFragment";


    /**
     * The latest ticket list. Each delivery replaces it wholesale, so the initial empty list
     * matters only before the first result.
     */
    ArrayList<Tickets> array = new ArrayList<>();
    /**
     * The observer builds this, and it outlives view rebuilds so that initViews can reattach it to
     * a new list view.
     */
    private TicketsAdapter adapter;
    private BuyFreePeriodicViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so fragments of the same activity share this view model and the
        // ticket list it holds.
        viewModel = ViewModelProviders.of(getActivity()).get(BuyFreePeriodicViewModel.class);
        viewModel.init();

        // Observed with the fragment as owner. LiveData delivers only while the owner is at least
        // started, which comes after onCreateView, so fragmentRoot is set whenever this runs.
        viewModel.getTicketsToCancelResponse().observe(this, new Observer<LiveDataState<ArrayList<Tickets>>>() {
            @Override
            public void onChanged(LiveDataState<ArrayList<Tickets>> state) {
                if (state != null) {
                    // States that fail isNullSafe are ignored, leaving the previous list and
                    // adapter in place.
                    if (state.isNullSafe()) {
                        ArrayList<Tickets> arr = state.getObject();
                        array = arr;
                        // More than three tickets caps the list at 41% of screen height, e.g. 787
                        // px on a 1920 px screen, so it scrolls instead of growing. Three or fewer
                        // keep the layout's own height.
                        if (array.size() > 3) {
                            RelativeLayout.LayoutParams Params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.41));

                            Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            fragmentRoot.findViewById(R.id.lst).setLayoutParams(Params);
                        }

                        fragmentRoot.findViewById(R.id.not_found_tv).setVisibility(array.size() > 0 ? View.GONE : View.VISIBLE);
                        adapter = new TicketsAdapter(getActivity(), 0, arr, "") {
                            @Override
                            public void areaSelected(Tickets ticketTypeCity) {
                                // Picking a row opens the summary for that ticket, added through
                                // GlobalUtils.beginFragmentTransaction under the tag
                                // CancelTicketSummeryFrag.
                                GlobalUtils.beginFragmentTransaction(getActivity(), new CancelTicketSummeryFragment(ticketTypeCity), "CancelTicketSummeryFrag");
                            }
                        };


                        ((ListView)fragmentRoot.findViewById(R.id.lst)).setAdapter(adapter);
                    }
                }
            }
        });




        // Started only after the observer is registered; its result reaches the screen only by way
        // of the view model.
        loadList();


    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_update_ticket,
                container, false);

        initViews();


        return fragmentRoot;
    }

    private void initViews() {
        UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all), App.typeRegular);

        //topbar
        fragmentRoot.findViewById(R.id.warp_top_bar).setLayoutParams(new LinearLayout.LayoutParams(App.screenWidth, App.topbarHeight));
        ((View) fragmentRoot.findViewById(R.id.warp_top_bar)).setBackgroundResource(R.drawable.topbar);

        fragmentRoot.findViewById(R.id.ll).setPadding((int) (App.screenWidth * 0.07), 0, (int) (App.screenWidth * 0.07), 0);


        RelativeLayout rl_progress = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
        //ll_images
        LinearLayout ll_images = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);

        LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(App.screenWidth, (int) (App.screenHeight * 0.077));
        rl_progress.setLayoutParams(Params);

        RelativeLayout.LayoutParams Params1 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
        Params1.width = (int) (App.screenWidth * 0.887);
        Params1.height = (int) (App.screenWidth * 0.887 * 0.028);
        fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(Params1);


        RelativeLayout.LayoutParams pars = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
        pars.width = (int) (App.screenWidth * 0.887);
        pars.height = (int) (App.screenWidth * 0.887 * 0.028);
        Params.gravity = Gravity.RIGHT;
        fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(pars);


        LinearLayout.LayoutParams imvParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.887 / 4), (int) (App.screenWidth * 0.1767 * 0.31));
        imvParams.leftMargin = (int) (App.screenWidth * 0.002);
        imvParams.gravity = Gravity.RIGHT;

        rl_progress.setVisibility(View.VISIBLE);
        // Two segments, each (int) (screenWidth * 0.887 / 4) px wide, against the four added by
        // CancelFinishFragment.
        for (int i = 0; i < 2; i++) {
            TextView img = new TextView(getSuperActivity());
            img.setBackgroundColor(Color.parseColor("#26ADD1"));
            ll_images.addView(img, imvParams);

        }
        ((TextView) fragmentRoot.findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);

        TextView hdr_txt = (TextView) fragmentRoot.findViewById(R.id.hdr_txt);
        hdr_txt.setPadding(0, (int) (App.screenHeight * 0.037), 0, (int) (App.screenHeight * 0.037));
        hdr_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
        TextView bottom_tv = (TextView) fragmentRoot.findViewById(R.id.bottom_tv);
        // The footer text is 85% of the top bar text size, with side padding from width and
        // vertical padding from height.
        bottom_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight*0.85));
        bottom_tv.setPadding((int) (App.screenWidth * 0.05), (int) (App.screenHeight * 0.03), (int) (App.screenWidth * 0.05), (int) (App.screenHeight * 0.03));

        // The price column width comes from screen height, not width: 14.2%, or 272 px on a 1920
        // px tall screen.
        LinearLayout.LayoutParams priceParams = new LinearLayout.LayoutParams((int) (App.screenHeight * 0.142), ViewGroup.LayoutParams.MATCH_PARENT);
        priceParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        ((View) fragmentRoot.findViewById(R.id.price_tv)).setLayoutParams(priceParams);

        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.066));
        p.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        ((View) fragmentRoot.findViewById(R.id.hader_list_ll)).setLayoutParams(p);

        setCancelData();


// onCreate runs once per instance, but the view can be rebuilt, e.g. on return from the back
// stack. LiveData does not hand an observer a value it already received, so an adapter built
// earlier is reattached here under the same rules as in the observer.
if(adapter != null){

    if (array.size() > 3) {
        RelativeLayout.LayoutParams Params2 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.41));

        Params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        fragmentRoot.findViewById(R.id.lst).setLayoutParams(Params2);
    }

    fragmentRoot.findViewById(R.id.not_found_tv).setVisibility(array.size() > 0 ? View.GONE : View.VISIBLE);

    ((ListView)fragmentRoot.findViewById(R.id.lst)).setAdapter(adapter);

}


    }

    private void setCancelData() {

        ((TextView) fragmentRoot.findViewById(R.id.title_txt)).setText(getResources().getString(R.string.cancel_buy));
        ((TextView) fragmentRoot.findViewById(R.id.hdr_txt)).setText(getResources().getString(R.string.choose_ticket_for_cancel));
        TextView bottom_tv = (TextView) fragmentRoot.findViewById(R.id.bottom_tv);


        String endFreeTemp = getResources().getString(R.string.only_ticket_can_be_canceled);

        // Text up to and including the first dash is bold, followed by a space and the rest: "A-B"
        // becomes a bold A-, a space, then B. With no dash, indexOf gives -1, so the bold part is
        // empty and the whole string follows.
        bottom_tv.setText(Html.fromHtml("<b>" + endFreeTemp.substring(0, (endFreeTemp.indexOf("-")) + 1) + "</b> " + endFreeTemp.substring(endFreeTemp.indexOf("-") + 1)));

    }

    private void loadList() {
        // The identity comes from shared preferences and is empty if missing. The callback only
        // stores the list in the view model, which triggers the observer registered in onCreate.
        new WebExecutor(getSuperActivity(), new GetStudentTickets(App.sharedPreferences.getString(App.identity, ""), "4"), new OnComplete<ArrayList<Tickets>>() {
            @Override
            public void complete(ArrayList<Tickets> arr) {
                viewModel.setTicketsToCancelResponse(arr);

            }
        }).showProgress(true).execute();


    }

    /**
     * Delegates to the static menu handler on MainActivity.
     */
    public void onClickActionBarMenu() {

        MainActivity.onClickActionBarMenu();

    }

    @Override
    public void doBackPress() {
        // Pops only the top entry and returns to the previous screen, unlike CancelFinishFragment,
        // which clears the whole stack. Skipped when the fragment is detached.
        if(getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();

    }


}
