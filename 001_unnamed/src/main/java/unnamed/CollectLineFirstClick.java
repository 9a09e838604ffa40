/*
 * Debounced click listener, created with the fragment's view binder, that passes each accepted
 * click straight to CollectLineFg.onClick. DebouncingOnClickListener drops repeat clicks until it
 * re-enables itself, and the fragment tells views apart by the View argument.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLineFg;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLineFg$$ViewBinder;

public class CollectLineFirstClick extends DebouncingOnClickListener {

    final CollectLineFg$$ViewBinder binder;
    final CollectLineFg fragment;

    public CollectLineFirstClick(CollectLineFg$$ViewBinder binder, CollectLineFg fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
