/*
 * Shows a summary of an order before it is cancelled and sends the cancellation once the user
 * confirms. The Order constructor groups the order's passengers by pass type into the parallel
 * fields pass, counter and passDesc. The layout filler, the confirm-button listener and the server
 * callback all read these three fields, so only that constructor leaves the screen usable.
 * onCreateView inflates the layout and sizes every view as a fraction of the screen, then
 * set_content_pag fills in trip dates, stations, passenger counts and the refund amount. The
 * confirm button opens a dialog activity with request code 10; onActivityResult then clears the
 * back stack or posts a CancelOrder request and, on a valid reply, opens FinishPyingFragment.
 */
package fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.Order;
import classes.Passenger;
import classes.PassengerType;

import com.google.gson.Gson;
import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;

import dialogs.AlerDialogActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import main.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

import utils.EggedLog;
import utils.GlobalUtils;
import utils.KindPassenger;

import web.CancelOrder;

/**
 * Reuses the order-confirmation layout in cancel mode, so most of initViews overrides texts and
 * sizes that the layout was built for.
 */
public class CancelSummeryOrdrFragment extends BaseFragment
{
	public static final String	TAG	= "CancelSummeryOrdrFragme";

	// //////////////////////////////////////////////////
	// LIFE CYCLE & GUI
	// //////////////////////////////////////////////////

	TextView								credit_tv;
	/**
	 * Shows the units total; initViews sets it to zero and setPrice rewrites it.
	 */
	TextView								rav_kav_tv;
	/**
	 * setPrice and the request-code-1 branch of onActivityResult read this container. Both cast
	 * every child to KindPassenger, so it must hold only that view type.
	 */
	LinearLayout							layout;
	/**
	 * Same view as R.id.next_tv; set_content_pag and setPrice change its background, so initViews
	 * must assign it first.
	 */
	Button									next_btn;
	/**
	 * One representative Passenger per distinct pass type, in order of first appearance. Its first
	 * trip's price stands in for every passenger of that type.
	 */
	private ArrayList<Passenger>			pass		= new ArrayList<Passenger>();
	/**
	 * Sized to the total passenger count, but only the first pass.size() slots are filled. Later
	 * slots stay 0, which every reader skips with a counter[i] > 0 test.
	 */
	private int []							counter;
	/**
	 * Runs parallel to counter, with one description per group; unused trailing slots stay null.
	 */
	private String []						passDesc;
	private Order							order;
	/**
	 * setPrice recomputes this from scratch; it is true when any passenger row has a positive
	 * count and a chosen type.
	 */
	boolean									enableNext	= false;

	public CancelSummeryOrdrFragment()
	{
	}

	/**
	 * Example: passengers of types A, B, A give counter [2, 1, 0], passDesc [descA, descB, null]
	 * and pass [first A, B]. The nested scans are quadratic in the passenger count.
	 */
	public CancelSummeryOrdrFragment(Order _order)
	{
		super();
		order = _order;
		// Distinct types can never outnumber passengers, so arrays of this size cannot overflow.
		counter = new int [order.getPassengerDetails().size()];
		passDesc = new String [order.getPassengerDetails().size()];
		int index = 0;
		// group the passengers by type, keeping one representative and the count per type
		for (int i = 0; i < order.getPassengerDetails().size(); i++)
		{
			Passenger p = order.getPassengerDetails().get(i);
			boolean isAlreadyCounted = false;
			// Scans only earlier passengers; finding one of the same type means this type already
			// has a group, so count stays 0.
			for (int k = 0; k < i; k++)
			{
				if (p.getPassType().getPassType().equals(order.getPassengerDetails().get(k).getPassType().getPassType()))
				{
					isAlreadyCounted = true;
					break;
				}
			}
			int count = 0;
			if (!isAlreadyCounted)
			{
				// Starts at i itself, so a first occurrence always counts at least 1.
				for (int j = i; j < order.getPassengerDetails().size(); j++)
				{
					if (order.getPassengerDetails().get(i).getPassType().getPassType().equals(order.getPassengerDetails().get(j).getPassType().getPassType()))
					{
						count++;
					}
				}
			}
			// Only first occurrences reach here. index therefore grows once per distinct type and
			// keeps the three collections aligned.
			if (count > 0)
			{
				counter[index] = count;
				passDesc[index] = p.getPassType().getPassDescription();
				pass.add(p);
				index++;
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflated without attaching, so the caller's container decides placement; initViews must
		// run after this because every lookup goes through fragmentRoot.
		fragmentRoot = inflater.inflate(R.layout.fragment_order_confirmation, container, false);
		initViews();
		return fragmentRoot;
	}

	// //////////////////////////////////////////////////
	// INITS
	// //////////////////////////////////////////////////

	private void initViews()
	{
		UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all), App.typeRegular);

		final RelativeLayout _loader = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
		final LinearLayout _imageLayout = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);

		// Any exception during setup, including one from set_content_pag, is logged, and the
		// remaining steps are skipped.
		try
		{
			LayoutParams paymLayoutParams = new LinearLayout.LayoutParams(App.screenWidth, (int) (App.screenHeight * 0.077));
			fragmentRoot.findViewById(R.id.warp_top_bar).setLayoutParams(new LinearLayout.LayoutParams(App.screenWidth, App.topbarHeight));
			fragmentRoot.findViewById(R.id.warp_top_bar).setBackgroundResource(R.drawable.topbar);
			// Adds horizontal padding of 7% of the screen width on each side; for example, on a
			// 1080 px wide screen (int)(1080 * 0.07) gives 75 px.
			fragmentRoot.findViewById(R.id.ll).setPadding((int) (App.screenWidth * 0.07), 0, (int) (App.screenWidth * 0.07), 0);
			TextView title_txt = (TextView) fragmentRoot.findViewById(R.id.title_txt);
			title_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
			title_txt.setText(getResources().getString(R.string.cancel_buy));
			TextView hdr_txt = (TextView) fragmentRoot.findViewById(R.id.hdr_txt);
			hdr_txt.setText(getResources().getString(R.string.order_summary_before_update));
			fragmentRoot.findViewById(R.id.hdr_txt).setPadding(0, (int) (App.screenHeight * 0.027), 0, (int) (App.screenHeight * 0.027));
			hdr_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
			TextView sub_hdr_txt = (TextView) fragmentRoot.findViewById(R.id.options_paying_txt);
			sub_hdr_txt.setText(getResources().getString(R.string.sum_before_cancel));
			LinearLayout.LayoutParams tktLayoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.86), (int) (App.screenHeight * 0.078));
			tktLayoutParams.bottomMargin = (int) (App.screenHeight * 0.03);
			fragmentRoot.findViewById(R.id.tickets_btn).setLayoutParams(tktLayoutParams);
			((Button) fragmentRoot.findViewById(R.id.tickets_btn)).setText(getResources().getString(R.string.tickets_for_kavei) + order.getTripType().getTripTypeDesc());
			fragmentRoot.findViewById(R.id.or_tv).setPadding(0, 0, (int) (App.screenWidth * 0.041), 0);
			RelativeLayout.LayoutParams bg_iv_layoutParams = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.78), (int) (App.screenHeight * 0.141));
			bg_iv_layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			fragmentRoot.findViewById(R.id.bg_iv).setLayoutParams(bg_iv_layoutParams);
			LinearLayout.LayoutParams ll_credit_layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.639), (int) (App.screenHeight * 0.062));
			ll_credit_layoutParams.gravity = Gravity.CENTER;
			fragmentRoot.findViewById(R.id.ll_credit).setLayoutParams(ll_credit_layoutParams);
			LinearLayout.LayoutParams ll_rav_kav_layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.639), (int) (App.screenHeight * 0.062));
			ll_rav_kav_layoutParams.gravity = Gravity.CENTER;
			ll_rav_kav_layoutParams.topMargin = (int) (App.screenHeight * 0.018);
			fragmentRoot.findViewById(R.id.ll_rav_kav).setLayoutParams(ll_rav_kav_layoutParams);
			LinearLayout.LayoutParams ll_bottom_layoutParams = (LinearLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_bottom).getLayoutParams();
			ll_bottom_layoutParams.topMargin = (int) (App.screenWidth * 0.107);
			fragmentRoot.findViewById(R.id.ll_bottom).setLayoutParams(ll_bottom_layoutParams);
			// The height is derived from the width so the button keeps a fixed aspect ratio; on a
			// 1080 px screen the size is 517 by 138 px.
			LinearLayout.LayoutParams nextLayoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.479), (int) (App.screenWidth * 0.479 * 0.268));
			fragmentRoot.findViewById(R.id.next_tv).setLayoutParams(nextLayoutParams);
			// Builds a summary of the grouped passengers and asks for confirmation; the answer
			// comes back through onActivityResult under request code 10.
			fragmentRoot.findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					String tittle = getResources().getString(R.string.cancel_order_num) + " " + order.getOrderId();
					String passBuilder = "";
					// Skips the zero slots left at the end of counter. Example: [2, 1, 0] yields
					// two phrases joined by ", ", one per type.
					for (int i = 0; i < counter.length; i++)
					{
						if (counter[i] > 0)
						{
							if (passBuilder.isEmpty())
							{
								passBuilder = counter[i] + " " + getResources().getString(R.string.passengers) + " " + getResources().getString(R.string.kind_of) + " " + passDesc[i];
							}
							else
							{
								passBuilder += ", " + counter[i] + " " + getResources().getString(R.string.passengers) + " " + getResources().getString(R.string.kind_of) + " " + passDesc[i];
							}
						}
					}
					int totalSum = 0;
					for (Passenger p : order.getPassengerDetails())
					{
						totalSum += Float.parseFloat(p.getTripDetails().get(0).getPayment().getPrice());
					}
					String message = getResources().getString(R.string.are_you_sure_cancel) + " " + passBuilder + "?";
					String ok = getResources().getString(R.string.pay_cancel);
					String cancel = getResources().getString(R.string.no);
					// Request code 10 routes the dialog's answer to the first branch of
					// onActivityResult.
					startActivityForResult(new Intent(getActivity(), AlerDialogActivity.class).putExtra("cancel", cancel).putExtra("ok", ok).putExtra("message", message).putExtra("tittle", tittle),
							10);
				}
			});
			LinearLayout.LayoutParams backLayoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.22), (int) (App.screenWidth * 0.424 * 0.29));
			fragmentRoot.findViewById(R.id.back_btn).setLayoutParams(backLayoutParams);
			// Back only pops this fragment's own back-stack entry, unlike the dialog branch that
			// clears the whole stack.
			fragmentRoot.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					doBackPress();
				}
			});
			// Both clock icons are squares 7.3% of the screen width on a side and share one params
			// object.
			LinearLayout.LayoutParams clocksLayoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.073), (int) (App.screenWidth * 0.073));
			clocksLayoutParams.gravity = Gravity.CENTER_VERTICAL;
			clocksLayoutParams.rightMargin = (int) (App.screenWidth * 0.073);
			clocksLayoutParams.leftMargin = (int) (App.screenWidth * 0.06);
			fragmentRoot.findViewById(R.id.clock_1_iv).setLayoutParams(clocksLayoutParams);
			fragmentRoot.findViewById(R.id.clock_2_iv).setLayoutParams(clocksLayoutParams);

			// One params object is shared by all four arrow icons, so changing it resizes them
			// together.
			LinearLayout.LayoutParams backUploadLayoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.06), (int) (App.screenWidth * 0.06));
			backUploadLayoutParams.rightMargin = (int) (App.screenWidth * 0.073);
			backUploadLayoutParams.leftMargin = (int) (App.screenWidth * 0.073);
			backUploadLayoutParams.gravity = Gravity.CENTER_VERTICAL;
			fragmentRoot.findViewById(R.id.upload_1_iv).setLayoutParams(backUploadLayoutParams);
			fragmentRoot.findViewById(R.id.download_1_iv).setLayoutParams(backUploadLayoutParams);
			fragmentRoot.findViewById(R.id.download_2_iv).setLayoutParams(backUploadLayoutParams);
			fragmentRoot.findViewById(R.id.back_2_iv).setLayoutParams(backUploadLayoutParams);
			// DATE AND HOUR
			LinearLayout.LayoutParams back_1_tv_layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (App.screenHeight * 0.073 * 1.26));
			back_1_tv_layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			fragmentRoot.findViewById(R.id.forth_1_tv).setLayoutParams(back_1_tv_layoutParams);
			fragmentRoot.findViewById(R.id.back_1_tv).setLayoutParams(back_1_tv_layoutParams);
			LinearLayout.LayoutParams upload_city_layoutparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.073));
			upload_city_layoutparams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			fragmentRoot.findViewById(R.id.ll_forth_upload).setLayoutParams(upload_city_layoutparams);
			fragmentRoot.findViewById(R.id.ll_forth_download).setLayoutParams(upload_city_layoutparams);
			fragmentRoot.findViewById(R.id.ll_back_upload).setLayoutParams(upload_city_layoutparams);
			fragmentRoot.findViewById(R.id.ll_back_download).setLayoutParams(upload_city_layoutparams);

			LinearLayout.LayoutParams passLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.073));
			passLayoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			fragmentRoot.findViewById(R.id.details_passengers_txt).setLayoutParams(passLayoutParams);
			fragmentRoot.findViewById(R.id.details_passengers_txt).setPadding(0, 0, (int) (App.screenWidth * 0.073), 0);

			fragmentRoot.findViewById(R.id.forth_txt).setPadding(0, 0, 0, (int) (App.screenHeight * 0.0156));
			fragmentRoot.findViewById(R.id.back_txt).setPadding(0, (int) (App.screenHeight * 0.025), 0, (int) (App.screenHeight * 0.0156));
			fragmentRoot.findViewById(R.id.details_passengers_tittle_txt).setPadding(0, (int) (App.screenHeight * 0.025), 0, (int) (App.screenHeight * 0.0156));
			fragmentRoot.findViewById(R.id.options_paying_txt).setPadding(0, (int) (App.screenHeight * 0.025), 0, (int) (App.screenHeight * 0.0156));

			// DATA;
			credit_tv = (TextView) fragmentRoot.findViewById(R.id.credit_tv);
			rav_kav_tv = (TextView) fragmentRoot.findViewById(R.id.rav_kav_tv);
			next_btn = ((Button) fragmentRoot.findViewById(R.id.next_tv));
			rav_kav_tv.setText(" 0 " + getString(R.string.units));

			((TextView) fragmentRoot.findViewById(R.id.credit_tv)).setTypeface(App.typeBold);
			((TextView) fragmentRoot.findViewById(R.id.rav_kav_tv)).setTypeface(App.typeBold);
			((TextView) fragmentRoot.findViewById(R.id.or_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));
			((TextView) fragmentRoot.findViewById(R.id.credit_tittle_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.87));
			((TextView) fragmentRoot.findViewById(R.id.credit_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.95));
			((TextView) fragmentRoot.findViewById(R.id.rav_kav_tittle_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.87));
			((TextView) fragmentRoot.findViewById(R.id.rav_kav_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.95));
			((Button) fragmentRoot.findViewById(R.id.next_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));
			((TextView) fragmentRoot.findViewById(R.id.sub_hdr_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.75));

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

			((TextView) fragmentRoot.findViewById(R.id.num_pay_cancel__tittle_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.97));
			((TextView) fragmentRoot.findViewById(R.id.num_pay_cancel_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 1.05));

			((TextView) fragmentRoot.findViewById(R.id.num_pay_cancel_tv)).setTypeface(App.typeBold);

			// Switches the reused layout to cancel mode by hiding the rl_3 block and showing the
			// refund-amount row.
			fragmentRoot.findViewById(R.id.rl_3).setVisibility(View.GONE);
			fragmentRoot.findViewById(R.id.ll_pay_cancel).setVisibility(View.VISIBLE);

			// Replaces the row's params with RelativeLayout params, which assumes its parent is a
			// RelativeLayout.
			RelativeLayout.LayoutParams cancLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.053));
			fragmentRoot.findViewById(R.id.ll_pay_cancel).setLayoutParams(cancLayoutParams);

			// STEPS...
			set_content_pag();
		}
		catch (Exception e)
		{
			EggedLog.eException(e);
		}
	}

	/**
	 * Reads the first passenger's trip details as the trip for the whole order. The first entry is
	 * the outbound leg and a second entry, when present, is the return leg.
	 */
	private void set_content_pag()
	{
		next_btn.setBackgroundResource(R.drawable.next_button_on);
		next_btn.setText(getResources().getString(R.string.cancel_the_buy));
		// In the pattern, the doubled quote prints a literal apostrophe after the day name, and
		// the single-quoted segment keeps the hour word from being read as pattern letters.
		SimpleDateFormat sdfTime = new SimpleDateFormat(" EEE''" + " dd.MM.yy " + "' " + getResources().getString(R.string.hour) + "'" + " HH:mm");

		// A date that fails to parse is logged here, so the station, passenger and amount filling
		// below still runs.
		try
		{
			((TextView) fragmentRoot.findViewById(R.id.forth_1_tv)).setText(sdfTime.format(App.dateFormat.parse(order.getPassengerDetails().get(0).getTripDetails().get(0).getHourAscend())));
			// A second trip detail means a return leg exists, so only then is the return date
			// filled.
			if (order.getPassengerDetails().get(0).getTripDetails().size() > 1)
			{
				((TextView) fragmentRoot.findViewById(R.id.back_1_tv)).setText(sdfTime.format(App.dateFormat.parse(order.getPassengerDetails().get(0).getTripDetails().get(1)
						.getHourAscend())));
				// For a free return, the time is replaced by the trip's date alone, with a literal
				// comma after the day name.
				if (order.getPassengerDetails().get(0).getTripDetails().get(0).getTrip().getFreeReturn().equals("true"))
				{
					sdfTime = new SimpleDateFormat(" EEE','" + " " + "dd.MM.yy");
					((TextView) fragmentRoot.findViewById(R.id.back_1_tv)).setText(sdfTime.format(App.dateFormat.parse(order.getPassengerDetails().get(0).getTripDetails().get(1).getTrip()
							.getTripDate())));
				}
			}
		}
		catch (Exception e)
		{
			EggedLog.eException(e);
		}
		// DETAILS...
		((TextView) fragmentRoot.findViewById(R.id.forth_upload_city_tv)).setText(order.getPassengerDetails().get(0).getTripDetails().get(0).getStationStart().getStationDesc());
		((TextView) fragmentRoot.findViewById(R.id.forth_download_city_tv)).setText(order.getPassengerDetails().get(0).getTripDetails().get(0).getStationEnd().getStationDesc());
		// HIDE/SHOW
		if (order.getPassengerDetails().get(0).getTripDetails().size() > 1)
		{
			// The return block is made visible only here; for a one-way order it keeps whatever
			// visibility the layout gives it.
			fragmentRoot.findViewById(R.id.ll_back).setVisibility(View.VISIBLE);
			((TextView) fragmentRoot.findViewById(R.id.back_upload_city_tv)).setText(order.getPassengerDetails().get(0).getTripDetails().get(1).getStationStart().getStationDesc());
			((TextView) fragmentRoot.findViewById(R.id.back_download_city_tv)).setText(order.getPassengerDetails().get(0).getTripDetails().get(1).getStationEnd().getStationDesc());
		}
		// _passDetail lists the groups and diff sums the refund, both built from the grouping made
		// in the constructor.
		String _passDetail = "";
		float diff = 0;
		for (int i = 0; i < pass.size(); i++)
		{
			Passenger temp = pass.get(i);
			try
			{
				// Groups are joined by a bare comma; for example, counter [2, 1] gives "2 descA,1
				// descB".
				_passDetail += (i > 0 ? "," : "") + counter[i] + " " + temp.getPassType().getPassDescription();
				// The representative's price is multiplied by its group size; for example, 2 at
				// "12.5" plus 1 at "8" gives 33.0. If the parse fails, the group's text has
				// already been appended but its amount is left out.
				diff += counter[i] * Float.parseFloat(temp.getTripDetails().get(0).getPayment().getPrice());
			}
			catch (Exception e)
			{
				EggedLog.eException(e);
			}
		}
		// Payment type codes are compared as strings. Units put the label after the number, the
		// other types put the currency string before it, and float concatenation always shows a
		// decimal, such as "33.0".
		if (order.getPaymentType().getPaymentType().equals("4")) //Rav Kav units
		{
			((TextView) fragmentRoot.findViewById(R.id.num_pay_cancel_tv)).setText(diff + " " + getResources().getString(R.string.short_units));
			((TextView) fragmentRoot.findViewById(R.id.num_pay_cancel__tittle_tv)).setText(getResources().getString(R.string.sum_units_rav_kav_for_cancel));
		}
		else if (order.getPaymentType().getPaymentType().equals("3")) //Pay Pal
		{
			((TextView) fragmentRoot.findViewById(R.id.num_pay_cancel_tv)).setText(getResources().getString(R.string.shach) + diff);
			((TextView) fragmentRoot.findViewById(R.id.num_pay_cancel__tittle_tv)).setText(getResources().getString(R.string.sum_units_paypal_for_cancel));
		}
		else //CREDIT
		{
			((TextView) fragmentRoot.findViewById(R.id.num_pay_cancel_tv)).setText(getResources().getString(R.string.shach) + diff);
			((TextView) fragmentRoot.findViewById(R.id.num_pay_cancel__tittle_tv)).setText(getResources().getString(R.string.sum_units_credit_for_cancel));
		}

		((TextView) fragmentRoot.findViewById(R.id.details_passengers_txt)).setText(_passDetail);
	}

	// ////////////////////////////////////////////////////////////////////
	// OnClick..
	// ////////////////////////////////////////////////////////////////////

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Answer from the confirmation dialog opened by the next button.
		if (requestCode == 10)
		{

			if (resultCode == Activity.RESULT_OK)
			{
				// A res of "1" pops every back-stack entry; any other value goes on to send the
				// cancellation.
				if (data.getStringExtra("res").equals("1"))
				{
					if (getActivity() != null)
						getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
				}
				else
				{
					// The whole order is serialized with Gson and re-parsed into a JSONObject,
					// which is the form the CancelOrder request takes.
					final String _order = new Gson().toJson(order);
					try
					{
						// Shows a progress indicator while the request runs; the callback reuses
						// counter and passDesc, so they must still match the order.
						new WebExecutor(getSuperActivity(), new CancelOrder(new JSONObject(_order)), new OnComplete<JSONObject>()
						{
							@Override
							public void complete(JSONObject result)
							{
								try
								{
									// Unlike the dialog message, this summary omits the passengers
									// word; it is handed to FinishPyingFragment.
									String _passBuilder = "";
									for (int i = 0; i < counter.length; i++)
									{
										if (counter[i] > 0)
										{
											if (_passBuilder.isEmpty())
											{
												_passBuilder = counter[i] + " " + getResources().getString(R.string.kind_of) + " " + passDesc[i];
											}
											else
											{
												_passBuilder += ", " + counter[i] + " " + getResources().getString(R.string.kind_of) + " " + passDesc[i];
											}
										}
									}
									float totalSum = 0;
									for (Passenger p : order.getPassengerDetails())
									{
										// The running sum is kept as a float, so no step
										// truncates. For example, 12.5 + 12.5 yields 25.
										totalSum += Float.parseFloat(p.getTripDetails().get(0).getPayment().getPrice());
									}
									// The reply's valid flag is compared as the string "true". A
									// missing key makes getString throw, which the catch below
									// logs without showing any message.
									if (result.getString("valid").equals("true"))
									{
										GlobalUtils.beginFragmentTransaction(getActivity(), new FinishPyingFragment(order, _passBuilder, totalSum, true), "FinishPyingFragment");
									}
									else
									{
										// For any reply other than "true", the server's own error
										// text is shown and the user stays on this screen.
										showToast(result.getString("errDescription"));
									}
								}
								catch (JSONException e)
								{
									EggedLog.eException(e);
								}
							}
						}).showProgress(true).execute();
					}
					catch (JSONException e)
					{
						// Reached if the Gson output cannot be parsed as a JSONObject; then no
						// request is sent.
						EggedLog.eException(e);
					}
				}
			}
			// Returns early, so request code 10 never reaches super.onActivityResult.
			return;
		}
		else if (requestCode == 1)
		{
			// Answer from a passenger-type picker: the child row whose tag matches the returned
			// tag takes the chosen type.
			if (resultCode == Activity.RESULT_OK)
			{
				for (int i = 0; i < layout.getChildCount(); i++)
				{
					KindPassenger child = (KindPassenger) layout.getChildAt(i);
					if (child.getTag().equals(data.getStringExtra("tag")))
					{
						child.setPassengerType((PassengerType) data.getSerializableExtra("PassengerType"));
						// Totals are recomputed right after each match, so the display always
						// reflects the latest choice.
						setPrice();
					}
				}
			}
		}
		// Only request codes other than 10 reach this call.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Sums units and price over every row with a positive count and a chosen type. Example: 3
	 * passengers at price "5.5" and units "2" give 16.5 and 6.0.
	 */
	private void setPrice()
	{
		float _rav_kav = 0;
		float _price = 0;
		enableNext = false;
		for (int i = 0; i < layout.getChildCount(); i++)
		{
			KindPassenger temp = (KindPassenger) layout.getChildAt(i);
			if (temp.getNumPassengers() > 0 && temp.getPassengerType() != null)
			{
				try
				{
					// Set before parsing, so a row whose numbers fail to parse still counts as a
					// valid selection.
					enableNext = true;
					_rav_kav += temp.getNumPassengers() * Float.parseFloat(temp.getPassengerType().getValueUnits());
					_price += temp.getNumPassengers() * Float.parseFloat(temp.getPassengerType().getPrice());
				}
				catch (Exception e)
				{
					EggedLog.eException(e);
				}
			}
		}
		rav_kav_tv.setText(_rav_kav + " " + getResources().getString(R.string.units));
		credit_tv.setText(_price + " " + getResources().getString(R.string.shach_icon));
		// The background shows the selection state; with no qualifying row it switches to the off
		// image.
		next_btn.setBackgroundResource(enableNext ? R.drawable.next_button_on : R.drawable.next_button_off);
	}

	public void onClickActionBarMenu()
	{
		// Delegates to a static method on MainActivity, so it needs no reference to an attached
		// activity.
		MainActivity.onClickActionBarMenu();
	}

	@Override
	public void doBackPress()
	{
		// The null check skips the pop when the fragment is no longer attached to an activity.
		if (getActivity() != null)
			getActivity().getSupportFragmentManager().popBackStack();
	}

}
