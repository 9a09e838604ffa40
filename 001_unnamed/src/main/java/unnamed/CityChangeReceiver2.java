/*
 * Reacts to two broadcasts for the nearby-stations fragment it was built with. A city-change
 * broadcast clears the selected station and its id. Then, if the application holds a City under
 * "cur_city", it re-centres the fragment on that city's position. A network-ok broadcast posts the
 * fragment's nearby refresh runnable on the fragment's handler.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.app.bus.model.galbetra.City;

/**
 * 广播接收器---处理城市切换广播和网络恢复广播
 *
 */
public class CityChangeReceiver2 extends BroadcastReceiver {
    final NearByFragment fragment;

    public CityChangeReceiver2(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("action_change_city".equals(action)) {
            // The station and its id are cleared before relocating, so the move to the new city
            // starts with no station selected.
            NearByFragment.setCurrentStation(fragment, null);
            NearByFragment.setStationId(fragment, 0);
            // When no City is stored, only the clearing above takes effect and the map stays where
            // it is.
            City selected = (City) MyApplication.instance.getData("cur_city");
            if (selected != null) {
                DebugUtils.printDebugInfo("所选城市", selected.name);
                NearByFragment.relocateFor(fragment, selected.pos);
            }
        } else if("action_net_ok".equals(action)) {
            NearByFragment.getHandler(fragment).post(NearByFragment.getNearbyRefreshRunnable(fragment));
        }
    }
}
