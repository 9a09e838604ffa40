/*
 * Takes one location fix from the poll that LocationPollRunnable starts and measures how far it is
 * from the chosen segment's end point. Then it either ends the polling or schedules another check.
 * Beyond the threshold it re-posts the adapter's shared notify task on the shared refresh handler
 * after 5000 ms, so a new location request follows. Within the threshold it notifies the user and
 * removes the pending task from that handler, so no further checks run.
 */
package unnamed;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis.Holder;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.ZhangChengTongBus.untils.Util;

import rx.functions.Action1;

/*
看看两个点之间的距离
*/
class DistanceSubscriber extends BaseSubscriber {
    final LocationPollRunnable runnable;

    DistanceSubscriber(LocationPollRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes the upstream observable emits location objects; any other type throws
        // ClassCastException here.
        BDLocation location = (BDLocation)o;
        checkDistance(location);
    }

    public void checkDistance(BDLocation location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        // The end point is built from the coordinate strings held by the click listener that
        // started this poll, reached through the runnable.
        LatLng endpoint = LatLngUtil.getLatLng(runnable.clickListener.latLngStations); // 终点
        // For example, a fix 80 away passes the check below and stops polling, while 150 schedules
        // another run.
        int distance = Util.getDistance(lat, lng, endpoint.latitude, endpoint.longitude);
        Log.e("怎么个距离===距离是多少", distance + "===");

        if (distance <= 100) { //<=100米认为到达
            ObsUtils.notifyUser(Holder.getContext(runnable.clickListener.holder), runnable.clickListener.lineName, "lalal")
                    .subscribe(new NotifyToastAction(this), new Action1<Throwable>() {
                        public void call(Throwable throwable) {
                            Log.e("DistanceSubscriber", "notifyUser failed", throwable);
                        }
                    });
            //停止获取定位的操作
            MyChangePagerAdapter_With_Dis.getRefreshHandler().removeCallbacks(MyChangePagerAdapter_With_Dis.getNotifyTask());
        } else {
            //如果没到达，5秒后再去检查。
            MyChangePagerAdapter_With_Dis.getRefreshHandler().postDelayed(MyChangePagerAdapter_With_Dis.getNotifyTask(), 5000L);
        }
    }
}
