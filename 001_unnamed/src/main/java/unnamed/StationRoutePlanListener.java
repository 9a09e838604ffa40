/*
 * Shared state lives in the task: its page index names the item the incoming walking-route result
 * belongs to, and isEndCalculateDistance records whether this callback went on to start another
 * search. Each callback stores one distance, advances the index, then either starts the next
 * search or ends the chain and fills the list view.
 */
package unnamed;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.galbetra.ZhangChengTongBus.adapter.HistoryItemAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.getStationHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.interfaces.SortAutoItem;
import com.galbetra.app.bus.R;

import java.util.Collections;
import java.util.List;

/**
 * @Description: 计算出步行到各个站点的距离后， 根据距离排序然后设置Adapter
 */
public class StationRoutePlanListener implements OnGetRoutePlanResultListener{
	final getStationHistoryAsyncTask task;

	public StationRoutePlanListener(getStationHistoryAsyncTask t){
		this.task = t;
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		if (result == null)
			return;
		// A null result, or one whose error is null, returns without advancing, so no further
		// search starts from here and the progress bar is not closed.
		if (result.error != null) {
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				List<WalkingRouteLine> wrl = result.getRouteLines();
				WalkingRouteLine wl = wrl.get(0);
				// The first route line's distance counts; zero or less keeps the item's earlier
				// distance, and a failed search also leaves it untouched and moves on.
				int d = wl.getDistance();
				if (d > 0) {
					task.nearbyItems.get(getStationHistoryAsyncTask.getPageIndex(task)).distance = d;
				}
			}
			getStationHistoryAsyncTask.nextPageIndex(task);
			task.isEndCalculateDistance = true;
			// Continues while the index is below 10 and names an existing item. Example: with 2
			// items, after item 0 the index is 1 and 2 >= 2 starts item 1; then the index is 2, 2
			// >= 3 fails, the flag stays true and the list is finished.
			if (getStationHistoryAsyncTask.getPageIndex(task) < 10 && task.nearbyItems != null && task.nearbyItems.size() >= getStationHistoryAsyncTask.getPageIndex(task) + 1) {
				getStationHistoryAsyncTask.startWalkingRoute(task);
				task.isEndCalculateDistance = false;
			}
			if (task.isEndCalculateDistance) {
				task.closeProgressBar();
				//根据距离排序
				if (task.nearbyItems != null && task.nearbyItems.size() > 0) {
					Collections.sort(task.nearbyItems, new SortAutoItem());
					// The sorted items get their own HistoryItemAdapter, added as the section
					// titled with the location string resource.
					getStationHistoryAsyncTask.setStationAdapter(task, new HistoryItemAdapter(getStationHistoryAsyncTask.getContext(task), task.nearbyItems, -1, true, null));
					getStationHistoryAsyncTask.getSectionAdapter(task).addSection(getStationHistoryAsyncTask.getContext(task).getString(R.string.location),getStationHistoryAsyncTask.getStationAdapter(task));
				}
				if (getStationHistoryAsyncTask.getSectionAdapter(task) != null) {
					getStationHistoryAsyncTask.getListView(task).setAdapter(getStationHistoryAsyncTask.getSectionAdapter(task));
					getStationHistoryAsyncTask.getListView(task).setOnItemClickListener(task.new HistoryItemClickListener(null));
				}
			}
		}
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

	}

	@Override
	public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

	}

	@Override
	public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

	}

	@Override
	public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

	}
}
