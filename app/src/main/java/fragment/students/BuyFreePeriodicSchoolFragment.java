/*
 * Lets the user pick a school or organization while buying, updating or renewing a free periodic
 * ticket. onCreate fetches the list of organizations once and posts the raw response to an
 * activity-scoped view model; an observer parses it, fills the RecyclerView, and each edit of the
 * search field re-filters it on a background task. Which constructor built the fragment sets the
 * mode flags: isUpdate, isRenew, or neither for a new purchase. The mode decides which extra
 * controls initViews shows and where onSchoolClicked navigates.
 */
package fragment.students;

import adapter.students.SearchOrgAdapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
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

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import classes.LiveDataState;
import classes.students.OrgObject;
import classes.students.TicketDetails;
import classes.students.TicketTypeCity;
import classes.students.Tickets;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.KeyboardManager;
import com.obmevia.library.controller.activity.SuperActivity;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;

import java.io.File;
import java.util.ArrayList;

import main.BaseFragment;

import utils.EggedLog;
import utils.GlobalUtils;

import viewmodels.BuyFreePeriodicViewModel;

import web.students.GetOrganizations;

public class BuyFreePeriodicSchoolFragment extends BaseFragment implements SearchOrgAdapter.OnSchoolClickedListener {

    public static final String TAG = "BuyFreePeriodicSchoolFr";
    /**
     * Period data passed through unchanged to the next purchase or renew screen; null when built
     * for an update or with no arguments.
     */
    String period, periodName, subPeriod;
    private String issuType;
    TicketTypeCity ticketTypeCity;
    RecyclerView list;
    /**
     * Full parsed organization list. Searches always filter this list, never the filtered result
     * shown on screen.
     */
    ArrayList<OrgObject> objects;
    /**
     * Organization that matches the renewed ticket's name. It is set only by the renew path in the
     * observer and stays null if no name matches.
     */
    OrgObject orgObject;
    /**
     * Scratch layout parameters reused throughout initViews; several values are assigned and later
     * overwritten.
     */
    LinearLayout.LayoutParams layoutParams;
    RelativeLayout.LayoutParams layoutParams2;
    private BuyFreePeriodicViewModel viewModel;
    Boolean isUpdate = false;
    Boolean isRenew = false;
    Tickets ticket, ticket2;
    TicketDetails ticketDetails;
    EditText search_ed;

    /**
     * New-purchase mode: both mode flags stay false, so picking a school goes straight to the
     * summary screen.
     */
    public BuyFreePeriodicSchoolFragment(String periodName, String period, String subPeriod, TicketTypeCity ticketTypeCity, String issuType) {
        this.period = period;
        this.subPeriod = subPeriod;
        this.ticketTypeCity = ticketTypeCity;
        this.periodName = periodName;
        this.issuType = issuType;
        isUpdate = false;
    }

    public BuyFreePeriodicSchoolFragment() {
    }

    /**
     * Update mode: only the existing ticket is kept, and the period fields stay null.
     */
    public BuyFreePeriodicSchoolFragment(Tickets ticket) {
        this.ticket = ticket;
        isUpdate = true;
    }

    /**
     * Renew mode: keeps the ticket and its details so the observer can preselect the ticket's
     * organization by name.
     */
    public BuyFreePeriodicSchoolFragment(String periodName, String period, String subPeriod, TicketTypeCity ticketTypeCity, Tickets ticket, TicketDetails ticketDetails, String issuType) {
        isRenew = true;
        this.period = period;
        this.subPeriod = subPeriod;
        this.ticketTypeCity = ticketTypeCity;
        this.periodName = periodName;
        this.issuType = issuType;
        this.ticket = ticket;
        this.ticketDetails = ticketDetails;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the schools response outlives this fragment and is shared
        // with other fragments that use the same view model.
        viewModel = ViewModelProviders.of(getActivity()).get(BuyFreePeriodicViewModel.class);

        // The fragment is the lifecycle owner, so the callback only fires once the fragment is
        // started, which comes after onCreateView has set list and search_ed.
        this.viewModel.getSchoolsResponse().observe(this, new Observer<LiveDataState<String>>() {
            @Override
            public void onChanged(LiveDataState<String> response) {
                if (response != null && response.isNullSafe()) {
                    String result = response.getObject();
                    // A response containing "[" is taken as a JSON array of organizations;
                    // anything else is treated as a message and shown as a toast.
                    if (result.contains("[")) {
                        objects = new Gson().fromJson(result, new TypeToken<ArrayList<OrgObject>>() {
                        }.getType());
                        adapter = new SearchOrgAdapter(getActivity(), 0, objects, "", BuyFreePeriodicSchoolFragment.this);
                        list.setAdapter(adapter);
                        if (isRenew) {
                            // Setting the text fires afterTextChanged, and objects is already set,
                            // so load() at once narrows the list to names starting with the
                            // renewed organization's name.
                            search_ed.setText(ticketDetails.getOrgName());
                            // The match is by exact, case-sensitive name. If several organizations
                            // share the name, the last one wins, because the loop does not break.
                            for (OrgObject obj : objects) {
                                if (obj.getName().equals(ticketDetails.getOrgName())) {
                                    orgObject = new OrgObject(obj.getOrgId(), obj.getName());
                                }
                            }
                        }
                    } else {
                        showToast(result);
                    }
                }
            }
        });
        // getAllOrgs response
        new WebExecutor(getSuperActivity(), new GetOrganizations(), new OnComplete<String>() {
            @Override
            public void complete(String response) {
                // Only stores the raw string; parsing happens in the observer registered above.
                viewModel.setSchoolsResponse(response);
            }
        }).showProgress(true).execute();

    }

    SearchOrgAdapter adapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_buy_free_periodic_school, container, false);
        initViews();

        return fragmentRoot;
    }

    private void initViews() {


        TextView title_txt = fragmentRoot.findViewById(R.id.title_txt);
        RelativeLayout rl_progress = fragmentRoot.findViewById(R.id.rl_progress);
        LinearLayout ll_images = fragmentRoot.findViewById(R.id.ll_images);

        // Progress strip height is 7.7% of the screen height, for example 1920 * 0.077 = 147 px.
        layoutParams = new LinearLayout.LayoutParams(App.screenWidth, (int) (App.screenHeight * 0.077));
        rl_progress.setLayoutParams(layoutParams);

        View bar_box_iv = fragmentRoot.findViewById(R.id.bar_box_iv);
        layoutParams2 = (RelativeLayout.LayoutParams) bar_box_iv.getLayoutParams();
        // The bar spans 88.7% of the screen width, and its height is 2.8% of that width. On a 1080
        // px screen that gives 958 px by 26 px after truncation.
        layoutParams2.width = (int) (App.screenWidth * 0.887);
        layoutParams2.height = (int) (App.screenWidth * 0.887 * 0.028);
        bar_box_iv.setLayoutParams(layoutParams2);

        layoutParams2 = (RelativeLayout.LayoutParams) ll_images.getLayoutParams();
        layoutParams2.width = (int) (App.screenWidth * 0.887);
        layoutParams2.height = (int) (App.screenWidth * 0.887 * 0.028);
        ll_images.setLayoutParams(layoutParams2);

        // renewing adds one more step to the progress bar
        int numOfImages = 6;

        if (isRenew)
            numOfImages += 1;

        // Each progress segment gets an equal share of the bar width. On a 1080 px screen that is
        // 958 / 6 = 159 px, or 958 / 7 = 136 px when renewing. The height is 1080 * 0.1767 * 0.31
        // = 59 px.
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.887 / numOfImages), (int) (App.screenWidth * 0.1767 * 0.31));
        layoutParams.leftMargin = (int) (App.screenWidth * 0.002);
        layoutParams.gravity = Gravity.RIGHT;
        rl_progress.setVisibility(RelativeLayout.VISIBLE);

        // Three segments are colored in, marking this step's place in the purchase flow.
        for (int i = 0; i < 3; i++) {
            TextView colorIv = new TextView(getSuperActivity());
            colorIv.setBackgroundColor(Color.parseColor("#26ADD1"));
            ll_images.addView(colorIv, layoutParams);

        }
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.8699), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        TextView choose_school_txt = fragmentRoot.findViewById(R.id.choose_school_txt);
        list = fragmentRoot.findViewById(R.id.list);

        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.0546), (int) (App.screenWidth * 0.0546));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.setMargins((int) (App.screenWidth * 0.03290), 0, 0, 0);
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.0688));
        layoutParams.setMargins(0, 0, 0, (int) (App.screenHeight * 0.0327));

        search_ed = fragmentRoot.findViewById(R.id.search_ed);
        search_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Filters on each edit. Before the first response, objects is null and the edit is
            // ignored.
            @Override
            public void afterTextChanged(Editable s) {
                if (objects != null)
                    load();
            }
        });
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.85), (int) (App.screenHeight * 0.06));
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = (int) (App.screenHeight * 0.04);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.424), (int) (App.screenWidth * 0.424 * 0.29));


        // The bottom buttons are hidden by default. The update and renew setup methods show them
        // again.
        View ll_update_bottom = fragmentRoot.findViewById(R.id.ll_update_bottom);
        ll_update_bottom.setVisibility(LinearLayout.GONE);
        TextView next_tv = fragmentRoot.findViewById(R.id.next_tv);
        // The buttons start unselected. Their click handlers below do nothing until
        // onSchoolClicked selects them in update mode.
        next_tv.setSelected(false);
        TextView back_btn = fragmentRoot.findViewById(R.id.back_btn);
        back_btn.setSelected(false);


        next_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isSelected())
                    GlobalUtils.beginFragmentTransaction(getActivity(), new BuyFreePeriodicSummaryFragment(ticket), "BuyFreePeriodicSummaryF");
            }
        });
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isSelected())
                    doBackPress();
            }
        });

        // Runs after the default listeners are attached, so the renew setup replaces the next and
        // back handlers with ones that ignore the selected state.
        if (isUpdate) {
            set_update_content();
        } else if (isRenew) {
            set_renew_content();
        }


    }

    private void set_renew_content() {
        // Changes only whatever object layoutParams points at when this runs. The field is then
        // reassigned at the end of the method.
        layoutParams.bottomMargin = (int) (App.screenHeight * 0.0382);
        View renew_ll = fragmentRoot.findViewById(R.id.renew_ll);
        renew_ll.setVisibility(LinearLayout.VISIBLE);


        TextView title_txt = fragmentRoot.findViewById(R.id.title_txt);
        title_txt.setText(getResources().getString(R.string.renew_buy_ticket));

        View ll_update_bottom = fragmentRoot.findViewById(R.id.ll_update_bottom);
        ll_update_bottom.setVisibility(LinearLayout.VISIBLE);
        TextView next_tv = fragmentRoot.findViewById(R.id.next_tv);
        TextView back_btn = fragmentRoot.findViewById(R.id.back_btn);

        next_tv.setBackgroundResource(R.drawable.bg_show_stations_btn);
        back_btn.setBackgroundResource(R.drawable.bg_go_off_btn);

        next_tv.setText(getResources().getString(R.string.btn_continue));
        back_btn.setText(getResources().getString(R.string.back));


        next_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalUtils.beginFragmentTransaction(getActivity(),
                        new UpdatePersonalDetailsFragment(ticket, ticketDetails, period, periodName, subPeriod, ticketTypeCity, orgObject, issuType),
                        "UpdatePersonalDetailsFr");
            }
        });
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBackPress();
            }
        });
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.22), (int) (App.screenWidth * 0.424 * 0.29));

    }

    private void set_update_content() {
        // Same scratch-field use as in the renew setup: it changes the last assigned parameters,
        // not a view's own.
        layoutParams.height = (int) (App.screenHeight * 0.4);

        RelativeLayout rl_progress = fragmentRoot.findViewById(R.id.rl_progress);
        // Update mode has no step progress strip.
        rl_progress.setVisibility(RelativeLayout.GONE);
        try {

            TextView last_chosen_tv = fragmentRoot.findViewById(R.id.last_chosen_tv);
            // The label shows the prefix resource followed by the current ticket's name.
            last_chosen_tv.setText(getResources().getString(R.string.prev_chosen) + ticket.getTicketName());
            TextView title_txt = fragmentRoot.findViewById(R.id.title_txt);
            title_txt.setText(getResources().getString(R.string.update_buy_details));
            TextView choose_school_txt = fragmentRoot.findViewById(R.id.choose_school_txt);
            choose_school_txt.setText(getResources().getString(R.string.update_academy));

            View ll_update_bottom = fragmentRoot.findViewById(R.id.ll_update_bottom);
            ll_update_bottom.setVisibility(LinearLayout.VISIBLE);
            last_chosen_tv.setVisibility(TextView.VISIBLE);


        } catch (Resources.NotFoundException e) {
            EggedLog.eException(e);
        }


    }

    /**
     * Reads the current search text and filters objects off the main thread; the task's
     * onPostExecute swaps in a new adapter.
     */
    public void load() {
        SetContentToList setList = new SetContentToList(getBaseActivity(), objects, search_ed.getText().toString(), list);
        setList.execute();
    }


    @Override
    public void onSchoolClicked(OrgObject organization) {
        // Hides the keyboard before navigating or changing the buttons, so it does not stay over
        // the next screen.
        if (KeyboardManager.isKeyboardShown())
            KeyboardManager.hideKeyboard();
        if (!isUpdate && !isRenew) {

            // New purchase: the chosen organization goes straight to the summary together with the
            // period data from the constructor.
            GlobalUtils.beginFragmentTransaction(getActivity(), new BuyFreePeriodicSummaryFragment(period, periodName, subPeriod, ticketTypeCity, organization, issuType), "BuyFreePeriodicSummaryF");
        } else {
            if (!isRenew) {
                // Update mode stays on this screen. Selecting both buttons enables their click
                // handlers from initViews, and the next button then opens the summary with the
                // ticket.
                TextView next_tv = fragmentRoot.findViewById(R.id.next_tv);
                next_tv.setSelected(true);
                TextView back_btn = fragmentRoot.findViewById(R.id.back_btn);
                back_btn.setSelected(true);
                View ll_update_bottom = fragmentRoot.findViewById(R.id.ll_update_bottom);
                ll_update_bottom.setVisibility(LinearLayout.VISIBLE);
                next_tv.setBackgroundResource(R.drawable.bg_show_stations_btn);
                back_btn.setBackgroundResource(R.drawable.bg_show_stations_btn);
            } else {
                // Renew mode continues with the tapped organization rather than the preselected
                // orgObject.
                GlobalUtils.beginFragmentTransaction(getActivity(),
                        new UpdatePersonalDetailsFragment(ticket, ticketDetails, period, periodName, subPeriod, ticketTypeCity, organization, issuType),
                        "UpdatePersonalDetailsFr");
            }
        }


    }


    @Override
    public void doBackPress() {
        // The activity is null once the fragment is detached, so the back stack is only popped
        // while it is attached.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    public void onClickActionBarMenu() {
        // Delegates to a static method on MainActivity.
        MainActivity.onClickActionBarMenu();
    }

    /**
     * One instance is created per search edit. The application-thread parameters in the class
     * signature go unused, because the data comes in through the constructor.
     */
    public class SetContentToList extends AsyncTask<String, File, ArrayList<OrgObject>> {
        SuperActivity activity;
        /**
         * Holds the same list object as the fragment's objects field, which it reads without
         * changing.
         */
        ArrayList<OrgObject> orgs;
        String query;
        RecyclerView listView;

        public SetContentToList(SuperActivity activity, ArrayList<OrgObject> objects, String query, RecyclerView listView) {
            this.activity = activity;
            this.orgs = objects;
            this.query = query;
            this.listView = listView;
        }

        @Override
        protected ArrayList<OrgObject> doInBackground(String... strings) {
            ArrayList<OrgObject> filtered = new ArrayList<>();
            for (OrgObject org : orgs) {
                // A case-insensitive prefix match: "ab" matches "Abc" but not "Cab". An empty
                // query matches every organization, so clearing the field restores the full list.
                if (org.getName().toLowerCase().startsWith(query.toLowerCase())) {
                    filtered.add(org);
                }
            }
            return filtered;
        }

        @Override
        protected void onPostExecute(ArrayList<OrgObject> orgObjects) {
            // The adapter gets the field's current text at delivery time, not the query this task
            // filtered with, and replaces the fragment's adapter field.
            adapter = new SearchOrgAdapter(getActivity(), 0, orgObjects, search_ed.getText().toString(), BuyFreePeriodicSchoolFragment.this);

            listView.setAdapter(adapter);

            super.onPostExecute(orgObjects);
        }
    }

}
