/*
 * Passes debounced clicks on views bound in LogoNewActivity to the activity's onClick_ together
 * with the clicked view. LogoNewSecondClickListener has the same body, so both lead to the same
 * handler.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.LogoNewActivity;
import com.galbetra.ZhangChengTongBus.activity.LogoNewActivity$$ViewBinder;

public class LogoNewClickListener extends DebouncingOnClickListener {
    final LogoNewActivity$$ViewBinder binder;
    final LogoNewActivity activity;

    public LogoNewClickListener(LogoNewActivity$$ViewBinder lognewactivity_viewbinder, LogoNewActivity lognewactivity) {
        super();
        this.binder = lognewactivity_viewbinder;
        this.activity = lognewactivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick_(view);
    }
}
