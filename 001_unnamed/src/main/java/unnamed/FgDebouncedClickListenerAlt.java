/*
 * A second ButterKnife debouncing listener with the same behaviour. doClick hands the clicked view
 * to the fragment's onClick, and the base class ignores repeat clicks that come in before the
 * previous click's debounce resets.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByFg$$ViewBinder;

public class FgDebouncedClickListenerAlt extends DebouncingOnClickListener {
    final NewNearByFg$$ViewBinder binder;
    final NewNearByFg fragment;

    public FgDebouncedClickListenerAlt(NewNearByFg$$ViewBinder viewBinder, NewNearByFg fg) {
        this.binder = viewBinder;
        this.fragment = fg;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
