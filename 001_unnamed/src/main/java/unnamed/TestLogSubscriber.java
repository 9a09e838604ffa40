package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.Base.MySubscriber;
import com.galbetra.ZhangChengTongBus.AATest.TestAty;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

/**
 * Subscriber that logs the result of the station query benchmark.
 * Serializes the list of stations to JSON via Gson and logs it.
 */
public class TestLogSubscriber extends MySubscriber {

    final TestAty activity;

    public TestLogSubscriber(TestAty activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        logStations((List<Station>) o);
    }

    /**
     * Logs the list of stations as JSON.
     *
     * @param stations the results of the benchmarking loop
     */
    public void logStations(List<Station> stations) {
        // The log tag comes from TestAty.bindTitleViews().
        Log.i(TestAty.bindTitleViews(), "onNext: " + new Gson().toJson(stations));
    }

}
