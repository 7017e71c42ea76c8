/*
 * Shows a fixed web page inside a WebView under a top bar sized from App's screen metrics.
 * initViews opens a progress dialog, configures the WebView and starts the load. The inner
 * WebClient keeps every followed link in the same view and closes the dialog when a page finishes,
 * and onDestroyView closes it if the view is torn down first.
 */
package fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quatenex.appmall.App;
import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;
import com.obmevia.library.utils.UIUtils;

import main.BaseFragment;

public class FacebookFragment extends BaseFragment {
	public final static String TAG = "FacebookFragment";
	private ProgressDialog progressBar;
	private WebView webView;

	RelativeLayout.LayoutParams layoutParams2;
	LinearLayout.LayoutParams layoutParams;

	public FacebookFragment() {
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		fragmentRoot = inflater.inflate(R.layout.facebook_fragment,
				container, false);
		
		initViews();

		return fragmentRoot;
	}
	
	private void initViews() {
		UIUtils.applyCustomFont(fragmentRoot.findViewById(R.id.warp_all),App.typeRegular);
		
		
		// The top bar is set to the full screen width and App.topbarHeight, and the title size is
		// given in raw pixels, so all three follow App's stored metrics rather than the layout
		// file.
		fragmentRoot.findViewById(R.id.warp_top_bar).setLayoutParams(new LinearLayout.LayoutParams(App.screenWidth,App.topbarHeight));
		fragmentRoot.findViewById(R.id.warp_top_bar).setBackgroundResource(R.drawable.topbar);
		((TextView)fragmentRoot.findViewById(R.id.title_txt)).setTextSize(TypedValue.COMPLEX_UNIT_PX, App.topbarTextHeight);


		// The dialog is shown before loading starts and WebClient.onPageFinished dismisses it,
		// or onDestroyView if the view goes first, so a page that never finishes keeps it on screen.
		progressBar = ProgressDialog.show(getSuperActivity(), "Wait", "Loading...");
		webView = (WebView) fragmentRoot.findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true); 

		webView.setWebViewClient(new WebClient());
		webView.setBackgroundColor(Color.WHITE);

		webView.loadUrl("https://www.facebook.com/examplepage/?fref=ts");

		webView.requestFocus();

	}


	private class WebClient extends WebViewClient {  

		/**
		 * Every navigation is reloaded into this same WebView, and returning true tells the
		 * WebView the load was handled here, so links stay inside the fragment.
		 */
		@Override  
		public boolean shouldOverrideUrlLoading(WebView view, String urlConection) {  
			view.loadUrl(urlConection);
			return true;  
		}  

		@Override
		public void onPageFinished(WebView view, String url) {
			// The isShowing check prevents a second dismiss, since onPageFinished can run again
			// for every page loaded through the link handler above.
			if (progressBar.isShowing()) {
				progressBar.dismiss();
			}
			super.onPageFinished(view, url);
		}

	}  

	@Override
	public void onDestroyView() {
		if (progressBar != null && progressBar.isShowing()) {
			progressBar.dismiss();
		}
		super.onDestroyView();
	}

	@Override
	public void doBackPress() {
		if(this.getActivity()!=null)
			this.getActivity().getSupportFragmentManager().popBackStack();
	}
	
	public void onClickActionBarMenu() {
		MainActivity.onClickActionBarMenu();
	}

}
