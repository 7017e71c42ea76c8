/*
 * Shows the entry screen for free periodic tickets and sends each tap to the next screen.
 * onCreateView inflates the layout and then calls initViews, which first sends the login request
 * again when an access token is stored and then wires the click handlers. Buy, questions and
 * answers, ticket update and cancel each open their fragment through
 * GlobalUtils.beginFragmentTransaction. The personal details link first checks for a stored token
 * and goes through the login screen when none is found. Back pops one entry from the activity's
 * back stack.
 */
package fragment.students;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.students.StudentUser;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;

import fragment.QuestionsAndAnswersFragment;

import main.BaseFragment;

import utils.GlobalUtils;

import web.students.Login;

/**
 * Buy a free periodic ticket
 */
public class BuyFreePeriodicFragment extends BaseFragment {

	public static final String TAG = "BuyFreePeriodicFragment";

	/**
	 * The layout is inflated before initViews because initViews looks up every view on
	 * fragmentRoot and would fail if it were still unset.
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		fragmentRoot = inflater.inflate(R.layout.fragment_buy_free_periodic, container, false);

		initViews();

		return fragmentRoot;
	}

	/**
	 * Builds the entry screen with links to buy, update details or a purchase, cancel a
	 * purchase, and questions and answers.
	 */
	private void initViews() {
		// Refresh the login with the stored credentials when a token exists
		if (!App.sharedPreferences.getString("accesToken", "").isEmpty()) {
			// Logs in again with the stored identity and password. The remaining three arguments
			// are sent empty.
			new WebExecutor(getSuperActivity(), new Login(
					App.sharedPreferences.getString(App.identity, ""),
					App.sharedPreferences.getString(App.password, ""),
					"",
					"",
					""
			), new OnComplete<StudentUser>() {
				// The callback ignores the returned user, so nothing on this screen changes when
				// the login finishes.
				@Override
				public void complete(StudentUser user) {
				}
			}).showProgress(true).execute();
		}

		TextView header_tv = (TextView) fragmentRoot.findViewById(R.id.title_txt);

		TextView chose_tv = (TextView) fragmentRoot
				.findViewById(R.id.hdr_txt);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				(int) (App.screenWidth * 0.86),
				(int) ((App.screenWidth * 0.86) * 0.29));
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		layoutParams.bottomMargin = (int) (App.screenHeight * 0.044);

		// Buying starts at the payment method step.
		fragmentRoot.findViewById(R.id.rl_buy)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						GlobalUtils.beginFragmentTransaction(getActivity(),
								new BuyFreePeriodicPaymentMethodFragment(),
								"BuyFreePeriodicPaymentM");
					}
				});

		layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.86),
				(int) ((App.screenWidth * 0.86) * 0.29));
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		layoutParams.bottomMargin = (int) (App.screenHeight * 0.034);

		fragmentRoot.findViewById(R.id.rl_update_buy)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The "accesToken" key must match the key the token is stored under.
						// Without a token the user logs in first. The update fragment is passed to
						// the login fragment.
						if (App.sharedPreferences.getString("accesToken", "").isEmpty()) {
							GlobalUtils.beginFragmentTransaction(getActivity(),
									new LoginFragment(new UpdatePersonalDetailsFragment(null)), "LoginFragment");
						} else {
							GlobalUtils.beginFragmentTransaction(getActivity(),
									new UpdatePersonalDetailsFragment(null), "UpdatePersonalDetailsFr");
						}
					}
				});

		// Questions and answers opens without any token check, unlike the update link above.
		fragmentRoot.findViewById(R.id.rl_questions_and_answeres)
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						GlobalUtils.beginFragmentTransaction(getActivity(),
								new QuestionsAndAnswersFragment(),
								"QuestionsAndAnswersFrag");
					}
				});

		TextView buy_txt = (TextView) fragmentRoot.findViewById(R.id.buy_txt);
		TextView update_buy_txt = (TextView) fragmentRoot
				.findViewById(R.id.update_buy_txt);
		TextView cancel_buy_txt = (TextView) fragmentRoot
				.findViewById(R.id.cancel_buy_txt);
		// The ticket update text opens UpdateTicketFragment, a different screen from the personal
		// details one that rl_update_buy opens.
		update_buy_txt.setOnClickListener(v -> GlobalUtils.beginFragmentTransaction(getActivity(), new UpdateTicketFragment(), "UpdateTicketFragment"));
		// Cancel passes the fragment's own TAG constant as the transaction tag, while the other
		// links pass string literals. Code that looks these fragments up by tag must use the same
		// strings.
		cancel_buy_txt.setOnClickListener(v -> GlobalUtils.beginFragmentTransaction(getActivity(), new CancelTicketFragment(), CancelTicketFragment.TAG));
		TextView questions_and_answeres_txt = (TextView) fragmentRoot
				.findViewById(R.id.questions_and_answeres_txt);

		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
				(int) (App.screenWidth * 0.538),
				RelativeLayout.LayoutParams.MATCH_PARENT);

		layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams2.width = (int) ((App.screenWidth * 0.165));
		layoutParams2.height = (int) ((App.screenWidth * 0.165) * 0.66);
		layoutParams2.rightMargin = (int) (App.screenWidth * 0.079);
		layoutParams2.width = (int) ((App.screenWidth * 0.142));
		layoutParams2.height = (int) ((App.screenWidth * 0.142) * 1.168);
		layoutParams2.rightMargin = (int) (App.screenWidth * 0.099);
		layoutParams2.width = (int) ((App.screenWidth * 0.177));
		layoutParams2.height = (int) ((App.screenWidth * 0.177) * 0.713);
		layoutParams2.rightMargin = (int) (App.screenWidth * 0.079);
		layoutParams2.width = (int) ((App.screenWidth * 0.204));
		layoutParams2.height = (int) ((App.screenWidth * 0.204) * 0.755);
		layoutParams2.rightMargin = (int) (App.screenWidth * 0.069);
	}

	/**
	 * Hands the action bar menu tap to MainActivity's static handler, and this screen adds no
	 * behaviour of its own.
	 */
	public void onClickActionBarMenu() {
		MainActivity.onClickActionBarMenu();
	}

	@Override
	public
	void doBackPress() {
		// Pops one back stack entry. Does nothing when the fragment is detached.
		if (getActivity() != null) {
			getActivity().getSupportFragmentManager().popBackStack();
		}
	}
}
