/*
 * Shows the complaints hub screen. After inflating its layout, it applies the app's regular
 * typeface, pads the content by 7% of the screen width, and wires up the click handlers. Two
 * entries open further screens through GlobalUtils.beginFragmentTransaction:
 * PublicInquiriesFragment and ComplainMainFragment. A third entry hands feedback to the hosting
 * MainActivity, and four icons open external web pages with ACTION_VIEW intents. Back navigation
 * here pops only the top back-stack entry, unlike the end screen of the flow, which clears the
 * whole stack.
 */
package fragment.complain;

import adapter.information.SearchCityAdapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.information.City;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

import java.util.ArrayList;

import main.BaseFragment;

import utils.GlobalUtils;

public class ComplainFragment extends BaseFragment {

    public static final String TAG = "ComplainFragment";
    RelativeLayout.LayoutParams layoutParams2;
    LinearLayout.LayoutParams layoutParams;
    SearchCityAdapter adapter;
    ArrayList<City> objects;
    ListView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_complain, container, false);
        initViews();
        return fragmentRoot;
    }

    private void initViews() {
        UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all), App.typeRegular);
        fragmentRoot.findViewById(R.id.ll).setPadding((int) (App.screenWidth * 0.070), 0, (int) (App.screenWidth * 0.070), 0);

        // The on-screen back arrow reuses doBackPress, so it behaves the same as the hardware back
        // key.
        fragmentRoot.findViewById(R.id.complain_back_im).setOnClickListener(v -> doBackPress());

        TextView titleTxt = fragmentRoot.findViewById(R.id.title_txt);

        TextView header_txt = fragmentRoot.findViewById(R.id.header_txt);

        // The width is 59.02% of the screen width, so (int) 637.416 = 637 px on a 1080 px screen.
        // The view is vertically centered against the parent's left edge.
        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.5902), RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        TextView turnning = fragmentRoot.findViewById(R.id.turnning);

        TextView turnning_txt = fragmentRoot.findViewById(R.id.turnning_txt);

        TextView complain = fragmentRoot.findViewById(R.id.complain);

        TextView complain_txt = fragmentRoot.findViewById(R.id.complain_txt);

        // These card-sized parameters are 86.66% of the width by 16.14% of the height, with a top
        // margin of 4.04% of the height. On a 1080 × 1920 screen that is 935 × 309 px with a 77 px
        // margin.
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.8666), (int) (App.screenHeight * 0.1614));
        layoutParams.setMargins(0, (int) (App.screenHeight * 0.0404), 0, 0);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;

        fragmentRoot.findViewById(R.id.warp_turnning).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new fragment instance, and the tag string passed matches the
                // class name.
                GlobalUtils.beginFragmentTransaction(getActivity(), new PublicInquiriesFragment(), "PublicInquiriesFragment");
            }
        });

        fragmentRoot.findViewById(R.id.warp_complain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalUtils.beginFragmentTransaction(getActivity(), new ComplainMainFragment(), "ComplainMainFragment");
            }
        }
        );

        fragmentRoot.findViewById(R.id.warp_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feedback is handled by MainActivity. When getActivity is null or returns another
                // activity type, the click throws the ClassCastException below instead of failing
                // silently.
                if (getActivity() != null && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).onClickFeedBack();
                } else {
                    throw new ClassCastException("All Fragments Must Be Under Main Activity");
                }

            }
        });

        TextView visit_txt = fragmentRoot.findViewById(R.id.visit_txt);

        // These square icon parameters use a side of 17.4% of the width (1080 → 187.92 → 187 px)
        // and a right margin of 5.43% (58 px).
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.174), (int) (App.screenWidth * 0.174));
        layoutParams.setMargins(0, 0, (int) (App.screenWidth * 0.0543), 0);

        // ACTION_VIEW lets the system choose a browser or a matching installed app. If no activity
        // can handle the URI, startActivity throws ActivityNotFoundException.
        fragmentRoot.findViewById(R.id.facebook_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.facebook.com/examplebus/?fref=ts");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        fragmentRoot.findViewById(R.id.youtube_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.youtube.com/channel/UC_EXAMPLE_CHANNEL_ID");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        fragmentRoot.findViewById(R.id.instegram_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.instagram.com/examplebus/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        fragmentRoot.findViewById(R.id.web_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://www.examplebus.example");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    /**
     * Pops only the top entry, which returns the user to the screen that opened this hub. The null
     * check skips the pop when the fragment is no longer attached.
     */
    @Override
    public void doBackPress() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().
                    popBackStack();

        }
    }
}
