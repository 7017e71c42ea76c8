/*
 * Shows a fixed web page of deals inside an in-app WebView. onCreateView inflates the layout and
 * calls initViews, which configures the WebView and then calls load to fetch the page. Links
 * tapped inside the page stay in the same WebView, and the back action pops the fragment back
 * stack.
 */
package fragment.Benefits;

import adapter.information.SearchCityAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import classes.information.City;

import com.quatenex.appmall.MainActivity;
import com.quatenex.appmall.R;

import java.util.ArrayList;

import main.BaseFragment;

public class BenefitsFragment extends BaseFragment{
	public static final String TAG = "BenefitsFragment";
	
	SearchCityAdapter adapter;
	ListView list;
	ArrayList<City> objects;
	private WebView webView;
	LinearLayout.LayoutParams layoutParams;
	RelativeLayout.LayoutParams layoutParams2;
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		fragmentRoot = inflater.inflate(R.layout.fragment_benefits, container, false);
		initViews();
		return fragmentRoot;
	}

	private void initViews() {
		TextView tvFrom = (TextView) fragmentRoot.findViewById(R.id.title_txt);

		
		
		webView = (WebView) fragmentRoot.findViewById(R.id.webview);
		// Together with overview mode and a wide viewport, the tiny initial scale starts the page
		// fully zoomed out so its width fits the screen.
		webView.setInitialScale(1);
		webView.setWebViewClient(new WebClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		// Compatibility mode lets an HTTPS page load some plain-HTTP subresources instead of
		// blocking them all.
		webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.setScrollbarFadingEnabled(false);
		load();
	}
	
	/**
	 * Returning true after loading the URL in the given view keeps every navigation inside this
	 * WebView rather than handing it to another app.
	 */
	private class WebClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String urlConection) {
			view.loadUrl(urlConection);
			return true;
		}

		@Override
		public void onPageFinished(final WebView view, final String url) {
			super.onPageFinished(view, url);
		}
	}

		/**
		 * Called at the end of initViews, so the client and settings are in place before the first
		 * request.
		 */
		public void load() {
			webView.loadUrl("https://webapi.example/WebApi/api/passengerinfo/getDealsForApp");
		}

	
	@Override
	public void doBackPress() {
		// getActivity is null once the fragment is detached, so the pop is skipped then.
		if (getActivity() != null)
			getActivity().getSupportFragmentManager().popBackStack();
	}
	
	public void onClickActionBarMenu() {
		MainActivity.onClickActionBarMenu();
	}
}
