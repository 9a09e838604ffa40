/*
 * Passes debounced clicks on views bound in LogoActivity to the activity's onClick_ together with
 * the clicked view. The body matches LogoClickListener, so both reach the same handler.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity$$ViewBinder;

public class LogoOtherClickListener extends DebouncingOnClickListener {
    final LogoActivity$$ViewBinder binder;
    final LogoActivity activity;

    public LogoOtherClickListener(LogoActivity$$ViewBinder logoactivity_viewbinder, LogoActivity logoactivity) {
        super();
        this.binder = logoactivity_viewbinder;
        this.activity = logoactivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick_(view);
    }
}
