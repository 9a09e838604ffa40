/*
 * Re-sends the navi1 JavaScript call with the stored points string whenever a page finishes
 * loading, so a page still loading at the first call also receives the route.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class Navi1PageFinishedClient extends WebViewClient {
    final JsNavi1Subscriber subscriber;
    final String json;

    Navi1PageFinishedClient(JsNavi1Subscriber jsNavi1Subscriber, String json) {
        this.subscriber = jsNavi1Subscriber;
        this.json = json;
    }

    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.subscriber.webView.loadUrl("javascript:navi1(" + this.json + ")");
    }
}
