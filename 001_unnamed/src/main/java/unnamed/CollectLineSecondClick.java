/*
 * Second debounced click listener built from the same binder and fragment. Every accepted click
 * goes unchanged to CollectLineFg.onClick, and repeat clicks are suppressed by
 * DebouncingOnClickListener until it re-enables itself.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLineFg;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLineFg$$ViewBinder;

public class CollectLineSecondClick extends DebouncingOnClickListener {

    final CollectLineFg$$ViewBinder binder;
    final CollectLineFg fragment;

    public CollectLineSecondClick(CollectLineFg$$ViewBinder binder, CollectLineFg fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
