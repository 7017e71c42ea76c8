/*
 * Shows the closing screen of the complaint flow and clears navigation when the user leaves it.
 * onCreateView inflates the layout into fragmentRoot, turns the host MainActivity's status bar
 * green and runs initViews. initViews applies the regular typeface, sizes the top bar to the full
 * screen width and App.topbarHeight, pads the content and sizes the clean button. The button and
 * the back action both go through doBackPress, which pops every back stack entry rather than one.
 */
package fragment.complain;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

import main.BaseFragment;

public class PublicEndFragment extends BaseFragment {

	public static final String TAG = "PublicEndFragment";
	LinearLayout.LayoutParams layoutParams;

	RelativeLayout.LayoutParams layoutParams2;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		fragmentRoot = inflater.inflate(R.layout.fragment_public_end,
				container, false);

		((MainActivity)getActivity()).setStatusBarGreen();
		initViews();
		return fragmentRoot;
	}

	private void initViews() {
		UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all), App.typeRegular);

		fragmentRoot.findViewById(R.id.warp_top_bar)
			.setLayoutParams(new LayoutParams(App.screenWidth, App.topbarHeight));
		fragmentRoot.findViewById(R.id.warp_top_bar).setBackgroundResource(R.drawable.topbar);

		// The padding is 7% of the width on each side: 75 px each on a 1080 px wide screen, since
		// 75.6 is truncated.
		fragmentRoot.findViewById(R.id.ll).setPadding((int)(App.screenWidth*0.07), 0, (int)(App.screenWidth*0.07), 0);

		TextView titleTxt = (TextView) fragmentRoot.findViewById(R.id.title_txt);

		TextView header1Txt = (TextView) fragmentRoot.findViewById(R.id.header_txt1);

		TextView header2Txt = (TextView) fragmentRoot.findViewById(R.id.header_txt2);
		
		layoutParams2 = new RelativeLayout.LayoutParams((int)(App.screenWidth*0.0972),
				(int)(App.screenWidth*0.0972));
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams2.setMargins((int)(App.screenWidth*0.0524), (int)(App.screenHeight*0.0622), (int)(App.screenWidth*0.0524), 0);

		layoutParams2 = new RelativeLayout.LayoutParams((int)(App.screenWidth*0.7961),
				LayoutParams.WRAP_CONTENT);
		layoutParams2.addRule(RelativeLayout.LEFT_OF, R.id.icon);

		TextView cleanBtn = (TextView) fragmentRoot.findViewById(R.id.clean_btn);
		// On a 1080x1920 screen this gives a 380 x 138 px button with a 62 px top margin.
		layoutParams = new LinearLayout.LayoutParams((int)(App.screenWidth*0.35271),
				(int)(App.screenHeight*0.07213));
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		layoutParams.setMargins(0, (int)(App.screenHeight*0.03234),
				0, 0);
		cleanBtn.setLayoutParams(layoutParams);

		cleanBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The clean button leaves the screen exactly as back does, clearing the whole
				// stack.
				doBackPress();
			}
		});	
	}

	public void onClickActionBarMenu() {
		MainActivity.onClickActionBarMenu();
	}

	@Override
	public void doBackPress() {
		// The null check skips the pop when the fragment is no longer attached to an activity.
		if (getActivity() != null) {
			// 1 = POP_BACK_STACK_INCLUSIVE: clears the whole back stack
			getActivity().getSupportFragmentManager().popBackStack(null, 1);
		}
	}
}
