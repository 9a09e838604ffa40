/*
 * Re-sends the navi2 JavaScript call with the stored points string whenever a page finishes
 * loading, so a page still loading at the first call also receives the route.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class Navi2PageFinishedClient extends WebViewClient {
    final JsNavi2Subscriber subscriber;
    final String json;

    Navi2PageFinishedClient(JsNavi2Subscriber jsNavi2Subscriber, String json) {
        this.subscriber = jsNavi2Subscriber;
        this.json = json;
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.subscriber.webView.loadUrl("javascript:navi2(" + this.json + ")");
    }
}
