/*
 * Final step of the complaint flow: it receives both the complaint details and the contact details
 * collected earlier, fills the progress bar with three segments and shows two tick boxes whose
 * states are kept in isEmail and isSms. Each box toggles its flag and shows or hides its tick
 * icon. The send button builds an InsertCustomerComplainSF request from the stored fields as they
 * were received and runs it through WebExecutor. Unless the reply holds the error text, this moves
 * to ComplainEndfragment. The clean button pops every back stack entry instead of returning one
 * step.
 */
package fragment.complain;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.KeyboardManager;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;

import main.BaseFragment;

import utils.GlobalUtils;

import web.feedback.InsertCustomerComplainSF;

public class ComplainFragment3 extends BaseFragment {
	RelativeLayout.LayoutParams layoutParams2;
	LinearLayout.LayoutParams layoutParams;
	/**
	 * Tick icons inside vi_box and vi_box2; each is visible exactly when its matching flag is
	 * true.
	 */
	ImageView vi_icon, vi_icon2;
	/**
	 * These are boxed Booleans, so they must be set before the first click: unboxing a null in the
	 * click handlers would throw NullPointerException. This is why initViews sets both to false
	 * before wiring the boxes.
	 */
	Boolean isEmail, isSms;

	/**
	 * Contact values handed over by the previous step; they fill the first five request arguments
	 * unchanged.
	 */
	String firstName;
	String lastName;
	String email;
	String cellPhone;
	String phone;
	String content;
	String eventDate, driverFirstName, driverLastName, driverPersonalNum, time, lisenseNum, lineNum, location;

	/**
	 * Leaves every field null; values arrive only through the fourteen-argument constructor.
	 */
	public ComplainFragment3() {
	}

	/**
	 * The caller must pass the five contact values first and then the nine complaint details, in
	 * the same order the request expects them.
	 */
	public ComplainFragment3(String firstName, String lastName, String email, String cellPhone, String phone,
				 String content, String eventDate, String driverFirstName, String driverLastName,
				 String driverPersonalNum, String time, String lisenseNum, String lineNum, String location) {
		this.firstName = firstName;
		this.lastName = lastName;
		this.email = email;
		this.cellPhone = cellPhone;
		this.phone = phone;
		this.content = content;
		this.eventDate = eventDate;
		this.driverFirstName = driverFirstName;
		this.driverLastName = driverLastName;
		this.driverPersonalNum = driverPersonalNum;
		this.time = time;
		this.lisenseNum = lisenseNum;
		this.lineNum = lineNum;
		this.location = location;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		fragmentRoot = inflater.inflate(R.layout.fragment_complain3, container, false);
		// initViews reads fragmentRoot, so it must follow the inflate.
		initViews();

		return fragmentRoot;
	}

	private void initViews() {
		RelativeLayout rl_progress;
		LinearLayout ll_images;
		TextView header_txt1;


		isEmail = false;
		isSms = false;

		UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all), App.typeRegular);

		fragmentRoot.findViewById(R.id.warp_top_bar).setLayoutParams(new LinearLayout.LayoutParams(App.screenWidth, App.topbarHeight));
		fragmentRoot.findViewById(R.id.warp_top_bar).setBackgroundResource(R.drawable.topbar);
		// The sizes in this method use COMPLEX_UNIT_PX, so App.topbarTextHeight is taken as raw
		// pixels; the side padding is 7% of the width, e.g. (int) 75.6 = 75 px on a 1080 px
		// screen.
		fragmentRoot.findViewById(R.id.ll).setPadding((int) (App.screenWidth * 0.070), 0, (int) (App.screenWidth * 0.070), 0);
		((TextView) fragmentRoot.findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);

		rl_progress = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
		ll_images = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);
		layoutParams = new LinearLayout.LayoutParams(
						App.screenWidth, (int) (App.screenHeight * 0.0770));
		rl_progress.setLayoutParams(layoutParams);

		layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
		layoutParams2.width = (int) (App.screenWidth * 0.887);
		layoutParams2.height = (int) (App.screenWidth * 0.887 * 0.028);
		fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(layoutParams2);

		layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
		layoutParams2.width = (int) (App.screenWidth * 0.887);
		layoutParams2.height = (int) (App.screenWidth * 0.887 * 0.028);
		fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(layoutParams2);

		// Three segments, each a third of the bar width, span the whole bar, marking this as the
		// last step.
		layoutParams = new LinearLayout.LayoutParams(
						(int) (App.screenWidth * 0.887 / 3),
						(int) (App.screenWidth * 0.1767 * 0.31));
		layoutParams.leftMargin = (int) (App.screenWidth * 0.002);
		layoutParams.gravity = Gravity.RIGHT;
		rl_progress.setVisibility(View.VISIBLE);
		// one filled segment per completed step of the complaint flow
		for (int progresslevel = 0; progresslevel < 3; progresslevel++) {
			TextView textView1 = new TextView(getSuperActivity());
			textView1.setBackgroundColor(Color.parseColor("#26ADD1"));
			ll_images.addView(textView1, layoutParams);
		}

		header_txt1 = (TextView) fragmentRoot.findViewById(R.id.header_txt1);
		// On a 1080x1920 screen this gives (int) 73.34 = 73 px top, (int) 21.6 = 21 px right and
		// (int) 15.36 = 15 px bottom padding; the text size is 1.3 times topbarTextHeight,
		// truncated, e.g. 40 becomes 52.
		header_txt1.setPadding(0, (int) (App.screenHeight * 0.0382), (int) (App.screenWidth * 0.020), (int) (App.screenHeight * 0.008));
		header_txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * 1.3));

		RelativeLayout vi_box = (RelativeLayout) fragmentRoot.findViewById(R.id.vi_box);
		// The tick box is a square whose side is 5.09% of the screen width, e.g. (int) 54.97 = 54
		// px at 1080 px, aligned to its parent's right edge.
		layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.0509), (int) (App.screenWidth * 0.0509));
		layoutParams2.setMargins(0, (int) (App.screenWidth * 0.0509), (int) (App.screenWidth * 0.030), 0);
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		vi_box.setLayoutParams(layoutParams2);
		// The listener reads vi_icon, which is assigned only a few lines below; this works because
		// clicks arrive after initViews has finished.
		vi_box.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isEmail) {
					isEmail = false;
					vi_icon.setVisibility(View.GONE);
				} else {
					isEmail = true;
					vi_icon.setVisibility(View.VISIBLE);
				}
			}
		});
		vi_icon = (ImageView) fragmentRoot.findViewById(R.id.vi_icon);
		// The icon width comes from the screen width but its height from the screen height, so its
		// shape follows the aspect ratio; 1080x1920 gives (int) 51.99 = 51 by (int) 37.82 = 37 px.
		layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.04814), (int) (App.screenHeight * 0.0197));
		layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
		vi_icon.setLayoutParams(layoutParams2);

		((TextView) fragmentRoot.findViewById(R.id.agree_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * 0.9545));
		((TextView) fragmentRoot.findViewById(R.id.agree_txt)).setPadding(0, (int) (App.screenWidth * 0.0509), (int) (App.screenWidth * 0.030), 0);


		RelativeLayout vi_box2 = (RelativeLayout) fragmentRoot.findViewById(R.id.vi_box2);
		layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.0509), (int) (App.screenWidth * 0.0509));
		layoutParams2.setMargins(0, (int) (App.screenWidth * 0.0509), (int) (App.screenWidth * 0.030), 0);
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		vi_box2.setLayoutParams(layoutParams2);
		// Same toggle for isSms and vi_icon2, independent of the first box, so both, either or
		// neither can be on.
		vi_box2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isSms) {
					isSms = false;
					vi_icon2.setVisibility(View.GONE);
				} else {
					isSms = true;
					vi_icon2.setVisibility(View.VISIBLE);
				}
			}
		});
		vi_icon2 = (ImageView) fragmentRoot.findViewById(R.id.vi_icon2);
		layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.04814), (int) (App.screenHeight * 0.0197));
		layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
		vi_icon2.setLayoutParams(layoutParams2);

		((TextView) fragmentRoot.findViewById(R.id.sms_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * 0.9545));
		((TextView) fragmentRoot.findViewById(R.id.sms_txt)).setPadding(0, (int) (App.screenWidth * 0.0509), (int) (App.screenWidth * 0.030), 0);


		((TextView) fragmentRoot.findViewById(R.id.send_me_update_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
		((TextView) fragmentRoot.findViewById(R.id.send_me_update_txt)).setPadding(0, (int) (App.screenHeight * 0.0200), (int) (App.screenWidth * 0.030), 0);


		TextView send_btn = (TextView) fragmentRoot.findViewById(R.id.send_btn);
		send_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
		layoutParams2 =
						new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.3953), (int) (App.screenHeight * 0.07213));
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams2.setMargins(0, (int) (App.screenHeight * 0.03234), 0, (int) (App.screenHeight * 0.03234));
		send_btn.setLayoutParams(layoutParams2);
		send_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (KeyboardManager.isKeyboardShown()) {
					KeyboardManager.hideKeyboard();
				}

				// No validation runs here; the stored values are sent exactly as the constructor
				// received them, in the same argument order as the second step's request.
				InsertCustomerComplainSF insertCustomerComplainSF = new InsertCustomerComplainSF(
								firstName,
								lastName,
								email,
								cellPhone,
								phone,
								content, eventDate, driverFirstName, driverLastName, driverPersonalNum, time, lisenseNum, lineNum, location
				);
				(new WebExecutor(getSuperActivity(), insertCustomerComplainSF, new OnComplete<String>() {
					@Override
					public void complete(String result) {
						// As in the second step, any reply lacking this literal text counts as
						// success.
						if (!result.contains("An error has occurred")) {
							Log.d("respons", result);
							GlobalUtils.beginFragmentTransaction(getActivity(), new ComplainEndfragment(), "ComplainEndfragment");
						} else {
							// On failure the screen stays, and pressing send again resends the
							// same stored values.
							showToast(getResources().getString(R.string.networkError));
						}
					}
				}))
								.showProgress(true)
								.execute();
			}
		});

		TextView clean_btn = (TextView) fragmentRoot.findViewById(R.id.clean_btn);
		clean_btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (App.topbarTextHeight * 0.9545));
		layoutParams2 =
						new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.35271), (int) (App.screenHeight * 0.07213));
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams2.setMargins(0, (int) (App.screenHeight * 0.03234), 0, (int) (App.screenHeight * 0.03234));
		clean_btn.setLayoutParams(layoutParams2);
		clean_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaves the whole complaint flow through doBackPress rather than stepping back
				// once.
				doBackPress();
			}
		});

	}

	/**
	 * Delegates to MainActivity's static handler without touching this fragment's state.
	 */
	public void onClickActionBarMenu() {
		MainActivity.onClickActionBarMenu();
	}

	/**
	 * getActivity is called without a check, so this needs the fragment to be attached.
	 */
	@Override
	public void doBackPress() {
		// 1 = POP_BACK_STACK_INCLUSIVE: clear the whole back stack
		getActivity().getSupportFragmentManager().popBackStack(null, 1);
	}

}
