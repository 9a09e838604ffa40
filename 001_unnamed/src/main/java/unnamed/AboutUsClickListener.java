/*
 * Forwards a debounced click from a bound view to the about-screen activity; the ButterKnife base
 * class drops rapid repeat clicks before doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.AboutUsActivity;
import com.galbetra.ZhangChengTongBus.activity.AboutUsActivity$$ViewBinder;

public class AboutUsClickListener extends DebouncingOnClickListener {
    final AboutUsActivity$$ViewBinder binder;
    final AboutUsActivity activity;

    public AboutUsClickListener(AboutUsActivity$$ViewBinder binder, AboutUsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view goes through unchanged, so the activity's onClick can tell which view was
        // tapped.
        activity.onClick(view);
    }
}
