/*
 * Third debounced click listener of the same kind. It forwards each accepted click's View to
 * CollectLineFg.onClick, where the fragment decides what to do, while DebouncingOnClickListener
 * suppresses rapid repeats.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLineFg;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLineFg$$ViewBinder;

public class CollectLineThirdClick extends DebouncingOnClickListener {

    final CollectLineFg$$ViewBinder binder;
    final CollectLineFg fragment;

    public CollectLineThirdClick(CollectLineFg$$ViewBinder binder, CollectLineFg fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
