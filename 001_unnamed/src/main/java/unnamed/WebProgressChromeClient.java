/*
 * WebChromeClient for NewWebAty that mirrors page load progress on its progress bar and, once
 * loading reaches 100, hides the bar and shows the back label only if the web view has history.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galbetra.ZhangChengTongBus.activity.NewWebAty;

public class WebProgressChromeClient extends WebChromeClient {

    final NewWebAty activity;

    public WebProgressChromeClient(NewWebAty activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress >= 100) {
            activity.mPbLoading.setVisibility(View.GONE);
            if (activity.mWebView.canGoBack()) {
                activity.mTvBack.setVisibility(View.VISIBLE);
            } else {
                activity.mTvBack.setVisibility(View.GONE);
            }
        }
        // Progress is set on every callback, including after the bar is hidden at 100.
        activity.mPbLoading.setProgress(newProgress);
    }
}
