/*
 * A form that takes an order number and a second identifier, fetches the order, and routes to an
 * update or cancel flow. Tapping next sends both field values through WebExecutor with
 * GetOrderDetailsWithCustomer. A returned order with passengers goes straight to
 * Update_choose_passangers_fragment in update mode. In cancel mode it is first turned into JSON
 * and sent to CheckCanCancel, and CancelSummeryOrdrFragment opens only when the reply's "valid" is
 * "true". isCancel is restored from the arguments before initViews runs, because initViews uses it
 * to set the titles. Text watchers on both fields update the field indicators and the next
 * button's background.
 */
package fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.Order;

import com.google.gson.Gson;
import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.KeyboardManager;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;

import main.BaseFragment;

import org.json.JSONException;
import org.json.JSONObject;

import utils.EggedLog;
import utils.GlobalUtils;

import web.CheckCanCancel;
import web.GetOrderDetailsWithCustomer;

public class TypeOrderAndTzFragment extends BaseFragment {
    public static final String TAG = "TypeOrderAndTzFragment";
    /**
     * Assigned near the end of initViews. The next listener reads them only when tapped, by which
     * point both are set.
     */
    EditText order_ed;
    EditText tz_ed;
    // true when the order is looked up for cancelling instead of updating
    Boolean isCancel = false;

    /**
     * The framework rebuilds fragments through a public no-argument constructor. Created this way
     * there are no arguments, so the form stays in update mode.
     */
    public TypeOrderAndTzFragment() {
    }

    public TypeOrderAndTzFragment(boolean isCancel) {
        this.isCancel = isCancel;
        // Kept in the arguments, so a fragment the system rebuilds stays in its mode.
        Bundle args = new Bundle();
        args.putBoolean("isCancel", isCancel);
        setArguments(args);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Must run before initViews, because the cancel titles at the end of initViews depend on
        // isCancel. Without arguments the field keeps its false default.
        if (getArguments() != null)
            isCancel = getArguments().getBoolean("isCancel");
        fragmentRoot = inflater.inflate(R.layout.fragmen_type_order_and_tz, container, false);
        initViews();
        return fragmentRoot;
    }

    private void initViews() {
        TextView titleTxt = (TextView) fragmentRoot.findViewById(R.id.title_txt);
        TextView hdrTxt = (TextView) fragmentRoot.findViewById(R.id.hdr_txt);

        LinearLayout.LayoutParams paramsLL = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.424),
                (int) (App.screenWidth * 0.424 * 0.29));
        fragmentRoot.findViewById(R.id.next_tv).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the request so the progress indicator and any
                // toast are not covered.
                KeyboardManager.hideKeyboard();
                // Only emptiness is checked, so a single space counts as filled. If either field
                // is empty, no request is sent and the generic error toast below is shown.
                if(order_ed.getText().toString().length()>0&&tz_ed.getText().toString().length()>0)
                    new WebExecutor(getSuperActivity(),new GetOrderDetailsWithCustomer(order_ed.getText().toString(),"-1",tz_ed.getText().toString(),"1"), new OnComplete<Order>()
                    {
                        @Override
                        public void complete(final Order order)
                        {
                            // The keyboard may have been reopened while the request ran, so it is
                            // hidden again before showing a result or changing screens.
                            if(KeyboardManager.isKeyboardShown()){
                                KeyboardManager.hideKeyboard();
                            }
                            // A null order and an order with an empty passenger list both lead to
                            // the same "no order" toast.
                            if(order!=null&&order.getPassengerDetails().size()>0) {
                                // Cancel mode adds a second request; update mode passes the
                                // fetched Order straight to the passenger-selection screen.
                                if (isCancel) {

                                    // CheckCanCancel takes a JSONObject, so the Order goes through
                                    // Gson to a string and is then parsed. A parse failure is
                                    // logged at the outer catch and no second request is sent.
                                    String orderJsonStr=new Gson().toJson(order);
                                    try {
                                        new WebExecutor(getSuperActivity(),new CheckCanCancel(new JSONObject(orderJsonStr)), new OnComplete<JSONObject>()
                                        {
                                            @Override
                                            public void complete(JSONObject result)
                                            {
                                                try {
                                                    // The reply must hold "valid"; for example, "valid"
                                                    // of "false" with an "errDescription" shows that
                                                    // description as a toast. If either key is missing,
                                                    // getString throws and the catch below only logs it,
                                                    // so the user sees no change.
                                                    if(result.getString("valid").equals("true")) {
                                                        // The Order object from the first request is handed
                                                        // on, not the JSON built from it.
                                                        GlobalUtils.beginFragmentTransaction(getActivity(), new CancelSummeryOrdrFragment(order), "CancelSummeryOrdrFragme");
                                                    }
                                                    else{
                                                        showToast(result.getString("errDescription"));
                                                    }
                                                } catch (JSONException e) {
                                                    EggedLog.eException(e);
                                                }
                                            }
                                        }).showProgress(true).execute();
                                    } catch (JSONException e) {
                                        EggedLog.eException(e);
                                    }

                                } else
                                    GlobalUtils.beginFragmentTransaction(getActivity(),new Update_choose_passangers_fragment(order),"Update_choose_passanger");
                            }else{
                                showToast(getResources().getString(R.string.there_isnt_order));
                            }
                        }
                    }).showProgress(true).execute();

                else{
                    // Reached only when a field is empty, as checked above.
                    showToast(getResources().getString(R.string.error));
                }
            }
        });

        LinearLayout.LayoutParams paramsLL2 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.22),
                (int) (App.screenWidth * 0.424 * 0.29));
        fragmentRoot.findViewById(R.id.back_btn).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The on-screen back button shares doBackPress with the system back action, so
                // both hide the keyboard.
                doBackPress();
            }
        });

        LinearLayout.LayoutParams paramsLLRL = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (App.screenHeight * 0.066));
        paramsLLRL.gravity = Gravity.CENTER_VERTICAL;
        paramsLLRL.topMargin = (int) (App.screenHeight * 0.015);
        paramsLLRL.bottomMargin = (int) (App.screenHeight * 0.055);


        RelativeLayout.LayoutParams paramsBuy = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.048),
                (int) (App.screenWidth * 0.048 * 0.730));
        paramsBuy.leftMargin = (int) (App.screenWidth * 0.038);
        paramsBuy.addRule(RelativeLayout.CENTER_VERTICAL);


        order_ed = (EditText) fragmentRoot.findViewById(R.id.order_ed);
        tz_ed = (EditText) fragmentRoot.findViewById(R.id.tz_ed);
        order_ed.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The order field's indicator shows only while that field has text. The next
                    // button's background is worked out again from both fields, so it switches to
                    // the active drawable only when both are non-empty, whichever field changed.
                    // Any exception here is caught and dropped, so the watcher never throws into
                    // the EditText.
                    fragmentRoot.findViewById(R.id.vi_order).setVisibility(s.toString().length()>0?View.VISIBLE:View.GONE);
                    fragmentRoot.findViewById(R.id.next_tv).setBackgroundResource(order_ed.getText().toString().length()>0&&tz_ed.getText().toString().length()>0?R.drawable.bg_show_stations_btn:R.drawable.bg_go_off_btn);
                } catch (Exception e) {
                }
            }
        });

        tz_ed.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Same logic for the second field: its own indicator follows its text, and the
                    // shared next-button background again needs both fields to be non-empty.
                    fragmentRoot.findViewById(R.id.vi_tz).setVisibility(s.toString().length()>0?View.VISIBLE:View.GONE);
                    fragmentRoot.findViewById(R.id.next_tv).setBackgroundResource(order_ed.getText().toString().length()>0&&tz_ed.getText().toString().length()>0?R.drawable.bg_show_stations_btn:R.drawable.bg_go_off_btn);
                } catch (Exception e) {
                }
            }
        });

        LinearLayout.LayoutParams paramsInfo = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.03),
                (int) (App.screenWidth * 0.03));
        paramsInfo.leftMargin = (int) (App.screenWidth * 0.033);
        paramsInfo.gravity = Gravity.TOP;

        // Only cancel mode replaces the title and header text. In update mode the layout's own
        // strings stay.
        if(isCancel){
            ((TextView)fragmentRoot.findViewById(R.id.title_txt)).setText(getResources().getString(R.string.cancel_buy));
            ((TextView)fragmentRoot.findViewById(R.id.hdr_txt)).setText(getResources().getString(R.string.for_cancel_type));

        }
    }

    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }

    @Override
    public void doBackPress() {
        // Without a host there is nothing to pop. The keyboard is hidden before popping so it does
        // not stay open over the previous screen.
        if (getActivity() != null) {
            KeyboardManager.hideKeyboard();
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
