/*
 * Debounced click listener that forwards a click, with the clicked view, to the station pop
 * holder.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.holder.StationPopHolder;
import com.galbetra.ZhangChengTongBus.holder.StationPopHolder$$ViewBinder;

public class StationPopFirstClickListener extends DebouncingOnClickListener {
    final StationPopHolder$$ViewBinder binder;
    final StationPopHolder holder;

    public StationPopFirstClickListener(StationPopHolder$$ViewBinder binder, StationPopHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener drops clicks that arrive before its re-enable post has run, so
        // rapid repeat taps reach the holder once.
        holder.onClick(view);
    }
}
