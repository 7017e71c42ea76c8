/*
 * Lets a student choose a travel area for a periodic ticket, either for a new purchase or for
 * renewing an existing ticket. onCreate subscribes to the activity-scoped view model and starts
 * the price request; each response fills the list, and the search box filters it by area name.
 * Picking an area from the list, or from the city search dialog returned through onActivityResult,
 * opens the school step. In renewal mode the six-argument constructor supplies the current ticket,
 * which drives a one-time preselection of its area and replaces the bottom buttons' behavior.
 */
package fragment.students;

import adapter.students.AreaTripAdapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import classes.LiveDataState;
import classes.students.TicketDetails;
import classes.students.TicketTypeCity;
import classes.students.Tickets;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.KeyboardManager;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;

import dialogs.students.SearchByCityDialogActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import main.BaseFragment;

import utils.EggedLog;
import utils.GlobalUtils;

import viewmodels.BuyFreePeriodicViewModel;

import web.students.GetTicketsPrices;

public class BuyFreePeriodicAreaFragment extends BaseFragment {

	public static final String TAG = "BuyFreePeriodicAreaFrag";
	EditText search_ed;
	Boolean isRenew = false, isUpdate = false;
	/**
	 * One-shot flag: only the first renewal filter narrows the list to the current ticket's area;
	 * later typing filters normally.
	 */
	boolean isFirst = true;
	Tickets ticket;
	LinearLayout.LayoutParams layoutParams;
	RelativeLayout.LayoutParams layoutParams2;
	String subPeriod, period, periodName, issuType;
	private TicketDetails ticketDetails;
	private BuyFreePeriodicViewModel viewModel;

	AreaTripAdapter adapter;
	/**
	 * Last list delivered by the view model; stays null until the first response, and the text
	 * filter returns early while it is null.
	 */
	ArrayList<TicketTypeCity> array;

	public BuyFreePeriodicAreaFragment() {
	}

	public BuyFreePeriodicAreaFragment(Tickets ticket) {
		this.ticket = ticket;
	}

	/**
	 * Only this constructor sets isRenew, which later chooses the seven-step progress bar, the
	 * renewal buttons and the renewal arguments for the next fragment.
	 */
	public BuyFreePeriodicAreaFragment(Tickets ticket, TicketDetails ticketDetails, String subPeriod, String period, String periodName, String issuType) {
		this.ticket = ticket;
		this.subPeriod = subPeriod;
		this.period = period;
		this.periodName = periodName;
		this.issuType = issuType;
		this.ticketDetails = ticketDetails;
		isRenew = true;
	}

	public BuyFreePeriodicAreaFragment(String subPeriod, String period, String periodName, String issuType) {

		this.subPeriod = subPeriod;
		this.period = period;
		this.periodName = periodName;
		this.issuType = issuType;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view model is scoped to the activity, so a response already stored there is
		// delivered again when this fragment is recreated.
		viewModel = ViewModelProviders.of(getActivity()).get(BuyFreePeriodicViewModel.class);
		// Observing with this fragment as lifecycle owner delivers values only once it is started,
		// which is after onCreateView has set fragmentRoot and search_ed that the callback uses.
		viewModel.getTicketAreaResponse().observe(this, new Observer<LiveDataState<ArrayList<TicketTypeCity>>>() {
			@Override
			public void onChanged(LiveDataState<ArrayList<TicketTypeCity>> arrayListLiveDataState) {
				if (arrayListLiveDataState != null && arrayListLiveDataState.isNullSafe()) {
					ArrayList<TicketTypeCity> array = arrayListLiveDataState.getObject();
					BuyFreePeriodicAreaFragment.this.array = array;

					fragmentRoot.findViewById(R.id.not_found_tv).setVisibility(BuyFreePeriodicAreaFragment.this.array.size() > 0 ? View.GONE : View.VISIBLE);
					// Each response replaces the adapter; mode 0 with an empty filter string lists
					// every area.
					adapter = new AreaTripAdapter(getActivity(), 0, array, "") {
						@Override
						public void areaSelected(TicketTypeCity ticketTypeCity) {
							Intent intent = new Intent()
									.putExtra("TicketTypeCity", ticketTypeCity);
							startAcademyFragment(ticketTypeCity);
						}
					};
					((ListView) fragmentRoot.findViewById(R.id.lst)).setAdapter(adapter);

					// When renewing, preselect the area of the current ticket
					if (isRenew) {
						// Setting the text fires afterTextChanged, so with isFirst still true the
						// list collapses to the matching area; if several areas share the id, the
						// last match's name is the one left in the box.
						for (TicketTypeCity ticketTypeCity : array) {
							if (ticketTypeCity.getTicketTypeId().equals(ticketDetails.getTicketTypeId())) {
								search_ed.setText(ticketTypeCity.getAreaName());
							}
						}
					}
				}
			}
		});
		// Runs in onCreate, before the view exists; the result reaches the UI only through the
		// observer above.
		loadList();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		fragmentRoot = inflater.inflate(R.layout.fragment_buy_free_periodic_area, container, false);

		initViews();
		return fragmentRoot;
	}

	private void initViews() {

		TextView header_tv = fragmentRoot.findViewById(R.id.title_txt);

		RelativeLayout rl_progress = (RelativeLayout) fragmentRoot
				.findViewById(R.id.rl_progress);
		LinearLayout ll_images = (LinearLayout) fragmentRoot
				.findViewById(R.id.ll_images);

		// Height example: with screenHeight 1920, 1920 * 0.077 = 147.84, cast to 147 px.
		layoutParams = new LinearLayout.LayoutParams(App.screenWidth,
				(int) (App.screenHeight * 0.077));

		rl_progress.setLayoutParams(layoutParams);


		layoutParams2 = (android.widget.RelativeLayout.LayoutParams) fragmentRoot
				.findViewById(R.id.bar_box_iv).getLayoutParams();
		layoutParams2.width = (int) (App.screenWidth * 0.887);
		// Both the bar background and the segment row are 88.7% of screen width; with screenWidth
		// 1080 that is 957 px wide and 26 px high (957.96 * 0.028 = 26.82).
		layoutParams2.height = (int) ((App.screenWidth * 0.887) * 0.028);
		fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(
				layoutParams2);

		layoutParams2 = (android.widget.RelativeLayout.LayoutParams) fragmentRoot
				.findViewById(R.id.ll_images).getLayoutParams();
		layoutParams2.width = (int) (App.screenWidth * 0.887);
		layoutParams2.height = (int) ((App.screenWidth * 0.887) * 0.028);
		fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(
				layoutParams2);

		// Renewal flow has one more step in the progress bar
		int countchildren = isRenew ? 7 : 6;

		// Segment width divides the bar by the step count: with screenWidth 1080 it is 159 px for
		// 6 steps or 136 px for 7; height is 1080 * 0.1767 * 0.31 = 59 px.
		layoutParams = new LinearLayout.LayoutParams(
				(int) ((App.screenWidth * 0.887)
						/ countchildren),
				(int) ((App.screenWidth * 0.1767) * 0.31));
		layoutParams.leftMargin = (int) (App.screenWidth * 0.002);
		layoutParams.gravity = Gravity.RIGHT;

		rl_progress.setVisibility(View.VISIBLE);
		// Two segments are filled in, marking how far along the purchase steps this screen sits.
		for (int i = 0; i < 2; i++) {
			TextView view = new TextView(getSuperActivity());
			view.setBackgroundColor(Color.parseColor("#26ADD1"));
			ll_images.addView(view, layoutParams);
		}

		TextView travel_period_tv = (TextView) fragmentRoot
				.findViewById(R.id.travel_period);

		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (App.screenHeight * 0.043));

		layoutParams.setMargins(0,
				(int) (App.screenHeight * 0.0469), 0,
				(int) (App.screenHeight * 0.0382));

		search_ed = fragmentRoot.findViewById(R.id.search_ed);
		search_ed.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Typing before the first response arrives does nothing.
				if (array == null) {
					return;
				}
				ArrayList<TicketTypeCity> list = new ArrayList<>();
				for (TicketTypeCity ticketTypeCity : array) {
					// The match is a case-sensitive substring test; an empty box matches every
					// area.
					if (ticketTypeCity.getAreaName().contains(editable.toString())) {
						// On the first renewal filter, show only the current ticket's area
						if (isRenew && isFirst && ticketTypeCity.getTicketTypeId().equals(ticketDetails.getTicketTypeId())) {
							isFirst = false;
							list = new ArrayList<>();
							list.add(ticketTypeCity);
							break;
						} else {
							list.add(ticketTypeCity);
						}
					}
				}
				fragmentRoot.findViewById(R.id.not_found_tv).setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
				// Unlike the initial list, this adapter gets mode 1 and the typed text.
				adapter = new AreaTripAdapter(getActivity(), 1, list, editable.toString()) {
					@Override
					public void areaSelected(TicketTypeCity ticketTypeCity) {
						Intent intent = new Intent()
								.putExtra("TicketTypeCity", ticketTypeCity);
						startAcademyFragment(ticketTypeCity);
					}
				};
				((ListView) fragmentRoot.findViewById(R.id.lst)).setAdapter(adapter);
			}
		});

		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (App.screenHeight * 0.07));
		layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		layoutParams.bottomMargin = (int) (App.screenHeight * 0.035);

		layoutParams = new LinearLayout.LayoutParams(
				(int) (App.screenHeight * 0.142),
				LinearLayout.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER;

		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (App.screenHeight * 0.066));
		layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;

		if (isRenew) {
			layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					(int) (App.screenHeight * 0.3));
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		}

		fragmentRoot.findViewById(R.id.searc_by_city).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Request code 11 ties this launch to the check in onActivityResult; the dialog
				// gets the same period and subPeriod used for the price request.
				startActivityForResult(new Intent(getActivity(), SearchByCityDialogActivity.class)
						.putExtra("period", period)
						.putExtra("subPeriod", subPeriod), 11);
			}
		});

		layoutParams = new LinearLayout.LayoutParams(
				(int) (App.screenWidth * 0.85),
				(int) (App.screenHeight * 0.06));
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.topMargin = (int) (App.screenHeight * 0.04);

		new LinearLayout.LayoutParams(
				(int) (App.screenWidth * 0.424),
				(int) ((App.screenWidth * 0.424)
						* 0.29));

		fragmentRoot.findViewById(R.id.ll_update_bottom).setVisibility(View.GONE);
		// Both buttons start unselected, and their listeners act only on selected views, so
		// presses do nothing until something selects them; renewal mode replaces these listeners.
		fragmentRoot.findViewById(R.id.next_tv).setSelected(false);
		fragmentRoot.findViewById(R.id.back_btn).setSelected(false);

		fragmentRoot.findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (v.isSelected()) {
					if (getActivity() != null) {
						// The flag value 1 pops the top entry of the fragment manager's back
						// stack.
						getActivity().getSupportFragmentManager().popBackStack(null, 1);
					}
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

		// Update content runs before renewal content, so in renewal mode the title and button
		// setup of set_renew_content win.
		if (isUpdate) {
			set_update_content();
		}

		if (isRenew) {
			set_renew_content();
		}
	}

	/**
	 * Must run after initViews has set the default button listeners, because it overwrites them
	 * with handlers that skip the selection check.
	 */
	private void set_renew_content() {

		int marginsBTW = (int) (App.screenHeight * 0.02);

		layoutParams.bottomMargin = marginsBTW;

		fragmentRoot.findViewById(R.id.renew_ll).setVisibility(View.VISIBLE);

		((TextView) fragmentRoot.findViewById(R.id.title_txt))
				.setText(getResources().getString(R.string.renew_buy_ticket));

		fragmentRoot.findViewById(R.id.ll_update_bottom).setVisibility(
				View.VISIBLE);

		fragmentRoot.findViewById(R.id.next_tv).setBackgroundResource(R.drawable.bg_show_stations_btn);
		fragmentRoot.findViewById(R.id.back_btn).setBackgroundResource(R.drawable.bg_go_off_btn);

		((TextView) fragmentRoot.findViewById(R.id.next_tv)).setText(getResources().getString(R.string.btn_continue));
		((TextView) fragmentRoot.findViewById(R.id.back_btn)).setText(getResources().getString(R.string.back));

		fragmentRoot.findViewById(R.id.next_tv).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Continuing without choosing passes a null area to the school step.
						startAcademyFragment(null);
					}
				});

		fragmentRoot.findViewById(R.id.back_btn).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						doBackPress();
					}
				});

		layoutParams = new LinearLayout.LayoutParams(
				(int) (App.screenWidth * 0.22),
				(int) (App.screenWidth * 0.424 *
						0.29));
		layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (App.screenHeight * 0.173));
		layoutParams.setMargins(0, 0, 0,
				(int) (App.screenHeight * 0.0382));
	}

	/**
	 * Hides the progress bar and shows the previously chosen period reformatted to dd.MM.yy. The
	 * date text is set first, so if either period date fails to parse or a resource is missing,
	 * the exception is logged and the title, period label and bottom views keep their defaults.
	 */
	private void set_update_content() {

		fragmentRoot.findViewById(R.id.rl_progress).setVisibility(View.GONE);

		// Parsing uses App.dateFormat; only the output uses this short pattern, e.g. a start of 1
		// Sep 2023 shows as 01.09.23.
		SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yy");
		try {
			((TextView) fragmentRoot.findViewById(R.id.last_chosen_tv)).setText(getResources().getString(R.string.prev_chosen) +
					sdf.format(App.dateFormat.parse(ticket.getStartPeriod())) +
					"-" + sdf.format(App.dateFormat.parse(ticket.getEndPeriod())));

			((TextView) fragmentRoot.findViewById(R.id.title_txt)).setText(getResources().getString(R.string.update_buy_details));
			((TextView) fragmentRoot.findViewById(R.id.travel_period)).setText(getResources().getString(R.string.update_study_period));
			fragmentRoot.findViewById(R.id.ll_update_bottom).setVisibility(View.VISIBLE);
			fragmentRoot.findViewById(R.id.last_chosen_tv).setVisibility(View.VISIBLE);
		} catch (Resources.NotFoundException e) {
			EggedLog.eException(e);
		} catch (ParseException e) {
			EggedLog.eException(e);
		}

	}

	private void loadList() {
		// Nothing is requested in update mode, so the list stays empty and the observer receives
		// no new value from here.
		if (!isUpdate) {
			new WebExecutor(getSuperActivity(), new GetTicketsPrices(period, subPeriod), new OnComplete<ArrayList<TicketTypeCity>>() {
				@Override
				public void complete(ArrayList<TicketTypeCity> arr) {
					// The result goes through the view model rather than straight to the list, so
					// the observer in onCreate is the only place that builds the adapter.
					viewModel.setTicketAreaResponse(arr);
				}
			}).showProgress(true).execute();
		}
	}

	public void onClickActionBarMenu() {
		MainActivity.onClickActionBarMenu();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful result from the city dialog continues; it must carry the chosen area
		// under the "TicketTypeCity" extra.
		if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
			startAcademyFragment((TicketTypeCity) data.getSerializableExtra("TicketTypeCity"));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Shared by list taps, the city dialog result and the renewal continue button. The keyboard is
	 * hidden first so it does not stay open over the next screen.
	 */
	private void startAcademyFragment(TicketTypeCity ticketTypeCity) {
		if (KeyboardManager.isKeyboardShown()) {
			KeyboardManager.hideKeyboard();
		}
		if (isRenew) {
			// Renewal passes the existing ticket and its details along; both branches register the
			// fragment under the same tag.
			GlobalUtils.beginFragmentTransaction(getActivity(), new BuyFreePeriodicSchoolFragment(periodName, period, subPeriod, ticketTypeCity, ticket, ticketDetails, issuType),
					"BuyFreePeriodicSchoolFr");
		} else {
			GlobalUtils.beginFragmentTransaction(getActivity(), new BuyFreePeriodicSchoolFragment(periodName, period, subPeriod, ticketTypeCity, issuType),
					"BuyFreePeriodicSchoolFr");
		}
	}

	@Override
	public
	void doBackPress() {
		// Closes the keyboard before popping so it does not stay over the previous screen.
		if (KeyboardManager.isKeyboardShown()) {
			KeyboardManager.hideKeyboard();
		}
		if (getActivity() != null) {
			getActivity().getSupportFragmentManager().popBackStack();
		}
	}
}
