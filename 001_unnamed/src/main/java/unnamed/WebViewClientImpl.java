/*
 * Reads the screen's mPbLoading and mError fields directly, so both must be set before the web
 * view starts loading a page.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galbetra.ZhangChengTongBus.activity.NewWebAty;

/** Keeps the portal's links inside the WebView; shows the loading bar and, on failure, the error view. */
public class WebViewClientImpl extends WebViewClient {
    final NewWebAty activity;

    public WebViewClientImpl(NewWebAty activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true tells the web view that the link is handled, so
        // it opens in this same view.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.mPbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // This callback shows the error view, but nothing in this class hides it again.
        activity.mError.setVisibility(View.VISIBLE);
    }
}
