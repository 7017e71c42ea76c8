/*
 * Groups an order's passengers by pass type and shows one list row per type, with how many
 * passengers hold it. The Order constructor builds three parallel structures: pass, counter and
 * passDesc share indexes, and onCreateView later reads them. Every view's size is computed as a
 * fraction of the App screen dimensions, so the layout scales with the device. The next button
 * hands the order and both arrays to UpdateDateTripFragment. The no-argument constructor leaves
 * order, counter and passDesc unset.
 */
package fragment;

import adapter.UpdateChoosePassangerAdapter;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.Order;
import classes.Passenger;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

import java.util.ArrayList;

import main.BaseFragment;

import utils.GlobalUtils;

public class Update_choose_passangers_fragment extends BaseFragment {
	public static final String TAG = "Update_choose_passanger";
	/**
	 * Holds the first passenger of each distinct pass type, in order of first appearance.
	 */
	ArrayList<Passenger> pass = new ArrayList<Passenger>();
	EditText tz_ed, order_ed;
	/**
	 * Sized to the full passenger count, but only the first pass.size() slots get filled. The
	 * remaining slots stay 0.
	 */
	int [] counter;
	Order order;
	/**
	 * Same size as counter. Slots past the distinct types stay null.
	 */
	String[] passDesc;
	
	public Update_choose_passangers_fragment()
	{
	}

	public  Update_choose_passangers_fragment(Order order) 
	{
		this.order = order;
		counter = new int[order.getPassengerDetails().size()];
		passDesc = new String[order.getPassengerDetails().size()];
		
		
		int index = 0;

		// one entry per distinct pass type, with the number of passengers holding it
		for (int i = 0; i < order.getPassengerDetails().size(); i++) {
			boolean exist = false;
			Passenger p = order.getPassengerDetails().get(i);
			// Scans only earlier passengers, comparing pass types with equals. A type already seen
			// there is skipped.
			for (int j = 0; j < i; j++) {
				if (p.getPassType().getPassType().equals(order.getPassengerDetails().get(j).getPassType().getPassType())) {
					exist = true;
					break;
				}
			}
			int counter_pass = 0;
			if (!exist) {
				// Counting starts at i itself, so a new type always gets at least 1. Example:
				// types A, B, A, C give counter [2, 1, 1, 0], passDesc [A, B, C, null], and pass
				// holds passengers 0, 1 and 3.
				for (int n = i; n < order.getPassengerDetails().size(); n++) {
					if (order.getPassengerDetails().get(i).getPassType().getPassType().equals(order.getPassengerDetails().get(n).getPassType().getPassType())) {
						counter_pass++;
					}
				}
			}

			// A count of zero happens only when the type was already seen, so this test is
			// equivalent to !exist.
			if (counter_pass > 0) {
				counter[index] = counter_pass;
				// Takes the description from the first passenger of this type.
				passDesc[index] = p.getPassType().getPassDescription();
				index++;
				pass.add(p);
			}

		}
	}
		
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		fragmentRoot = inflater.inflate(R.layout.fragment_update_choose_passenger, container, false);
		initViews();
		return fragmentRoot;
	}

	private void initViews() {
		
		UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all), App.typeRegular);
		fragmentRoot.findViewById(R.id.warp_top_bar).setLayoutParams(new LinearLayout.LayoutParams(App.screenWidth, App.topbarHeight));
	     fragmentRoot.findViewById(R.id.warp_top_bar).setBackgroundResource(R.drawable.topbar);
		// The side padding is 7% of the screen width on each side.
		fragmentRoot.findViewById(R.id.ll).setPadding((int)(App.screenWidth * 0.07), 0, (int)(App.screenWidth * 0.07), 0);
		((TextView)fragmentRoot.findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
		TextView hdr_tv = (TextView) fragmentRoot.findViewById(R.id.hdr_txt);
		hdr_tv.setPadding(0, (int) (App.screenHeight * 0.057), 0, (int) (App.screenHeight * 0.057));
		hdr_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,App.topbarTextHeight);
		// The button is 42.4% of the screen width wide and 29% of that wide. On a 1080 px screen:
		// (int)457.92 = 457 wide, (int)132.80 = 132 high.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int)(App.screenWidth * 0.424), (int)((App.screenWidth * 0.424) * 0.29));
		fragmentRoot.findViewById(R.id.next_tv).setLayoutParams(lp);
		fragmentRoot.findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes the same order, counter and passDesc built in the constructor, including
				// their unfilled trailing slots.
				GlobalUtils.beginFragmentTransaction(
						getActivity(),
						new UpdateDateTripFragment(order , counter , passDesc),
						"UpdateDateTripFragment");
				
			}
		});

		// The back button shares the next button's height but is only 22% of the screen width
		// wide.
		LinearLayout.LayoutParams lp9 = new LinearLayout.LayoutParams((int)(App.screenWidth * 0.220), (int)((App.screenWidth * 0.424) * 0.29));
		fragmentRoot.findViewById(R.id.back_btn).setLayoutParams(lp9);
		fragmentRoot.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				doBackPress();
			}
		});
		RelativeLayout rl = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
		LinearLayout ll = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);
		
		rl.setLayoutParams(new LinearLayout.LayoutParams(App.screenWidth, (int) (App.screenHeight * 0.077)));

		RelativeLayout.LayoutParams barBox_ivPrms = (RelativeLayout.LayoutParams) fragmentRoot
				.findViewById(R.id.bar_box_iv).getLayoutParams();
		// The bar box and the ll_images row get identical size, so the strip added below lines up
		// with the bar.
		barBox_ivPrms.width = (int) (App.screenWidth * 0.887);
		barBox_ivPrms.height = (int) ((App.screenWidth * 0.887) * 0.028);
		fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(barBox_ivPrms);

		RelativeLayout.LayoutParams llimages_ivPrms = (RelativeLayout.LayoutParams) fragmentRoot
				.findViewById(R.id.ll_images).getLayoutParams();
		llimages_ivPrms.width = (int) (App.screenWidth * 0.887);
		llimages_ivPrms.height = (int) ((App.screenWidth * 0.887) * 0.028);
		fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(llimages_ivPrms);

		LinearLayout.LayoutParams iv1Prms = new LinearLayout.LayoutParams(
				(int) (App.screenWidth * 0.1767), (int) ((App.screenWidth * 0.1767) * 0.31));
		iv1Prms.rightMargin = (int) (App.screenWidth * 0.002);
		// The strip is one third of the bar's 88.7% width, with a small left margin.
		LinearLayout.LayoutParams iv2Prms = new LinearLayout.LayoutParams(
				(int) ((App.screenWidth * 0.887) / 3), (int) ((App.screenWidth * 0.1767) * 0.31));
		iv2Prms.leftMargin = (int) (App.screenWidth * 0.002);

		iv2Prms.gravity = Gravity.RIGHT;

		// Adds a coloured TextView strip with right gravity inside ll_images to mark progress on
		// the bar.
		rl.setVisibility(View.VISIBLE);
		TextView iv2 = new TextView(getSuperActivity());
		iv2.setBackgroundColor(Color.parseColor("#26ADD1"));
		ll.addView(iv2, iv2Prms);

		// details_tv and kind_pass_tv share one row height of 6% of the screen height.
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.4), (int) (App.screenHeight * 0.06));
		lp2.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
		fragmentRoot.findViewById(R.id.details_tv).setLayoutParams(lp2);
		

		LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams((int)(App.screenWidth * 0.46), (int) (App.screenHeight * 0.06));
		lp3.gravity =  Gravity.CENTER;

		fragmentRoot.findViewById(R.id.kind_pass_tv).setLayoutParams(lp3);
		LinearLayout.LayoutParams lp10 = new LinearLayout.LayoutParams((int)(App.screenWidth * 0.220), (int)(App.screenWidth * 0.424 * 0.29));

		// Replaces the lp9 params set earlier with an object of equal dimensions.
		fragmentRoot.findViewById(R.id.back_btn).setLayoutParams(lp10);
		fragmentRoot.findViewById(R.id.ll_comment_2).setPadding(0, (int) (App.screenHeight * 0.03), 0, 0);
		fragmentRoot.findViewById(R.id.ll_bottom).setPadding((int) (App.screenWidth * 0.07), 0, (int) (App.screenWidth * 0.07), (int) (App.screenHeight * 0.05));
		// The list has a fixed height of 32.5% of the screen height, so longer lists scroll within
		// it.
		LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(App.screenHeight*0.325));
		lp5.bottomMargin = (int)(App.screenHeight*0.031);
		fragmentRoot.findViewById(R.id.lst).setLayoutParams(lp5);
		// Both star icons use this one LayoutParams instance, so any later change to it affects
		// both.
		LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams((int)(App.screenWidth * 0.03), (int) (App.screenWidth * 0.03));
		lp6.leftMargin = (int) (App.screenWidth * 0.033);
		lp6.gravity = Gravity.TOP;

	
		
		fragmentRoot.findViewById(R.id.star_iv).setLayoutParams(lp6);
		fragmentRoot.findViewById(R.id.star_iv_2).setLayoutParams(lp6);
		((Button)fragmentRoot.findViewById(R.id.next_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));
		((Button)fragmentRoot.findViewById(R.id.back_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.9));
		((TextView)fragmentRoot.findViewById(R.id.comment_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));
		((TextView)fragmentRoot.findViewById(R.id.comment_tv_2)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));

		((TextView)fragmentRoot.findViewById(R.id.kind_pass_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));
		((TextView)fragmentRoot.findViewById(R.id.details_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 0.85));

		// Rows come from pass; for each row, the entry of counter at the same index holds how many
		// passengers share that row's pass type.
		UpdateChoosePassangerAdapter adapter = new UpdateChoosePassangerAdapter(getActivity(), 0, pass,
				counter );
		((ListView) fragmentRoot.findViewById(R.id.lst)).setAdapter(adapter);
	
		
	}

	
	@Override
	public void doBackPress() {
		// Skips the pop when the fragment is no longer attached to an activity.
		if (getActivity()!=null)
			getActivity()
					.getSupportFragmentManager()
					.popBackStack();
	}
	
	public void onClickActionBarMenu() {
		MainActivity.onClickActionBarMenu();
	}
}
