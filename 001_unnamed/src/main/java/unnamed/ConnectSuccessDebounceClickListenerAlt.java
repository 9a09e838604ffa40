/*
 * Forwards a debounced click to ConnectSuccessFg.onClick, like the other ConnectSuccess listener;
 * the stored binder is not consulted when a click arrives.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi.ConnectSuccessFg;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi.ConnectSuccessFg$$ViewBinder;

public class ConnectSuccessDebounceClickListenerAlt extends DebouncingOnClickListener {
    final ConnectSuccessFg$$ViewBinder binder;
    final ConnectSuccessFg target;

    public ConnectSuccessDebounceClickListenerAlt(ConnectSuccessFg$$ViewBinder binder, ConnectSuccessFg fg) {
        super();
        this.binder = binder;
        target = fg;
    }

    /**
     * The fragment's onClick gets the clicked view and decides from it what to do, because no
     * other context is passed along.
     */
    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
