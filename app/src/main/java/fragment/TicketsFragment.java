/*
 * Top-level tickets menu with two image buttons that hand control to the host activity rather than
 * opening fragments themselves. Creating the view colours the status bar green through
 * MainActivity, then wires the buttons. Each button has a click listener that calls a MainActivity
 * method and a touch listener that swaps its background between pressed and released drawables.
 * The touch listeners return false, so the same gesture still reaches the click listeners and both
 * run on a single tap.
 */
package fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import main.BaseFragment;

public class TicketsFragment extends BaseFragment {
    public static final String TAG = "TicketsFragment";
    protected static final float TIME_DELAY = 2f;
    String title;
    String url;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The status-bar call casts the host to MainActivity, so this fragment can only be shown
        // inside that activity; any other host throws ClassCastException while the view is being
        // created.
        fragmentRoot = inflater.inflate(R.layout.fragment_tickets, container, false);
        ((MainActivity) getActivity()).setStatusBarGreen();
        initViews();
        return fragmentRoot;
    }

    private void initViews() {
        TextView titleTxt = (TextView) fragmentRoot.findViewById(R.id.title_txt);
        TextView hdrTxt = (TextView) fragmentRoot.findViewById(R.id.hdr_txt);

        LinearLayout.LayoutParams paramsLL = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.86),
                (int) (App.screenWidth * 0.86 * 0.29));
        paramsLL.gravity = Gravity.CENTER_HORIZONTAL;
        paramsLL.bottomMargin = (int) (App.screenHeight * 0.044);
        TextView ticketsTxt = (TextView) fragmentRoot.findViewById(R.id.tickets_txt);
        TextView eilatTxt = (TextView) fragmentRoot.findViewById(R.id.eilat_txt);
        TextView periodTxt = (TextView) fragmentRoot.findViewById(R.id.period_txt);

        RelativeLayout.LayoutParams paramsiv = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.518),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsiv.addRule(RelativeLayout.CENTER_VERTICAL);

        //back_im
        fragmentRoot.findViewById(R.id.back_im).setOnClickListener(v -> doBackPress());
        fragmentRoot.findViewById(R.id.iv_eilat).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // A null or non-MainActivity host does not silently skip the tap; it throws
                // ClassCastException with the message below, so the tap crashes instead of doing
                // nothing.
                if (getActivity() != null && getActivity() instanceof MainActivity)
                    ((MainActivity) getActivity()).onClickTicketEilat();
                else
                    throw new ClassCastException("All Fragments Must Be Under Main Activity");
            }
        });

        fragmentRoot.findViewById(R.id.iv_period).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Same host check as the first button, but it calls onClickBuyFreePeriodic.
                if (getActivity() != null && getActivity() instanceof MainActivity)
                    ((MainActivity) getActivity()).onClickBuyFreePeriodic();
                else
                    throw new ClassCastException("All Fragments Must Be Under Main Activity");
            }
        });


        // Swap the button background while it is pressed
        fragmentRoot.findViewById(R.id.iv_eilat).setOnTouchListener(new OnTouchListener() {
            // Holds the Y position of the most recent ACTION_DOWN on this button. Each listener
            // instance has its own copy.
            private float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN, ACTION_UP and ACTION_CANCEL change the background. The pressed
                // image is set on down and the normal one restored on up or cancel.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.setBackgroundResource(R.drawable.tiket_eilat_button_on);
                        lastY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float deltaY = Math.abs(lastY - event.getY());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setBackgroundResource(R.drawable.tiket_eilat_button_off);
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs and fires the OnClickListener on release. Returning true would keep
                // the pressed image but stop the click.
                return false;
            }
        });


        // Same press-feedback pattern as the first button, using the second button's on and off
        // drawables.
        fragmentRoot.findViewById(R.id.iv_period).setOnTouchListener(new OnTouchListener() {
            private float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The pressed image is set on down. The off image at the
                        // ACTION_UP/ACTION_CANCEL case puts it back, including when the finger
                        // slides away and the gesture is cancelled.
                        v.setBackgroundResource(R.drawable.teket_student_button_on);
                        lastY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float deltaY = Math.abs(lastY - event.getY());
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setBackgroundResource(R.drawable.teket_student_button_off);
                        break;
                }
                // Returns false so the click listener on this button still fires, as with the
                // first button.
                return false;
            }
        });

    }

    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }

    @Override
    public void doBackPress() {
        // Guards against a detached fragment, where getActivity is null, before popping the top
        // back-stack entry.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }
}
