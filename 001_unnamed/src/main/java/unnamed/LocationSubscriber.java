/*
 * Checks a location fix against the station position held by the LineSelectClickListener. It
 * either notifies the user and ends the polling loop, or schedules another check.
 */
package unnamed;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.Holder;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.ZhangChengTongBus.untils.Util;

import rx.functions.Action1;

class LocationSubscriber extends BaseSubscriber {
    final LocationRunnable locationRunnable;

    LocationSubscriber(LocationRunnable locationRunnable) {
        this.locationRunnable = locationRunnable;
    }

    public void onNext(Object obj) {
        checkDistance((BDLocation) obj);
    }

    /**
     * stationPos goes through LatLngUtil.getLatLng and Util.getDistance gives an integer distance.
     * At 100 or less the user is notified with the line name, the emitted string is toasted, and
     * the pending notify task is removed. Above 100 the task is posted again after 5000 ms.
     * Example: 80 notifies and stops; 150 checks again five seconds later.
     */
    public void checkDistance(BDLocation bDLocation) {
        double latitude = bDLocation.getLatitude();
        double longitude = bDLocation.getLongitude();
        LatLng latLng = LatLngUtil.getLatLng(this.locationRunnable.clickListener.stationPos);
        int distance = Util.getDistance(latitude, longitude, latLng.latitude, latLng.longitude);
        Log.e("怎么个距离===距离是多少", distance + "===");
        if (distance <= 100) {
            ObsUtils.notifyUser(Holder.getHolderContext(this.locationRunnable.clickListener.holder), this.locationRunnable.clickListener.name, "lalal").subscribe(new ToastAction(this), new Action1<Throwable>() {
                public void call(Throwable throwable) {
                    // Supplying this error action keeps a notifyUser failure from becoming an
                    // unhandled Rx error; it is only logged.
                    Log.e("LocationSubscriber", "notifyUser failed", throwable);
                }
            });
            MyChangePagerAdapter.getNotifyHandler().removeCallbacks(MyChangePagerAdapter.getNotifyTask());
            return;
        }
        MyChangePagerAdapter.getNotifyHandler().postDelayed(MyChangePagerAdapter.getNotifyTask(), 5000);
    }
}
