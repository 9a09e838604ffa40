/*
 * Makes the WebView in WebViewAty open every link itself instead of passing it to another app.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galbetra.ZhangChengTongBus.activity.WebViewAty;

public class WebViewUrlOverrideClient extends WebViewClient {
    final WebViewAty target;
    public WebViewUrlOverrideClient(WebViewAty target) {
        this.target = target;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells WebView this client has handled the URL, so it is loaded only by
        // the loadUrl call here.
        view.loadUrl(url);
        return true;
    }
}
