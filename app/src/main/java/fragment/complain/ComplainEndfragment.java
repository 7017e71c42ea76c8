/*
 * Shows the last screen of the complaint flow. It inflates the shared end-of-flow layout, turns
 * the status bar green through the hosting MainActivity, and sizes its views from the screen
 * dimensions stored in App. initViews fills the progress bar with three colored segments, so the
 * bar appears complete. The close button and the back press both pop every back-stack entry,
 * instead of only the previous step, so leaving this screen exits the whole flow.
 */
package fragment.complain;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import main.BaseFragment;

public class ComplainEndfragment extends BaseFragment {
    public static final String TAG = "ComplainEndfragment";

    RelativeLayout.LayoutParams layoutParams2;
    LinearLayout.LayoutParams layoutParams;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragmentRoot must be assigned before initViews runs, because every view lookup there
        // goes through it.
        fragmentRoot = inflater.inflate(R.layout.fragment_public_end, container, false);
        ((MainActivity) getActivity()).setStatusBarGreen();
        initViews();
        return fragmentRoot;
    }

    public void set_content_page() {
    }

    private void initViews() {
        // Horizontal padding is 7% of the screen width on each side; at a width of 1080 px that is
        // (int) 75.6 = 75 px.
        fragmentRoot.findViewById(R.id.ll).setPadding((int) (App.screenWidth * 0.070), 0, (int) (App.screenWidth * 0.070), 0);

        TextView titleTxt = fragmentRoot.findViewById(R.id.title_txt);

        RelativeLayout relativeLayout = fragmentRoot.findViewById(R.id.rl_progress);
        final LinearLayout layoutImages = fragmentRoot.findViewById(R.id.ll_images);
        // The progress strip spans the full screen width and is 7.7% of the screen height tall.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(App.screenWidth, (int) (App.screenHeight * 0.077));
        relativeLayout.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
        // The bar frame is 88.7% of the screen width, and its height is 2.8% of that width; at
        // 1080 px this gives (int) 957.96 = 957 wide and (int) 26.82 = 26 tall.
        layoutParams1.width = (int) (App.screenWidth * 0.887);
        layoutParams1.height = (int) (((App.screenWidth * 0.887) * 0.028));
        fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(layoutParams1);
        // The segment container gets the same computed size as the frame image above.
        layoutParams1 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
        layoutParams1.width = (int) (App.screenWidth * 0.887);
        layoutParams1.height = (int) (((App.screenWidth * 0.887) * 0.028));
        layoutParams.gravity = Gravity.RIGHT;
        fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(layoutParams1);
        // Each segment is one third of the bar width, so 957.96 / 3 = 319.32 → 319 px at a width
        // of 1080. Its height is 17.67% of the width times 0.31, about 59 px.
        layoutParams = new LinearLayout.LayoutParams((int) ((App.screenWidth * 0.887) / 3), (int) (((App.screenWidth * 0.1767) * 0.31)));
        layoutParams.leftMargin = (int) (App.screenWidth * 0.002);
        layoutParams.gravity = Gravity.RIGHT;
        relativeLayout.setVisibility(View.VISIBLE);
        // Three filled segments of the progress bar
        for (int x = 0; x < 3; x++) {
            // An empty TextView serves as a plain colored block. A new view is made on each pass
            // because a view can be added to only one parent.
            TextView image = new TextView(getSuperActivity());
            image.setBackgroundColor(Color.parseColor("#26ADD1"));
            layoutImages.addView(image, layoutParams);
        }

        TextView header_txt1 = fragmentRoot.findViewById(R.id.header_txt1);

        TextView header_txt2 = fragmentRoot.findViewById(R.id.header_txt2);

        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.0972), (int) (App.screenWidth * 0.0972));
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams3.setMargins((int) (App.screenWidth * 0.0524), (int) (App.screenHeight * 0.0622), (int) (App.screenWidth * 0.0524), 0);

        RelativeLayout.LayoutParams params_ = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.7961), RelativeLayout.LayoutParams.WRAP_CONTENT);
        params_.addRule(RelativeLayout.LEFT_OF, com.facebook.R.id.icon);

        TextView cleanBtn = fragmentRoot.findViewById(R.id.clean_btn);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.35271), (int) (App.screenHeight * 0.07213));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(0, (int) (App.screenHeight * 0.03234), 0, 0);
        cleanBtn.setLayoutParams(params);

        cleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity returns null once the fragment is detached, so a late click does
                // nothing instead of crashing.
                if (getActivity() != null) {
                    // 1 = POP_BACK_STACK_INCLUSIVE: clear the whole back stack
                    getActivity().getSupportFragmentManager().popBackStack(null, 1);
                }
            }
        });
    }

    /**
     * Forwards the action-bar menu click to MainActivity's static handler and uses no state of
     * this fragment.
     */
    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }

    /**
     * Behaves exactly like the close button, so the hardware back key also leaves the whole flow.
     */
    @Override
    public void doBackPress() {

        if (getActivity() != null) {
            // 1 = POP_BACK_STACK_INCLUSIVE: clear the whole back stack
            getActivity().getSupportFragmentManager().
                    popBackStack(null, 1);
        }
    }
}
