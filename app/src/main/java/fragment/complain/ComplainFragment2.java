/*
 * Second step of a complaint flow: it receives the complaint text and event details from the
 * previous step, shows a contact form for name, family name, email and a two-part phone number,
 * and draws a progress bar with two of its three segments filled. The send button hides the
 * keyboard and runs checkValid. It then combines the form values with the carried details into an
 * InsertCustomerComplainSF request, which WebExecutor runs with a progress indicator. A reply
 * without the error text replaces this screen with ComplainEndfragment; otherwise a network error
 * toast appears. The clean button calls doBackPress, which pops one back stack entry.
 */
package fragment.complain;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.KeyboardManager;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;

import main.BaseFragment;

import utils.GlobalUtils;

import web.feedback.InsertCustomerComplainSF;

public class ComplainFragment2 extends BaseFragment
{
	public static final String TAG = "ComplainFragment2";
	RelativeLayout.LayoutParams layoutParams2;
	LinearLayout.LayoutParams layoutParams;
	/**
	 * Complaint details carried over from the earlier step; this fragment never edits them and
	 * passes them unchanged into the request, after the five contact values.
	 */
	String content;
	String eventDate,driverFirstName,driverLastName,driverPersonalNum,time,lisenseNum,lineNum,location;
	EditText name_ed, family_ed, email_ed, phone_ed1, phone_ed2;
	/**
	 * Leaves every carried field null; they are set only by the nine-argument constructor, so a
	 * request sent after this constructor passes nulls to InsertCustomerComplainSF.
	 */
	public ComplainFragment2()
	{
	}

	public ComplainFragment2 (String content,
					String eventDate,String driverFirstName,String driverLastName,String driverPersonalNum, String time,String lisenseNum, String lineNum,String location)
	{
		this.content = content;
		this.eventDate = eventDate;
		this.driverFirstName = driverFirstName;
		this.driverLastName = driverLastName;
		this.driverPersonalNum = driverPersonalNum;
		this.time = time;
		this.lisenseNum = lisenseNum;
		this.lineNum = lineNum;
		this.location =location ;
	}
	@Override
	public View onCreateView (final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		fragmentRoot = inflater.inflate(R.layout.fragment_complain2, container, false);
		((MainActivity)getActivity()).setStatusBarGreen();
		// initViews reads fragmentRoot, so it must run after the inflate above.
		initViews();
		return fragmentRoot;
	}

	private void initViews ()
	{
		RelativeLayout rl_progress;
		LinearLayout ll_images;
		TextView header_txt1;
		TextView name_txt;
		TextView family_txt;
		TextView email_txt;
		TextView phone_txt;
		TextView send_btn;
		TextView clean_btn;

		rl_progress = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
		ll_images = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);
		header_txt1 = (TextView) fragmentRoot.findViewById(R.id.header_txt1);
		// The progress strip spans the full screen width and 7.7% of its height, e.g. a 1920 px
		// tall screen gives (int) 147.84 = 147 px.
		layoutParams = new LinearLayout.LayoutParams(
						App.screenWidth, (int) (App.screenHeight * 0.0770));
		rl_progress.setLayoutParams(layoutParams);
		// The cast requires bar_box_iv to sit in a RelativeLayout; the bar and ll_images get the
		// same size so the filled segments overlay the empty bar, e.g. a 1080 px wide screen gives
		// (int) 957.96 = 957 by (int) 26.82 = 26 px.
		layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
		layoutParams2.width = (int) (App.screenWidth * 0.887);
		layoutParams2.height = (int) (App.screenWidth * 0.887 * 0.028);
		fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(layoutParams2);
		layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
		layoutParams2.width = (int) (App.screenWidth * 0.887);
		layoutParams2.height = (int) (App.screenWidth * 0.887 * 0.028);
		fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(layoutParams2);

		// Each segment is a third of the bar width, so two segments cover two thirds of it; at
		// 1080 px that is (int) 319.32 = 319 px wide and (int) 59.16 = 59 px tall, with a (int)
		// 2.16 = 2 px left margin.
		layoutParams = new LinearLayout.LayoutParams(
						(int) (App.screenWidth * 0.887 / 3),
						(int) (App.screenWidth * 0.1767 * 0.31));
		layoutParams.leftMargin = (int) (App.screenWidth * 0.002);
		layoutParams.gravity = Gravity.RIGHT;
		rl_progress.setVisibility(View.VISIBLE);
		// one filled segment per completed step of the complaint flow
		for (int progresslevel = 0; progresslevel < 2; progresslevel++)
		{
			TextView textView1 = new TextView(getSuperActivity());
			textView1.setBackgroundColor(Color.parseColor("#26ADD1"));
			ll_images.addView(textView1, layoutParams);
		}

		name_txt = (TextView) fragmentRoot.findViewById(R.id.name_txt);
		family_txt = (TextView) fragmentRoot.findViewById(R.id.family_txt);
		email_txt = (TextView) fragmentRoot.findViewById(R.id.email_txt);
		phone_txt = (TextView) fragmentRoot.findViewById(R.id.phone_txt);
		layoutParams =
						new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.06927));
		name_ed = (EditText) fragmentRoot.findViewById(R.id.name_ed);

		family_ed = (EditText) fragmentRoot.findViewById(R.id.family_ed);

		email_ed = (EditText) fragmentRoot.findViewById(R.id.email_ed);

		layoutParams =
						new LinearLayout.LayoutParams((int) (App.screenWidth * 0.2543), (int) (App.screenHeight * 0.06927));

		layoutParams.setMargins(0, 0, (int) (App.screenWidth * 0.0252), (int) (App.screenHeight * 0.06927));
		phone_ed1 = (EditText) fragmentRoot.findViewById(R.id.phone_ed1);
		layoutParams =
						new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (App.screenHeight * 0.06927));
		layoutParams.setMargins(0, 0, 0, (int) (App.screenHeight * 0.06927));
		phone_ed2 = (EditText) fragmentRoot.findViewById(R.id.phone_ed2);
		send_btn = (TextView) fragmentRoot.findViewById(R.id.send_btn);
		layoutParams2 =
						new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.3953), (int) (App.screenHeight * 0.07213));
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams2.setMargins(0, (int) (App.screenHeight * 0.0280), 0, (int) (App.screenHeight * 0.03234));
		send_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick (View v)
			{
				// The keyboard is hidden before validation, so it closes whether or not the form
				// passes.
				if (KeyboardManager.isKeyboardShown())
				{
					KeyboardManager.hideKeyboard();
				}
				if (checkValid())
				{
					// Argument order matters: the five contact values come first (name, family,
					// email, first phone part, second phone part), then the carried details in the
					// order the constructor received them.
					InsertCustomerComplainSF insertCustomerComplainSF = new InsertCustomerComplainSF(
									name_ed.getText().toString(),
									family_ed.getText().toString(),
									email_ed.getText().toString(),
									phone_ed1.getText().toString(),
									phone_ed2.getText().toString(),
									content,eventDate,driverFirstName,driverLastName,driverPersonalNum,time,lisenseNum,lineNum,location
					);
					(new WebExecutor(getSuperActivity(), insertCustomerComplainSF, new OnComplete<String>()
									{
										@Override
										public void complete (String result)
										{
											// Success is decided only by the absence of this
											// literal text in the reply; any other reply counts as
											// success and leaves the form.
											if (!result.contains("An error has occurred"))
											{
												Log.d("respons", result);
												GlobalUtils.beginFragmentTransaction(getActivity(), new ComplainEndfragment(), "ComplainEndfragment");

											} else
											{
												// On failure the form stays with its entered values,
												// so pressing send again resends the same data.
												showToast(getResources().getString(R.string.networkError));
											}
										}
									}))
									.showProgress(true)
									.execute();
				}

			}
		});
		clean_btn = (TextView) fragmentRoot.findViewById(R.id.clean_btn);
		layoutParams2 =
						new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.35271), (int) (App.screenHeight * 0.07213));
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams2.setMargins(0, (int) (App.screenHeight * 0.0280), 0, (int) (App.screenHeight * 0.03234));
		clean_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick (View v)
			{
				// The fields are not cleared; this only pops back one step, as doBackPress does.
				doBackPress();
			}
		});

	}
	/**
	 * Updates every field's border before computing the result: red for an empty name, family or
	 * email, for a first phone part shorter than 3 characters and for a second shorter than 7.
	 * Returns true only when the three text fields are non-empty, the first phone part has exactly
	 * 3 characters and the second exactly 7; e.g. "052" with "1234567" passes, while "05" fails
	 * and is outlined in red.
	 */
	protected boolean checkValid ()
	{
		name_ed.setBackgroundResource(name_ed.getText().toString().isEmpty() ? R.drawable.white_rec_with_red_border : R.drawable.white_rec_with_border);
		family_ed.setBackgroundResource(family_ed.getText().toString().isEmpty() ? R.drawable.white_rec_with_red_border : R.drawable.white_rec_with_border);
		email_ed.setBackgroundResource(email_ed.getText().toString().isEmpty() ? R.drawable.white_rec_with_red_border : R.drawable.white_rec_with_border);
		phone_ed1.setBackgroundResource(phone_ed1.getText().toString().length()<3 ? R.drawable.white_rec_with_red_border : R.drawable.white_rec_with_border);
		phone_ed2.setBackgroundResource(phone_ed2.getText().toString().length()>=7 ? R.drawable.white_rec_with_border : R.drawable.white_rec_with_red_border);
		return (!name_ed.getText().toString().isEmpty() &&
							!family_ed.getText().toString().isEmpty() &&
							!email_ed.getText().toString().isEmpty() &&
							phone_ed1.getText().toString().length()==3 &&
							phone_ed2.getText().toString().length()==7);
	}

	public void onClickActionBarMenu ()
	{
		// Delegates to MainActivity's static handler; no state of this fragment is used.
		MainActivity.onClickActionBarMenu();
	}

	@Override
	public void doBackPress ()
	{
		// getActivity is null once the fragment is detached, so the pop is skipped then instead of
		// throwing.
		if (getActivity() != null)
		{
			// Pops only the top back stack entry, returning one screen.
			getActivity().getSupportFragmentManager().popBackStack();
		}
	}

}
