/*
 * Receives each location fix from the poll started by LocationWatchRunnable and measures it
 * against the target point built from the click listener's labels. Within range it sends one user
 * notification and removes the queued poll. Otherwise it requeues the shared notify task on the
 * shared notify handler, so checks repeat until the user is near the stop.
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

class LocationSubscriber2 extends BaseSubscriber {
    final LocationWatchRunnable outer;

    LocationSubscriber2(LocationWatchRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onNext(Object object) {
        checkDistance((BDLocation) object);
    }

    public void checkDistance(BDLocation location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        // The labels and, below, the notification name come from the SelectNotifyClickListener two
        // levels out.
        LatLng ll = LatLngUtil.getLatLng(this.outer.outer.labels);
        int distance = Util.getDistance(lat, lng, ll.latitude, ll.longitude);
        Log.e("距离是多少!!!!!!!", String.valueOf(distance) + "===");
        // within 100 m: notify once and stop polling, else check again in 5 s
        if (distance <= 100) {
            // The success action shows the returned string as a toast, and the error action shows
            // a network-error toast, both on the holder's context.
            ObsUtils.notifyUser(Holder.getHolderContext(this.outer.outer.holder), this.outer.outer.name, "lalal").subscribe(new NotifySuccessAction(this), new NetworkErrorAction(this));
            MyChangePagerAdapter.getNotifyHandler().removeCallbacks(MyChangePagerAdapter.getNotifyTask());
            return;
        }
        MyChangePagerAdapter.getNotifyHandler().postDelayed(MyChangePagerAdapter.getNotifyTask(), 5000);
    }
}
