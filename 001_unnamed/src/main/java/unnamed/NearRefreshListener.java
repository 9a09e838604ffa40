/*
 * Pull-to-refresh for the nearby fragment. It shows loading first. With existing station lists it
 * stores isRefresh, restarts location unless returnedFromActivity is set, and refreshes stations.
 * With none, or null, it only starts location.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;

public class NearRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NewNearByFg fragment;

    public NearRefreshListener(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.showLoading();
        if (fragment.stationLists != null && !fragment.stationLists.isEmpty()) {
            SharedPreUtil.putStringValue(NewNearByFg.appContext(fragment), "isRefresh", "1");
            if (!fragment.returnedFromActivity) {
                fragment.startLocation();
            }
            NewNearByFg.refreshStations(fragment);
        } else {
            fragment.startLocation();
        }
    }
}
