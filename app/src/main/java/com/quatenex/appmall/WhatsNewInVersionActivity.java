/*
 * Shows HTML passed in the "Message" extra inside a WebView and records in shared preferences that
 * it has been shown. It hands off to MainActivity in two ways: when the close icon is tapped, or
 * when the WebView finishes loading a page outside the inline content's custom-scheme base URL.
 * The inner client keeps every link load inside the same WebView, which lets onPageFinished notice
 * that a link was followed.
 */
package com.quatenex.appmall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

public class WhatsNewInVersionActivity extends Activity {


    private WebView webView;


    String message;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_new_in_version);
        message = getIntent().getStringExtra("Message");

        webView = (WebView) findViewById(R.id.webview);

        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebClient());

        // The custom-scheme base URL is the marker onPageFinished looks for to tell the inline
        // message apart from pages reached through links.
        webView.loadDataWithBaseURL("example-app://example.co.uk/",message,null,"UTF-8",null);

        webView.requestFocus();

        // commit writes synchronously, so the flag is saved before the user can leave the screen.
        App.sharedPreferences.edit().putBoolean("NewsInVersion",true).commit();


        // The icon is a square sized at 5.5% of the screen width. With a width of 1080 px that is
        // (int)59.4 = 59 px, and the left margin is (int)31.4 = 31 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int)(App.screenWidth*0.055), (int)(App.screenWidth*0.055));
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.setMargins((int)(App.screenWidth*0.0291),(int)(App.screenHeight*0.04),0,0);
        findViewById(R.id.close_icon).setLayoutParams(params);
        findViewById(R.id.close_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                  Intent intent = new Intent(WhatsNewInVersionActivity.this, MainActivity.class);
                   startActivity(intent);
                   finish();

            }
        });

    }


    private class WebClient extends  WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlConection) {
              // Loads every link in this same WebView rather than an outside app; returning true
              // tells the WebView the load has been handled here.
              view.loadUrl(urlConection);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A finished URL without the custom scheme means a link was followed, so the screen
            // closes and MainActivity opens.
            if(!url.contains("example-app://")){

                Intent intent = new Intent(WhatsNewInVersionActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        }
    }





}
