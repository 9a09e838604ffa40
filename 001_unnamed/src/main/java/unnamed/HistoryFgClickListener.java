/*
 * A click listener built by the HistoryFg view binder. Butter Knife's DebouncingOnClickListener
 * drops a click that follows another too closely, and each click it accepts calls the fragment's
 * no-argument onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.History.HistoryFg;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.History.HistoryFg$$ViewBinder;

public class HistoryFgClickListener extends DebouncingOnClickListener {
    final HistoryFg$$ViewBinder binder;
    final HistoryFg fragment;

    public HistoryFgClickListener(HistoryFg$$ViewBinder binder, HistoryFg fragment) {
        this.binder=binder;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on to the fragment.
        fragment.onClick();
    }
}
