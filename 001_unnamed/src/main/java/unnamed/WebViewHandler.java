/*
 * Reads the fragment's mPbLoading and mError fields directly, so both must be set before its web
 * view starts loading a page.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galbetra.ZhangChengTongBus.fragment.NewFindFg;

/** Keeps the portal's links inside the WebView; shows the loading bar and, on failure, the error view. */
public class WebViewHandler extends WebViewClient {
    final NewFindFg findFragment;

    public WebViewHandler(NewFindFg findFragment) {
        this.findFragment = findFragment;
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
        findFragment.mPbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // This callback shows the error view, but nothing in this class hides it again on a later
        // successful load.
        findFragment.mError.setVisibility(View.VISIBLE);
    }
}
