/*
 * Re-sends the navi JavaScript call with the stored points string whenever a page finishes
 * loading, so a page still loading at the first call also receives the route.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NaviPageFinishedClient extends WebViewClient {
    final JsNaviSubscriber subscriber;
    final String json;

    NaviPageFinishedClient(JsNaviSubscriber jsNaviSubscriber, String json) {
        this.subscriber = jsNaviSubscriber;
        this.json = json;
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.subscriber.webView.loadUrl("javascript:navi(" + this.json + ")");
    }
}
