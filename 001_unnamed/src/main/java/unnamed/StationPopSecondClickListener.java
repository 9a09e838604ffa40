/*
 * Debounced click listener that passes a click on its bound view to the station pop holder's
 * onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.holder.StationPopHolder;
import com.galbetra.ZhangChengTongBus.holder.StationPopHolder$$ViewBinder;

public class StationPopSecondClickListener extends DebouncingOnClickListener {
    final StationPopHolder$$ViewBinder binder;
    final StationPopHolder holder;

    public StationPopSecondClickListener(StationPopHolder$$ViewBinder binder, StationPopHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // The base class ignores further clicks until its re-enable post runs, so a quick double
        // tap calls the holder only once.
        holder.onClick(view);
    }
}
