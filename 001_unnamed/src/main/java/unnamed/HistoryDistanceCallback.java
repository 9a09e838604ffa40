package unnamed;

import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.galbetra.ZhangChengTongBus.asyncTask.HistroyData;
import com.galbetra.ZhangChengTongBus.interfaces.SortAutoItem;

import java.util.Collections;
import java.util.List;

/**
 * @Description: 计算步行距离后根据距离排序的回调
 */
public class HistoryDistanceCallback implements OnGetRoutePlanResultListener {
	final HistroyData history;

	public HistoryDistanceCallback(HistroyData host){
		this.history = host;
	}

	/**
	 * Handles one walking-route result for the item at the current index, then requests the next
	 * item's route. Distances are filled in for at most the first 10 items, and the list is sorted
	 * once, after the last one. Any result other than NO_ERROR leaves the item's distance as it is
	 * and moves on to the next item.
	 */
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		if (result == null)
			return;
		{
			if (result.error == SearchResult.ERRORNO.NO_ERROR) {
				List<WalkingRouteLine> wrl = result.getRouteLines();
				WalkingRouteLine wl = wrl.get(0);
				int d = wl.getDistance();
				if (d > 0) {
					// Only a positive distance overwrites the item's stored value; otherwise the
					// item keeps its old distance but still counts as done.
					history.items.get(HistroyData.getCurrentIndex(history)).distance = d;
				}
			}

			HistroyData.postIncrementIndex(history);
			history.isEndCalculateDistance = true;
			// With 4 items the index runs 0 to 3 and the chain stops at 4. With 15 items it stops
			// at 10.
			if (HistroyData.getCurrentIndex(history) < 10 && history.items != null && history.items.size() >= HistroyData.getCurrentIndex(history) + 1) {
				HistroyData.startRoutePlan(history);
				history.isEndCalculateDistance = false;
			}
			if (history.isEndCalculateDistance) {
				history.closeProgressBar();
				//根据距离排序
				if (history.items != null && history.items.size() > 0) {
					Collections.sort(history.items, new SortAutoItem());
					Log.e("这里什么时候", "行李");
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
