/*
 * ButterKnife click listener that forwards each click to the fragment's onClick. The
 * DebouncingOnClickListener base drops clicks that arrive while a previous one is still pending,
 * so rapid taps act only once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByFg$$ViewBinder;

public class FgDebouncedClickListener extends DebouncingOnClickListener {
    final NewNearByFg$$ViewBinder binder;
    final NewNearByFg fragment;

    public FgDebouncedClickListener(NewNearByFg$$ViewBinder viewBinder, NewNearByFg fg) {
        this.binder = viewBinder;
        this.fragment = fg;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
