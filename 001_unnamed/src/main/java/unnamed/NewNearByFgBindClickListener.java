/*
 * Click listener built on ButterKnife's DebouncingOnClickListener, which suppresses rapid repeat
 * clicks before calling doClick; each accepted click goes to the fragment's onClick with the
 * clicked view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg$$ViewBinder;

public class NewNearByFgBindClickListener extends DebouncingOnClickListener {
    final NewNearByFg$$ViewBinder binder;
    final NewNearByFg fragment;

    public NewNearByFgBindClickListener(NewNearByFg$$ViewBinder binder, NewNearByFg fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
