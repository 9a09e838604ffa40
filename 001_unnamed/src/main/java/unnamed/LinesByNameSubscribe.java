/*
 * Loads the lines that pass a station, found by name in the local static lines database, and
 * pushes them to the subscriber each time the observable is subscribed.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.app.bus.model.bus.StationList;

import rx.Observable;
import rx.Subscriber;

public final class LinesByNameSubscribe implements Observable.OnSubscribe<StationList> {
    /**
     * Name handed to the database lookup on every subscription.
     */
    final String stationName;

    public LinesByNameSubscribe(String stationName) {
        this.stationName = stationName;
    }

    @ Override
    public void call(Subscriber<? super StationList> subscriber) {
        loadLines(subscriber);
    }

    public void loadLines(Subscriber<? super StationList> subscriber) {
        final StaticLinesManager manager = new StaticLinesManager(MyApplication.instance);
        final StationList stationList = manager.selectStationLines(stationName);
        // A station list is emitted only when it holds at least one line.
        if (stationList != null && stationList.line != null && !stationList.line.isEmpty()) {
            subscriber.onNext(stationList);
        }
        // A null item follows in every case, so subscribers must accept null.
        subscriber.onNext(null);
    }
}
