/*
 * Lays out a menu of four update categories and a call button, with padding, margins and text
 * sizes worked out from App.screenWidth, App.screenHeight, App.topbarHeight and
 * App.topbarTextHeight. Only the personal-details row moves on, opening
 * UpdatePersonalDetailsFragment with the same ticket this fragment received. The call button opens
 * the Permissions activity for the phone permission and places a call only once its listener
 * reports the permission as granted.
 */
package fragment.students;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.students.Tickets;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.PermissionListener;
import com.obmevia.library.utils.Permissions;
import com.obmevia.library.utils.UIUtils;

import main.BaseFragment;

import utils.GlobalUtils;

public class ChooseTypeUpdateFragment extends BaseFragment {

    /**
     * Passed on unchanged to UpdatePersonalDetailsFragment; it is null when the no-argument
     * constructor is used.
     */
    Tickets ticket;

    public ChooseTypeUpdateFragment() {
    }

    public ChooseTypeUpdateFragment(Tickets ticket) {
        this.ticket = ticket;
    }

    public static final String TAG = "ChooseTypeUpdateFragmen";

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        fragmentRoot = inflater.inflate(R.layout.fragment_choose_type_update, container, false);
        initViews();
        return fragmentRoot;
    }

    private void initViews() {
        // Applies the regular typeface to every view under warp_all before any sizes are set.
        UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all), App.typeRegular);
        // The top bar spans the full screen width, with its height fixed at App.topbarHeight.
        fragmentRoot.findViewById(R.id.warp_top_bar).setLayoutParams(new LinearLayout.LayoutParams(App.screenWidth, (int) (App.topbarHeight)));
        fragmentRoot.findViewById(R.id.warp_top_bar).setBackgroundResource(R.drawable.topbar);
        fragmentRoot.findViewById(R.id.ll).setPadding((int) (App.screenWidth * 0.07), 0, (int) (App.screenWidth * 0.07), 0);

        ((TextView) fragmentRoot.findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);

        TextView hdr_txt = (TextView) fragmentRoot.findViewById(R.id.hdr_txt);
        hdr_txt.setPadding(0, (int) (App.screenHeight * 0.057), 0, (int) (App.screenHeight * 0.027));
        hdr_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);

        TextView details_tv = (TextView) fragmentRoot.findViewById(R.id.details_tv);
        details_tv.setPadding(0, 0, 0, (int) (App.screenHeight * 0.027));
        // Text sizes are in raw pixels, scaled from the top bar text height; the details line uses
        // 0.8 times that height.
        details_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(App.topbarTextHeight*0.8));

        RelativeLayout.LayoutParams rl_layoutParams = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_bottom).getLayoutParams();
        rl_layoutParams.setMargins((int) (App.screenWidth * 0.07), 0, (int) (App.screenWidth * 0.07), (int) (App.screenHeight * 0.05));
        fragmentRoot.findViewById(R.id.ll_bottom).setLayoutParams(rl_layoutParams);
        fragmentRoot.findViewById(R.id.ll_bottom).setPadding((int) (App.screenWidth * 0.05), (int) (App.screenHeight * 0.03), (int) (App.screenWidth * 0.05), (int) (App.screenHeight * 0.03));

        // The arrow icons are 2% of the screen width wide and about 2.03 times that tall; at 1080
        // px wide they are (int)21.6 = 21 by (int)43.848 = 43 px. All four icons share this one
        // params object.
        rl_layoutParams=  new RelativeLayout.LayoutParams((int)(App.screenWidth * 0.02),  (int)(App.screenWidth * 0.02*2.03));
        rl_layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        fragmentRoot.findViewById(R.id.academy_back_iv).setLayoutParams(rl_layoutParams);
        fragmentRoot.findViewById(R.id.study_period_back_iv).setLayoutParams(rl_layoutParams);
        fragmentRoot.findViewById(R.id.travel_back_iv).setLayoutParams(rl_layoutParams);
        fragmentRoot.findViewById(R.id.persinal_details_back_iv).setLayoutParams(rl_layoutParams);


        // Each row is 9.6% of the screen height, with a 2.7% bottom gap; on a 1920 px tall screen
        // that is 184 px and 51 px. All four rows share the object.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(App.screenHeight*0.096));
        layoutParams.bottomMargin = (int)(App.screenHeight*0.027);

        fragmentRoot.findViewById(R.id.academy_rl).setLayoutParams(layoutParams);
        fragmentRoot.findViewById(R.id.study_period_rl).setLayoutParams(layoutParams);
        fragmentRoot.findViewById(R.id.travel_rl).setLayoutParams(layoutParams);
        fragmentRoot.findViewById(R.id.persinal_details_rl).setLayoutParams(layoutParams);

        // Rows get 5.1% of the screen width as left padding and 9.6% as right padding, which gives
        // more room on the right side.
        fragmentRoot.findViewById(R.id.academy_rl).setPadding(((int) (App.screenWidth * 0.051)), 0, ((int) (App.screenWidth * 0.096)), 0);
        fragmentRoot.findViewById(R.id.study_period_rl).setPadding(((int) (App.screenWidth * 0.051)), 0, ((int) (App.screenWidth * 0.096)), 0);
        fragmentRoot.findViewById(R.id.travel_rl).setPadding(((int) (App.screenWidth * 0.051)), 0, ((int) (App.screenWidth * 0.096)), 0);
        fragmentRoot.findViewById(R.id.persinal_details_rl).setPadding(((int) (App.screenWidth * 0.051)), 0, ((int) (App.screenWidth * 0.096)), 0);

        fragmentRoot.findViewById(R.id.academy_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        fragmentRoot.findViewById(R.id.study_period_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        fragmentRoot.findViewById(R.id.travel_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Opens the personal-details update screen with the same ticket, under the tag
        // "UpdatePersonalDetailsFr".
        fragmentRoot.findViewById(R.id.persinal_details_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalUtils.beginFragmentTransaction(getActivity(), new UpdatePersonalDetailsFragment(ticket), "UpdatePersonalDetailsFr");

            }
        });

        ((TextView) fragmentRoot.findViewById(R.id.academy_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(App.topbarTextHeight*1.1));
        ((TextView) fragmentRoot.findViewById(R.id.study_period_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(App.topbarTextHeight*1.1));
        ((TextView) fragmentRoot.findViewById(R.id.travel_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(App.topbarTextHeight*1.1));
        ((TextView) fragmentRoot.findViewById(R.id.persinal_details_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(App.topbarTextHeight*1.1));

        ((TextView)fragmentRoot.findViewById(R.id.call_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight*0.9));
        ((TextView)fragmentRoot.findViewById(R.id.bottom_tv_1)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight*0.92));
        ((TextView)fragmentRoot.findViewById(R.id.bottom_tv_2)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight*0.92));


        // The call button is 63.8% of the screen width, with a height of 17.8% of that width; at
        // 1080 px wide it is 689 x 122 px, centered.
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.638), (int) (App.screenWidth * 0.638 * 0.178));
        layoutParams.gravity= Gravity.CENTER;
        fragmentRoot.findViewById(R.id.call_btn).setLayoutParams(layoutParams);
        fragmentRoot.findViewById(R.id.call_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is set before the permission activity starts, so it is already in
                // place when the result comes back. ACTION_CALL dials right away, which is why it
                // waits for the phone permission.
                Permissions.setPermissionListener(new PermissionListener() {
                    @Override
                    public void permissionResult(boolean permmisionWasGranted, boolean alreadyMarshmalloewd) {
                        if (permmisionWasGranted) {
                            Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "035550100"));
                            startActivity(callIntent);
                        }
                    }
                });
                // The permission type goes under the extra key "permmisionType" so the Permissions
                // activity asks for phone access.
                startActivity(new Intent(getActivity(), Permissions.class).putExtra("permmisionType", Permissions.PermmisionType.Phone));
            }
        });

    }

    /**
     * Hands the action-bar menu tap to MainActivity's static handler.
     */
    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }

    /**
     * Returns to the previous fragment, and does nothing once the fragment is detached.
     */
    @Override
    public void doBackPress() {
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }
}
