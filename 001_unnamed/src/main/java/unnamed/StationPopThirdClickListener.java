/*
 * Debounced click listener that hands its clicked view to the station pop holder, the same as the
 * other station pop listeners.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.holder.StationPopHolder;
import com.galbetra.ZhangChengTongBus.holder.StationPopHolder$$ViewBinder;

public class StationPopThirdClickListener extends DebouncingOnClickListener {
    final StationPopHolder$$ViewBinder binder;
    final StationPopHolder holder;

    public StationPopThirdClickListener(StationPopHolder$$ViewBinder binder, StationPopHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps made before the debounce re-enable post has run are dropped by the base
        // class and never reach the holder.
        holder.onClick(view);
    }
}
