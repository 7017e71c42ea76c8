/*
 * Builds the first screen of ticket buying, where the user picks a trip type. onCreate gets two
 * view models scoped to the host activity and asks for a reCAPTCHA tasks client, which is handed
 * to RecaptchaViewModel once it arrives. onCreateView inflates the layout and calls initViews,
 * which sizes views from screen dimensions and adds one progress segment. It then starts a web
 * request whose callback adds one tappable row per returned TripType to ll_scroll. Tapping a row
 * opens BuyTicketDirectionfragment for that row's type, and back press pops the activity's
 * fragment back stack.
 */
package fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import classes.TripType;

import com.google.android.recaptcha.Recaptcha;
import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;

import java.util.ArrayList;

import main.BaseFragment;

import utils.EventsUtils;
import utils.GlobalUtils;

import viewmodels.BuyTicketsViewModel;
import viewmodels.RecaptchaViewModel;

import web.GetTripTyps;

public class BuyTicketFragment extends BaseFragment {
    public static final String TAG = "BuyTicketFragment";
    /**
     * Scoped to the host activity, so other fragments in the same activity can get this same
     * instance.
     */
    private BuyTicketsViewModel viewModel;
    /**
     * Receives one row per trip type from the web callback, so it must be assigned before that
     * callback runs.
     */
    private LinearLayout ll_scroll;
    private RecaptchaViewModel recaptchaViewModel;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = ViewModelProviders.of(getActivity()).get(BuyTicketsViewModel.class);
        viewModel.init();
        // Like viewModel, this is tied to the activity, so the client stored in it outlives this
        // fragment.
        recaptchaViewModel = new ViewModelProvider(getActivity()).get(RecaptchaViewModel.class);

        // The client arrives asynchronously, and the listener is registered against the activity,
        // so the Tasks API drops it when the activity stops.
        initializeRecaptchaClient();

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // fragmentRoot must be set before initViews, because every view lookup there goes through
        // it.
        fragmentRoot =
                inflater.inflate(R.layout.fragment_buy_ticket, container, false);
        initViews();
        return fragmentRoot;
    }

    private void initializeRecaptchaClient() {
        Recaptcha.getTasksClient(getActivity().getApplication(), getString(R.string.recaptcha_site_key))
                .addOnSuccessListener(getActivity(), client -> recaptchaViewModel.setRecaptchaTasksClient(client));
    }


    private void initViews() {

        final RelativeLayout rl_progress = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
        final LinearLayout ll_images = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);

        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                App.screenWidth, (int) (App.screenHeight * 0.077));
        rl_progress.setLayoutParams(ll);
        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
        // The bar is 88.7% of screen width and 2.8% of that tall, for example 1080 px wide gives
        // 957 by 26 px.
        layoutParams.width = (int) (App.screenWidth * 0.887);
        layoutParams.height = (int) (App.screenWidth * 0.887 * 0.028);
        fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(layoutParams);
        // ll_images gets the same size as the bar image, so the segments added to it line up with
        // the bar.
        layoutParams = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
        layoutParams.width = (int) (App.screenWidth * 0.887);
        layoutParams.height = (int) (App.screenWidth * 0.887 * 0.028);
        fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(layoutParams);
        // progress view
        LinearLayout.LayoutParams v_params =
                new LinearLayout.LayoutParams((int) (App.screenWidth * 0.887 / 7),
                        (int) (App.screenWidth * 0.1767 * 0.31));
        // Each segment is a seventh of the bar width and 0.1767 × 0.31 of screen width tall, for
        // example 136 by 59 px on a 1080 px screen.
        v_params.leftMargin = (int) (App.screenWidth * 0.002);
        v_params.gravity = Gravity.RIGHT;
        rl_progress.setVisibility(View.VISIBLE);
        TextView v = new TextView(getSuperActivity());
        v.setBackgroundColor(Color.parseColor("#26ADD1"));
        // Only one segment is added, right-aligned.
        ll_images.addView(v, v_params);

        ll_scroll = (LinearLayout) fragmentRoot.findViewById(R.id.ll_scroll);

        TextView title_txt = (TextView) fragmentRoot.findViewById(R.id.title_txt);
        TextView hdr_txt = (TextView) fragmentRoot.findViewById(R.id.hdr_txt);
        layoutParams = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.help_iv).getLayoutParams();
        layoutParams.width = (int) (App.screenWidth * 0.074);
        // The help icon is square, 7.4% of screen width per side.
        layoutParams.height = layoutParams.width;
        fragmentRoot.findViewById(R.id.help_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // set trip types buttons
        final WebExecutor webExecutor = new WebExecutor(getSuperActivity(),
                new GetTripTyps(),
                new OnComplete<ArrayList<TripType>>() {
                    @Override
                    public void complete(final ArrayList<TripType> tripTypes) {

                        // The reply may come after the fragment has left its activity, and then no
                        // rows are built.
                        if (getSuperActivity() == null) {
                            return;
                        }
                        // Views may only be created on the UI thread, and the callback is not
                        // assumed to run there.
                        getSuperActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Rows keep the list's order, and an empty list adds none.
                                for (final TripType type : tripTypes) {
                                    // set frame layout
                                    RelativeLayout outer_ll = new RelativeLayout(getActivity());
                                    // The clicked view's tag is where the click handler reads the
                                    // selected type from.
                                    outer_ll.setTag(type);
                                    outer_ll.setBackgroundResource(R.drawable.button_pressed);
                                    outer_ll.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            EventsUtils.tripTypeSelected();
                                            // The next screen gets the exact TripType stored on
                                            // the tapped row.
                                            GlobalUtils.beginFragmentTransaction(getActivity(),
                                                    new BuyTicketDirectionfragment((TripType) v.getTag()), "BuyTicketDirectionfragm");
                                        }
                                    });

                                    TextView txt = new TextView(getActivity());
                                    txt.setTextColor(Color.BLACK);

                                    // Size is in pixels, 1.5 times the top bar text height, so it
                                    // scales with the same screen-based measure.
                                    float textSize = (float) (App.topbarTextHeight * 1.5);
                                    txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

                                    txt.setTypeface(App.typeRegular);
                                    txt.setText(type.getTripTypeDesc());
                                    txt.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                                    // The text takes 72% of screen width and is right-aligned,
                                    // leaving room at the right edge for the pin.
                                    RelativeLayout.LayoutParams rrll =
                                            new RelativeLayout.LayoutParams( (int) (App.screenWidth * 0.72),
                                                    RelativeLayout.LayoutParams.MATCH_PARENT);
                                    rrll.addRule(RelativeLayout.CENTER_VERTICAL);
                                    outer_ll.addView(txt, rrll);

                                    ImageView pin_iv = new ImageView(getActivity());
                                    pin_iv.setBackgroundResource(R.drawable.pin);
                                    // The pin is 5.6% of screen width wide and 1.129 times that
                                    // tall, for example 60 by 68 px at 1080 px.
                                    rrll = new RelativeLayout.LayoutParams(
                                            (int) (App.screenWidth * 0.056),
                                            (int) ((App.screenWidth * 0.056) * 1.129));
                                    rrll.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    rrll.addRule(RelativeLayout.CENTER_VERTICAL);
                                    rrll.rightMargin = (int) (App.screenWidth * 0.05);
                                    outer_ll.addView(pin_iv, rrll);


                                    // A row is 86.1% of screen width and 19.3% of that tall, for
                                    // example 929 by 179 px at 1080 px, with a 2.79% screen-height
                                    // gap below.
                                    LinearLayout.LayoutParams row_ll = new LinearLayout.LayoutParams(
                                            (int) (App.screenWidth * 0.861),
                                            (int) ((App.screenWidth * 0.861) * 0.193));
                                    row_ll.bottomMargin = (int) (App.screenHeight * 0.0279);
                                    ll_scroll.addView(outer_ll, row_ll);

                                }
                            }
                        });


                    }
                });

        webExecutor.showProgress(true).execute();

    }

    /**
     * Forwards to a static MainActivity handler, so no reference to this fragment is needed there.
     */
    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }

    @Override
    public void doBackPress() {
        // getActivity returns null once the fragment is detached, and then the back press does
        // nothing.
        FragmentActivity activity = getActivity();
        if(activity != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }
}
