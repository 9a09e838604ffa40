package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.StationAty;

/**
 * Pull-to-refresh listener for the station activity's
 * SwipeRefreshLayout.
 * On refresh, calls presenter.loadLinesFromNet(activityContext, getStation)
 * to re-fetch station lines.
 */
public class StationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final StationAty activity;

    public StationRefreshListener(StationAty activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Refetches from the network for the station the activity currently holds.
        activity.presenter.loadLinesFromNet(
                StationAty.activityContext(activity),
                StationAty.getStation(activity));
    }

}
