/*
 * Shows a summary of a bus-ticket order and, when the user continues, asks the server to hold
 * seats before moving on to payment. The constructor receives the chosen trips, stations,
 * passenger kinds and dates. initViews and set_content_pag size the layout and fill it with times,
 * station names, passenger counts and totals. The next button runs retrieveToken: a reCAPTCHA
 * token is scored through executeAssessment, and every path except a low score reaches
 * checkSeatsAndContinueToPayment. That method builds the seat request from the same fields, using
 * getTripDetails for each leg. A non-null type3 marks an order with a return direction, and a
 * non-null trips2 adds a second trip entry per passenger.
 */
package fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import classes.AssessmentRequest;
import classes.AssessmentResponse;
import classes.OrderAndStatus;
import classes.PassengerType;
import classes.SiteSymbol;
import classes.TripType;
import classes.Trips;

import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import main.BaseFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import utils.EggedLog;
import utils.EventsUtils;
import utils.GlobalUtils;
import utils.KindPassenger;
import utils.NumberHelper;

import viewmodels.RecaptchaViewModel;

import web.SetSeats;
import web.egged.Listener;
import web.egged.NetworkCore;

/**
 * Fragment for the order-confirmation step; all order data comes in through the constructor and is
 * passed unchanged to OptionsPaymentFragment once the seats are held.
 */
public class OrderConfirmationFragment extends BaseFragment {

	/**
	 * Passenger types received from the previous step; this screen only forwards them to the
	 * payment fragment.
	 */
	ArrayList<PassengerType> passengerTypes;

	Button next_btn;

	LinearLayout layout;
	ArrayList<PassengerType> selectedPassengers;
	/**
	 * Set only by setPrice, which makes it true when at least one passenger row has a count above
	 * zero and a passenger type.
	 */
	boolean enableNext = false;

	TripType	tripType;
	Trips trips1;
	Trips trips2;

	/**
	 * Outbound origin (type1) and destination (type2); type3 and type4 are the return-leg stations
	 * and are null for a one-way order, which is how the code tells the order kinds apart.
	 */
	private SiteSymbol type1;
	private SiteSymbol type2;
	private SiteSymbol type3;
	private SiteSymbol type4;
	/**
	 * Passenger kinds with their counts; both the on-screen totals and the seat request loop over
	 * this list, so a kind with a count of 0 adds nothing to either.
	 */
	private ArrayList<KindPassenger> selectedTypePassengers;
	/**
	 * Dates that this screen never reads itself; they are only forwarded to
	 * OptionsPaymentFragment.
	 */
	private String date1;
	private String date2;
	TextView rav_kav_tv;
	TextView credit_tv;
	public static final String TAG = "OrderConfirmationFragme";
	private RecaptchaViewModel recaptchaViewModel;
	/**
	 * Lowest reCAPTCHA risk score that still lets checkout continue: 0.5 proceeds, while 0.49
	 * shows the suspicious-behaviour dialog.
	 */
	private static final double MIN_RECAPTCHA_SCORE = 0.5;

	public OrderConfirmationFragment() {
	}

	/**
	 * Stores the order state as given. trips2 and type3/type4 may be null for a one-way order,
	 * while trips1, type1, type2 and selectedTypePassengers are read without null checks later on.
	 */
	public OrderConfirmationFragment(TripType tripType,
									 ArrayList<PassengerType> passengerTypes,

									 SiteSymbol type1, SiteSymbol type2,
									 SiteSymbol type3,
									 SiteSymbol type4, Trips trips1, Trips trips2, ArrayList<KindPassenger> selectedTypePassengers, String date1,
									 String date2) {
		this.tripType = tripType;
		this.passengerTypes = passengerTypes;
		this.trips1 = trips1;
		this.trips2 = trips2;
		this.type1 = type1;
		this.type2 = type2;
		this.type3 = type3;
		this.type4 = type4;
		this.selectedTypePassengers = selectedTypePassengers;
		this.date1 = date1;
		this.date2 = date2;
	}



	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstaceState) {
		fragmentRoot = inflater.inflate(R.layout.fragment_order_confirmation, container, false);

		initViews();
		// The view model is scoped to the activity, so the reCAPTCHA client it holds is shared
		// with the activity's other fragments; it is only read when next is tapped, so assigning
		// it after initViews is enough.
		recaptchaViewModel = new ViewModelProvider(getActivity()).get(RecaptchaViewModel.class);
		return fragmentRoot;
	}

	/**
	 * Sizes every view as a fraction of App.screenWidth, App.screenHeight or App.topbarTextHeight,
	 * then fills in the content through set_content_pag. Any exception on the way is logged, and
	 * the views after the failing line keep their layout defaults.
	 */
	private void initViews() {
		ViewGroup vg=fragmentRoot.findViewById(R.id.warp_all);
		UIUtils.applyCustomFont(vg, App.typeRegular);
		RelativeLayout rl_progress = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
		LinearLayout ll_images = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);
		try {
			// Progress strip height is 7.7% of screen height; on a 2000 px tall screen that is
			// (int)154.0 = 154 px.
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(App.screenWidth, (int) (App.screenHeight * 0.077));
			rl_progress.setLayoutParams(params1);
			// bar_box_iv
			RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
			// The bar and the row of step cells share the same size (88.7% of width, with a height
			// of 2.8% of that), so the cells line up exactly over the bar; with a 1080 px width
			// this gives 957 x 26 px.
			params2.width = (int) (App.screenWidth * 0.887);
			params2.height = (int) (App.screenWidth * 0.887 * 0.028);
			fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(params2);
			// ll_images
			RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
			params3.width = (int) (App.screenWidth * 0.887);
			params3.height = (int) (App.screenWidth * 0.887 * 0.028);
			params1.gravity = Gravity.RIGHT;
			fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(params3);

			// Each step cell is one seventh of the bar width, so the five cells added below
			// together cover five sevenths of it; at 1080 px each is (int)(957.96/7) = 136 px
			// wide.
			LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.887 / 7), (int) (App.screenWidth * 0.1767 * 0.31));
			params4.leftMargin = (int) (App.screenWidth * 0.002);
			params4.gravity = Gravity.RIGHT;

			rl_progress.setVisibility(View.VISIBLE);
			// Adds five cells in a fixed colour, giving a fixed number of filled progress segments
			// for this screen.
			for (int i = 0; i < 5; i++) {
				TextView tv_step = new TextView(getSuperActivity());
				tv_step.setBackgroundColor(Color.parseColor("#26ADD1"));
				ll_images.addView(tv_step, params4);
			}
			fragmentRoot.findViewById(R.id.warp_top_bar).setLayoutParams(new LinearLayout.LayoutParams(App.screenWidth, App.topbarHeight));
			fragmentRoot.findViewById(R.id.warp_top_bar).setBackgroundResource(R.drawable.topbar);
			fragmentRoot.findViewById(R.id.ll).setPadding((int)(App.screenWidth * 0.07), 0, (int)(App.screenWidth * 0.07), 0);

			((TextView)fragmentRoot.findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);

			TextView hdr_txt = (TextView) fragmentRoot.findViewById(R.id.hdr_txt);
			fragmentRoot.findViewById(R.id.hdr_txt).setPadding(0, (int) (App.screenHeight * 0.027), 0, (int) (App.screenHeight * 0.027));
			hdr_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);

			LinearLayout.LayoutParams params_tickets_btn = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.86), (int) (App.screenHeight * 0.078));
			params_tickets_btn.bottomMargin = (int) (App.screenHeight * 0.03);
			fragmentRoot.findViewById(R.id.tickets_btn).setLayoutParams(params_tickets_btn);
			((Button) fragmentRoot.findViewById(R.id.tickets_btn)).setText(getResources().getString(R.string.tickets_for_kavei) + tripType.getTripTypeDesc());

			fragmentRoot.findViewById(R.id.or_tv).setPadding(0, 0, (int) (App.screenWidth * 0.041), 0);
			RelativeLayout.LayoutParams params_bg = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.78), (int) (App.screenHeight * 0.141));
			params_bg.addRule(RelativeLayout.CENTER_IN_PARENT);
			fragmentRoot.findViewById(R.id.bg_iv).setLayoutParams(params_bg);
			LinearLayout.LayoutParams params_ll_credit = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.639), (int) (App.screenHeight * 0.062));
			params_ll_credit.gravity = Gravity.CENTER;
			fragmentRoot.findViewById(R.id.ll_credit).setLayoutParams(params_ll_credit);

			LinearLayout.LayoutParams params_ll_rav_kav = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.639), (int) (App.screenHeight * 0.062));
			params_ll_rav_kav.gravity = Gravity.CENTER;
			params_ll_rav_kav.topMargin = (int) (App.screenHeight * 0.018);
			fragmentRoot.findViewById(R.id.ll_rav_kav).setLayoutParams(params_ll_rav_kav);

			LinearLayout.LayoutParams params_next_btn = (LinearLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_bottom).getLayoutParams();
			params_next_btn.topMargin = (int) (App.screenWidth * 0.107);
			fragmentRoot.findViewById(R.id.ll_bottom).setLayoutParams(params_next_btn);

			((Button) fragmentRoot.findViewById(R.id.next_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));
			((Button) fragmentRoot.findViewById(R.id.back_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));

			LinearLayout.LayoutParams params_back_btn = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.22), (int) (App.screenWidth * 0.424 * 0.29));
			fragmentRoot.findViewById(R.id.back_btn).setLayoutParams(params_back_btn);

			fragmentRoot.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					doBackPress();
				}
			});
			LinearLayout.LayoutParams params_next_tv = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.479), (int) ((App.screenWidth * 0.479 * 0.268)));
			fragmentRoot.findViewById(R.id.next_tv).setLayoutParams(params_next_tv);

			fragmentRoot.findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					retrieveToken();
				}
			});


			LinearLayout.LayoutParams params_clock = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.073), (int) (App.screenWidth * 0.073));
			params_clock.gravity = Gravity.CENTER_VERTICAL;
			params_clock.rightMargin = (int) (App.screenWidth * 0.073);
			params_clock.leftMargin = (int) (App.screenWidth * 0.060);

			fragmentRoot.findViewById(R.id.clock_1_iv).setLayoutParams(params_clock);
			fragmentRoot.findViewById(R.id.clock_2_iv).setLayoutParams(params_clock);

			LinearLayout.LayoutParams params_stations = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params_stations.rightMargin = (int) (App.screenWidth * 0.073);
			params_stations.leftMargin = (int) (App.screenWidth * 0.073);
			params_stations.gravity = Gravity.CENTER_VERTICAL;

			fragmentRoot.findViewById(R.id.upload_1_iv).setLayoutParams(params_stations);
			fragmentRoot.findViewById(R.id.download_1_iv).setLayoutParams(params_stations);
			fragmentRoot.findViewById(R.id.download_2_iv).setLayoutParams(params_stations);
			fragmentRoot.findViewById(R.id.back_2_iv).setLayoutParams(params_stations);


			LinearLayout.LayoutParams params_forth_1_tv = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (App.screenHeight * 0.073 * 1.26));
			params_forth_1_tv.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			fragmentRoot.findViewById(R.id.forth_1_tv).setLayoutParams(params_forth_1_tv);
			fragmentRoot.findViewById(R.id.back_1_tv).setLayoutParams(params_forth_1_tv);

			LinearLayout.LayoutParams params_ll_forth = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.073));
			params_ll_forth.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			fragmentRoot.findViewById(R.id.ll_forth_upload).setLayoutParams(params_ll_forth);
			fragmentRoot.findViewById(R.id.ll_forth_download).setLayoutParams(params_ll_forth);
			fragmentRoot.findViewById(R.id.ll_back_upload).setLayoutParams(params_ll_forth);
			fragmentRoot.findViewById(R.id.ll_back_download).setLayoutParams(params_ll_forth);

			LinearLayout.LayoutParams params_details_passengers_txt = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.073));
			params_details_passengers_txt.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			fragmentRoot.findViewById(R.id.details_passengers_txt).setLayoutParams(params_details_passengers_txt);
			fragmentRoot.findViewById(R.id.details_passengers_txt).setPadding(0, 0, (int) (App.screenWidth * 0.073), 0);

			fragmentRoot.findViewById(R.id.forth_txt).setPadding(0, 0, 0, (int) (App.screenHeight * 0.0156));
			fragmentRoot.findViewById(R.id.back_txt).setPadding(0, (int) (App.screenHeight * 0.025), 0, (int) (App.screenHeight * 0.0156));
			fragmentRoot.findViewById(R.id.details_passengers_tittle_txt).setPadding(0, (int) (App.screenHeight * 0.025), 0, (int) (App.screenHeight * 0.0156));
			fragmentRoot.findViewById(R.id.options_paying_txt).setPadding(0, (int) (App.screenHeight * 0.025), 0, (int) (App.screenHeight * 0.0156));


			credit_tv=(TextView)fragmentRoot.findViewById(R.id.credit_tv);
			rav_kav_tv=(TextView)fragmentRoot.findViewById(R.id.rav_kav_tv);
			next_btn = (Button) fragmentRoot.findViewById(R.id.next_tv);

			// Placeholder value; set_content_pag replaces it with the computed total a few lines
			// later.
			rav_kav_tv.setText(" 0 " + getString(R.string.units));


			((TextView) fragmentRoot.findViewById(R.id.credit_tv)).setTypeface(App.typeBold);
			((TextView) fragmentRoot.findViewById(R.id.rav_kav_tv)).setTypeface(App.typeBold);

			((TextView) fragmentRoot.findViewById(R.id.or_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));
			((TextView) fragmentRoot.findViewById(R.id.credit_tittle_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.87));
			((TextView) fragmentRoot.findViewById(R.id.credit_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.95));
			((TextView) fragmentRoot.findViewById(R.id.rav_kav_tittle_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.87));
			((TextView) fragmentRoot.findViewById(R.id.rav_kav_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.95));
			((TextView) fragmentRoot.findViewById(R.id.next_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));
			((TextView) fragmentRoot.findViewById(R.id.tickets_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));
			((TextView) fragmentRoot.findViewById(R.id.forth_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.97));
			((TextView) fragmentRoot.findViewById(R.id.forth_1_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));
			((TextView) fragmentRoot.findViewById(R.id.forth_upload_city_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));
			((TextView) fragmentRoot.findViewById(R.id.forth_upload_city_tittle_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));
			((TextView) fragmentRoot.findViewById(R.id.forth_download_city_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));
			((TextView) fragmentRoot.findViewById(R.id.forth_download_city_tittle_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));


			((TextView) fragmentRoot.findViewById(R.id.back_1_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));
			((TextView) fragmentRoot.findViewById(R.id.back_upload_city_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));
			((TextView) fragmentRoot.findViewById(R.id.back_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.97));
			((TextView) fragmentRoot.findViewById(R.id.back_upload_city_tittle_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));
			((TextView) fragmentRoot.findViewById(R.id.back_download_city_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));
			((TextView) fragmentRoot.findViewById(R.id.back_download_city_tittle_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));
			((TextView) fragmentRoot.findViewById(R.id.details_passengers_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));
			((TextView) fragmentRoot.findViewById(R.id.details_passengers_tittle_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.97));
			((TextView) fragmentRoot.findViewById(R.id.options_paying_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.97));
			// Must run after credit_tv and rav_kav_tv are assigned above, because it writes the
			// totals into them.
			set_content_pag();
		} catch (Exception e) {
			// Logging only; the fragment stays on screen with whatever layout had been applied
			// before the exception.
			EggedLog.eException(e);
		}

	}

	/**
	 * Starts the next-button flow. A missing reCAPTCHA client or a failed token request skips the
	 * check and goes straight to seat reservation; only a token that is returned gets scored.
	 */
	private void retrieveToken() {
		final RecaptchaTasksClient recaptchaTasksClient = recaptchaViewModel.getRecaptchaTasksClient();
		if (recaptchaTasksClient != null) {
			// The listeners are registered with the activity, so Play services Task drops them
			// when that activity stops and a late result then has no effect.
			recaptchaTasksClient.executeTask(RecaptchaAction.custom("CHECKOUT"))
					.addOnSuccessListener(getActivity(), token -> {

						Log.d("reCaptcha retrieveToken", "success");
						executeAssessment(token);

					})
					.addOnFailureListener(getActivity(), e -> {
						Log.d("reCaptcha retrieveToken", "failure");
						// A failure to get a token does not block the purchase; the flow continues
						// as if the check had passed.
						checkSeatsAndContinueToPayment();
					});
		} else {
			checkSeatsAndContinueToPayment();
		}
	}

	/**
	 * Informs the user and does nothing else: no seat request is sent, and the user stays on this
	 * screen and can tap next again.
	 */
	private void openSuspiciousUserDialog() {

		AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
		dialog.setTitle(getString(R.string.suspicious_behavior_title));
		dialog.setMessage(getString(R.string.suspicious_behavior_msg));
		dialog.setPositiveButton("OK", (dialogInterface, i) -> dialogInterface.dismiss());
		dialog.show();

	}

	/**
	 * Sends the token, together with the site key, project id, API key and the same "CHECKOUT"
	 * action used when the token was made, to the assessment service. The returned score picks the
	 * next step.
	 */
	private void executeAssessment(String token) {
		AssessmentRequest request = new AssessmentRequest(getString(R.string.recaptcha_site_key),
				getString(R.string.recaptcha_project_id), App.x_api_key, "CHECKOUT", token);
		NetworkCore.Companion.getAssessment(new Listener<AssessmentResponse>() {
			@Override
			public void onSuccess(AssessmentResponse response) {
				// The comparison is inclusive, so a score equal to MIN_RECAPTCHA_SCORE passes.
				if (response.getRiskAnalysis().getScore() >= MIN_RECAPTCHA_SCORE)
					checkSeatsAndContinueToPayment();
				else
					openSuspiciousUserDialog();
			}

			@Override
			public void onFailure(String message) {
				// A failed assessment call is treated like a passing score, so network problems
				// never block checkout.
				checkSeatsAndContinueToPayment();
			}
		}, request);
	}

	/**
	 * Builds the seat-reservation JSON with one entry per individual passenger, sends it through
	 * WebExecutor with a progress indicator, and on status "0" replaces this screen with
	 * OptionsPaymentFragment, passing along the returned order.
	 */
	private void checkSeatsAndContinueToPayment() {
		JSONObject setSeatsObject = new JSONObject();

		try {
			// Explicit JSON nulls, so the keys are still sent because no order exists yet; a plain
			// Java null would remove the key instead.
			setSeatsObject.put("orderId", JSONObject.NULL);
			setSeatsObject.put("orderSeq", JSONObject.NULL);

			JSONArray passengerArray = new JSONArray();
			// Numbered across all kinds, not per kind: counts of 2 and 1 give passenger ids "1",
			// "2" and "3", sent as strings.
			int passengerId = 1;
			for (int i = 0; i < selectedTypePassengers.size(); i++) {
				for (int j = 0; j < selectedTypePassengers.get(i).getNumPassengers(); j++) {

					KindPassenger typePassenger = selectedTypePassengers.get(i);
					JSONObject passengerObject = new JSONObject();

					JSONObject passTypeObject = new JSONObject();
					passengerObject.put("passengerId", "" + passengerId);
					passTypeObject.put("passType", typePassenger.getPassengerType().getPassType());
					passengerObject.put("passType", passTypeObject);

					JSONObject directionObject = new JSONObject();
					// Direction "2" when return stations exist, otherwise "1"; the same rule
					// chooses ticketType in getTripDetails.
					if (type3 == null) {
						directionObject.put("directionId", "1");
					} else {
						directionObject.put("directionId", "2");
					}

					passengerObject.put("direction", directionObject);

					// Only types whose mustReff is the exact string "true" send the passenger's
					// reference as the voucher; every other type sends "0".
					if (typePassenger.getPassengerType().getMustReff().equals("true")) {
						passengerObject.put("voucher", typePassenger.getAsmachta());
					} else {
						passengerObject.put("voucher", "0");
					}
					JSONArray tripDetailsArray = new JSONArray();
					// A second trip entry is added only when a return trip was chosen, and it is
					// built from trips2 with type3/type4 as its alternative stations.
					if (trips2 == null) {
						tripDetailsArray.put(getTripDetails(1, typePassenger));
					} else {
						tripDetailsArray.put(getTripDetails(1, typePassenger));
						tripDetailsArray.put(getTripDetails(2, typePassenger));
					}

					passengerObject.put("tripDetails", tripDetailsArray);
					passengerArray.put(passengerObject);
					passengerId++;
				}
			}
			// At this point the array has as many entries as the sum of getNumPassengers over all
			// kinds; if that sum is zero, an empty array is sent.
			setSeatsObject.put("passengerDetails", passengerArray);

			// The callback reads the OrderAndStatus parsed from the SetSeats response; the flow
			// continues only after this request completes.
			WebExecutor webExecutor = new WebExecutor(getSuperActivity(), new SetSeats(setSeatsObject), new OnComplete<OrderAndStatus>() {

				@Override
				public void complete(OrderAndStatus item) {
					try {
						// Only status "0" counts as success; any other value means the seats could
						// not be held, and the user stays here.
						if (item.getStatus().equals("0")) {
							EventsUtils.continueToPurchaseTapped();
							GlobalUtils.beginFragmentTransaction(getActivity(), new OptionsPaymentFragment(tripType, passengerTypes, type1, type2, type3, type4, trips1, trips2, selectedTypePassengers, date1, date2, item), "OptionsPaymentFragment");
						} else {
							showToast(getResources().getString(R.string.there_arent_seats));
						}
					} catch (Exception e) {
						// Any exception while reading the result or starting the fragment
						// transaction gives the same no-seats message.
						showToast(getResources().getString(R.string.there_arent_seats));
					}
				}
			});
			// Sends the request. If building the JSON threw earlier, control never reaches this
			// line and nothing is sent.
			webExecutor.showProgress(true).execute();


		} catch (JSONException e) {
			// Logged only; the user gets no message and no request goes out.
			EggedLog.eException(e);
		}
	}


	/**
	 * Fills the summary: departure times, station names, passenger list and totals. Time-parsing
	 * errors are caught on their own, so station names and totals are still shown when a date
	 * cannot be parsed.
	 */
	private void set_content_pag() {
		// The localized word for hour is put in quotes so SimpleDateFormat prints it as literal
		// text between the date and HH:mm.
		SimpleDateFormat sdf = new SimpleDateFormat(" EEE',' dd.MM.yy " + "' " + getResources().getString(R.string.hour) + "' HH:mm");
		try {
			((TextView) fragmentRoot.findViewById(R.id.forth_1_tv)).setText(sdf.format(App.dateFormat.parse(trips1.getHourAscend())));
			if (trips2!=null){
				((TextView) fragmentRoot.findViewById(R.id.back_1_tv)).setText(sdf.format(App.dateFormat.parse(trips2.getHourAscend())));
				// When the outbound trip offers a free return, the return line shows only the date
				// of trips2 instead of its exact departure time.
				if (trips1.getTripDetails().getFreeReturn().equals("true")){
					sdf = new SimpleDateFormat(" EEE',' dd.MM.yy");
					((TextView) fragmentRoot.findViewById(R.id.back_1_tv)).setText(sdf.format(App.dateFormat.parse(trips2.getTripDetails().getTripDate())));
				}
			}
		} catch (Exception e) {
			// Logged only; a failed parse leaves the affected time text at its layout default.
			EggedLog.eException(e);
		}
		((TextView) fragmentRoot.findViewById(R.id.forth_upload_city_tv)).setText(type1.getSiteSymbolDesc());
		((TextView) fragmentRoot.findViewById(R.id.forth_download_city_tv)).setText(type2.getSiteSymbolDesc());

		// The return block is shown only for two-direction orders; type4 is read here without its
		// own null check, so it must be set whenever type3 is.
		if (type3 != null) {
			fragmentRoot.findViewById(R.id.ll_back).setVisibility(View.VISIBLE);
			((TextView) fragmentRoot.findViewById(R.id.back_upload_city_tv)).setText(type3.getSiteSymbolDesc());
			((TextView) fragmentRoot.findViewById(R.id.back_download_city_tv)).setText(type4.getSiteSymbolDesc());
		}
		// Totals are floats: 2 passengers at price "12.5" and units "1", plus 1 at price "6" and
		// units "1", give 31.0 and 3.0, shown as "3.0" followed by the units string.
		float total_ravkav = 0;
		float total_price = 0;
		String passengers="";
		for (int i = 0; i < selectedTypePassengers.size(); i++) {
			KindPassenger temp = selectedTypePassengers.get(i);
			// Kinds with no passengers or no type are left out of both the text and the totals;
			// commas separate entries only after the first one.
			if (temp.getNumPassengers() > 0 && temp.getPassengerType()!=null) {
				try {
					passengers = passengers + (!passengers.isEmpty()?",":"") + temp.getNumPassengers() + " " + temp.getPassengerType().getPassDescription();
					// If parsing fails here, the description was already added to the text but
					// this kind adds nothing to either total; if only the price fails, its units
					// are already counted.
					total_ravkav += temp.getNumPassengers()* Float.parseFloat(temp.getPassengerType().getValueUnits());
					total_price += temp.getNumPassengers()* Float.parseFloat(temp.getPassengerType().getPrice());
				} catch (Exception e) {
					EggedLog.eException(e);
				}

			}
		}
		rav_kav_tv.setText(total_ravkav + " "+getResources().getString(R.string.units));
		// The price is passed through NumberHelper.roundNumber before display, with the currency
		// string placed in front.
		credit_tv.setText((getResources().getString(R.string.shach))+" "+NumberHelper.roundNumber(total_price));
		((TextView) fragmentRoot.findViewById(R.id.details_passengers_txt)).setText(passengers);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			for (int i = 0; i < layout.getChildCount(); i++) {
				KindPassenger k_p = ((KindPassenger) layout.getChildAt(i));
				if (k_p.getTag().equals(data.getStringExtra("tag"))) {
					PassengerType temp=(PassengerType) data.getSerializableExtra("PassengerType");
					k_p.setPassengerType(temp);
					setPrice();
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}


	private void setPrice() {
		float total_ravkav = 0;
		float total_price = 0;
		enableNext=false;
		for (int i = 0; i < layout.getChildCount(); i++) {
			KindPassenger k_p = ((KindPassenger) layout.getChildAt(i));
			if (k_p.getNumPassengers() > 0 && k_p.getPassengerType()!=null) {
				try {
					enableNext=true;
					total_ravkav += k_p.getNumPassengers()* Float.parseFloat(k_p.getPassengerType().getValueUnits());
					total_price += k_p.getNumPassengers()* Float.parseFloat(k_p.getPassengerType().getPrice());
				} catch (Exception e) {
					EggedLog.eException(e);
				}

			}
		}
		rav_kav_tv.setText(total_ravkav + " "+getResources().getString(R.string.units));
		credit_tv.setText(NumberHelper.roundNumber(total_price)+(getResources().getString(R.string.shach_icon)+" "));
		next_btn.setBackgroundResource(enableNext?R.drawable.next_button_on:R.drawable.next_button_off);
	}


	/**
	 * Passes the action-bar menu tap to MainActivity's static handler.
	 */
	public void onClickActionBarMenu() {
		MainActivity.onClickActionBarMenu();
	}

	/**
	 * Builds one trip entry of the seat request for passenger k_v. A tripNum of 1 gives the
	 * outbound leg from trips1, and any other value gives the return leg from trips2, which is
	 * then read without a null check.
	 */
	protected JSONObject getTripDetails(int tripNum, KindPassenger k_v) {
		JSONObject tripDetailsObject = new JSONObject();
		try {
			tripDetailsObject.put("change", "0");
			// For the return leg, start and end are type2 and type1 in swapped order, while the
			// alternative stations below come from type3 and type4.
			tripDetailsObject.put("tripDt", tripNum == 1 ? trips1.getTripDetails().getTripDate() : trips2.getTripDetails().getTripDate());

			JSONObject siteSymbolStartObject = new JSONObject();
			// Outbound start is type1 and end is type2; a return trip from B to A therefore sends
			// start=type2 and end=type1.
			siteSymbolStartObject.put("siteSymbol", tripNum == 1 ? type1.getSiteSymbol(): type2.getSiteSymbol());
			tripDetailsObject.put("siteSymbolStart", siteSymbolStartObject);

			JSONObject siteSymbolEndObject = new JSONObject();
			siteSymbolEndObject.put("siteSymbol", tripNum == 1 ? type2.getSiteSymbol(): type1.getSiteSymbol());
			tripDetailsObject.put("siteSymbolEnd", siteSymbolEndObject);

			JSONObject siteSymbolStartAlternativeObject = new JSONObject();

			// On the outbound leg the alternatives repeat the main start and end stations; on the
			// return leg they take the stations chosen for the way back.
			siteSymbolStartAlternativeObject.put("siteSymbol", tripNum == 1 ? type1.getSiteSymbol(): type3.getSiteSymbol());

			siteSymbolStartAlternativeObject.put("siteSymbolDesc", tripNum == 1 ? type1.getSiteSymbolDesc(): type3.getSiteSymbolDesc());
			siteSymbolStartAlternativeObject.put("EilatomatExists", tripNum == 1 ? type1.getEilatomatExists(): type3.getEilatomatExists());

			tripDetailsObject.put("siteSymbolStartAlternative", siteSymbolStartAlternativeObject);

			JSONObject siteSymbolEndAlternativeObject = new JSONObject();
			siteSymbolEndAlternativeObject.put("siteSymbol", tripNum == 1 ? type2.getSiteSymbol(): type4.getSiteSymbol());
			siteSymbolEndAlternativeObject.put("siteSymbolDesc", tripNum == 1 ? type2.getSiteSymbolDesc(): type4.getSiteSymbolDesc());
			siteSymbolEndAlternativeObject.put("EilatomatExists", tripNum == 1 ? type2.getEilatomatExists(): type4.getEilatomatExists());

			tripDetailsObject.put("siteSymbolEndAlternative", siteSymbolEndAlternativeObject);

			// Only the outbound leg carries the passenger type's price; the return leg keeps the
			// same priceCode with price "0", so one passenger is charged once per order.
			if (tripNum == 1) {

				JSONObject paymentObject = new JSONObject();
				paymentObject.put("price", k_v.getPassengerType().getPrice());
				paymentObject.put("priceCode", k_v.getPassengerType().getPriceCode());

				tripDetailsObject.put("payment", paymentObject);


				JSONObject ticketTypeObject = new JSONObject();
				// ticketType "1" for a one-way order and "2" when return stations exist.
				if (type3 == null) {
					ticketTypeObject.put("ticketType", "1");
				} else {
					ticketTypeObject.put("ticketType", "2");
				}
				tripDetailsObject.put("ticketType", ticketTypeObject);

				JSONObject tripObject = new JSONObject();
				tripObject.put("makat", trips1.getTripDetails().getMakat());
				tripObject.put("variation", trips1.getTripDetails().getVariation());
				tripObject.put("tripDate", trips1.getTripDetails().getTripDate());
				tripObject.put("tripHour", trips1.getTripDetails().getTripHour());
				tripObject.put("tripExit", trips1.getTripDetails().getTripExit());
				JSONObject tripStatusObject = new JSONObject();
				tripStatusObject.put("tripStatus", trips1.getTripDetails().getTripStatus().getTripStatus());
				tripStatusObject.put("tripStatusDesc", trips1.getTripDetails().getTripDescription());
				tripObject.put("tripStatus", tripStatusObject);

				tripDetailsObject.put("trip", tripObject);
			}else {
				// Return leg: no extra charge, ticket type 3
				JSONObject paymentObject = new JSONObject();
				paymentObject.put("price", "0");
				paymentObject.put("priceCode", k_v.getPassengerType().getPriceCode());

				tripDetailsObject.put("payment", paymentObject);


				JSONObject ticketTypeObject = new JSONObject();
				ticketTypeObject.put("ticketType", "3");

				tripDetailsObject.put("ticketType", ticketTypeObject);

				JSONObject tripObject = new JSONObject();
				tripObject.put("makat", trips2.getTripDetails().getMakat());
				tripObject.put("variation", trips2.getTripDetails().getVariation());
				tripObject.put("tripDate", trips2.getTripDetails().getTripDate());
				tripObject.put("tripHour", trips2.getTripDetails().getTripHour());
				tripObject.put("tripExit", trips2.getTripDetails().getTripExit());
				JSONObject tripStatusObject = new JSONObject();
				tripStatusObject.put("tripStatus", trips2.getTripDetails().getTripStatus().getTripStatus());
				tripStatusObject.put("tripStatusDesc", trips2.getTripDetails().getTripDescription());
				tripObject.put("tripStatus", tripStatusObject);

				tripDetailsObject.put("trip", tripObject);
			}

		} catch (JSONException e) {
			// Logged only; the object built so far is returned without its later keys and is still
			// added to the request.
			EggedLog.eException(e);
		}

		// The result is a new object on every call, so the outbound and return entries never share
		// state.
		return tripDetailsObject;
	}


	/**
	 * Pops this screen off the back stack; does nothing when the fragment is no longer attached to
	 * an activity.
	 */
	@Override
	public void doBackPress() {
		if (getActivity() != null) {
			getActivity().getSupportFragmentManager().popBackStack();
		}
	}
}
