/*
 * Lets the user choose a trip direction (one-way or round trip) and four stations for the chosen
 * trip type, then moves on to the date step. Direction options are fetched in onCreate and, like
 * every station choice, are held in the activity-scoped BuyTicketsViewModel. Station picking goes
 * through SelectStationActivity with request codes 1 to 4. onActivityResult hands each result to
 * the matching ViewModel setter, whose observer in onCreateView fills a label, updates a type
 * field and re-runs checkValidate. checkValidate enables the next button from the label texts and,
 * when asked, opens DateTripFragment.
 */
package fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import classes.LiveDataState;
import classes.SiteSymbol;
import classes.TripType;
import classes.TripTypesDirection;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;

import dialogs.SelectStationActivity;

import java.util.ArrayList;

import main.BaseFragment;

import utils.EventsUtils;
import utils.GlobalUtils;

import viewmodels.BuyTicketsViewModel;

import web.GetTripTypesDirection;

public class BuyTicketDirectionfragment extends BaseFragment {

	/**
	 * Its id filters the fetched directions and is sent to the origin picker, and the whole object
	 * goes to DateTripFragment; onCreate restores it from the arguments.
	 */
	TripType tripType;
	ArrayList<TripTypesDirection> tripTypesDirection;
	/**
	 * Obtained with the activity as scope, so every fragment of the same activity that asks for
	 * BuyTicketsViewModel gets this same instance, and choices outlive this fragment's view.
	 */
	private BuyTicketsViewModel viewModel;
	public static final String TAG = "BuyTicketDirectionfragm";

	private TextView forth_1_tv;
	private TextView forth_2_tv;
	private TextView back_1_tv;
	private TextView back_2_tv;
	/**
	 * Mirrors of the ViewModel choices: type1 outbound origin, type2 outbound destination, type3
	 * return origin, type4 return destination. They are set by the observers and read when
	 * launching pickers and when building the next fragment.
	 */
	SiteSymbol type1;
	SiteSymbol type2;
	SiteSymbol type3;
	SiteSymbol type4;

	boolean preventNetwrokCall;


	/**
	 * The system calls this no-argument constructor when it recreates the fragment; tripType then
	 * comes only from the arguments in onCreate.
	 */
	public BuyTicketDirectionfragment() {
	}

	public BuyTicketDirectionfragment(TripType tripType) {
		this.tripType = tripType;
		// Kept in the arguments, so a fragment the system rebuilds has it too.
		Bundle args = new Bundle();
		args.putSerializable("tripType", tripType);
		setArguments(args);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Covers both the constructed instance and a recreated one, because the constructor stores
		// tripType under the same "tripType" key.
		if (getArguments() != null)
			tripType = (TripType) getArguments().getSerializable("tripType");

		viewModel = ViewModelProviders.of(getActivity()).get(BuyTicketsViewModel.class);

		// The result is stored in the ViewModel, and the observer registered in onCreateView
		// reacts to it. The fetch repeats on every onCreate.
		new WebExecutor(getSuperActivity(), new GetTripTypesDirection(), new OnComplete<ArrayList<TripTypesDirection>>() {
			@Override
			public void complete(ArrayList<TripTypesDirection> result) {
				viewModel.setTripTypesDirectionRespone(result);
			}
		}).showProgress(true).execute();

	}


	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {


		// initViews must run before the observers are registered, because their callbacks write to
		// the four station TextViews it assigns.
		fragmentRoot = inflater.inflate(R.layout.fragment_buy_ticket_direction, container, false);
		initViews();
		// This observer uses fragmentRoot, so it is tied to the view lifecycle and fires again
		// for each newly created view.
		viewModel.getTripTypesDirectionRespone().observe(getViewLifecycleOwner(), new Observer<LiveDataState<ArrayList<TripTypesDirection>>>() {
			@Override
			public void onChanged(LiveDataState<ArrayList<TripTypesDirection>> arrayListLiveDataState) {
				if (arrayListLiveDataState != null) {
					if (arrayListLiveDataState.isNullSafe()) {
						ArrayList<TripTypesDirection> data = arrayListLiveDataState.getObject();
						// Both direction panels are hidden first, and each entry for this trip
						// type then reveals one. Direction id "1" shows the one-way panel and any
						// other id shows the round-trip panel. Example: entries "1" and "2" for
						// this trip type show both panels, and no matching entry leaves both
						// hidden.
						fragmentRoot.findViewById(R.id.ll_back_forth).setVisibility(View.GONE);
						fragmentRoot.findViewById(R.id.ll_forth).setVisibility(View.GONE);
						for (TripTypesDirection direction : data) {
							if (direction.getTripTypeId().equals(tripType.getTripTypeId())) {
								if (direction.getDirectionId().equals("1"))//forth
									fragmentRoot.findViewById(R.id.ll_forth).setVisibility(View.VISIBLE);
								else//back&forth
									fragmentRoot.findViewById(R.id.ll_back_forth).setVisibility(View.VISIBLE);
							}

						}
					}
				}
			}
		});
		// A new outbound origin blanks the other three labels, so checkValidate turns the next
		// button off until the outbound destination is picked again.
		viewModel.getTypeForth1().observe(getViewLifecycleOwner(), new Observer<LiveDataState<SiteSymbol>>() {
			@Override
			public void onChanged(LiveDataState<SiteSymbol> siteSymbolLiveDataState) {
				if (siteSymbolLiveDataState != null) {
					if (siteSymbolLiveDataState.isNullSafe()) {
						SiteSymbol data = siteSymbolLiveDataState.getObject();
						String txt = data.getSiteSymbolDesc();
						forth_1_tv.setText(txt);
						type1 = data;
						forth_2_tv.setText("");
						back_1_tv.setText("");
						back_2_tv.setText("");
						checkValidate(false);
					}
				}

			}
		});
		// A new outbound destination prefills the return leg as the reverse trip, so A→B gives
		// return B→A in both the labels and type3/type4. The edit icons are then shown so the
		// return stations can be changed.
		viewModel.getTypeForth2().observe(getViewLifecycleOwner(), new Observer<LiveDataState<SiteSymbol>>() {
			@Override
			public void onChanged(LiveDataState<SiteSymbol> siteSymbolLiveDataState) {
				if (siteSymbolLiveDataState != null) {
					if (siteSymbolLiveDataState.isNullSafe()) {
						SiteSymbol data = siteSymbolLiveDataState.getObject();
						String txt = data.getSiteSymbolDesc();
						forth_2_tv.setText(txt);
						type2 = data;
						back_1_tv.setText(forth_2_tv.getText());
						back_2_tv.setText(forth_1_tv.getText());
						fragmentRoot.findViewById(R.id.edit1_iv).setVisibility(View.VISIBLE);
						fragmentRoot.findViewById(R.id.edit2_iv).setVisibility(View.VISIBLE);
						type3 = type2;
						type4 = type1;
						checkValidate(false);
					}
				}

			}
		});
		// Changing the return origin blanks the return destination label. On a round trip,
		// checkValidate then blocks until that destination is chosen again.
		viewModel.getTypeBack1().observe(getViewLifecycleOwner(), new Observer<LiveDataState<SiteSymbol>>() {
			@Override
			public void onChanged(LiveDataState<SiteSymbol> siteSymbolLiveDataState) {
				if (siteSymbolLiveDataState != null) {
					if (siteSymbolLiveDataState.isNullSafe()) {
						SiteSymbol data = siteSymbolLiveDataState.getObject();
						String txt = data.getSiteSymbolDesc();
						back_1_tv.setText(txt);
						type3 = data;
						back_2_tv.setText("");
						checkValidate(false);
					}
				}

			}
		});
		viewModel.getTypeBack2().observe(getViewLifecycleOwner(), new Observer<LiveDataState<SiteSymbol>>() {
			@Override
			public void onChanged(LiveDataState<SiteSymbol> siteSymbolLiveDataState) {
				if (siteSymbolLiveDataState != null) {
					if (siteSymbolLiveDataState.isNullSafe()) {
						SiteSymbol data = siteSymbolLiveDataState.getObject();
						String txt = data.getSiteSymbolDesc();
						back_2_tv.setText(txt);
						type4 = data;
						checkValidate(false);
					}
				}

			}
		});

		// The ll_back visibility set here is what checkValidate and the DateTripFragment arguments
		// use to tell a round trip from a one-way trip. The event is logged on every non-null
		// delivery, including the redelivery to a newly created view.
		viewModel.getTripState().observe(getViewLifecycleOwner(), new Observer<LiveDataState<BuyTicketsEnums.TripState>>() {
			@Override
			public void onChanged(LiveDataState<BuyTicketsEnums.TripState> tripStateLiveDataState) {

				if (tripStateLiveDataState != null) {
					if (tripStateLiveDataState.isNullSafe()) {
						EventsUtils.tripDirectionsSelected();
						BuyTicketsEnums.TripState state = tripStateLiveDataState.getObject();
						if (state == BuyTicketsEnums.TripState.FORTH_ONLY_STATE) {
							fragmentRoot.findViewById(R.id.ll_forth).setBackgroundResource(R.drawable.bg_go_button_on_2);
							fragmentRoot.findViewById(R.id.ll_back_forth).setBackgroundResource(R.drawable.bg_go_off_btn_2);
							fragmentRoot.findViewById(R.id.ll_back).setVisibility(View.GONE);
							fragmentRoot.findViewById(R.id.ll_scroll).setVisibility(View.VISIBLE);
						} else if (state == BuyTicketsEnums.TripState.FORTH_AND_BACK_STATE) {
							fragmentRoot.findViewById(R.id.ll_back_forth).setBackgroundResource(R.drawable.bg_go_button_on_2);
							fragmentRoot.findViewById(R.id.ll_forth).setBackgroundResource(R.drawable.bg_go_off_btn_2);
							fragmentRoot.findViewById(R.id.ll_back).setVisibility(View.VISIBLE);
							fragmentRoot.findViewById(R.id.ll_scroll).setVisibility(View.VISIBLE);
						}
					}
				}

			}
		});
		return fragmentRoot;
	}

	/**
	 * Sizes the progress area from screen fractions, adds the progress segments, binds the station
	 * labels and wires all click listeners. Example with screenWidth 1080: the bar is
	 * (int)(1080*0.887) = 957 px wide and (int)(957.96*0.028) = 26 px high.
	 */
	private void initViews() {

		UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all), App.typeRegular);
		RelativeLayout rl_progress = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
		LinearLayout ll_image = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);
		tripTypesDirection = new ArrayList<>();
		// The progress row is 7.7% of the screen height, so a 2000 px screen gives 154 px.
		rl_progress.setLayoutParams(new LinearLayout.LayoutParams(App.screenWidth, ((int) (App.screenHeight * 0.077))));
		RelativeLayout.LayoutParams rlparam = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
		rlparam.width = (int) (App.screenWidth * 0.887);
		rlparam.height = (int) ((App.screenWidth * 0.887) * 0.028);
		fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(rlparam);
		rlparam = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
		rlparam.width = (int) (App.screenWidth * 0.887);
		rlparam.height = (int) ((App.screenWidth * 0.887) * 0.028);
		fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(rlparam);

		LinearLayout.LayoutParams ll_param = new LinearLayout.LayoutParams(((int) (App.screenWidth * 0.1767)), (int) ((App.screenWidth * 0.1767) * 0.31));
		ll_param.rightMargin = (int) (App.screenWidth * 0.002);
		// Each segment is one seventh of the bar width: 957.96/7 gives 136 px on a 1080 px screen.
		// This is the LayoutParams the loop below actually uses.
		ll_param = new LinearLayout.LayoutParams(((int) ((App.screenWidth * 0.887) / 7)), (int) ((App.screenWidth * 0.1767) * 0.31));
		ll_param.leftMargin = (int) (App.screenWidth * 0.002);
		ll_param.gravity = Gravity.RIGHT;

		rl_progress.setVisibility(View.VISIBLE);
		// Fills two of those seven slot widths with colored views inside ll_images.
		for (int i = 0; i < 2; i++) {
			TextView v = new TextView(getSuperActivity());
			v.setBackgroundColor(Color.parseColor("#26ADD1"));
			ll_image.addView(v, ll_param);
		}
		TextView txtMsg = (TextView) fragmentRoot.findViewById(R.id.title_txt);
		TextView txtMsg1 = (TextView) fragmentRoot.findViewById(R.id.hdr_txt);
		ll_param = new LinearLayout.LayoutParams(((int) (App.screenWidth * 0.389)), (int) ((App.screenWidth * 0.389) * 0.676));
		ll_param.gravity = Gravity.CENTER;
		ll_param = new LinearLayout.LayoutParams(((int) (App.screenWidth * 0.389)), (int) ((App.screenWidth * 0.389) * 0.676));
		ll_param.gravity = Gravity.CENTER;
		ll_param.leftMargin = ((int) (App.screenWidth * 0.08));

		// The direction clicks only set the ViewModel state; the TripState observer does all of
		// the visual change.
		fragmentRoot.findViewById(R.id.ll_forth).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewModel.setTripState(BuyTicketsEnums.TripState.FORTH_ONLY_STATE);
			}
		});

		fragmentRoot.findViewById(R.id.ll_back_forth).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewModel.setTripState(BuyTicketsEnums.TripState.FORTH_AND_BACK_STATE);
			}
		});

		ll_param = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.118), ((int) ((App.screenWidth * 0.118) * (0.99))));
		ll_param.gravity = Gravity.CENTER;

		forth_1_tv = (TextView) fragmentRoot.findViewById(R.id.forth_1_tv);
		forth_2_tv = (TextView) fragmentRoot.findViewById(R.id.forth_2_tv);
		back_1_tv = (TextView) fragmentRoot.findViewById(R.id.back_1_tv);
		back_2_tv = (TextView) fragmentRoot.findViewById(R.id.back_2_tv);
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(((int) (App.screenWidth * 0.54)), (int) (App.screenHeight * 0.045));
		p.addRule(RelativeLayout.CENTER_VERTICAL);

		p = new RelativeLayout.LayoutParams(((int) (App.screenWidth * 0.86)), (int) ((App.screenWidth * 0.86) * 0.2));
		p.bottomMargin = (int) (App.screenHeight * 0.013);
		p = new RelativeLayout.LayoutParams(((int) (App.screenWidth * 0.052)), ((int) (App.screenWidth * 0.052)));
		p.addRule(RelativeLayout.CENTER_VERTICAL);
		p.leftMargin = (int) (App.screenWidth * 0.080);
		ll_param = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.034), ((int) ((App.screenWidth * 0.034) * (1.027))));
		ll_param.leftMargin = (int) (App.screenWidth * 0.038);

		ll_param = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.479), ((int) ((App.screenWidth * 0.479) * (0.268))));
		ll_param.topMargin = (int) (App.screenWidth * 0.107);

		fragmentRoot.findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkValidate(true);
			}
		});

		// The request code and the "type" extra carry the same number (1 to 4), and the switch in
		// onActivityResult routes each result by that code.
		fragmentRoot.findViewById(R.id.llOriginForth).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// בחר תחנה - מוצא הלוך
				startActivityForResult(new Intent(getActivity(), SelectStationActivity.class)
						.putExtra("tittle", getResources().getString(R.string.station_on))
						.putExtra("type", 1).putExtra("tripType", tripType.getTripTypeId()), 1);
			}
		});

		fragmentRoot.findViewById(R.id.llDestinationForth).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// בחר תחנה - יעד הלוך
				if (!forth_1_tv.getText().toString().isEmpty()){
					startActivityForResult(new Intent(getActivity(), SelectStationActivity.class)
							.putExtra("tittle", getResources().getString(R.string.station_off))
							.putExtra("type", 2).putExtra("siteSymbol", type1.getSiteSymbol()).putExtra("directionId", "2"), 2);
				}else{
					showToast(getString(R.string.choose_back_fields));
				}
			}
		});

		fragmentRoot.findViewById(R.id.llOriginBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// בחר תחנה - מוצא חזור
				if (!forth_1_tv.getText().toString().isEmpty() && !forth_2_tv.getText().toString().isEmpty()) {
					startActivityForResult(new Intent(getActivity(), SelectStationActivity.class)
							.putExtra("tittle", getResources().getString(R.string.change_station_on_in_back))
							.putExtra("type", 3)
							.putExtra("siteSymbolStart", type1.getSiteSymbol())
							.putExtra("siteSymbolEnd", type2.getSiteSymbol())
							.putExtra("siteSymbolSearch", type1.getSiteSymbol()), 3);
				}else{
					showToast(getString(R.string.choose_back_fields));
				}
			}
		});
		fragmentRoot.findViewById(R.id.llDestinationBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// בחר תחנה - יעד חזור
				if (!forth_1_tv.getText().toString().isEmpty() && !forth_2_tv.getText().toString().isEmpty() && !back_1_tv.getText().toString().isEmpty()) {
					startActivityForResult(new Intent(getActivity(), SelectStationActivity.class)
							.putExtra("tittle", getResources().getString(R.string.change_station_off_in_back)).putExtra("type", 4)
							.putExtra("siteSymbolStart", type1.getSiteSymbol())
							.putExtra("siteSymbolEnd", type2.getSiteSymbol())
							.putExtra("siteSymbolSearch", type2.getSiteSymbol()), 4);
				}else{
					showToast(getString(R.string.choose_back_fields));
				}
			}
		});


	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 2 counts as a chosen station, and every other code is ignored. On that
		// path data must carry a SiteSymbol under "StationType".
		if (resultCode == 2) {

			SiteSymbol siteSymbol = (SiteSymbol) data.getSerializableExtra("StationType");
			siteSymbol.getSiteSymbolDesc();


			// Routes the station to the setter for the leg that launched the picker. The matching
			// observer then updates the label and the type field.
			switch (requestCode) {

				// בחר תחנה - מוצא הלוך
				case 1:
					viewModel.setTypeForth1(siteSymbol);
					break;

				// בחר תחנה - יעד הלוך
				case 2:
					viewModel.setTypeForth2(siteSymbol);
					break;

				// בחר תחנה - מוצא חזור
				case 3:
					viewModel.setTypeBack1(siteSymbol);
					break;

				// בחר תחנה - יעד חזור
				case 4:
					viewModel.setTypeBack2(siteSymbol);
					break;

			}
			checkValidate(false);
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	/**
	 * Resets the next button to its off background, then returns at the first missing label. Only
	 * when all checks pass does the button get the active background, followed by navigation when
	 * navigateToNext is true. The checks read the label texts, not the type fields. Example: a
	 * one-way trip (ll_back GONE) with both outbound labels set passes, while a round trip with an
	 * empty return label stays off.
	 */
	protected void checkValidate(boolean navigateToNext) {

		fragmentRoot.findViewById(R.id.next_tv).setBackgroundResource(R.drawable.bg_go_off_btn_2);

		if (forth_1_tv.getText().toString().isEmpty()) {
			return;
		}
		if (forth_2_tv.getText().toString().isEmpty()) {
			return;
		}

		// a return trip needs both back stations
		if ((back_1_tv.getText().toString().isEmpty() || back_2_tv.getText().toString().isEmpty()) && fragmentRoot.findViewById(R.id.ll_back).getVisibility() == View.VISIBLE) {
			return;
		}

		fragmentRoot.findViewById(R.id.next_tv).setBackgroundResource(R.drawable.bg_show_stations_btn_2);

		if (navigateToNext) {

			// type3 and type4 are logged whenever they are non-null, even on a one-way trip,
			// because the outbound destination observer prefills them.
			ArrayList<SiteSymbol> headerValues = new ArrayList<>();
			headerValues.add(type1);
			headerValues.add(type2);
			if (type3 != null)
				headerValues.add(type3);
			if (type4 != null)
				headerValues.add(type4);
			EventsUtils.logTripSiteSymbols(TAG, headerValues);
			EventsUtils.whereToContinueTapped();
			// The return stations reach DateTripFragment only while ll_back is visible, and are
			// null otherwise.
			GlobalUtils.beginFragmentTransaction(getActivity(), new DateTripFragment(tripType, type1, type2, fragmentRoot.findViewById(R.id.ll_back).getVisibility() == View.VISIBLE ? type3 : null, fragmentRoot.findViewById(R.id.ll_back).getVisibility() == View.VISIBLE ? type4 : null), "DateTripFragment");
		}
	}

	/**
	 * Forwards the action-bar menu click to MainActivity's static handler.
	 */
	public void onClickActionBarMenu() {
		MainActivity.onClickActionBarMenu();
	}


	@Override
	public void doBackPress() {
		// Pops the back stack only while the fragment is attached to an activity.
		if (getActivity() != null)
			getActivity().getSupportFragmentManager().popBackStack();
	}


}
