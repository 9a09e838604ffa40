/*
 * Wraps the activity's web view and its bar of four buttons. The constructor looks both up by id,
 * turns on JavaScript and gives all four buttons one caller-supplied click listener, while the
 * methods pass visibility, client, URL and navigation calls through to the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galbetra.app.bus.R;

/**
 * The web view of the older WebActivity and its button bar (back, forward, refresh, home).
 */
public class WebController {
	private final WebView webView;
	private final View menu;

	public WebController(Context context, Activity activity, View.OnClickListener listener) {
		webView = (WebView) activity.findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		menu = activity.findViewById(R.id.web_menu);
		// All four buttons share one listener, so it has to tell them apart by view id.
		for (int id : new int[] { R.id.btn_go_back, R.id.btn_go_forward, R.id.btn_refresh, R.id.btn_home }) {
			activity.findViewById(id).setOnClickListener(listener);
		}
	}

	public void setMenuVisibility(int visibility) {
		menu.setVisibility(visibility);
	}

	public void setWebViewClient(WebViewClient client) {
		webView.setWebViewClient(client);
	}

	public void loadUrl(String url) {
		webView.loadUrl(url);
	}

	public void goBack() {
		// Going back or forward does nothing when the history has no page in that direction.
		if (webView.canGoBack()) {
			webView.goBack();
		}
	}

	public void goForward() {
		if (webView.canGoForward()) {
			webView.goForward();
		}
	}

	public void refresh() {
		webView.reload();
	}
}
