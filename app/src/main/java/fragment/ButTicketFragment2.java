/*
 * Builds the first ticket-buying screen: it inflates the layout, sizes the progress strip, top
 * bar, header and help icon from the screen size stored in App, and then asks the server for trip
 * types. WebExecutor runs GetTripTyps with a progress display, and its callback adds one tappable
 * row per TripType to the scroll container. Tapping a row opens BuyTicketDirectionfragment for
 * that trip type. All view lookups go through the inherited fragmentRoot, which onCreateView sets
 * before initViews runs.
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

import classes.TripType;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;

import java.util.ArrayList;

import main.BaseFragment;

import utils.GlobalUtils;

import web.GetTripTyps;

public class ButTicketFragment2 extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // fragmentRoot must be assigned before initViews, because every findViewById there,
        // including the one inside the network callback, reads it.
        fragmentRoot = inflater.inflate(R.layout.fragment_buy_ticket, container, false);
        initViews();
        return fragmentRoot;
    }

    private void initViews() {
        // The font covers only views already inflated under warp_all; rows added later by the
        // callback get App.typeRegular set one by one.
        UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all), App.typeRegular);

//        Progress bar:

        final RelativeLayout rl_progress = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
        // ll_images is the container that holds the filled progress segments drawn over
        // bar_box_iv.
        final LinearLayout ll_right = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);
        // The strip is full screen width and 7.7% of screen height; on a 1080x1920 screen that is
        // 1080 x 147 px (1920*0.077 = 147.84, cut to 147).
        LinearLayout.LayoutParams rl_progressLayoutParams = new LinearLayout.LayoutParams(App.screenWidth, (int) (App.screenHeight * 0.077));
        rl_progress.setLayoutParams(rl_progressLayoutParams);

        RelativeLayout.LayoutParams llleftlLayoutParams = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
        // The bar background and the segment container get the same size: 88.7% of screen width,
        // and a height of 2.8% of that width, so the segments sit exactly over the bar; for width
        // 1080 this gives 957 x 26 px.
        llleftlLayoutParams.width = (int) (App.screenWidth * 0.887);
        llleftlLayoutParams.height = (int) ((App.screenWidth * 0.887) * 0.028);
        fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(llleftlLayoutParams);

        RelativeLayout.LayoutParams llrightlLayoutParams = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
        llrightlLayoutParams.width = (int) (App.screenWidth * 0.887);
        llrightlLayoutParams.height = (int) ((App.screenWidth * 0.887) * 0.028);
        fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(llrightlLayoutParams);

        // Each segment is one seventh of the bar width; for width 1080 that is 957.96 / 7 =
        // 136.85, cut to 136 px, with a height of 1080*0.1767*0.31 = 59 px.
        LinearLayout.LayoutParams llParam = new LinearLayout.LayoutParams((int) ((App.screenWidth * 0.887) / 7), (int) ((App.screenWidth * 0.1767) * 0.31));
        llParam.leftMargin = (int) ((App.screenWidth * 0.002));
        // The value 5 is Gravity.RIGHT, so the segment is placed against the right end of the
        // container.
        llParam.gravity = 5;
        rl_progress.setVisibility(View.VISIBLE);
        TextView imageTextView = new TextView(getSuperActivity());
        // A plain TextView with a solid background colour serves as the filled block; it has no
        // text.
        imageTextView.setBackgroundColor(Color.parseColor("#26ADD1"));
        ll_right.addView(imageTextView, llParam);

//        topBar:

        fragmentRoot.findViewById(R.id.warp_top_bar).setLayoutParams(new LinearLayout.LayoutParams(App.screenWidth, App.topbarHeight));
        fragmentRoot.findViewById(R.id.warp_top_bar).setBackgroundResource(R.drawable.topbar);
        fragmentRoot.findViewById(R.id.ll).setPadding((int) (App.screenWidth * 0.07), 0, (int) (App.screenWidth * 0.07), 0);
        ((TextView) fragmentRoot.findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);

        /* <><><><><><><><><><><>
         List title*/
        TextView hdr_txtView = (TextView) fragmentRoot.findViewById(R.id.hdr_txt);
        // The header gets vertical padding of 5.7% of screen height above and below, and no
        // horizontal padding.
        fragmentRoot.findViewById(R.id.rl_hdr).setPadding(0, (int) (App.screenHeight * 0.057), 0, (int) (App.screenHeight * 0.057));

        hdr_txtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);

        /*<><><> help_iv <><><>*/
        RelativeLayout.LayoutParams hiLayoutParams = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.help_iv).getLayoutParams();
        // The help icon is kept square, with both sides at 7.4% of screen width.
        hiLayoutParams.height = hiLayoutParams.width = (int) (App.screenWidth * 0.074);
        fragmentRoot.findViewById(R.id.help_iv).setLayoutParams(hiLayoutParams);
        fragmentRoot.findViewById(R.id.help_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Trip type list
        new WebExecutor(getSuperActivity(), new GetTripTyps(), new OnComplete<ArrayList<TripType>>() {
            @Override
            public void complete(ArrayList<TripType> tripTypes) {
                // The response can arrive after the fragment is detached; getActivity() is then
                // null and the views below, which use it as their Context, could not be created,
                // so the callback stops.
                if (getActivity() == null) {
                    return;
                }
                LinearLayout ll_scroll = (LinearLayout) fragmentRoot.findViewById(R.id.ll_scroll);
                for (TripType tripType : tripTypes) {
                    RelativeLayout ll = new RelativeLayout(getActivity());
                    // The TripType is kept in the row's tag, and the click listener reads it back
                    // from the clicked view.
                    ll.setTag(tripType);
                    ll.setBackgroundResource(R.drawable.button_pressed);
                    ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TripType tripType2 = (TripType) v.getTag();
                            // The chosen TripType is passed to the next fragment's constructor.
                            GlobalUtils.beginFragmentTransaction(getActivity(), new BuyTicketDirectionfragment(tripType2), "BuyTicketDirectionfragm");
                        }
                    });
                    TextView desc = new TextView(getActivity());
                    desc.setTextColor(Color.BLACK);
                    // Row text is 1.5 times the top bar text size.
                    desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.topbarTextHeight * 1.5));
                    desc.setTypeface(App.typeRegular);
                    desc.setText(tripType.getTripTypeDesc());
                    desc.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    // The text box has only a vertical-centre rule, so it starts at the row's left
                    // edge and spans 72% of screen width, with its text right-aligned inside it.
                    RelativeLayout.LayoutParams textP = new RelativeLayout.LayoutParams((int) (App.screenWidth*0.72), ViewGroup.LayoutParams.MATCH_PARENT);
                    textP.addRule(RelativeLayout.CENTER_VERTICAL);
                    ll.addView(desc, textP);

                    ImageView iv = new ImageView(getActivity());
                    iv.setBackgroundResource(R.drawable.pin);

                    int logoWidth2 = (int) (App.screenWidth * 0.056);
                    // The pin is 5.6% of screen width wide and 1.129 times that tall, aligned
                    // right with a 5% margin. For width 1080 the row is 929 px, the text ends at
                    // 777 px and the 60 x 68 px pin starts at 929 - 54 - 60 = 815 px, so the two
                    // never overlap.
                    RelativeLayout.LayoutParams textP2 = new RelativeLayout.LayoutParams(logoWidth2, (int) (App.screenWidth * 0.056 * 1.129));
                    textP2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    textP2.addRule(RelativeLayout.CENTER_VERTICAL);
                    textP2.rightMargin =  (int) (App.screenWidth * 0.05);

                    ll.addView(iv, textP2);


                    int logoWidth = (int) (App.screenWidth * 0.861);
                    // The row height is 19.3% of its own width (929.88 * 0.193 = 179 px for width
                    // 1080). The bottom margin is 2.79% of screen height, 53 px at 1920.
                    LinearLayout.LayoutParams textP3 = new LinearLayout.LayoutParams(logoWidth, (int) (App.screenWidth * 0.861 * 0.193));
                    textP3.bottomMargin = (int) (App.screenHeight * 0.0279);

                    ll_scroll.addView(ll, textP3);
                }
            }
        }).showProgress(true).execute();
    }


    /**
     * The click is passed to MainActivity's static handler; this fragment keeps no state of its
     * own for it.
     */
    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }

    @Override
    public void doBackPress() {
        // Popping the support back stack returns to whatever fragment was shown before this one.
        // When the fragment is detached, nothing happens.
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

}
