/*
 * Lets the user pick one or more cities in a stack of autocomplete boxes and returns the chosen
 * TicketTypeCity to the calling activity. onCreate sizes the layout from screen fractions, loads
 * the city list through GetCities, and only then adds two starting boxes; the add image appends
 * more boxes. Picking a suggestion stores the city id as that box's tag, and any later edit clears
 * it, so only picked cities count. Each pick or removal calls loadList, which gathers the tagged
 * ids through getText and, when there are any, fetches matching rows with GetTicketTypeByCity
 * using the period and subPeriod extras. Tapping a row puts it in the result intent with RESULT_OK
 * and finishes.
 */
package dialogs.students;

import adapter.students.AreaTripAdapter;
import adapter.students.CityObjectAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.students.Cityobject;
import classes.students.TicketTypeCity;

import com.quatenex.appmall.App;
import com.quatenex.appmall.BaseActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.KeyboardManager;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;

import java.util.ArrayList;

import utils.FullLengthListView;

import web.students.GetCities;
import web.students.GetTicketTypeByCity;

/**
 * Runs as a picker: callers read the result intent's extra under the key "TicketTypeCity".
 */
public class SearchByCityDialogActivity extends BaseActivity {
    AutoCompleteTextView myAutoCompleteTextView;
    AreaTripAdapter adapterTicket;
    /**
     * Full city list from GetCities. It starts empty and is replaced, not filled, when the
     * response arrives, so only boxes created after that point get the loaded cities.
     */
    ArrayList<Cityobject> array = new ArrayList<Cityobject>();
    /**
     * Comma-separated city ids, rebuilt by getText on every loadList; empty means no box holds a
     * picked city.
     */
    String chosen = "";
    /**
     * Rows from the latest lookup, or a new empty list when no city is picked.
     */
    ArrayList<TicketTypeCity> arrayIcket;
    /**
     * Read from the launching intent and passed unchanged to GetTicketTypeByCity; null if the
     * extra is absent.
     */
    private String subPeriod;
    private String period;
    /**
     * Each child is a RelativeLayout with the AutoCompleteTextView at index 0 and the X label at
     * index 1. getNames, getText and the X handler cast by these positions, so the order of
     * addView calls in addTextBox must stay.
     */
    LinearLayout ll_boxes;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_by_city_dialog);
        period = getIntent().getStringExtra("period");
        subPeriod = getIntent().getStringExtra("subPeriod");
        UIUtils.applyCustomFont(findViewById(R.id.warp_all), App.typeRegular);

        // Sizes are fractions of the screen: on a 1080 px wide screen the side padding is
        // (int)(1080 * 0.07) = 75 px.
        findViewById(R.id.scrl).setPadding((int)(App.screenWidth * 0.07), (int)(App.screenHeight * 0.0175), (int)(App.screenWidth * 0.07), (int)(App.screenHeight * 0.0175));
        // One params object is shared by the scroll view and the background image, so both are
        // centred and cover the same 96.5% by 96.7% of the screen.
        RelativeLayout.LayoutParams params_bg = new RelativeLayout.LayoutParams((int)(App.screenWidth * 0.965), (int)(App.screenHeight * 0.967));
        params_bg.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.scrl).setLayoutParams(params_bg);
        findViewById(R.id.bg_iv).setLayoutParams(params_bg);
        LinearLayout.LayoutParams params_tittle = new LinearLayout.LayoutParams((int)(App.screenWidth * 0.86), (int)(App.screenHeight * 0.066));
        params_tittle.bottomMargin = (int) (App.screenHeight * 0.014);
        params_tittle.topMargin = (int) (App.screenHeight * 0.020);
        params_tittle.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        findViewById(R.id.title_txt).setLayoutParams(params_tittle);
        findViewById(R.id.title_txt).setPadding(0,0,(int)(App.screenWidth * 0.05),0);
        ((TextView)findViewById(R.id.hdr_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight * 0.70));
        ((TextView)findViewById(R.id.price_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight * 0.714));
        ((TextView)findViewById(R.id.name_area_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight * 0.714));
        ((TextView)findViewById(R.id.semel_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight * 0.714));


        ((TextView)findViewById(R.id.not_found_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight * 1.1));
        ((TextView)findViewById(R.id.result_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight * 0.70));

        ((TextView)findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX,(float)(App.topbarTextHeight));
        RelativeLayout.LayoutParams params_ac = new RelativeLayout.LayoutParams((int)(App.screenWidth * 0.656), (int)(App.screenHeight * 0.068));
        ll_boxes = (LinearLayout) findViewById(R.id.ll_boxes);
        // Height is 72% of the width: on a 1080 px screen the image is 75 by 54 px, from (int)75.6
        // and (int)54.432.
        RelativeLayout.LayoutParams params_addImg = new RelativeLayout.LayoutParams((int)(App.screenWidth * 0.07), (int)(App.screenWidth * 0.07 * 0.720));
        // Pinned to the bottom of ll_boxes, so the add image moves with the list as boxes are
        // added or removed.
        params_addImg.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.ll_boxes);
        params_addImg.bottomMargin = (int) (App.screenHeight * 0.02);
        findViewById(R.id.add_iv).setLayoutParams(params_addImg);
        findViewById(R.id.add_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addTextBox();
            }
        });
        // Existing params are edited in place; the cast needs the parent of tittle_city_rl to be a
        // LinearLayout.
        LinearLayout.LayoutParams params_head = (LinearLayout.LayoutParams) findViewById(R.id.tittle_city_rl).getLayoutParams();
        params_head.bottomMargin = (int) (App.screenHeight * 0.02);
        findViewById(R.id.tittle_city_rl).setLayoutParams(params_head);

        LinearLayout.LayoutParams params_price = new LinearLayout.LayoutParams((int)(App.screenHeight * 0.142), LinearLayout.LayoutParams.MATCH_PARENT);
        params_price.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        findViewById(R.id.price_tv).setLayoutParams(params_price);
        LinearLayout.LayoutParams params_hader_list = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(App.screenHeight * 0.066));
        params_hader_list.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        findViewById(R.id.hader_list_ll).setLayoutParams(params_hader_list);
        ((FullLengthListView)findViewById(R.id.lst)).setPadding(0,0,0,(int)(App.screenHeight * 0.0165));

        // Cities load once, with a progress indicator, and no box is added from here until
        // complete runs.
        new WebExecutor(SearchByCityDialogActivity.this, new GetCities(), new OnComplete<ArrayList<Cityobject>>() {
            @Override
            public void complete(ArrayList<Cityobject> arrayList) {
                // addTextBox gives each new adapter the current array, so the two starting boxes
                // are created only after this assignment.
                array = arrayList;
                addTextBox();
                addTextBox();
            }
        }).showProgress(true).execute();
    }

    /**
     * Appends one box to ll_boxes: a RelativeLayout holding the autocomplete field and an X label.
     * The wrapper is attached first, so the child count already includes it when the X tag is
     * computed.
     */
    private void addTextBox() {
        RelativeLayout relativeLayout = new RelativeLayout(SearchByCityDialogActivity.this);
        LinearLayout.LayoutParams params_rl = new LinearLayout.LayoutParams((int)(App.screenWidth * 0.656), LinearLayout.LayoutParams.WRAP_CONTENT);
        params_rl.topMargin = (int) (App.screenHeight * 0.030);
        params_rl.leftMargin = (int) (App.screenWidth * 0.04);

        ll_boxes.addView(relativeLayout, params_rl);
        RelativeLayout.LayoutParams params_ac = new RelativeLayout.LayoutParams((int)(App.screenWidth * 0.656), (int)(App.screenHeight * 0.068));

        AutoCompleteTextView myAutoCompleteTextView = new AutoCompleteTextView(SearchByCityDialogActivity.this);
        myAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Cityobject selected = (Cityobject) parent.getItemAtPosition(position);

                // setText fires onTextChanged, which clears the tag, so the tag must be set after
                // this line or the pick would be lost.
                myAutoCompleteTextView.setText(selected.getName());
                // The selected city's id is kept as the view tag
                myAutoCompleteTextView.setTag(""+selected.getYeshuV_ID());
                // Each pick refreshes the results for all picked cities, not only this one.
                loadList();
            }

        });
        // Editing the text drops the id of the previously selected city
        myAutoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                myAutoCompleteTextView.setTag(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        myAutoCompleteTextView.setPadding(0,0,(int)(App.screenWidth * 0.0369),0);
        myAutoCompleteTextView.setHint(getResources().getString(R.string.name_city));
        myAutoCompleteTextView.setTextColor(Color.BLACK);
        myAutoCompleteTextView.setBackgroundResource(R.drawable.white_rec_whith_corners);
        myAutoCompleteTextView.setHintTextColor(Color.parseColor("#B0B0B0"));
        CityObjectAdapter placesAdapter = new CityObjectAdapter(SearchByCityDialogActivity.this,
                0, array, 5, Color.BLACK);
        // Suggestions appear after a single typed character.
        myAutoCompleteTextView.setThreshold(1);
        myAutoCompleteTextView.setAdapter(placesAdapter);
        relativeLayout.addView(myAutoCompleteTextView, params_ac);
        TextView CountTicketInCity = new TextView(SearchByCityDialogActivity.this);
        CountTicketInCity.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)(App.topbarTextHeight * 1.2));
        CountTicketInCity.setText("X");
        CountTicketInCity.setGravity(Gravity.CENTER);
        // Holds this box's index at creation: the first box sees a count of 1 and gets "0", the
        // second gets "1". The tags are not renumbered after a removal.
        CountTicketInCity.setTag(""+(ll_boxes.getChildCount() -1));
        CountTicketInCity.setTextColor(Color.parseColor("#B0B0B0"));
        RelativeLayout.LayoutParams params_tv = new RelativeLayout.LayoutParams((int)(App.screenWidth * 0.16), RelativeLayout.LayoutParams.MATCH_PARENT);
        params_tv.addRule(RelativeLayout.CENTER_VERTICAL);
        CountTicketInCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remove the box, but always keep at least two; otherwise just clear it
                if(ll_boxes.getChildCount()>2){
                    // Removing the wrapper takes the field and its X label with it.
                    ll_boxes.removeView((RelativeLayout)v.getParent());
                }else{
                    RelativeLayout relativeLayout = (RelativeLayout) v.getParent();
                    AutoCompleteTextView ac = (AutoCompleteTextView) relativeLayout.getChildAt(0);
                    // Clearing the text also drops the tag, and getText() skips boxes with empty
                    // text, so the old city id is not sent.
                    ac.setText("");
                }
                // Results are refreshed after both removing and clearing, so they match the
                // remaining picks.
                loadList();
            }
        });
        relativeLayout.addView(CountTicketInCity,params_tv);


    }
    /**
     * Rebuilds the result list from the picked cities. With no picked id it skips the network call
     * and shows an empty list with the not-found view and placeholder text; otherwise it queries
     * GetTicketTypeByCity and shows the response. Both branches pass the joined box texts from
     * getNames to the adapter.
     */
    public void loadList(){
        getText();
        if(chosen.isEmpty()){
            arrayIcket = new ArrayList<TicketTypeCity>();
            // The size is always 0 here, so not_found_tv is shown and result_txt gets the
            // placeholder string.
            findViewById(R.id.not_found_tv).setVisibility(arrayIcket.size() > 0?View.GONE:View.VISIBLE);
            ((TextView)findViewById(R.id.result_txt)).setText(arrayIcket.size() > 0?arrayIcket.size() + " "+getResources().getString(R.string.nun_cities_contain_what_are_you_looking_for):getResources().getString(R.string.the_result_will_be_displayed));
            // Choosing a row returns it to the caller with RESULT_OK and closes this activity; the
            // fetched branch repeats the same handler.
            adapterTicket = new AreaTripAdapter(SearchByCityDialogActivity.this, 0, arrayIcket,getNames().toString()) {
                @Override
                public void areaSelected(TicketTypeCity ticketTypeCity) {
                    Intent intent = new Intent();
                    intent.putExtra("TicketTypeCity", ticketTypeCity);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            };
            ((FullLengthListView)findViewById(R.id.lst)).setAdapter(adapterTicket);
        }else {
            // chosen is a comma-separated id list such as "12,7". Every call starts a new request,
            // and each response replaces the adapter when it arrives.
            new WebExecutor(SearchByCityDialogActivity.this, new GetTicketTypeByCity(period,subPeriod,chosen), new OnComplete<ArrayList<TicketTypeCity>>() {
                @Override
                public void complete(ArrayList<TicketTypeCity> arr) {
                    if (KeyboardManager.isKeyboardShown()) {
                        KeyboardManager.hideKeyboard();
                    }
                    arrayIcket = arr;
                    // An empty response shows not_found_tv and the placeholder; a response of 3
                    // rows hides it and puts "3 " before the count string in result_txt.
                    findViewById(R.id.not_found_tv).setVisibility(arrayIcket.size() > 0 ? View.GONE : View.VISIBLE);
                    ((TextView) findViewById(R.id.result_txt)).setText(arrayIcket.size() > 0 ? arrayIcket.size() + " " + getResources().getString(R.string.nun_cities_contain_what_are_you_looking_for) : getResources().getString(R.string.the_result_will_be_displayed));
                    adapterTicket = new AreaTripAdapter(SearchByCityDialogActivity.this, 2, arr,getNames().toString()) {
                        @Override
                        public void areaSelected(TicketTypeCity ticketTypeCity) {
                            Intent intent = new Intent();
                            intent.putExtra("TicketTypeCity", ticketTypeCity);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    };
                    ((FullLengthListView) findViewById(R.id.lst)).setAdapter(adapterTicket);
                }
            }).showProgress(true).execute();
        }
    }
    /**
     * Joins the text of every non-empty box with commas, picked or not: boxes "A", "" and "B" give
     * "A,B". Unlike getText, it ignores tags.
     */
    protected String getNames() {
        String names  = "";
        for (int i = 0; i < ll_boxes.getChildCount(); i++) {
            AutoCompleteTextView itemCheck = (AutoCompleteTextView) ((RelativeLayout) ll_boxes.getChildAt(i)).getChildAt(0) ;
            if(!itemCheck.getText().toString().isEmpty()){
                if(names.isEmpty()){
                    names = itemCheck.getText().toString();
                }
                else{
                    names = names +","+itemCheck.getText().toString();
                }
            }
        }
        return names;
    }
    /**
     * Builds chosen from the tags of boxes that have both text and a picked city, in box order:
     * tags "12", none and "7" give "12,7". chosen is reset first so it reflects only the current
     * boxes, and loadList reads the field rather than the return value.
     */
    protected String getText() {
        chosen = "";
        for (int i = 0; i < ll_boxes.getChildCount(); i++) {
            AutoCompleteTextView itemCheck = (AutoCompleteTextView) ((RelativeLayout) ll_boxes.getChildAt(i)).getChildAt(0) ;
            // Boxes with typed text but no selected city carry no id tag
            if(!itemCheck.getText().toString().isEmpty() && itemCheck.getTag() != null){
                if(chosen.isEmpty()){
                    chosen = itemCheck.getTag().toString();
                }
                else{
                    chosen = chosen +","+itemCheck.getTag().toString();
                }
            }
        }
        return chosen;
    }

    /**
     * Empty: this activity does nothing for this BaseActivity hook.
     */
    @Override
    public void onClickMenuMain() {

    }

    /**
     * Also empty; loading feedback comes from showProgress on each WebExecutor call.
     */
    @Override
    public void setLoadingState() {

    }
}
