/*
 * First step of a three-step complaint form: builds the form views, sizes them as fractions of the
 * screen, and fills the subject from a popup list, the date from a picker and the time from hour
 * and minute spinners. The shared `time` field is rewritten by both spinner listeners and read by
 * the send button, while `myCalendar` is shared by the date picker and updateLabel. On send,
 * chekValidate marks every missing required field with a red border, and ComplainFragment2 is
 * opened with the entered values only when all of them pass. initViews must run after fragmentRoot
 * is inflated, since every lookup goes through it.
 */
package fragment.complain;

import adapter.information.SearchCityAdapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import classes.information.City;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.controller.KeyboardManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import main.BaseFragment;

import utils.EggedLog;
import utils.GlobalUtils;

public class ComplainFragment1 extends BaseFragment {

    public static final String TAG = "ComplainFragment1";
    /**
     * Input fields read by chekValidate and the send button and emptied by the clean button;
     * subject_ed and date_ed are plain TextViews because they are filled by a popup and a date
     * picker, not typed into.
     */
    EditText content_ed,family_ed,name_ed,even_place_ed,rishuy_ed,line_ed,driver_number_ed;
    TextView subject_ed,date_ed;
    private TextView even_place_txt;

    /**
     * Spinner labels: arr has 61 minute entries and arrh has 25 hour entries, each with a
     * placeholder at index 0, so a spinner position is also the array index and a value v sits at
     * index v+1.
     */
    String[] arr,arrh;
    /**
     * `time` starts at "00:00" and is rebuilt as "HH:mm" by the spinner listeners; `date` is
     * written only by updateLabel, in a timestamp format.
     */
    String date = "",time = "00:00";

    LinearLayout.LayoutParams layoutParams;
    RelativeLayout.LayoutParams layoutParams2;
    /**
     * Holds the picked date; it seeds the picker when it opens and is changed by onDateSet, so
     * reopening the picker shows the last choice.
     */
    Calendar myCalendar;
    /**
     * Kept as a field so the list click listener inside ShowPopUp can dismiss the dialog it
     * belongs to.
     */
    Dialog my_dialog;
    Spinner spinner_h,spinner_m;


    /**
     * Inflates the layout, switches the host's status bar to green (this cast requires a
     * MainActivity host), wires up every view, then sets the keyboard mode before returning the
     * root.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        //Init and inflate the layout
        fragmentRoot = inflater.inflate(R.layout.fragment_complain1, container, false);

        ((MainActivity) (getActivity())).setStatusBarGreen();

        initViews();

        // Keeps the keyboard hidden when the screen opens and resizes the window when it appears,
        // so lower fields and the buttons can still be scrolled into view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return fragmentRoot;
    }

    /**
     * Builds the whole form in one pass: sizes, spinner data, optional-field labels, date handling
     * and the button listeners. Sizes are screen fractions cast to int, so they are truncated
     * toward zero.
     */
    private void initViews() {
        TextView title = (TextView) fragmentRoot.findViewById(R.id.title_txt);
        RelativeLayout progress = (RelativeLayout) fragmentRoot.findViewById(R.id.rl_progress);
        LinearLayout image_ll = (LinearLayout) fragmentRoot.findViewById(R.id.ll_images);

        // Progress strip spans the full width at 7.7% of the screen height, e.g. 1920 px high
        // gives (int) 147.84 = 147 px.
        layoutParams = new LinearLayout.LayoutParams(App.screenWidth, (int) (App.screenHeight * 0.077));
        progress.setLayoutParams(layoutParams);

        layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.bar_box_iv).getLayoutParams();
        // Bar is 88.7% of the screen width and 2.8% of that width tall, e.g. 1080 px wide gives
        // 957 x 26 px.
        layoutParams2.width=(int)(App.screenWidth*0.887);
        layoutParams2.height=(int)(App.screenWidth*0.887*0.028);
        fragmentRoot.findViewById(R.id.bar_box_iv).setLayoutParams(layoutParams2);

        layoutParams2 = (RelativeLayout.LayoutParams) fragmentRoot.findViewById(R.id.ll_images).getLayoutParams();
        layoutParams2.width = (int) (App.screenWidth * 0.887);
        layoutParams2.height = (int) (App.screenWidth * 0.887 * 0.028);
        fragmentRoot.findViewById(R.id.ll_images).setLayoutParams(layoutParams2);

        // Each progress segment is a third of the bar width, e.g. 1080 * 0.887 / 3 = 319 px; right
        // gravity fills the segments from the right edge.
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.887/3), (int) (App.screenWidth*0.1767*0.31));
        layoutParams.leftMargin=(int)(App.screenWidth*0.002);
        layoutParams.gravity = Gravity.RIGHT;
        progress.setVisibility(View.VISIBLE);

        // First of three progress steps
        TextView tv = new TextView(getSuperActivity());
        tv.setBackgroundColor(Color.parseColor("#26ADD1"));

        image_ll.addView(tv, layoutParams);

        TextView header2 = (TextView) fragmentRoot.findViewById(R.id.header_txt1);

        TextView header3 = (TextView) fragmentRoot.findViewById(R.id.header_txt2);
        // Header text is two strings separated by a blank line.
        header3.setText(getString(R.string.complain_details_txt) + "\n\n" + getString(R.string.thanks_for_share));

        layoutParams2 = new RelativeLayout.LayoutParams((int)(App.screenWidth*0.0912), (int)(App.screenHeight*0.0459));
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams2.setMargins(0,0,(int)(App.screenWidth*0.0233),0);

        layoutParams2 = new RelativeLayout.LayoutParams((int)(App.screenWidth*0.0564), (int)(App.screenHeight*0.0411));
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams2.setMargins(0,0,(int)(App.screenWidth*0.0233),0);

        spinner_h = (Spinner) fragmentRoot.findViewById(R.id.spinner_h);
        spinner_m = (Spinner) fragmentRoot.findViewById(R.id.spinner_m);

        // Index 0 holds the placeholder, the rest are zero-padded values
        arr = new String[61];
        arr[0] = "MM";
        ArrayAdapter adp=   new ArrayAdapter(getActivity(),R.layout.spinner_item2,arr);

        // Fills indices 1..60 with zero-padded minutes, e.g. i = 5 stores "05" at arr[6] and i =
        // 42 stores "42" at arr[43]; the adapter already holds this array, so the filled values
        // appear once the spinner is shown.
        for (int i = 0; i < 60; i++) {

            if (i < 10) {
                arr[i+1] = "0"+i;
            }else {
                arr[i+1] = i+"";
            }
        }



        spinner_m.setAdapter(adp);

        arrh = new String[25];
        arrh[0] = "HH";
        ArrayAdapter adp2=   new ArrayAdapter(getActivity(),R.layout.spinner_item2,arrh);
        // Same scheme for hours: values 0..23 go to indices 1..24, e.g. arrh[10] = "09".
        for (int i = 0; i < 24; i++) {

            if (i < 10) {
                arrh[i+1] = "0"+i;
            }else {
                arrh[i+1] = i+"";
            }
        }
        spinner_h.setAdapter(adp2);

        layoutParams2 = new RelativeLayout.LayoutParams((int)(App.screenWidth*0.33), (int)(App.screenHeight*0.072));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        layoutParams2 = new RelativeLayout.LayoutParams((int)(App.screenWidth*0.33), (int)(App.screenHeight*0.072));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);


        // Rebuilds `time` from the chosen hour and the current minute, using "00" while the minute
        // spinner is on its placeholder. Example: hour position 10 and minute position 31 give
        // "09" + ":" + "30" = "09:30". chekValidate rejects position 0 on either spinner, so a
        // placeholder label is never sent.
        spinner_h.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (spinner_m.getSelectedItemPosition() != 0) {
                    time = arrh[i] + ":"+(arr[spinner_m.getSelectedItemPosition()]);
                }else {
                    time = arrh[i].toString()+":"+"00";
                }


            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Mirror of the hour listener: takes the chosen minute and the current hour, with "00" for
        // the hour while the hour spinner is on its placeholder, e.g. minute position 16 with no
        // hour gives "00:15".
        spinner_m.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (spinner_h.getSelectedItemPosition() != 0) {
                    time = (arrh[spinner_h.getSelectedItemPosition()]) + ":"+ arr[i];
                }else {
                    time = "00"+":"+ arr[i];
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        TextView time_point = (TextView) fragmentRoot.findViewById(R.id.time_point);
        // Text size in raw pixels, 1.3 times the shared top bar text height.
        time_point.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(App.topbarTextHeight*1.3));

        TextView subject_txt = (TextView) fragmentRoot.findViewById(R.id.subject_txt);
        TextView even_date_txt = (TextView) fragmentRoot.findViewById(R.id.even_date_txt);
        TextView time_txt = (TextView) fragmentRoot.findViewById(R.id.time_txt);
        TextView destinition_travel_txt = (TextView) fragmentRoot.findViewById(R.id.destinition_travel_txt);
        even_place_txt = (TextView) fragmentRoot.findViewById(R.id.even_place_txt);
        TextView line_txt = (TextView) fragmentRoot.findViewById(R.id.line_txt);

        TextView rishuy_txt = (TextView) fragmentRoot.findViewById(R.id.rishuy_txt);
        // Labels for optional fields append the optional marker and colour only that suffix grey:
        // the span starts at the total length minus the suffix length. For a 4-character label and
        // an 8-character suffix, the text is 13 characters long and the grey span covers 5..13.
        Spannable wordtoSpan3 = new SpannableString(getString(R.string.bus_rishuy)+" "+getString(R.string.optionality));
        wordtoSpan3.setSpan(new ForegroundColorSpan(Color.parseColor("#989797")), wordtoSpan3.length()-(getString(R.string.optionality)).length(), wordtoSpan3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rishuy_txt.setText(wordtoSpan3, TextView.BufferType.SPANNABLE);

        TextView name_txt = (TextView) fragmentRoot.findViewById(R.id.name_txt);
        Spannable wordtoSpan = new SpannableString(getString(R.string.driver_name)+" "+getString(R.string.optionality));
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#989797")), wordtoSpan.length()-(getString(R.string.optionality)).length(), wordtoSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        name_txt.setText(wordtoSpan, TextView.BufferType.SPANNABLE);


        TextView family_txt = (TextView) fragmentRoot.findViewById(R.id.family_txt);
        Spannable wordtoSpan2 = new SpannableString(getString(R.string.driver_family)+" "+getString(R.string.optionality));
        wordtoSpan2.setSpan(new ForegroundColorSpan(Color.parseColor("#989797")), wordtoSpan2.length()-(getString(R.string.optionality)).length(), wordtoSpan2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        family_txt.setText(wordtoSpan2, TextView.BufferType.SPANNABLE);

        TextView driver_number_txt = (TextView) fragmentRoot.findViewById(R.id.driver_number_txt);
        Spannable wordtoSpan5 = new SpannableString(getString(R.string.driver_number)+" "+getString(R.string.optionality));
        wordtoSpan5.setSpan(new ForegroundColorSpan(Color.parseColor("#989797")), wordtoSpan5.length()-(getString(R.string.optionality)).length(), wordtoSpan5.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        driver_number_txt.setText(wordtoSpan5, TextView.BufferType.SPANNABLE);
        TextView time_and_place_txt = (TextView) fragmentRoot.findViewById(R.id.time_and_place_txt);

        TextView bus_details_txt = (TextView) fragmentRoot.findViewById(R.id.bus_details_txt);




        TextView description_txt = (TextView) fragmentRoot.findViewById(R.id.description_txt);

        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.745), (int) (App.screenHeight * 0.2295));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(0,(int)(App.screenHeight * 0.0327),0,(int)(App.screenHeight * 0.0327));
        content_ed = (EditText) fragmentRoot.findViewById(R.id.content_ed);

        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.745), (int) (App.screenHeight * 0.072));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(0,0,0,(int)(App.screenHeight * 0.052));
        subject_ed = (TextView) fragmentRoot.findViewById(R.id.subject_ed);
        // The subject cannot be typed; tapping it opens the fixed subject list in ShowPopUp.
        subject_ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowPopUp();
            }
        });

        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.745), (int) (App.screenHeight * 0.072));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        line_ed = (EditText) fragmentRoot.findViewById(R.id.line_ed);
        rishuy_ed = (EditText) fragmentRoot.findViewById(R.id.rishuy_ed);
        name_ed = (EditText) fragmentRoot.findViewById(R.id.name_ed);
        family_ed = (EditText) fragmentRoot.findViewById(R.id.family_ed);

        date_ed = (TextView) fragmentRoot.findViewById(R.id.date_ed);

        // Pre-fills today's date as yyyy-MM-dd; the root locale keeps the digits and separators
        // independent of the device language.
        myCalendar = Calendar.getInstance();
        if(myCalendar != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            date_ed.setText(sdf.format(myCalendar.getTime()));
        }

        even_place_ed = (EditText) fragmentRoot.findViewById(R.id.even_place_ed);

        myCalendar = Calendar.getInstance();

        // Picker callback. monthOfYear is zero-based, which is exactly what Calendar.MONTH
        // expects, so it is stored unchanged before the label is refreshed.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        fragmentRoot.findViewById(R.id.warp_date).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The picker opens on the date held in myCalendar, which is today until the user
                // picks another date.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                Calendar c = Calendar.getInstance();


                // Events in the future cannot be picked
                datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());


                datePickerDialog.show();


            }
        });


        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.745), (int) (App.screenHeight * 0.072));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(0,0,0,(int)(App.screenHeight * 0.062));
        driver_number_ed = (EditText) fragmentRoot.findViewById(R.id.driver_number_ed);

        TextView send_btn = (TextView) fragmentRoot.findViewById(R.id.send_btn);

        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.3953), (int) (App.screenHeight * 0.07213));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        layoutParams2.setMargins(0,(int)(App.screenHeight * 0.03234),0,(int)(App.screenHeight * 0.03234));

        // Hides the keyboard, validates, and on success replaces this screen with
        // ComplainFragment2. The constructor arguments are, in order: content, date text, name,
        // family, driver number, time, rishuy, line and event place, so any change to that
        // constructor must keep this order. Any exception is logged through EggedLog instead of
        // escaping the click handler.
        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(KeyboardManager.isKeyboardShown())
                {
                    KeyboardManager.hideKeyboard();
                }

                try {

                    if (chekValidate()) {

                        GlobalUtils.beginFragmentTransaction(getActivity(),
                                new ComplainFragment2(content_ed.getText().toString(),date_ed.getText().toString(),name_ed.getText().toString(),family_ed.getText().toString(),
                                        driver_number_ed.getText().toString(),time,rishuy_ed.getText().toString(),line_ed.getText().toString(),even_place_ed.getText().toString()), "ComplainFragment2");
                    } else {
                        // Shown when any required field is empty; the red borders from
                        // chekValidate show which ones.
                        showToast(getResources().getString(R.string.err_2));
                    }

                }catch (Exception e){EggedLog.eException(e);}


            }
        });


        TextView clean_btn = (TextView) fragmentRoot.findViewById(R.id.clean_btn);

        layoutParams2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.35271), (int) (App.screenHeight * 0.07213));
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams2.setMargins(0,(int)(App.screenHeight * 0.03234),0,(int)(App.screenHeight * 0.03234));

        // Empties every text field and puts both spinners back on their placeholders, so the form
        // fails validation until it is filled again.
        clean_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                subject_ed.setText("");
                line_ed.setText("");
                content_ed.setText("");
                name_ed.setText("");
                family_ed.setText("");
                driver_number_ed.setText("");
                rishuy_ed.setText("");
                ((TextView) fragmentRoot.findViewById(R.id.date_ed)).setText("");
                spinner_h.setSelection(0);
                spinner_m.setSelection(0);
                ((TextView) fragmentRoot.findViewById(R.id.destinition_travel_ed)).setText("");
                ((TextView) fragmentRoot.findViewById(R.id.even_place_ed)).setText("");
            }
        });

        // Tapping the outer container dismisses the keyboard.
        fragmentRoot.findViewById(R.id.warp_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(KeyboardManager.isKeyboardShown())
                {
                    KeyboardManager.hideKeyboard();
                }
            }
        });
    }

    /**
     * Marks each required field with a red or normal border and then returns whether all of them
     * are filled. The required fields are date, hour, minute, line, event place and content. Every
     * border is set before the return, so all missing fields turn red at once rather than only the
     * first. The date and event place borders go on their wrapper views instead of the inner
     * fields. Fields labelled as optional are not checked.
     */
    protected boolean chekValidate() {

        fragmentRoot.findViewById(R.id.warp_date).setBackgroundResource(date_ed.getText().toString().isEmpty() ? R.drawable.white_rec_with_red_border : R.drawable.white_rec_with_border);
        spinner_h.setBackgroundResource(spinner_h.getSelectedItemPosition() == 0 ? R.drawable.white_rec_with_red_border : R.drawable.white_rec_with_border);
        spinner_m.setBackgroundResource(spinner_m.getSelectedItemPosition() == 0 ? R.drawable.white_rec_with_red_border : R.drawable.white_rec_with_border);
        line_ed.setBackgroundResource(line_ed.getText().toString().isEmpty() ? R.drawable.white_rec_with_red_border : R.drawable.white_rec_with_border);
        fragmentRoot.findViewById(R.id.warp_even_place).setBackgroundResource(even_place_ed.getText().toString().isEmpty() ? R.drawable.white_rec_with_red_border : R.drawable.white_rec_with_border);
        content_ed.setBackgroundResource(!content_ed.getText().toString().isEmpty() ? R.drawable.white_rec_with_border : R.drawable.white_rec_with_red_border);

        return (!date_ed.getText().toString().isEmpty() && !line_ed.getText().toString().isEmpty() && !content_ed.getText().toString().isEmpty() && !even_place_ed.getText().toString().isEmpty()  && spinner_h.getSelectedItemPosition() != 0 && spinner_m.getSelectedItemPosition() != 0);
    }

    /**
     * Builds the subject chooser in code: a header and a list of five fixed subjects inside a
     * transparent, untitled dialog. Each subject is wrapped in a City with zeros for its numbers
     * so SearchCityAdapter can display it, and picking one copies its name into subject_ed.
     */
    public void ShowPopUp() {

        my_dialog = new Dialog(getActivity());
        // requestFeature must be called before any content is set on the window, or Android
        // throws.
        my_dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Transparent window background so only the rounded drawable of the inner layout shows.
        my_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout main_container = new LinearLayout(getActivity());


        RelativeLayout layout = new RelativeLayout(getActivity());

        layout.setBackground(getResources().getDrawable(R.drawable.enter_password_page));

        TextView public_subject0 = new TextView(getActivity());
        public_subject0.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.screenHeight * 0.03));
        public_subject0.setPadding((int) (0), (int) (App.screenHeight * 0.0394), (int) (App.screenWidth * 0.0796), (int) (0));
        public_subject0.setText(getString(R.string.public_subject0));
        public_subject0.setTextColor(Color.WHITE);
        public_subject0.setGravity(Gravity.RIGHT);
        // Gives the header an id so the list below can be placed with a BELOW rule; the text set
        // next replaces the one set above.
        public_subject0.setId(R.id.txt);
        public_subject0.setText(getString(R.string.complain_subject0));
        layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.addView(public_subject0, layoutParams2);

        ListView listView = new ListView(getActivity());


        ArrayList<City> array = new ArrayList<>();
        City city = new City(0, getString(R.string.complain_subject1), 0);
        array.add(city);
        city = new City(0, getString(R.string.complain_subject2), 0);
        array.add(city);
        city = new City(0, getString(R.string.complain_subject3), 0);
        array.add(city);
        city = new City(0, getString(R.string.complain_subject4), 0);
        array.add(city);
        city = new City(0, getString(R.string.complain_subject5), 0);
        array.add(city);
        listView.setAdapter(new SearchCityAdapter(getActivity(), 0, array, ""));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Reads the tapped item back from the adapter and closes the dialog; choosing an
                // item is the only path in this code that dismisses it.
                subject_ed.setText(((City) parent.getAdapter().getItem(position)).getNAME());
                my_dialog.dismiss();
            }
        });

        layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.BELOW, R.id.txt);
        layoutParams2.setMargins(
                (int) (App.screenWidth * 0.07), (int) (App.screenHeight * 0.03234)
                , (int) (App.screenWidth * 0.05), (int) (App.screenHeight * 0.03234));
        layout.addView(listView, layoutParams2);

        // Dialog content is 86.2% of the screen width, with its height following the list.
        layoutParams = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.862), LinearLayout.LayoutParams.WRAP_CONTENT);
        main_container.addView(layout, layoutParams);

        my_dialog.setContentView(main_container);
        // Not cancelable, so the back key and outside taps leave the dialog open.
        my_dialog.setCancelable(false);
        my_dialog.show();

    }

    /**
     * Called after a date is picked. It shows yyyy-MM-dd in date_ed and stores a full timestamp in
     * `date`. Only year, month and day were changed on myCalendar, so the time part of that
     * timestamp is whatever time of day the calendar already held.
     */
    public void updateLabel() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        ((TextView) fragmentRoot.findViewById(R.id.date_ed)).setText(sdf.format(myCalendar.getTime()));

        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        date = sdf2.format(myCalendar.getTime());


    }





    /**
     * Forwards the action bar menu tap to MainActivity's static handler.
     */
    public void onClickActionBarMenu() {
        MainActivity.onClickActionBarMenu();
    }

    /**
     * Back pops this screen off the fragment back stack; the null check skips it once the fragment
     * is detached from its activity.
     */
    @Override
    public void doBackPress() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

}
