/*
 * Receives each location from LocationRequestRunnable and drives the reminder loop. It measures
 * the distance to the target point. Then it either sends the notification and drops any queued
 * check, or posts the shared notify task again so that another location is requested.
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

class LocationSubscriber3 extends BaseSubscriber {
    final LocationRequestRunnable locationRunnable;

    LocationSubscriber3(LocationRequestRunnable locationRequestRunnable) {
        this.locationRunnable = locationRequestRunnable;
    }

    /**
     * The item is cast to BDLocation, so getBDlocation must emit that type.
     */
    public void onNext(Object obj) {
        handleLocation((BDLocation)obj);
    }

    // Notifies the user within 100 m of the target, otherwise checks again after 5 s
    public void handleLocation(BDLocation bDLocation) {
        double latitude = bDLocation.getLatitude();
        double longitude = bDLocation.getLongitude();
        LatLng latLng = LatLngUtil.getLatLng(this.locationRunnable.clickListener.names);
        // Util.getDistance returns an int, which is compared with 100. For example, 80 triggers
        // the notification and 250 schedules another check.
        int distance = Util.getDistance(latitude, longitude, latLng.latitude, latLng.longitude);
        Log.e("距离是多少!!!!!!!", distance + "===");
        if (distance <= 100) {
            ObsUtils.notifyUser(Holder.getContext(this.locationRunnable.clickListener.holder), this.locationRunnable.clickListener.name, "lalal").subscribe(new SuccessToastAction(this), new ErrorToastAction(this));
            // Removing the notify task ends the loop. SuccessToastAction and ErrorToastAction
            // report the outcome of the notification.
            MyChangePagerAdapter_With_Dis.getRefreshHandler().removeCallbacks(MyChangePagerAdapter_With_Dis.getNotifyTask());
            return;
        }
        MyChangePagerAdapter_With_Dis.getRefreshHandler().postDelayed(MyChangePagerAdapter_With_Dis.getNotifyTask(), 5000);
    }
}
