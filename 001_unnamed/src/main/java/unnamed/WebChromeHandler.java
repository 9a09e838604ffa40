/*
 * Mirrors web-page load progress on the find fragment's progress bar. Each new progress value is
 * set on the bar, and at 100 or more the bar is also hidden. Nothing happens while the bar is
 * null.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galbetra.ZhangChengTongBus.fragment.NewFindFg;

public class WebChromeHandler extends WebChromeClient {
    final NewFindFg findFragment;

    public WebChromeHandler(NewFindFg findFragment) {
        this.findFragment = findFragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (findFragment.mPbLoading != null) {
            // The bar is hidden first, but the final value is still set on it afterwards.
            if (newProgress >= 100) {
                findFragment.mPbLoading.setVisibility(View.GONE);
            }
            findFragment.mPbLoading.setProgress(newProgress);
        }
    }
}
