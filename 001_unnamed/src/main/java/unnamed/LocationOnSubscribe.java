/*
 * An Observable.OnSubscribe that starts one location request for each subscription. It records the
 * start time, signals onStart, registers a LocationReceiver3 bound to this subscriber on the
 * client from ObsBaseUtil, then starts the client.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;

import rx.Observable;
import rx.Subscriber;

public final class LocationOnSubscribe implements Observable.OnSubscribe {
    private long lastTime = 0;

    @Override
    public void call(Object o) {
        startLocating((Subscriber) o);
    }

    public void startLocating(Subscriber<? super BDLocation> subscriber) {
        lastTime = System.currentTimeMillis();
        subscriber.onStart();
        LocationClient locationClient = ObsBaseUtil.getLocationClient();
        // The listener is registered before start so it is in place when the first fix is
        // reported.
        locationClient.registerLocationListener(new LocationReceiver3(this, subscriber));
        locationClient.start();
    }
}
