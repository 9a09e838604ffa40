/*
 * Debounced click listener that passes the clicked view to NewNearByJjFragment.onClick(View), so
 * that method decides what the click does. Butter Knife's DebouncingOnClickListener drops repeat
 * clicks that arrive too quickly, before doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment$$ViewBinder;

public class LocationButtonClickListener extends DebouncingOnClickListener {
    final NewNearByJjFragment$$ViewBinder binder;
    final NewNearByJjFragment fragment;

    public LocationButtonClickListener(NewNearByJjFragment$$ViewBinder binder, NewNearByJjFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
