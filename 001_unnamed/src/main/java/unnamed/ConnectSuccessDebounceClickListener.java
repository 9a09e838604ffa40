/*
 * Passes clicks bound for a ConnectSuccessFg to the fragment's onClick, once the debouncing base
 * class accepts them; repeated clicks it rejects never reach the fragment.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi.ConnectSuccessFg;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi.ConnectSuccessFg$$ViewBinder;

public class ConnectSuccessDebounceClickListener extends DebouncingOnClickListener {
    final ConnectSuccessFg$$ViewBinder binder;
    final ConnectSuccessFg target;

    public ConnectSuccessDebounceClickListener(ConnectSuccessFg$$ViewBinder binder, ConnectSuccessFg fg) {
        super();
        this.binder = binder;
        target = fg;
    }

    /**
     * This is the hook the base class calls for accepted clicks only, so there is no extra click
     * filtering here.
     */
    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
