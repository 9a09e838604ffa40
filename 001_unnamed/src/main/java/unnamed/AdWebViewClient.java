/*
 * Keeps links tapped on the ad page inside the same WebView.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galbetra.ZhangChengTongBus.activity.AdActivity;

public class AdWebViewClient extends WebViewClient {
    final AdActivity activity;

    public AdWebViewClient(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loadUrl marks the URL as handled, so WebView does not also load it
        // on its own.
        view.loadUrl(url);
        return true;
    }
}
