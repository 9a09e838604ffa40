/*
 * Debounced click listener that passes the clicked view to NewNearByJjFragment.onClick(View), the
 * same target the location-button listener uses. Any difference in behaviour between the two must
 * therefore come from the view passed in.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment$$ViewBinder;

public class TitleLeftClickListener2 extends DebouncingOnClickListener {
    final NewNearByJjFragment$$ViewBinder binder;
    final NewNearByJjFragment fragment;

    public TitleLeftClickListener2(NewNearByJjFragment$$ViewBinder binder, NewNearByJjFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
