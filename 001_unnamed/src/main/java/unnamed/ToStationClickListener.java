/*
 * A ButterKnife debounced listener for the to-station view: repeat taps in quick succession are
 * filtered, and each tap that gets through is sent to the station popup holder's onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.holder.NewStationPopHolder;
import com.galbetra.ZhangChengTongBus.holder.NewStationPopHolder$$ViewBinder;

public class ToStationClickListener extends DebouncingOnClickListener {
    private final NewStationPopHolder$$ViewBinder binder;
    private final NewStationPopHolder holder;

    public ToStationClickListener(NewStationPopHolder$$ViewBinder binder, NewStationPopHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View p0) {
        // The tapped view is passed on unchanged, so the holder receives the view that fired.
        holder.onClick(p0);
    }
}
