package unnamed;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.galbetra.ZhangChengTongBus.AATest.TestAty;

import rx.Observable;
import rx.Subscriber;

/**
 * OnSubscribe that starts the location client.
 * On call: calls onStart() on the subscriber, records the start time,
 * starts the location client and emits a null BDLocation as a signal.
 */
public final class LocationStarter implements Observable.OnSubscribe {

    final Context context;

    public LocationStarter(Context context) {
        this.context = context;
    }

    @Override
    public void call(Object subscriber) {
        startLocation((Subscriber<? super BDLocation>) subscriber);
    }

    /**
     * Starts the location client and emits a null signal,
     * indicating the location process has begun.
     *
     * @param subscriber receives a null BDLocation as the start signal
     */
    public void startLocation(Subscriber<? super BDLocation> subscriber) {

        // onStart is called by hand inside the OnSubscribe.
        subscriber.onStart();

        LocationClient locationClient = TestAty.obtainLocationClient(context);
        // The start time is stored before start() so that LocationReceiver can measure the delay
        // to the first fix.
        TestAty.setLocationTime(System.currentTimeMillis());
        locationClient.start();
        // null signals that location has started and carries no fix.
        subscriber.onNext(null);
    }

}
