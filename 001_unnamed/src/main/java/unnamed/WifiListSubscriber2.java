/*
 * Replaces the contents of WifiListFg's wifiList with each emitted list of NewWifiBO and tells the
 * fragment's adapter to redraw.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Base.MySubscriber;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi.WifiListFg;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;

import java.util.List;

public class WifiListSubscriber2 extends MySubscriber {
    final WifiListFg target;
    public WifiListSubscriber2(WifiListFg target) {
        this.target = target;
    }

    @Override
    public void onNext(Object o) {
        // This unchecked cast is not verified at runtime, so a list holding other types fails only
        // later, when an element is used as NewWifiBO.
        updateWifiList((List<NewWifiBO>)o);

    }

    public void updateWifiList(List<NewWifiBO> locals) {
        // The list is cleared first; a null locals then makes addAll throw and leaves the list
        // empty.
        target.wifiList.clear();

        target.wifiList.addAll(locals);

        // Called after the list changes in place, so the adapter must be backed by this same list.
        target.adapter.notifyDataSetChanged();
    }
}
