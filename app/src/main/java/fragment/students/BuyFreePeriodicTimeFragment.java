/*
 * A screen in the student purchase flow where the user picks a study period and then a sub-period.
 * initViews sizes the progress bar, wires the listeners and fetches the period types with
 * GetPeriods. The first two results fill the year and semester buttons. Clicking either button
 * calls loadList, which fetches that period's sub-periods and either picks the only one or shows a
 * list. The isUpdate and isRenew flags decide what a choice does. The fields period, periodName,
 * subPeriod and semesterType are written by the loadList callback and the list click, and read by
 * the navigation listeners.
 */
package fragment.students;

import adapter.students.SupPeriodAdapter;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.students.PeriodType;
import classes.students.SubPeriod;
import classes.students.TicketDetails;
import classes.students.Tickets;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import main.BaseFragment;

import utils.EggedLog;
import utils.GlobalUtils;

import web.students.GetPeriods;
import web.students.GetSubPeriods;

public class BuyFreePeriodicTimeFragment extends BaseFragment {

	public static final String TAG = "BuyFreePeriodicTimeFrag";
	
	/**
	 * When both flags are false this is the plain purchase flow. Checks test isUpdate before
	 * isRenew, so update wins if both are set.
	 */
	Boolean isUpdate = false;
	Boolean isRenew = false ;
	 /**
	  * Set from the clicked period's id only when its sub-period request completes; empty until
	  * then.
	  */
	 String period = "";
	 String periodName;
	/**
	 * Stays null until a sub-period is tapped or auto-chosen; the renew continue button relies on
	 * that null.
	 */
	protected String subPeriod;
	PeriodType periodType;
	ArrayList<SubPeriod> subArray;
	/**
	 * Empty until GetPeriods answers, then replaced by its result: index 0 drives the year button
	 * and index 1 the semester button.
	 */
	ArrayList<PeriodType> array;
	Tickets ticket;
	TextView year_txt, samester_txt;
	LinearLayout rl_year,rl_samester;
	private String semesterType;
	LinearLayout.LayoutParams layoutParams;
	RelativeLayout.LayoutParams layoutParams2;
	private TicketDetails ticketDetails;

	/**
	 * Leaves ticket and ticketDetails null, so only the plain flow can run from here.
	 */
	public BuyFreePeriodicTimeFragment() {
		this.isUpdate = false;
	}
	
	
	/**
	 * Update mode reads ticket's start and end period, and renew mode reads ticketDetails' period
	 * name, so each mode needs its object non-null.
	 */
	public BuyFreePeriodicTimeFragment(Tickets ticket,TicketDetails ticketDetails, Boolean isUpdate, Boolean isRenew) {
		this.ticket = ticket;
		this.isUpdate = isUpdate;
		this.isRenew = isRenew;
		this.ticketDetails = ticketDetails;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		fragmentRoot = inflater.inflate(R.layout.fragment_buy_free_periodic_time, container, false);

		initViews();
		return fragmentRoot;
	}

	private void initViews() {
		array = new ArrayList<>();
		
		RelativeLayout rl_progress = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
		LinearLayout ll_images = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);
		layoutParams = new LinearLayout.LayoutParams(App.screenWidth, (int) (App.screenHeight * 0.077));
		rl_progress.setLayoutParams(layoutParams);

		layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
		layoutParams2.width = (int) (App.screenWidth * 0.887);
		// The bar is 88.7% of the screen width and 2.8% of that tall; on a 1080 px wide screen
		// that is 957 by 26 px after int truncation.
		layoutParams2.height = (int) (App.screenWidth * 0.887 * 0.028);
		fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(layoutParams2);

		layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
		layoutParams2.width = (int) (App.screenWidth * 0.887);
		layoutParams2.height = (int) (App.screenWidth * 0.887 * 0.028);
		fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(layoutParams2);

		// the renew flow has one extra step in the progress bar
		int steps = isRenew ? 7 : 6;
		// Each segment gets an equal share of the bar width: 957.96 / 6 gives 159 px, and with the
		// renew step 957.96 / 7 gives 136 px.
		layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.887 / steps), (int) (0.31 * (App.screenWidth * 0.1767)));
		layoutParams.leftMargin = (int) (App.screenWidth * 0.002);
		layoutParams.gravity = Gravity.RIGHT;

		rl_progress.setVisibility(View.VISIBLE);

		// Only one coloured segment is added, marking the current step in the bar.
		TextView tv6 = new TextView(getSuperActivity());
		tv6.setBackgroundColor(Color.parseColor("#26ADD1"));
		ll_images.addView(tv6, layoutParams);

		layoutParams = new LinearLayout.LayoutParams(-1, -1);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		layoutParams.setMargins(0, (int) (App.screenHeight * 0.03), 0, (int) (App.screenHeight * 0.03));

		TextView travel_period = (TextView) fragmentRoot.findViewById(R.id.travel_period);
		year_txt = (TextView) fragmentRoot.findViewById(R.id.year_txt);
		samester_txt = (TextView) fragmentRoot.findViewById(R.id.samester_txt);
		rl_year = (LinearLayout) fragmentRoot.findViewById(R.id.rl_year);
		rl_samester = (LinearLayout) fragmentRoot.findViewById(R.id.rl_samester);

		layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.38), (int) (App.screenHeight * 0.1483));
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams2.bottomMargin = (int) (App.screenHeight * 0.077);

		layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.38), (int) (App.screenHeight * 0.1483));
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams2.bottomMargin = (int) (App.screenHeight * 0.077);
		
		ListView lst = (ListView) fragmentRoot.findViewById(R.id.lst);
		
		// In the plain flow a tap moves straight to the area screen using the values loadList
		// stored. In update mode it enables next and back instead. In renew mode it only records
		// subPeriod for the continue button.
		lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {
				if(!isUpdate && !isRenew ){
				GlobalUtils.beginFragmentTransaction(getActivity(), new BuyFreePeriodicAreaFragment(subArray.get(position).getSubPeriod(), period, periodName,semesterType), "BuyFreePeriodicAreaFrag");
				}else if(isUpdate){
					fragmentRoot.findViewById(R.id.next_tv).setSelected(true);
					fragmentRoot.findViewById(R.id.back_btn).setSelected(true);
					fragmentRoot.findViewById(R.id.ll_update_bottom).setVisibility(View.VISIBLE);
					fragmentRoot.findViewById(R.id.next_tv).setBackgroundResource(R.drawable.bg_show_stations_btn);
					fragmentRoot.findViewById(R.id.back_btn).setBackgroundResource(R.drawable.bg_show_stations_btn);
				}
				subPeriod = subArray.get(position).getSubPeriod();
			}
		});
		
		// The semester button is only visible when at least two periods arrived, so index 1 exists
		// once it is shown. The comment row's text, in the form "name: dd.MM.yy - dd.MM.yy",
		// becomes periodName.
		rl_samester.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rl_samester.setBackgroundResource(R.drawable.yearly_button_on);
				rl_year.setBackgroundResource(R.drawable.yearly_button_off);
				TextView comment_tv = (TextView) fragmentRoot.findViewById(R.id.comment_tv_2);
				loadList(array.get(1).getIssueType(), array.get(1).getTicketPeriodId(), comment_tv.getText().toString());
			}
		});
		rl_year.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				rl_samester.setBackgroundResource(R.drawable.yearly_button_off);
				rl_year.setBackgroundResource(R.drawable.yearly_button_on);
				TextView comment_tv = (TextView) fragmentRoot.findViewById(R.id.comment_tv);
				loadList(array.get(0).getIssueType(), array.get(0).getTicketPeriodId(), comment_tv.getText().toString());
			}
		});
		layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.03), (int) (App.screenWidth * 0.03));
		layoutParams.leftMargin = (int) (App.screenWidth * 0.033);
		layoutParams.gravity = Gravity.TOP;
		layoutParams.bottomMargin = (int) (App.screenHeight * 0.02);

		// The request runs asynchronously, and complete fills the buttons and comment rows from
		// the returned period types.
		WebExecutor executor = new WebExecutor(getSuperActivity(),
				new GetPeriods(),
				new OnComplete<ArrayList<PeriodType>>() {

			@Override
			public void complete(ArrayList<PeriodType> result) {
				// Any exception is logged and the rest of the update is skipped. With an empty
				// result, get(0) throws before the visibility lines run, so the buttons keep their
				// layout visibility.
				try {
					array = result;
					
					year_txt.setText(array.get(0).getPeriodName());
					SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy");
					TextView comment_tv = (TextView) fragmentRoot.findViewById(R.id.comment_tv);
					// Server period strings are parsed with App.dateFormat and shown in the short
					// dd.MM.yy form.
					comment_tv.setText(array.get(0).getPeriodName() + ": " + sdf.format(App.dateFormat.parse(array.get(0).getFromPeriod())) + " - "
							+ sdf.format(App.dateFormat.parse(array.get(0).getToPeriod())));
					rl_samester.setVisibility(array.size() > 1 ? View.VISIBLE : View.GONE);
					rl_year.setVisibility(array.size() > 0 ? View.VISIBLE : View.GONE);
					fragmentRoot.findViewById(R.id.ll_comment_2).setVisibility(array.size() > 1 ? View.VISIBLE : View.GONE);
					if (array.size() > 1) {
						samester_txt.setText(array.get(1).getPeriodName());
						TextView comment_tv2 = (TextView) fragmentRoot.findViewById(R.id.comment_tv_2);
						comment_tv2.setText(array.get(1).getPeriodName() + ": " + sdf.format(App.dateFormat.parse(array.get(1).getFromPeriod())) + " - "
								+ sdf.format(App.dateFormat.parse(array.get(1).getToPeriod())));
					}
					if (isRenew) {
						// preselect the period matching the ticket being renewed
						for (int i = 0; i < result.size(); i++) {
							// The first four characters of the renewed ticket's period name are
							// matched against each period name. Index 0 clicks the year button and
							// any later index clicks the semester button. A name shorter than four
							// characters throws, the catch below handles it, and nothing is
							// preselected.
							if (result.get(i).getPeriodName().contains(ticketDetails.getPeriodName().substring(0, 4))) {
								if (i == 0) {
									rl_year.performClick();
								} else {
									rl_samester.performClick();
								}
								break;
							}
						}
					}

				} catch (Exception e) {
					EggedLog.eException(e);
				}
			}
		});
		executor.showProgress(true).execute();

		layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.85), (int) (App.screenHeight * 0.06));
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.topMargin = (int) (App.screenHeight * 0.04);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.424), (int) (App.screenWidth * 0.424 * 0.29));

		// The bottom bar starts hidden and next/back start unselected. The mode methods below and
		// the sub-period choice turn them on.
		fragmentRoot.findViewById(R.id.ll_update_bottom).setVisibility(View.GONE);
		fragmentRoot.findViewById(R.id.next_tv).setSelected(false);
		fragmentRoot.findViewById(R.id.back_btn).setSelected(false);
		fragmentRoot.findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Next and back do nothing until setSelected(true), which happens in update mode
				// once a sub-period is chosen.
				if (v.isSelected()) {
					// Summary is reached only through update mode, since nothing else selects
					// next_tv.
					GlobalUtils.beginFragmentTransaction(getActivity(), new BuyFreePeriodicSummaryFragment(ticket), "BuyFreePeriodicSummaryF");
				}
			}
		});
		fragmentRoot.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v.isSelected()) {
					doBackPress();
					
				}

			}
		});


		
		// This runs after the listeners above are installed, so the renew listeners replace them.
		if(isUpdate){
			set_update_content();
		}else if(isRenew){
			set_renew_content();
		}
	}

	/**
	 * Renew mode shows the renew header and continue/back buttons immediately. It does not wait
	 * for the selected state used in update mode.
	 */
	private void set_renew_content() {
		fragmentRoot.findViewById(R.id.renew_ll).setVisibility(View.VISIBLE);
		((TextView) fragmentRoot.findViewById(R.id.title_txt)).setText(getResources().getString(R.string.renew_buy_ticket));

		fragmentRoot.findViewById(R.id.ll_update_bottom).setVisibility(View.VISIBLE);
		fragmentRoot.findViewById(R.id.next_tv).setBackgroundResource(R.drawable.bg_show_stations_btn);
		fragmentRoot.findViewById(R.id.back_btn).setBackgroundResource(R.drawable.bg_go_off_btn);
		((TextView) fragmentRoot.findViewById(R.id.next_tv)).setText(getResources().getString(R.string.btn_continue));
		((TextView) fragmentRoot.findViewById(R.id.back_btn)).setText(getResources().getString(R.string.back));

		// This replaces the listener installed in initViews and has no selected check. It passes
		// subPeriod, period and periodName as they are at click time, and does nothing until a
		// sub-period has been chosen.
		fragmentRoot.findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (subPeriod == null) {
					return;
				}
				GlobalUtils.beginFragmentTransaction(getActivity(), new BuyFreePeriodicAreaFragment(ticket,ticketDetails, subPeriod, period,
						periodName,semesterType), "BuyFreePeriodicAreaFrag");
			}
		});

		// Unlike the default back listener, this always pops back, with no selected check.
		fragmentRoot.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doBackPress();
			}
		});
		layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.22), (int) (App.screenWidth * 0.424 * 0.29));
	}

	/**
	 * Update mode hides the progress bar and shows the previously chosen range from ticket. Next
	 * and back stay inert until a sub-period is chosen.
	 */
	private void set_update_content(){
		fragmentRoot.findViewById(R.id.rl_progress).setVisibility(View.GONE);
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy");
		try {
			((TextView) fragmentRoot.findViewById(R.id.last_chosen_tv)).setText(getResources().getString(R.string.prev_chosen)
					+ sdf.format(App.dateFormat.parse(ticket.getStartPeriod())) + "-" + sdf.format(App.dateFormat.parse(ticket.getEndPeriod())));
			((TextView) fragmentRoot.findViewById(R.id.title_txt)).setText(getResources().getString(R.string.update_buy_details));
			((TextView) fragmentRoot.findViewById(R.id.travel_period)).setText(getResources().getString(R.string.update_study_period));
			fragmentRoot.findViewById(R.id.ll_update_bottom).setVisibility(View.VISIBLE);
			fragmentRoot.findViewById(R.id.last_chosen_tv).setVisibility(View.VISIBLE);
		} catch (Resources.NotFoundException e) {
			// A parse failure on the first statement skips everything after it, so the title,
			// period label and bottom bar keep their defaults.
			EggedLog.eException(e);
		} catch (ParseException e) {
			EggedLog.eException(e);
		}
	}
	
	/**
	 * Fetches the sub-periods for issueType. periodId and periodn are stored into the fields only
	 * when the response arrives, not when the button is clicked.
	 */
	protected void loadList(final String issueType, final String periodId, final String periodn) {
		WebExecutor executor = new WebExecutor(getSuperActivity(),
				new GetSubPeriods(issueType),
				new OnComplete<ArrayList<SubPeriod>>() {

			@Override
			public void complete(ArrayList<SubPeriod> result) {
				ListView list = (ListView) fragmentRoot.findViewById(R.id.lst);
				period = periodId;
				periodName = periodn;
				// The list is hidden first and shown again only in the several-results branch, so
				// switching periods clears a stale list.
				fragmentRoot.findViewById(R.id.ll_lst).setVisibility(View.GONE);
				subArray = result;
				semesterType= issueType;
				// A single sub-period is chosen automatically. The plain flow navigates at once,
				// update mode enables next/back, and renew mode just records subPeriod for
				// continue. An empty result takes the list branch and shows an empty list.
				if (result.size() == 1) {
					subPeriod = result.get(0).getSubPeriod();
					if(!isUpdate && !isRenew ){
					GlobalUtils.beginFragmentTransaction(getActivity(), new BuyFreePeriodicAreaFragment(result.get(0).getSubPeriod(), period, periodName,issueType),
							"BuyFreePeriodicAreaFrag");
					}else if(isUpdate){
						fragmentRoot.findViewById(R.id.next_tv).setSelected(true);
						fragmentRoot.findViewById(R.id.back_btn).setSelected(true);
						fragmentRoot.findViewById(R.id.ll_update_bottom).setVisibility(View.VISIBLE);
						fragmentRoot.findViewById(R.id.next_tv).setBackgroundResource(R.drawable.bg_show_stations_btn);
						fragmentRoot.findViewById(R.id.back_btn).setBackgroundResource(R.drawable.bg_show_stations_btn);
					}
				} else {

					SupPeriodAdapter adpater = new SupPeriodAdapter(getActivity(), 0, result);

					fragmentRoot.findViewById(R.id.ll_lst).setVisibility(View.VISIBLE);
					// Both period comment rows are hidden while the list is on screen.
					fragmentRoot.findViewById(R.id.ll_comment).setVisibility(View.GONE);
					fragmentRoot.findViewById(R.id.ll_comment_2).setVisibility(View.GONE);
					
					semesterType= issueType;
					list.setAdapter(adpater);
				}
			}
		});
		executor.showProgress(true).execute();
	}
	
	
	
	// Menu Methods

	public void onClickActionBarMenu() {
		// Delegates to MainActivity's static menu handler.
		MainActivity.onClickActionBarMenu();
	}
	
	@Override
	public void doBackPress(){
		// When the fragment is detached there is no activity and the press is ignored; otherwise
		// the top back-stack entry is popped.
		if(getActivity() != null){
			getActivity().getSupportFragmentManager().popBackStack();
		}
	}
}
