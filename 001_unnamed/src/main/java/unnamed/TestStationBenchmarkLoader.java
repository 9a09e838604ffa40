package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AATest.TestAty;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.app.bus.model.bus.Station;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * OnSubscribe that benchmarks database query performance:
 * loops 20 times, each calling selectedLimitsDistanceStation
 * 1000 times per iteration, and logs the elapsed time of each loop.
 * <p>
 * The first non-empty query result is kept and emitted.
 */
public class TestStationBenchmarkLoader implements Observable.OnSubscribe {

    final TestAty activity;

    public TestStationBenchmarkLoader(TestAty activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object subscriber) {
        benchmarkStationQuery((Subscriber<? super List<Station>>) subscriber);
    }

    /**
     * Runs the benchmark loop 20 times, with
     * 1000 queries per loop to measure DB query performance.
     *
     * @param subscriber receives the kept list of stations
     */
    public void benchmarkStationQuery(Subscriber<? super List<Station>> subscriber) {

        StaticStationsManager manager = new StaticStationsManager(
                DeviceConfig.context);

        List<Station> resultList = new ArrayList<>();

        for (int loopIdx = 0; loopIdx < 20; loopIdx++) {

            long timeStart = System.currentTimeMillis();

            for (int i = 0; i < 1000; i++) {
                // The coordinates are fixed, so all 20,000 queries ask the same thing.
                List<Station> stations = manager.selectedLimitsDistanceStation(24.495334, 118.192557);
                // Only the first non-empty result is kept; an empty result leaves the list empty
                // so later calls can fill it.
                if (resultList.isEmpty()) {
                    resultList.addAll(stations);
                }
            }

            // Each log line is the elapsed milliseconds for one batch of 1000 queries.
            Log.i(TestAty.bindTitleViews(), "call:sdfdsfdsfs time=" +
                    (System.currentTimeMillis() - timeStart));
        }

        // No onCompleted follows, so the observable never completes.
        subscriber.onNext(resultList);
    }

}
