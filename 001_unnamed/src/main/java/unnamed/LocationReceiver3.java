/*
 * Handles one location callback and picks among three sources: the fresh fix, the last cached fix,
 * or the user's selected city. The fresh fix is used only when its type code is accepted. The
 * first two sources emit and complete here, while the third hands the subscriber to
 * CityLocationSubscriber.
 */
package unnamed;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.ZhangChengTongBus.untils.ToolUtil;

import rx.Subscriber;

class LocationReceiver3 implements BDLocationListener {
    final LocationOnSubscribe source;
    final Subscriber subscriber;

    LocationReceiver3(LocationOnSubscribe locationOnSubscribe, Subscriber subscriber) {
        this.source = locationOnSubscribe;
        this.subscriber = subscriber;
    }

    @Override
    public void onReceiveLocation(BDLocation bDLocation) {
        // Stops the client on the first callback, so each request gets one fix.
        if (ObsBaseUtil.peekLocationClient() != null) {
            ObsBaseUtil.peekLocationClient().stop();
        }
        int locType = bDLocation.getLocType();
        // Only these three type codes count as a usable fix; any other code falls through to the
        // cache.
        if (locType == 61 || locType == 161 || locType == 66) {
            // A fix outside China is still emitted but is not cached, and the last-location time
            // is not updated.
            if (ToolUtil.isInChina(bDLocation.getLatitude(), bDLocation.getLongitude())) {
                ObsBaseUtil.setLastTime(System.currentTimeMillis());
                MyApplication.instance.putData(ObsBaseUtil.getBdLocationKey(), bDLocation);
            }
            Log.i(ObsBaseUtil.getTag(), "onReceiveLocation: TestAty.baidu");
            this.subscriber.onNext(bDLocation);
            this.subscriber.onCompleted();
            return;
        }
        Log.i(ObsBaseUtil.getTag(), "onReceiveLocation: " + locType);
        // Reads the fix saved by an earlier successful call under the shared key.
        BDLocation bDLocation2 = (BDLocation) MyApplication.instance.getData(ObsBaseUtil.getBdLocationKey());
        if (bDLocation2 == null) {
            // With no cached fix, completion is deferred: CityLocationSubscriber later emits the
            // selected city's position to this.subscriber.
            ObsBaseUtil.getSelCity().subscribe(new CityLocationSubscriber(this));
            return;
        }
        Log.i(ObsBaseUtil.getTag(), "onReceiveLocation: TestAty.cache");
        this.subscriber.onNext(bDLocation2);
        this.subscriber.onCompleted();
    }
}
