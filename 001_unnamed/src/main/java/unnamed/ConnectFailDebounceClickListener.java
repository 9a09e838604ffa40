/*
 * Passes clicks bound for a ConnectFailFg to the fragment's onClick, after
 * DebouncingOnClickListener has dropped repeated clicks that arrive while one is being handled.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi.ConnectFailFg;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi.ConnectFailFg$$ViewBinder;

public class ConnectFailDebounceClickListener extends DebouncingOnClickListener {
    final ConnectFailFg$$ViewBinder binder;
    final ConnectFailFg target;

    public ConnectFailDebounceClickListener(ConnectFailFg$$ViewBinder binder, ConnectFailFg fg) {
        super();
        this.binder = binder;
        target = fg;
    }

    /**
     * Only clicks the base class accepts arrive here, so the fragment sees at most one of a burst.
     */
    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
