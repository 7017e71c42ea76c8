/*
 * A full-screen picker that loads a list of SiteSymbol stations from a web request chosen by the
 * "type" extra and shows them in a ListView. Orginalarray keeps the full loaded list and array the
 * currently shown one; typing in the search box narrows array by prefix and rebuilds the adapter.
 * Tapping a row returns the chosen SiteSymbol to the caller under "StationType" with result code 2
 * and finishes. The other string extras are stored in fields that feed the request constructors.
 */
package dialogs;

import adapter.CityAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.SiteSymbol;

import com.quatenex.appmall.App;
import com.quatenex.appmall.BaseActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.model.web.OnComplete;
import com.obmevia.library.model.web.WebExecutor;
import com.obmevia.library.utils.UIUtils;

import java.util.ArrayList;

import utils.EggedLog;

import web.BaseRequest;
import web.GetAlternativeEndStations;
import web.GetAlternativeStartStations;
import web.GetEndStations;
import web.GetstartStationToTripType;

public class SelectStationActivity extends BaseActivity {

    private static final String TAG = "SelectStationActivity";
    ListView lst;
    /**
     * The list currently backing the adapter; item clicks index into it, so it must always be the
     * list the adapter was built from.
     */
    ArrayList<SiteSymbol> array = new ArrayList<>();
    /**
     * The full list from the last load, used as the source for every search filter.
     */
    ArrayList<SiteSymbol> Orginalarray= new ArrayList<>();
    EditText search;
    private String siteSymbol;
    private String directionId;
    private String siteSymbolStart;
    private String siteSymbolEnd;
    private String siteSymbolSearch;
    private String tripType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_station);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The title comes from the "tittle" extra; any failure setting it is logged and the
            // screen still opens.
            try {
                ((TextView) findViewById(R.id.title_txt)).setText(extras.getString("tittle"));
            } catch (Exception e) {
                EggedLog.e(TAG, "onCreate: ", e);
            }
        }
        UIUtils.applyCustomFont(findViewById(R.id.warp_all), App.typeRegular);
        lst = (ListView) findViewById(R.id.lst);

        LinearLayout.LayoutParams params1 = null;

        // The popup fills 93.8% of screen width and 96% of height, centred in its parent.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.938), (int) (App.screenHeight * 0.96));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        findViewById(R.id.ll_popup).setLayoutParams(params);


        // Shared sizing for the search box, used again for the title through relParams below:
        // 81.4% of width and 6.9% of height with small vertical margins.
        params1 = new LinearLayout.LayoutParams((int) (App.screenWidth * 0.814), (int) (App.screenHeight * (0.069)));
        params1.bottomMargin = (int) (App.screenHeight * 0.019);
        params1.topMargin = (int) (App.screenHeight * 0.020);
        params1.gravity = Gravity.CENTER_HORIZONTAL;

        RelativeLayout.LayoutParams relParams = null;
        relParams = new RelativeLayout.LayoutParams((int) (App.screenWidth * 0.814), (int) (App.screenHeight * (0.069)));
        relParams.bottomMargin = (int) (App.screenHeight * 0.019);
        relParams.topMargin = (int) (App.screenHeight * 0.020);
        relParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        findViewById(R.id.title_txt).setLayoutParams(relParams);

        // The close button is about 5% of width by 3.5% of height, inset 9% from the left.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((int) (App.screenWidth * (0.05)), (int) (App.screenHeight * (0.035)));
        params2.topMargin = (int) (App.screenHeight * (0.040));
        params2.leftMargin = (int) (App.screenWidth * (0.090));
        params2.bottomMargin = (int) (App.screenHeight * (0.040));

        findViewById(R.id.close_btn).setLayoutParams(params2);

        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.search_ed).setLayoutParams(params1);
        ((TextView) findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
        ((TextView) findViewById(R.id.search_ed)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);
        search = (EditText) findViewById(R.id.search_ed);
        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable arg0) {

                // Matching is a case-sensitive prefix test on the description, so "Ha" keeps
                // "Haifa" but not "haifa" or "Tel Haifa".
                ArrayList<SiteSymbol> sarray = new ArrayList<>();
                for (SiteSymbol item : Orginalarray) {
                    if (item.getSiteSymbolDesc().startsWith(arg0.toString())) {
                        sarray.add(item);
                    }
                }
                // An empty query restores the full list rather than the filtered one; with text,
                // array may become empty if nothing matches.
                if (arg0.toString().length() > 0) {
                    array = sarray;
                } else {
                    array = Orginalarray;
                }
                // A new adapter is built on each change so it always matches the array that item
                // clicks will read.
                CityAdapter adapter = new CityAdapter(SelectStationActivity.this, 0, array, 5, Color.BLACK);
                lst.setAdapter(adapter);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
        // Reuses the ListView's existing layout params, which assumes its parent is a
        // LinearLayout, and sizes it to 71.5% of width and 72.3% of height.
        params1 = (LinearLayout.LayoutParams) lst.getLayoutParams();
        params1.width = (int) (App.screenWidth * 0.715);
        params1.gravity = Gravity.CENTER_HORIZONTAL;
        params1.height = (int) (App.screenHeight * 0.723);
        lst.setLayoutParams(params1);
        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Position i is read from array, which is the list the current adapter was built
                // from, so filtered rows map to the right SiteSymbol.
                SiteSymbol site = array.get(i);
                Intent intent = new Intent();
                intent.putExtra("StationType",  site);
                setResult(2, intent);
                finish();
            }
        });

        // Each extra is copied only when present; missing ones leave their fields null and are
        // passed as null to the request constructors.
        if (getIntent().getStringExtra("siteSymbol") != null) {
            siteSymbol = (getIntent().getStringExtra("siteSymbol"));
        }
        if (getIntent().getStringExtra("directionId") != null) {
            directionId = (getIntent().getStringExtra("directionId"));
        }
        if (getIntent().getStringExtra("siteSymbolStart") != null) {
            siteSymbolStart = (getIntent().getStringExtra("siteSymbolStart"));
        }
        if (getIntent().getStringExtra("siteSymbolEnd") != null) {
            siteSymbolEnd = (getIntent().getStringExtra("siteSymbolEnd"));
        }
        if (getIntent().getStringExtra("siteSymbolSearch") != null) {
            siteSymbolSearch = (getIntent().getStringExtra("siteSymbolSearch"));
        }
        if (getIntent().getStringExtra("tripType") != null) {
            tripType = (getIntent().getStringExtra("tripType"));
        }


        // Without a "type" extra, 1 is used and the start-station request runs; any value other
        // than 1 to 4 loads nothing, leaving the list empty.
        int type  = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 1: //start
                loadList(new GetstartStationToTripType(tripType));
                break;
            case 2: //end
                loadList(new GetEndStations(siteSymbol, directionId));
                break;
            case 3://alter start
                loadList(new GetAlternativeStartStations(siteSymbolStart, siteSymbolEnd, siteSymbolSearch));
                break;
            case 4://alter end
                loadList(new GetAlternativeEndStations(siteSymbolStart, siteSymbolEnd, siteSymbolSearch));
                break;
        }

    }

    /**
     * Runs the request through WebExecutor with a progress indicator and fills the list when it
     * completes.
     */
    private void loadList(BaseRequest<ArrayList<SiteSymbol>> request) {
        new WebExecutor(this, request, new OnComplete<ArrayList<SiteSymbol>>() {

            @Override
            public void complete(ArrayList<SiteSymbol> dest) {
                array = dest;
                // Both fields point to the same loaded list; filtering builds new lists and never
                // changes this one, so the full list stays intact.
                Orginalarray = dest;

                CityAdapter adapter = new CityAdapter(SelectStationActivity.this, 0, array, 5, Color.BLACK);
                lst.setAdapter(adapter);
            }

        }).showProgress(true).execute();
    }

    /**
     * Empty overrides of BaseActivity hooks: this screen has no loading-state or main-menu
     * behaviour.
     */
    @Override
    public void setLoadingState() {

    }

    @Override
    public void onClickMenuMain() {

    }
}
