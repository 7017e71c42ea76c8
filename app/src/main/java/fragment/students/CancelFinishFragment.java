/*
 * Shows the closing screen of a ticket cancellation or, when built without a ticket id, a
 * confirmation that details were updated. The three constructor values travel in the arguments
 * bundle. onCreateView copies them back into the fields before initViews reads them, so that
 * restore must come first. In the cancel case the button sends the cancel request with the ticket
 * id and cause, and on success clears the whole back stack. In the update case the button only
 * clears the back stack. Every size is computed from the screen dimensions held in App.
 */
package fragment.students;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;

import main.BaseFragment;

import web.students.SendEmailCancel;

public class CancelFinishFragment extends BaseFragment {
    public static final String TAG = "CancelFinishFragment";
    Button next_btn;
   /**
    * A null ticketId selects the update-success variant in initViews; otherwise ticketId and cause
    * are what the cancel request sends.
    */
   protected String ticketId;
    protected String cause;
    /**
     * text becomes the main title in the cancel case and decides whether can_display_tv stays
     * visible; it is never sent to the server.
     */
    protected String text;

    public CancelFinishFragment(String ticketId, String cause, String text) {
        this.ticketId = ticketId;
        this.cause = cause;
        this.text = text;
        // Kept in the arguments, so a fragment the system rebuilds stays on the cancel path.
        Bundle args = new Bundle();
        args.putString("ticketId", ticketId);
        args.putString("cause", cause);
        args.putString("text", text);
        setArguments(args);
    }

    /**
     * Used for the update-success screen, and when the framework recreates the fragment; the
     * cancel path's fields then come back from the arguments.
     */
    public CancelFinishFragment()
    {


    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Arguments overwrite the fields. A fragment made with the no-arg constructor and given no
        // arguments keeps all three null, so it shows the update-success variant.
        if (getArguments() != null) {
            ticketId = getArguments().getString("ticketId");
            cause = getArguments().getString("cause");
            text = getArguments().getString("text");
        }
        fragmentRoot = inflater.inflate(R.layout.fragment_cancel_finish,
                container, false);
        initViews();
        // ADJUST_PAN makes the window pan instead of resize when the keyboard opens. It is set on
        // the activity's window and nothing here resets it, so it stays in effect after this
        // fragment leaves.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return fragmentRoot;
    }

    private void initViews() {
        UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all), App.typeRegular);
        RelativeLayout rl_progress = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
        //ll_images
        LinearLayout ll_images = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);

        // The progress strip spans the full width and 7.7% of screen height, e.g. (int) 147.84 =
        // 147 px on a 1920 px tall screen.
        LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(App.screenWidth, (int) (App.screenHeight * 0.077));
        rl_progress.setLayoutParams(Params);

        RelativeLayout.LayoutParams Params1 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
        // The bar is 88.7% of screen width, with a height of 2.8% of that width: at 1080 px wide,
        // (int) 957.96 = 957 by (int) 26.82 = 26 px.
        Params1.width = (int) (App.screenWidth * 0.887);
        Params1.height = (int) (App.screenWidth * 0.887 * 0.028);
        fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(Params1);


        RelativeLayout.LayoutParams pars = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
        pars.width = (int) (App.screenWidth * 0.887);
        pars.height = (int) (App.screenWidth * 0.887 * 0.028);
        Params.gravity = Gravity.RIGHT;
        fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(pars);


        // Each segment is a quarter of the bar width, 239 px at 1080 px wide. This screen adds
        // four segments, where CancelTicketFragment adds two.
        LinearLayout.LayoutParams imvParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.887 / 4), (int) (App.screenWidth * 0.1767 * 0.31));
        imvParams.leftMargin = (int) (App.screenWidth * 0.002);
        imvParams.gravity = Gravity.RIGHT;

        rl_progress.setVisibility(View.VISIBLE);
        for (int i = 0; i < 4; i++) {
            TextView img = new TextView(getSuperActivity());
            img.setBackgroundColor(Color.parseColor("#26ADD1"));
            ll_images.addView(img, imvParams);

        }


        //topbar
        fragmentRoot.findViewById(R.id.warp_top_bar).setLayoutParams(new LinearLayout.LayoutParams(App.screenWidth, App.topbarHeight));
        ((View) fragmentRoot.findViewById(R.id.warp_top_bar)).setBackgroundResource(R.drawable.topbar);

        //ll_scrll

        fragmentRoot.findViewById(R.id.ll_scrll).setPadding((int) (App.screenWidth * 0.07), 0, (int) (App.screenWidth * 0.07), 0);

        ((TextView) fragmentRoot.findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);


        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.097), (int) (App.screenWidth * 0.097));
        ll.leftMargin = (int) (App.screenWidth * 0.023);
        fragmentRoot.findViewById(R.id.vi_iv).setLayoutParams(ll);
        //ll_tiitle

        LinearLayout.LayoutParams ll_ = (LinearLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_tiitle).getLayoutParams();
        ll_.bottomMargin = ll_.topMargin = (int) (App.screenHeight * 0.03);
        fragmentRoot.findViewById(R.id.ll_tiitle).setLayoutParams(ll_);

        // This listener is kept only in the cancel case; when ticketId is null, the block near the
        // end replaces it on the same view.
        fragmentRoot.findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The identity comes from shared preferences and is an empty string if it was
                // never stored. The text field is not part of the request.
                new WebExecutor(getSuperActivity(), new SendEmailCancel(App.sharedPreferences.getString(App.identity, ""), ticketId, cause), new OnComplete<String>() {
                    @Override
                    public void complete(String result) {
                        // Only the reply "0" counts as success. Anything else shows the error
                        // toast, unless the fragment has left its activity.
                        if(result.equals("0")){
                            if(getActivity() != null)
                            getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                        else if(getActivity() != null){
                            showToast(getResources().getString(R.string.error));

                        }
                    }
                } ).showProgress(true).execute();

            }
        });
        // next_btn is the same next_tv view that received the listener above, so any listener set
        // on it replaces that one.
        next_btn = (Button) fragmentRoot.findViewById(R.id.next_tv);
        // Width is 42.4% of screen width and height is 29% of that width, both truncated only at
        // the end: at 1080 px this gives 457 by 132 px.
        LinearLayout.LayoutParams Params2 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.424), (int) ((App.screenWidth * 0.424) * 0.29));
        Params2.topMargin = (int) (App.screenHeight * 0.1);
        fragmentRoot.findViewById(R.id.next_tv).setLayoutParams(Params2);
        ((TextView) fragmentRoot.findViewById(R.id.titt_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight * 2);
        ((TextView) fragmentRoot.findViewById(R.id.can_display_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);


       // The update-success variant replaces the listener, so no cancel request is ever sent. It
       // also swaps both titles and hides can_display_tv and the progress strip.
       if(ticketId == null){
           next_btn.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {


                   if(getActivity() != null)
                       getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
               }
           });

           ((TextView) fragmentRoot.findViewById(R.id.titt_tv)).setText(getResources().getString(R.string.toast_update_success));
           ((TextView) fragmentRoot.findViewById(R.id.title_txt)).setText(getResources().getString(R.string.update_details));
           fragmentRoot.findViewById(R.id.can_display_tv).setVisibility(View.INVISIBLE);
           rl_progress.setVisibility(View.GONE);

       }
       else{
           ((TextView) fragmentRoot.findViewById(R.id.titt_tv)).setText(text);
            // can_display_tv stays visible only when text equals the request-sent-successfully
            // string; any other text hides it.
            if(!text.equals(getResources().getString(R.string.request_sent_successfuly)))
                fragmentRoot.findViewById(R.id.can_display_tv).setVisibility(View.INVISIBLE);
       }



    }

    /**
     * Delegates to the static menu handler on MainActivity; no state of this fragment is involved.
     */
    public void onClickActionBarMenu() {

        MainActivity.onClickActionBarMenu();

    }

    @Override
    public void doBackPress() {
        // Back clears the whole back stack instead of returning to the previous step, so it never
        // lands on an earlier screen of the flow.
        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

    }
}
