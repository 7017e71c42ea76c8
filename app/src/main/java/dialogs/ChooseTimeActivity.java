/*
 * Shows the trips a GetTrips web request returns for the route, dates and ticket options passed in
 * the launching Intent, and hands the one the user taps back to the caller. onCreate copies the
 * extras into fields, sizes views as fractions of App.screenWidth and App.screenHeight, shows the
 * travel date, then runs a WebExecutor. Its complete callback splits the result into trips1 and
 * trips2, binds each to a ChooseTimeAdapter, and stretches both lists to full content height. A
 * tap returns that Trips under "trips" with RESULT_OK and finishes.
 */
package dialogs;

import adapter.ChooseTimeAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.Trips;

import com.quatenex.appmall.App;
import com.quatenex.appmall.BaseActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import utils.EggedLog;

import web.GetTrips;

public class ChooseTimeActivity extends BaseActivity {

	/**
	 * Raw Intent extras, passed to GetTrips in this order. tripDateBack is dereferenced with
	 * isEmpty(), so the caller must supply it, empty when there is no return date.
	 */
	String tripType, startStaion, endStation, tripDateforward, timeFrom,
			tripDateBack, freeReturn, forwardNextDay, mainStation, direction,
			ticketType, passNum, priceCode;

	/**
	 * Created only inside the complete callback, so they stay null until the request finishes; the
	 * click listeners index them by row position.
	 */
	ArrayList<Trips> trips1;
	ArrayList<Trips> trips2;
	ListView lst1, lst2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_time);

		tripType = getIntent().getStringExtra("tripType");
		startStaion = getIntent().getStringExtra("startStaion");
		endStation = getIntent().getStringExtra("endStation");
		tripDateforward = getIntent().getStringExtra("tripDateforward");
		timeFrom = getIntent().getStringExtra("timeFrom");
		tripDateBack = getIntent().getStringExtra("tripDateBack");
		freeReturn = getIntent().getStringExtra("freeReturn");
		forwardNextDay = getIntent().getStringExtra("forwardNextDay");
		mainStation = getIntent().getStringExtra("mainStation");
		direction = getIntent().getStringExtra("direction");
		ticketType = getIntent().getStringExtra("ticketType");
		passNum = getIntent().getStringExtra("passNum");
		priceCode = getIntent().getStringExtra("priceCode");

		UIUtils.applyCustomFont(findViewById(R.id.warp_all),
				App.typeRegular);
		
		// Horizontal padding of 3.7% of screen width per side, e.g. 1080px wide gives (int)39.96 =
		// 39px.
		findViewById(R.id.ll).setPadding(
				(int)( (App.screenWidth* .037)),
				0,
				(int)(  (App.screenWidth* .037)),
				0);
		
		// Centered box at 96.5% by 96.7% of the screen, e.g. 1080x1920 gives 1042x1856.
		RelativeLayout.LayoutParams rl_params = new RelativeLayout.LayoutParams(
				(int) (App.screenWidth * .965),
				(int) (App.screenHeight * .967));
		rl_params.addRule(RelativeLayout.CENTER_IN_PARENT);
		findViewById(R.id.ll).setLayoutParams(rl_params);
	
		
		LinearLayout.LayoutParams titletxt_params = new LinearLayout.LayoutParams(
				(int) (App.screenWidth * .8),
				(int) (App.screenHeight * .06));
		titletxt_params.bottomMargin = (int) (App.screenHeight * .034);
		titletxt_params.topMargin = (int) (App.screenHeight * .055);
		titletxt_params.gravity = Gravity.CENTER_VERTICAL;
		findViewById(R.id.title_txt).setLayoutParams(titletxt_params);
		
		LinearLayout.LayoutParams top_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) (App.screenHeight * .06));
		findViewById(R.id.ll_top).setLayoutParams(top_params);
		findViewById(R.id.ll_top_2).setLayoutParams(top_params);
		
		// Column widths .42 + .171 + .19 = .781 of screen width per header row. Each params object
		// is shared by the matching column of both header rows, so changing one later changes
		// both.
		LinearLayout.LayoutParams col1_params = new LinearLayout.LayoutParams(
				(int) (App.screenWidth * .42),
				LinearLayout.LayoutParams.MATCH_PARENT);
		findViewById(R.id._1_tv).setLayoutParams(col1_params);
		findViewById(R.id._4_tv).setLayoutParams(col1_params);
		
		LinearLayout.LayoutParams col15_params = new LinearLayout.LayoutParams(
				(int) (App.screenWidth * .171),
				LinearLayout.LayoutParams.MATCH_PARENT);
		col15_params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		findViewById(R.id._5_tv).setLayoutParams(col15_params);
		findViewById(R.id._2_tv).setLayoutParams(col15_params);
		
		LinearLayout.LayoutParams col2_params = new LinearLayout.LayoutParams(
				(int) (App.screenWidth * .19),
				LinearLayout.LayoutParams.MATCH_PARENT);
		col2_params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
		findViewById(R.id._3_tv).setLayoutParams(col2_params);
		findViewById(R.id._6_tv).setLayoutParams(col2_params);
		
		// The cast requires scrl's parent to be a LinearLayout; it takes 70% of screen height and
		// holds both lists.
		LinearLayout.LayoutParams scrll_params = (LinearLayout.LayoutParams) findViewById(R.id.scrl).getLayoutParams();
		scrll_params.height = (int) (App.screenHeight * .700);
		findViewById(R.id.scrl).setLayoutParams(scrll_params);
		
		((TextView) findViewById(R.id.title_txt)).setText(getIntent()
				.getStringExtra("tittle"));
		((TextView) findViewById(R.id.title_txt))
				.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
		((TextView) findViewById(R.id.date_txt))
				.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(float) (App.topbarTextHeight * 1.5));
		((TextView) findViewById(R.id.after_midd_txt))
				.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(float) (App.topbarTextHeight * .5));
		((TextView) findViewById(R.id.titttle_list_2_txt))
				.setTextSize(TypedValue.COMPLEX_UNIT_PX,
						(float) (App.topbarTextHeight * .8));
		((TextView) findViewById(R.id._1_tv)).setTextSize(
				TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * .8));
		((TextView) findViewById(R.id._2_tv)).setTextSize(
				TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * .8));
		((TextView) findViewById(R.id._3_tv)).setTextSize(
				TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * .8));
		((TextView) findViewById(R.id._4_tv)).setTextSize(
				TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * .8));
		((TextView) findViewById(R.id._5_tv)).setTextSize(
				TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * .8));
		((TextView) findViewById(R.id._6_tv)).setTextSize(
				TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * .8));

		lst1 = (ListView) findViewById(R.id.lst1);
		lst2 = (ListView) findViewById(R.id.lst2);

		// No locale is given, so day names follow the device's default locale.
		SimpleDateFormat formatter = new SimpleDateFormat("EEE, dd.MM.yy");

		// Shows the return date when one was given, else the forward date. A parse failure is
		// logged and leaves date_txt unchanged.
		try {
			((TextView) findViewById(R.id.date_txt)).setText(formatter
					.format(App.dateFormat.parse(tripDateBack.isEmpty() ? tripDateforward
							: tripDateBack)));
		} catch (ParseException e) {
			EggedLog.eException(e);
		}
		// The request runs with a progress indicator; every view below that depends on trips is
		// set up only in complete.
		new WebExecutor(this, new GetTrips(tripType, startStaion, endStation,
				tripDateforward, timeFrom, tripDateBack, freeReturn,
				mainStation, direction, ticketType, passNum, priceCode,
				forwardNextDay), new OnComplete<ArrayList<Trips>>() {

			@Override
			public void complete(ArrayList<Trips> result) {
				// Hidden first so that it shows only if an adapter later calls afterMidNight;
				// either list can reveal it.
				findViewById(R.id.after_midd_txt)
						.setVisibility(View.GONE);
				trips1 = new ArrayList<>();
				trips2 = new ArrayList<>();
				// Trips matching the requested start and end go to the first list, the rest to the second
				for (Trips trip : result) {
					// Exact site-symbol match on both ends; a null symbol here would throw.
					if (trip.getTripDetails().getStartPoint().getSiteSymbol()
							.equals(startStaion)
							&& trip.getTripDetails().getEndPoint()
									.getSiteSymbol().equals(endStation)) {
						trips1.add(trip);
					} else {
						trips2.add(trip);
					}
				}

				// Each adapter gets the same date as date_txt shows.
				ChooseTimeAdapter adapter = new ChooseTimeAdapter(
						ChooseTimeActivity.this, 0, trips1,
						tripDateBack.isEmpty() ? tripDateforward
								: tripDateBack) {
					@Override
					public void afterMidNight() {
						findViewById(R.id.after_midd_txt).setVisibility(
								View.VISIBLE);
					}
				};
				lst1.setAdapter(adapter);

				adapter = new ChooseTimeAdapter(ChooseTimeActivity.this, 0,
						trips2, tripDateBack.isEmpty() ? tripDateforward
								: tripDateBack) {
					@Override
					public void afterMidNight() {
						findViewById(R.id.after_midd_txt).setVisibility(
								View.VISIBLE);
					}
				};
				lst2.setAdapter(adapter);

				// Run after setAdapter, since the helper returns early when a list has no adapter.
				ChooseTimeActivity.setListViewHeightBasedOnChildren(lst1);
				ChooseTimeActivity.setListViewHeightBasedOnChildren(lst2);
				// A header row and the second title are hidden when their list is empty.
				findViewById(R.id.ll_top).setVisibility(
						trips1.size() == 0 ? View.GONE : View.VISIBLE);
				findViewById(R.id.ll_top_2).setVisibility(
						trips2.size() == 0 ? View.GONE : View.VISIBLE);
				findViewById(R.id.titttle_list_2_txt).setVisibility(
						trips2.size() == 0 ? View.GONE : View.VISIBLE);
				
				
				lst1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
					Intent intent = new Intent();	
					// arg2 is the tapped row position, valid as an index because the adapter was
					// built from this same list.
					intent.putExtra("trips", trips1.get(arg2));
					setResult(RESULT_OK,intent);
					finish();
					}
				});
				
				
				lst2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
					Intent intent = new Intent();	
					intent.putExtra("trips", trips2.get(arg2));
					setResult(RESULT_OK,intent);
					finish();
					}
				});
			
			}
		}).showProgress(true).execute();
	}

	/**
	 * Left empty: this screen has no loading state or main-menu action of its own.
	 */
	@Override
	public void setLoadingState() {
		
	}

	@Override
	public void onClickMenuMain() {
		
		
	}

	/**
	 * Sets a ListView's height to the sum of all its rows plus the dividers between them, so it
	 * can sit fully expanded inside the outer scroll container. Each row is built with a null
	 * convertView and measured unconstrained. The layout params cast requires a LinearLayout
	 * parent.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {
			// pre-condition
			return;
		}

		int totalHeight = 0;
		for (int i = 0; i < listAdapter.getCount(); i++) {
			View listItem = listAdapter.getView(i, null, listView);
			// unspecified measure spec for both dimensions
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}

		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) listView.getLayoutParams();
		// Dividers are counted only between rows: 3 rows of 120px with 2px dividers give 360 + 2*2
		// = 364; an empty adapter gives 0 because of Math.max.
		params.height = totalHeight
				+ (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
		listView.setLayoutParams(params);
	}
	
	
}
