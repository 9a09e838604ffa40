/*
 * Calls WebViewAty.close with the clicked view, once the debouncing base class lets the click
 * through, so a quick double tap calls close once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.WebViewAty;
import com.galbetra.ZhangChengTongBus.activity.WebViewAty$$ViewBinder;

public class WebViewCloseDebounceClickListener extends DebouncingOnClickListener {
    final WebViewAty$$ViewBinder binder;
    final WebViewAty target;

    public WebViewCloseDebounceClickListener(WebViewAty$$ViewBinder binder, WebViewAty aty) {
        super();
        this.binder = binder;
        target = aty;
    }

    /**
     * The stored binder is not read here; only target is needed to forward the click.
     */
    @Override
    public void doClick(View view) {
        target.close(view);
    }
}
