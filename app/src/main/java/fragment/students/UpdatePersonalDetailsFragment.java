/*
 * Lets a student review and edit their first name, last name and phone number, then saves them
 * through a web call. When the view is built it sizes every widget from the App screen dimensions,
 * requests the student's details by the stored identity, keeps the parsed reply in obj, and fills
 * the form from shared preferences. The next button runs checkValid and then SendToServer, which
 * combines the edited fields with city, address, secondary phone and password values from obj and
 * with stored preferences. A success reply leads to a purchase summary in renew mode, or to a
 * finishing screen otherwise, and back pops the fragment stack.
 */
package fragment.students;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.students.OrgObject;
import classes.students.TicketDetails;
import classes.students.TicketTypeCity;
import classes.students.Tickets;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.KeyboardManager;
import com.obmevia.library.controller.activity.SuperActivity;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;

import main.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

import utils.EggedLog;
import utils.GlobalUtils;

import web.students.GetStudentDetails;
import web.students.SaveStudent;

public class UpdatePersonalDetailsFragment extends BaseFragment {


    public static final String TAG = "UpdatePersonalDetailsFr";

    protected Tickets ticket;
    public UpdatePersonalDetailsFragment() {
    }

    /**
     * Keeps only the ticket, so isRenew stays false: the progress row stays hidden and a
     * successful save goes to CancelFinishFragment.
     */
    public UpdatePersonalDetailsFragment(Tickets ticket) {
        this.ticket = ticket;


    }
    /**
     * Stores everything BuyFreePeriodicSummaryFragment needs after a successful save; none of
     * these values is sent to the server here. Field initializers such as isRenew = false run
     * before this constructor body even though they are written later in the class, so the true
     * set here is kept.
     */
    public UpdatePersonalDetailsFragment(Tickets ticket, TicketDetails ticketDetails, String per,String periodName,String sub,TicketTypeCity ttc,OrgObject org,String issuType) {
        this.isRenew=true;
        this.ticketDetails = ticketDetails;
        this.ticket=ticket;
        period = per;
        this.periodName = periodName;
        this.subPeriod = sub;
        this.org= org;
        this.issuType = issuType;
        this.ticketTypeCity=ttc;
    }

    TicketTypeCity ticketTypeCity;
    EditText name_ed,family_ed,phone_ed1,phone_ed2;
    OrgObject org;
    TicketDetails ticketDetails;
    /**
     * Parsed reply from GetStudentDetails. It stays null until that call returns valid JSON, and
     * SendToServer will not save while it is null because city, address, secondary phone and
     * password come only from it.
     */
    JSONObject obj;
    String  issuType,period,periodName,subPeriod;
    /**
     * Selects the mode: true shows the step progress row and the renew title, and sends a
     * successful save to the purchase summary.
     */
    boolean isRenew = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentRoot = inflater.inflate(R.layout.fragment_update_personal_details, container, false);

        initViews();



        return fragmentRoot;



    }
    RelativeLayout.LayoutParams layoutParams2;

    /**
     * These params objects are reused across initViews, and some instances are handed to more than
     * one view, so changing one after assignment affects every view holding it.
     */
    LinearLayout.LayoutParams layoutParams;
    private void initViews() {
        UIUtils.applyCustomFont(
                fragmentRoot.findViewById(R.id.warp_all),
                App.typeRegular);

        fragmentRoot.findViewById(R.id.warp_top_bar).setLayoutParams(new LinearLayout.LayoutParams(App.screenWidth, App.topbarHeight));
        fragmentRoot.findViewById(R.id.warp_top_bar).setBackgroundResource(R.drawable.topbar);


        // Horizontal padding is 7% of screen width on each side, for example (int)(1080 * 0.07) =
        // 75 px on a 1080 px wide screen.
        fragmentRoot.findViewById(R.id.ll).setPadding((int) (App.screenWidth * 0.07),0,(int) (App.screenWidth * 0.07),0);

        RelativeLayout rl_progress = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
        LinearLayout ll = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth),
                (int) (App.screenHeight * 0.077));
        rl_progress.setLayoutParams(layoutParams);
        layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
        layoutParams2.width = (int)(App.screenWidth * 0.887);
        layoutParams2.height = (int)(App.screenWidth * 0.887 * 0.028);
        fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(layoutParams2);
        layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
        layoutParams2.width = (int)(App.screenWidth * 0.887);
        layoutParams2.height = (int)(App.screenWidth * 0.887 * 0.028);

        fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(layoutParams2);

        // Each progress segment is one seventh of the bar width and four are added, so four
        // sevenths of the bar look filled. With screenWidth 1080 a segment is (int)(1080 * 0.887 /
        // 7) = 136 px, inside a bar 957 px wide and 26 px tall.
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.887 / 7),
                (int) (App.screenWidth * 0.1767*0.31));
        layoutParams.leftMargin = (int)(App.screenWidth * 0.002);
        layoutParams.gravity = Gravity.RIGHT;
        // The progress row appears only in renew mode.
        rl_progress.setVisibility(isRenew ? View.VISIBLE : View.GONE);
        for (int i = 0;i < 4;i ++){
            TextView child = new TextView(getSuperActivity());
            child.setBackgroundColor(Color.parseColor("#26ADD1"));
            // Every segment shares the same params instance, including its small left margin and
            // right gravity.
            ll.addView(child,layoutParams);

        }
        ((TextView)fragmentRoot.findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)App.topbarTextHeight);
        TextView hdr_txt = (TextView) fragmentRoot.findViewById(R.id.hdr_txt);
        hdr_txt.setPadding(0,0,0,(int) (App.screenHeight * 0.027));
        hdr_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ( 1.05 * App.topbarTextHeight));
        TextView details_tv = (TextView) fragmentRoot.findViewById(R.id.details_tv);
        details_tv.setPadding(0,0,0,(int) (App.screenHeight * 0.016));
        details_tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ( .85 * App.topbarTextHeight));

        layoutParams = (LinearLayout.LayoutParams) fragmentRoot.findViewById(R.id.identity_tv).getLayoutParams();
        layoutParams.height = (int) (App.screenHeight * 0.07);
        fragmentRoot.findViewById(R.id.identity_tv).setLayoutParams(layoutParams);
        layoutParams = (LinearLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll).getLayoutParams();
        layoutParams.setMargins(0,(int) (App.screenHeight * 0.0382),0,(int) (App.screenHeight * 0.0382));
        fragmentRoot.findViewById(R.id.ll).setLayoutParams(layoutParams);
        TextView name_txt = (TextView) fragmentRoot.findViewById(R.id.name_txt);
        name_txt.setPadding(0,(int) (App.screenHeight * 0.02),0,(int) (App.screenHeight * 0.01));
        // Casting to int before float keeps whole pixel sizes: with topbarTextHeight 44, 0.9545 *
        // 44 = 41.998 becomes 41.
        name_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((int)( 0.9545 * App.topbarTextHeight )));
        TextView family_txt = (TextView) fragmentRoot.findViewById(R.id.family_txt);
        family_txt.setPadding(0,(int) (App.screenHeight * 0.02),0,(int) (App.screenHeight * 0.01));
        family_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX,  ((int)( 0.9545 * (float) App.topbarTextHeight )));
        TextView phone_txt = (TextView) fragmentRoot.findViewById(R.id.phone_txt);
        phone_txt.setPadding(0,(int) (App.screenHeight * 0.02),0,(int) (App.screenHeight * 0.01));
        phone_txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((int)( 0.9545 * (float) App.topbarTextHeight)));

        // name_ed and family_ed both receive this one params object: full width, 6.927% of screen
        // height, and a 3% bottom margin.
        layoutParams = new LinearLayout.LayoutParams(
                (int)((int)LinearLayout.LayoutParams.MATCH_PARENT),
                ((int)((int) (App.screenHeight * 0.06927))));

        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(0,0,0,(int) (App.screenHeight * 0.03));
        name_ed = (EditText) fragmentRoot.findViewById(R.id.name_ed);
        name_ed.setLayoutParams(layoutParams);
        name_ed.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ((int)( 0.9545 * App.topbarTextHeight)));

        // All four fields share one watcher, so any edit re-evaluates the whole form at once.
        name_ed.addTextChangedListener(afterChange);
        family_ed = (EditText) fragmentRoot.findViewById(R.id.family_ed);
        family_ed.setLayoutParams(layoutParams);
        family_ed.setTextSize(TypedValue.COMPLEX_UNIT_PX,  ((int)( 0.9545 * (float) App.topbarTextHeight)));
        family_ed.addTextChangedListener(afterChange);

        // The prefix box takes 25.43% of screen width with a small right gap, and the number box
        // beside it fills the rest with MATCH_PARENT.
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.2543),
                (int) (App.screenHeight * 0.06927));
        layoutParams.setMargins(0,0,(int) (App.screenWidth * 0.0252),0);
        phone_ed1 = (EditText) fragmentRoot.findViewById(R.id.phone_ed);
        phone_ed1.setLayoutParams(layoutParams);
        phone_ed1.setTextSize(TypedValue.COMPLEX_UNIT_PX,  ((int)( 0.9545 * (float) App.topbarTextHeight)));
        phone_ed1.addTextChangedListener(afterChange);
        layoutParams = new LinearLayout.LayoutParams(
                (int)((int)LinearLayout.LayoutParams.MATCH_PARENT),
                ((int)((int) (App.screenHeight * 0.06927))));
        phone_ed2 = (EditText) fragmentRoot.findViewById(R.id.phone_ed2);
        phone_ed2.setLayoutParams(layoutParams);
        phone_ed2.setTextSize(TypedValue.COMPLEX_UNIT_PX,  ((int)( 0.9545 * (float) App.topbarTextHeight)));
        phone_ed2.addTextChangedListener(afterChange);
        ((Button)fragmentRoot.findViewById(R.id.next_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ( .9 * App.topbarTextHeight));
        ((Button)fragmentRoot.findViewById(R.id.back_btn)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ( .9 * App.topbarTextHeight));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.424), (int) (App.screenWidth * 0.424*0.29));
        fragmentRoot.findViewById(R.id.next_tv).setLayoutParams(params);
        fragmentRoot.findViewById(R.id.next_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid field is highlighted by checkValid and only a generic error toast
                // appears; nothing is sent.
                if (checkValid()){
                    SendToServer();
                }
                else {
                    showToast(getResources().getString(R.string.err));
                }
            }
        });
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.22),
                (int) (App.screenWidth * 0.424*0.29));
        fragmentRoot.findViewById(R.id.back_btn).setLayoutParams(params1);
        fragmentRoot.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBackPress();
            }
        });
        // setContent starts the details request, and renew content is applied afterwards so its
        // title replaces the default one.
        setContent();
        if (isRenew){
            set_renew_content();
        }

    }
    private void set_renew_content() {
        ((TextView)fragmentRoot.findViewById(R.id.title_txt)).setText(getResources().getString(R.string.renew_buy_ticket));
        fragmentRoot.findViewById(R.id.hdr_txt).setPadding(0, 0, 0, (int) (App.screenHeight * 0.027));
    }

    private void setContent() {
        ((TextView)fragmentRoot.findViewById(R.id.identity_tv)).setText(getResources().getString(R.string.details_idrntity_registration) + " " + App.sharedPreferences.getString(App.identity,""));
        // The form is filled from shared preferences whatever the reply holds; the reply is only
        // kept in obj for the later save. If parsing fails the error is logged, obj keeps its
        // earlier value (null on first load), and the fields are still filled.
        new WebExecutor(getSuperActivity(), new GetStudentDetails(App.sharedPreferences.getString(App.identity,"")), new OnComplete<String>() {
            @Override
            public void complete(String  _json) {
                try {
                    obj = new JSONObject(_json);
                } catch (JSONException e) {
                    EggedLog.eException(e);
                }
                name_ed.setText(App.sharedPreferences.getString(App.firstNmee,""));
                family_ed.setText(App.sharedPreferences.getString(App.lastName,""));
                phone_ed1.setText(App.sharedPreferences.getString(App.phonePfx,""));
                phone_ed2.setText(App.sharedPreferences.getString(App.phone,""));
            }
        }).showProgress(true).execute();

    }

    public void SendToServer() {
        if (KeyboardManager.isKeyboardShown())
            KeyboardManager.hideKeyboard();

        try {
            // Without the fetched details there is no city, address or password to send, so an
            // error toast is shown instead.
            if (obj!=null) {

                SuperActivity superActivity = getSuperActivity();
                String identity = App.sharedPreferences.getString(App.identity,"");
                String identityType = App.sharedPreferences.getString(App.identityType,"");
                // Each getString throws JSONException when its key is missing, which abandons the
                // save and reaches the catch below with a logged error and a toast.
                String city = obj.getString("city");
                String email = App.sharedPreferences.getString(App.email,"");
                String firstName = name_ed.getText().toString();
                String lastName = family_ed.getText().toString();
                String addressStreet = obj.getString("addressStreet");
                String addressHouse = obj.getString("addressHouse");
                String addressNeighborhood = obj.getString("addressNeighborhood");
                String addressZip = obj.getString("addressZip");
                String phonePfx = phone_ed1.getText().toString();
                String phone = phone_ed2.getText().toString();
                String phonePfxSecondary = obj.getString("phonePfxSecondary");
                String phoneSecondary = obj.getString("phoneSecondary");
                String password = obj.getString("password");
                String isActive="";
                // Falls back to "true" when this preference was never written.
                String isNewStudent = App.sharedPreferences.getString(App.NewStudent,"true");

                // Nineteen strings in the order the SaveStudent constructor takes them; two
                // positions are filled with empty strings and isActive is always empty.
                SaveStudent sh = new SaveStudent(identity,identityType,city,email,firstName,lastName,addressStreet,addressHouse,addressNeighborhood,"",addressZip,phonePfx,phone,phonePfxSecondary,phoneSecondary,password,isActive,"",isNewStudent);
                com.obmevia.library.model.web.OnComplete complete = new com.obmevia.library.model.web.OnComplete<String>() {
                    @Override
                    public void complete(String  _json) {


                        // Success is decided by a substring test, so any reply containing the text
                        // true anywhere counts as saved.
                        if (_json.contains("true")) {
                            if (isRenew) {
                                // Renew mode hands on the ticket and purchase choices captured by
                                // the renew constructor.
                                GlobalUtils.beginFragmentTransaction(getActivity(), new BuyFreePeriodicSummaryFragment(ticketDetails, period, periodName, subPeriod, ticketTypeCity, org, issuType, ticket), "BuyFreePeriodicSummaryF");
                            }
                            else {
                                GlobalUtils.beginFragmentTransaction(getActivity(), new CancelFinishFragment(), "BuyFreePeriodicSummaryF");
                            }
                            }
                        else showToast(getResources().getString(R.string.err));

                    }
                };

                new WebExecutor(superActivity,sh,complete).showProgress(true).execute();
            }
            else showToast(getResources().getString(R.string.err));

        } catch (Exception e) {
            EggedLog.eException(e);
            showToast(getResources().getString(R.string.err));
        }
    }
    /**
     * Enables the next button with its active drawable only when all four fields are non-empty,
     * and shows the off drawable otherwise. It also resets every field to the normal box, which
     * clears an error highlight left by checkValid as soon as the user types.
     */
    TextWatcher  afterChange = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if(name_ed.getText().length()>0  && family_ed.getText().length()>0 && phone_ed1.getText().length() >0 && phone_ed2.getText().length() >0 ){
                fragmentRoot.findViewById(R.id.next_tv).setBackground(getResources().getDrawable(R.drawable.register_button));
                fragmentRoot.findViewById(R.id.next_tv).setEnabled(true);
            }
            else {
                fragmentRoot.findViewById(R.id.next_tv).setBackground(getResources().getDrawable(R.drawable.next_button_off));
                fragmentRoot.findViewById(R.id.next_tv).setEnabled(false);
            }

            name_ed.setBackground(getResources().getDrawable(R.drawable.text_box_1));
            family_ed.setBackground(getResources().getDrawable(R.drawable.text_box_1));
            phone_ed1.setBackground(getResources().getDrawable(R.drawable.text_box_1));
            phone_ed2.setBackground(getResources().getDrawable(R.drawable.text_box_1));

        }
    };
    /**
     * Checks fields in order and stops at the first failure, so only that field gets the error
     * box. Names need at least two characters, so "Al" passes and "A" fails. The prefix is checked
     * only through the watcher, which requires it to be non-empty before the button is enabled.
     */
    public boolean checkValid(){

        if (name_ed.getText().toString().length() <=1){
            name_ed.setBackground(getResources().getDrawable(R.drawable.error_box));
            return false;
        }
        else if (family_ed.getText().toString().length() <=1){
            family_ed.setBackground(getResources().getDrawable(R.drawable.error_box));
            return false;
        }

        // the number without its prefix must be exactly 7 digits long
        else if (!(phone_ed2.getText().toString().length() == 7)){
            phone_ed2.setBackground(getResources().getDrawable(R.drawable.error_box));
            return false;
        }
        else {
            return true;
        }


    }

    public void onClickActionBarMenu() {
        MainActivity .onClickActionBarMenu();

    }
    @Override
    public void doBackPress() {
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }

}
