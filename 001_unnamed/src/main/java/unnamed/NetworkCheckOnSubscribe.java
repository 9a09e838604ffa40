/*
 * Observable source for MainActivity that, on each subscription, checks WifiUtils.isNetworkOnline
 * and emits one string: "onLine" when online, an empty string otherwise. NetworkStatusAction reads
 * only whether that string is empty.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.untils.WifiUtils;

import rx.Observable;
import rx.Subscriber;

public class NetworkCheckOnSubscribe implements Observable.OnSubscribe{

    final MainActivity activity;

    public NetworkCheckOnSubscribe(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object subscriber) {
        checkNetwork((Subscriber)subscriber);
    }

    public void checkNetwork(Subscriber<? super String> subscriber) {
        if (WifiUtils.isNetworkOnline()) {
            subscriber.onNext("onLine");
        } else {
            subscriber.onNext("");
        }
    }
}
