/*
 * Shows the thank-you screen that ends the feedback flow, with a close button to leave it.
 * initViews looks up the views of the inflated layout and computes sizes as fractions of the
 * screen. Closing and going back both call doBackPress, which pops every back stack entry at once.
 * It leaves the status bar colour untouched.
 */
package fragment.feedback;

import adapter.information.SearchCityAdapter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.information.City;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import java.util.ArrayList;

import main.BaseFragment;

/**
 * A simple {@link Fragment} subclass.
 */
public class FeedBackEndFragment extends BaseFragment {

	public static final String TAG = "FeedBackEndFragment";

	SearchCityAdapter adapter;

	ListView list;

	ArrayList<City> objects;

	LinearLayout.LayoutParams layoutParams;
	RelativeLayout.LayoutParams layoutParams2;
	
	/**
	 * Android recreates fragments through a public no-argument constructor, so this one must stay.
	 */
	public FeedBackEndFragment() {
		// Required empty public constructor
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root is kept in fragmentRoot because initViews finds every view through it.
		fragmentRoot = inflater.inflate(R.layout.fragment_feed_back_end,
				container, false);
		initViews();
		return fragmentRoot;
	}

	private void initViews() {

		TextView titleTxt = (TextView) fragmentRoot.findViewById(R.id.title_txt);

		TextView txt = (TextView) fragmentRoot.findViewById(R.id.txt);
		// 80% of the width, so 864 px on a 1080 px wide screen, with a 119 px top margin on a 1920
		// px tall screen.
		layoutParams = new LinearLayout.LayoutParams((int)(App.screenWidth*0.8),
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, (int)(App.screenHeight*0.0620), 0, 0);

		TextView tanksTxt = (TextView) fragmentRoot.findViewById(R.id.tanks_txt);
		layoutParams = new LinearLayout.LayoutParams((int)(App.screenWidth*0.1018), (int)(App.screenHeight*0.0484));
		layoutParams.setMargins((int)(App.screenWidth*0.0368), (int)(App.screenHeight*0.0620), 0, 0);

		layoutParams = new LinearLayout.LayoutParams(App.screenWidth,
				(int)(App.screenHeight*0.18));
		layoutParams.setMargins(0, (int)(App.screenHeight*0.0715), 0, (int)(App.screenHeight*0.0743));

		TextView closeBtn = (TextView) fragmentRoot.findViewById(R.id.close_btn);
		// On a 1080x1920 screen this gives 587 x 142 px, with a 142 px bottom margin.
		layoutParams = new LinearLayout.LayoutParams((int)(App.screenWidth*0.5436),
				(int)(App.screenHeight*0.0743));
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		layoutParams.setMargins(0, 0, 0, (int)(App.screenHeight*0.0743));

		closeBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing takes the same path as back, so both clear the stack.
				doBackPress();
			}
		});
	}

	

	public void onClickActionBarMenu() {
		MainActivity.onClickActionBarMenu();
	}

	

	@Override
	public void doBackPress() {
		// The null check skips the pop when the fragment is detached.
		if (getActivity() != null) {
			// 1 = POP_BACK_STACK_INCLUSIVE: clears the whole back stack
			getActivity().getSupportFragmentManager().popBackStack(null, 1);
		}
	}
}
