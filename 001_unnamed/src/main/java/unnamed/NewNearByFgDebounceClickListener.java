/*
 * Debounced click listener: ButterKnife's DebouncingOnClickListener filters quick repeat clicks,
 * and each click that passes is handed to the fragment's onClick with the view that was tapped.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg$$ViewBinder;

public class NewNearByFgDebounceClickListener extends DebouncingOnClickListener {
    final NewNearByFg$$ViewBinder binder;
    final NewNearByFg fragment;

    public NewNearByFgDebounceClickListener(NewNearByFg$$ViewBinder binder, NewNearByFg fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
