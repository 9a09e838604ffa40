/*
 * Swipe-to-refresh handler that first shows the loading dialog. It restarts location when the
 * fragment has no station groups yet (a null or empty list) and otherwise reloads through
 * loadExpandedStationFor.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByFg;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NewNearByFg fragment;

    public RefreshListener(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.showLoadingDialog();
        if (fragment.stationLists == null || fragment.stationLists.isEmpty()) {
            fragment.startLocation();
        } else {
            NewNearByFg.loadExpandedStationFor(fragment);
        }
    }
}
