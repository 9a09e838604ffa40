/*
 * Fills in walking distances for the task's nearbyItems as a chain of searches whose state lives
 * in the task: the page index names the item an incoming result belongs to, and
 * isEndCalculateDistance tells whether the chain is over. The next search starts only inside this
 * callback, so results arrive one at a time.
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
import com.galbetra.ZhangChengTongBus.asyncTask.getStationOrLineHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.interfaces.SortAutoItem;
import com.galbetra.app.bus.R;

import java.util.Collections;
import java.util.List;

public class LineRoutePlanListener implements OnGetRoutePlanResultListener {
	final getStationOrLineHistoryAsyncTask task;
	public LineRoutePlanListener(getStationOrLineHistoryAsyncTask task){
		this.task = task;
	}

	/**
	 * Walks nearbyItems one walking route at a time, at most 10, and after the last result sorts
	 * them and binds the section adapter. A result other than NO_ERROR stores no distance and the
	 * chain moves on to the next item.
	 */
	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		// A null result neither advances the index, starts another search nor closes the progress
		// bar, so the chain stops here.
		if (result == null)
			return;
		{
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				List<WalkingRouteLine> wrl = result.getRouteLines();
				// Only the first route line's distance is used; zero or less keeps the item's
				// earlier value.
				WalkingRouteLine wl = wrl.get(0);
				int d = wl.getDistance();
				if (d > 0) {
					task.nearbyItems.get(getStationOrLineHistoryAsyncTask.getPageIndex(task)).distance = d;
				}
			}
			getStationOrLineHistoryAsyncTask.nextPageIndex(task);
			// Assume the chain is over; the flag is cleared again only when another search is
			// started.
			task.isEndCalculateDistance = true;
			// The index must stay below 10 and point at an existing item. Example: with 4 items,
			// after item 2's result the index is 3 and 4 >= 4 starts item 3; then the index is 4,
			// 4 >= 5 fails and the chain ends. With 15 items it ends at index 10, leaving items 10
			// to 14 unmeasured.
			if (getStationOrLineHistoryAsyncTask.getPageIndex(task) < 10 && task.nearbyItems != null && task.nearbyItems.size() >= getStationOrLineHistoryAsyncTask.getPageIndex(task) + 1) {
				getStationOrLineHistoryAsyncTask.startWalkingRoute(task);
				task.isEndCalculateDistance = false;
			}
			if (task.isEndCalculateDistance) {
				task.closeProgressBar();
				//根据距离排序
				if (task.nearbyItems != null && task.nearbyItems.size() > 0) {
					Collections.sort(task.nearbyItems, new SortAutoItem());
					getStationOrLineHistoryAsyncTask.setHistoryAdapter(task, new HistoryItemAdapter(getStationOrLineHistoryAsyncTask.getContext(task), task.nearbyItems, -1, true, null));
					getStationOrLineHistoryAsyncTask.getSectionAdapter(task).addSection(getStationOrLineHistoryAsyncTask.getContext(task).getString(R.string.location),getStationOrLineHistoryAsyncTask.getHistoryAdapter(task));
				}
				// With a null or empty nearbyItems the section adapter is still bound, just
				// without the location section.
				if (getStationOrLineHistoryAsyncTask.getSectionAdapter(task) != null) {
					getStationOrLineHistoryAsyncTask.getListView(task).setAdapter(getStationOrLineHistoryAsyncTask.getSectionAdapter(task));
					getStationOrLineHistoryAsyncTask.getListView(task).setOnItemClickListener(task.new StationOrLineItemClickListener());
				}
			}
		}
	}

	/**
	 * Other route result types are ignored.
	 */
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
