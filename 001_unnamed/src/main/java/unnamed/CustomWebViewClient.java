package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galbetra.app.bus.activity.WebActivity;

/**
 * Keeps WebActivity's links inside its web view and shows its loading bar while a page loads.
 */
public class CustomWebViewClient extends WebViewClient {
	private final WebActivity activity;

	public CustomWebViewClient(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL in this view and returning true keeps navigation out of an external
		// browser.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Every page start shows the loading bar; only the finish callback hides it.
		activity.showLoading();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.hideLoading();
	}
}
