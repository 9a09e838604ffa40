/*
 * Fills in walking distances for the task's nearby items one request at a time, using the Baidu
 * map route planner's walking results. Each result is stored on the item at the task's distance
 * index, and the index is then advanced. HistoryRxTask.calculateDistance starts the next request
 * while items remain within the first ten. When the chain ends, the progress bar is closed and the
 * items are sorted with SortAutoItem.
 */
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
import com.galbetra.ZhangChengTongBus.asyncTask.HistoryRxTask;
import com.galbetra.ZhangChengTongBus.interfaces.SortAutoItem;

import java.util.Collections;

public class RoutePlanResultListener2 implements OnGetRoutePlanResultListener {
    final HistoryRxTask task;

    public RoutePlanResultListener2(HistoryRxTask task) {
        this.task = task;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
        // A failed result stores no distance; the chain still moves on to the next item.
        if (walkingRouteResult != null) {
            {
                if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    // Only the first returned route line is used, and a distance of 0 or less
                    // leaves the item's old value.
                    WalkingRouteLine route = walkingRouteResult.getRouteLines().get(0);
                    int distance = route.getDistance();
                    if (distance > 0) {
                        task.nearbyItems.get(HistoryRxTask.getDistanceIndex(task)).distance = distance;
                    }
                }
                HistoryRxTask.increaseDistanceIndex(task);                // 计数器更新
                // Assumes the chain ends here; the next block turns this back off if it starts
                // another request.
                task.isEndCalculateDistance = true;
                // At most ten items get a distance: with three nearby items the index goes 1, 2, 3
                // and the chain stops because size 3 is less than 3 + 1; with fifteen items it
                // stops once the index reaches 10.
                if (HistoryRxTask.getDistanceIndex(task) < 10) {
                    if (task.nearbyItems != null && task.nearbyItems.size() >= HistoryRxTask.getDistanceIndex(task) + 1) {
                        HistoryRxTask.calculateDistance(task);                    // 更新索引后，需要重新计算距离。
                        task.isEndCalculateDistance = false;
                    }
                }
                if (task.isEndCalculateDistance) {
                    //1.请求结束，关闭对话框
                    task.closeProgressBar();
                    if (task.nearbyItems != null && task.nearbyItems.size() > 0) {
                        //2.必须排一下序。
                        Collections.sort(task.nearbyItems, new SortAutoItem());
                        Log.e("这里什么时候", "行李");
                    }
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
