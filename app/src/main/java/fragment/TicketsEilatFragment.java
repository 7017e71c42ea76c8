/*
 * Shows a menu of order actions and turns each tap into a fragment change through
 * GlobalUtils.beginFragmentTransaction, with the back arrow popping this screen off the stack. The
 * buy row reports a tap through EventsUtils and then opens BuyTicketFragment. The update and
 * cancel rows both open TypeOrderAndTzFragment, and the boolean passed to its constructor picks
 * the mode. The questions row also has a listener but is hidden. All lookups go through
 * fragmentRoot, so initViews only works after onCreateView has inflated it.
 */
package fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import main.BaseFragment;

import utils.EventsUtils;
import utils.GlobalUtils;

public class TicketsEilatFragment extends BaseFragment {
    public static final String TAG = "TicketsEilatFragment";

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself. fragmentRoot must be assigned before initViews, since every findViewById there
        // reads from it.
        fragmentRoot = inflater.inflate(R.layout.fragment_tickets_eilat, container, false);
        initViews();
        return fragmentRoot;
    }

    private void initViews() {
        // Goes through doBackPress, so the on-screen arrow and the system back action behave the
        // same way.
        fragmentRoot.findViewById(R.id.tickets_eilat_back_im).setOnClickListener(v -> doBackPress());

        TextView titleTxt = (TextView) fragmentRoot.findViewById(R.id.title_txt);
        TextView hdrTxt = (TextView) fragmentRoot.findViewById(R.id.hdr_txt);

        LinearLayout.LayoutParams paramsLL = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.86),
                (int) (App.screenWidth * 0.86 * 0.29));
        paramsLL.gravity = Gravity.CENTER_HORIZONTAL;
        paramsLL.bottomMargin = (int) (App.screenHeight * 0.044);
        fragmentRoot.findViewById(R.id.rl_buy).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The tap is reported first, then BuyTicketFragment is pushed under the tag
                // "BuyTicketFragment".
                EventsUtils.purchaseButtonTapped();
                GlobalUtils.beginFragmentTransaction(getActivity(),new BuyTicketFragment(),"BuyTicketFragment");
            }
        });


        LinearLayout.LayoutParams paramsLL2 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.86),
                (int) (App.screenWidth * 0.86 * 0.29));
        paramsLL2.gravity = Gravity.CENTER_HORIZONTAL;
        paramsLL2.bottomMargin = (int) (App.screenHeight * 0.034);
        fragmentRoot.findViewById(R.id.rl_update_buy).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The no-argument constructor leaves isCancel false and sets no arguments, so the
                // next screen looks the order up for updating.
                GlobalUtils.beginFragmentTransaction(getActivity(),new TypeOrderAndTzFragment(),TypeOrderAndTzFragment.TAG);
            }
        });


        fragmentRoot.findViewById(R.id.rl_cancel_buy).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passing true stores the cancel flag in the new fragment's arguments, so that
                // screen shows cancel titles and runs the can-cancel check before moving on.
                GlobalUtils.beginFragmentTransaction(getActivity(),new TypeOrderAndTzFragment(true),TypeOrderAndTzFragment.TAG);
            }
        });


        fragmentRoot.findViewById(R.id.rl_questions_and_answeres).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalUtils.beginFragmentTransaction(getActivity(),new QuestionsAndAnswersFragment(),"QuestionsAndAnswersFrag");
            }
        });
        // INVISIBLE keeps the row's space in the layout while hiding it, and a view that is not
        // visible gets no touch events, so the listener above is not reached by taps.
        fragmentRoot.findViewById(R.id.rl_questions_and_answeres).setVisibility(View.INVISIBLE);
        TextView buyTxt = (TextView) fragmentRoot.findViewById(R.id.buy_txt);
        TextView updateBuyTxt = (TextView) fragmentRoot.findViewById(R.id.update_buy_txt);
        TextView cancelBuyTxt = (TextView) fragmentRoot.findViewById(R.id.cancel_buy_txt);
        TextView questionsTxt = (TextView) fragmentRoot.findViewById(R.id.questions_and_answeres_txt);

        RelativeLayout.LayoutParams paramsiv = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.538),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsiv.addRule(RelativeLayout.CENTER_VERTICAL);
        paramsiv.width = (int) (App.screenWidth * 0.165);
        paramsiv.height = (int) (App.screenWidth * 0.165 * 0.66);
        paramsiv.rightMargin = (int) (App.screenWidth * 0.079);


        paramsiv.width = (int) (App.screenWidth * 0.142);
        paramsiv.height = (int) (App.screenWidth * 0.142 * 1.168);
        paramsiv.rightMargin = (int) (App.screenWidth * 0.099);


        paramsiv.width = (int) (App.screenWidth * 0.177);
        paramsiv.height = (int) (App.screenWidth * 0.177 * 0.713);
        paramsiv.rightMargin = (int) (App.screenWidth * 0.079);

        paramsiv.width = (int) (App.screenWidth * 0.204);
        paramsiv.height = (int) (App.screenWidth * 0.204 * 0.755);
        paramsiv.rightMargin = (int) (App.screenWidth * 0.069);
    }

    public void onClickActionBarMenu() {
        // Forwards to a static method on MainActivity, so it needs no host instance and works even
        // when the fragment is detached.
        MainActivity.onClickActionBarMenu();
    }

    @Override
    public void doBackPress() {
        // getActivity returns null once the fragment is detached, for example when a late tap
        // arrives. Popping removes the top back-stack entry and returns to whatever screen pushed
        // this one.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }

}
