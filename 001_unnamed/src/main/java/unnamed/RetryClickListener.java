/*
 * Debounced click listener that ignores which view was clicked and calls NewFindFg.onClick() with
 * no arguments. The Butter Knife base class drops repeat clicks that arrive too quickly.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.fragment.NewFindFg;
import com.galbetra.ZhangChengTongBus.fragment.NewFindFg$$ViewBinder;

public class RetryClickListener extends DebouncingOnClickListener {
    final NewFindFg$$ViewBinder binder;
    final NewFindFg fragment;

    public RetryClickListener(NewFindFg$$ViewBinder binder, NewFindFg fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick();
    }
}
