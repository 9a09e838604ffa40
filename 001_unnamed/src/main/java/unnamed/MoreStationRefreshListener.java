/*
 * On pull-to-refresh, reloads the activity's station list from the network through its presenter,
 * for the station the activity holds.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.galbetra.ZhangChengTongBus.AAModule.MoreStation.MoreStationAty;

public class MoreStationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final MoreStationAty activity;

    public MoreStationRefreshListener(MoreStationAty activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.presenter.loadStationListFromNet(MoreStationAty.getContext(activity), MoreStationAty.getStation(activity));
    }
}
