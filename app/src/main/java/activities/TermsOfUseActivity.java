/*
 * Shows a full-screen page with no title bar that loads a web address into a WebView, beneath a
 * top bar holding a title. onCreate starts from a default title and address and replaces each one
 * with the "title" or "url" intent extra when that extra is present. initViews then sets the font,
 * sizes the bar and title from App's screen dimensions, enables JavaScript and loads the address
 * with '?' and a timestamp string appended.
 */
package activities;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;
import com.obmevia.library.utils.Utils;

public class TermsOfUseActivity extends Activity {

    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws when the feature
        // is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.fragment_web);

        title = "";
        url = "contact@mail.example";

        // An extra replaces the default only when it is non-null and non-empty, so passing ""
        // keeps the default value.
        if (getIntent().getStringExtra("title") != null && !getIntent().getStringExtra("title").equals(""))
            title = getIntent().getStringExtra("title");

        if (getIntent().getStringExtra("url") != null && !getIntent().getStringExtra("url").equals(""))
            url = getIntent().getStringExtra("url");

        initViews();
    }

    private void initViews() {
        Typeface type_regular = Typeface.createFromAsset(this.getAssets(),
                "fonts/" + getString(R.string.open_sans_font) + "-Regular.ttf");


        UIUtils.applyCustomFont(findViewById(R.id.warp_all), type_regular);

        ((View) findViewById(R.id.warp_top_bar)).setLayoutParams(new LinearLayout.LayoutParams((int) (App.screenWidth), (int) (App.screenHeight * 0.11)));


        ((TextView) findViewById(R.id.title_txt)).setPadding(0, (int) (App.screenHeight * 0.055), 0, 0);

        ((TextView) findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (App.screenHeight * 0.03));


        WebView myWebView = (WebView) findViewById(R.id.web);
        // JavaScript is on and may open windows by itself. The load call below sends url + "?" +
        // Utils.getURLTimestamp().
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        ((WebView) findViewById(R.id.web)).loadUrl(url + "?" + Utils.getURLTimestamp());

        ((TextView) findViewById(R.id.title_txt)).setText(title);

    }
}
