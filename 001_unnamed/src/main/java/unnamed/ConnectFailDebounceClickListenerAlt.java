/*
 * Forwards a debounced click to ConnectFailFg.onClick and behaves like the other ConnectFail
 * listener; the binder is kept only as a field.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi.ConnectFailFg;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi.ConnectFailFg$$ViewBinder;

public class ConnectFailDebounceClickListenerAlt extends DebouncingOnClickListener {
    final ConnectFailFg$$ViewBinder binder;
    final ConnectFailFg target;

    public ConnectFailDebounceClickListenerAlt(ConnectFailFg$$ViewBinder binder, ConnectFailFg fg) {
        super();
        this.binder = binder;
        target = fg;
    }

    /**
     * The fragment's onClick gets the clicked view and picks the action from it, since this class
     * passes no other data.
     */
    @Override
    public void doClick(View view) {
        target.onClick(view);
    }
}
