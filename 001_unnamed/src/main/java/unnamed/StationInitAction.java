package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.StationAty;

import rx.functions.Action1;

/**
 * Action called with a tick: logs the station id and name,
 * and calls presenter.loadLinesFromNet() to fetch lines for this station.
 */
public class StationInitAction implements Action1 {

    final StationAty activity;

    public StationInitAction(StationAty activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object tick) {
        // The tick value itself is only unboxed; its number plays no part in the loading.
        initStationData((Long) tick);
    }

    /**
     * Logs the station and triggers the fetch of this station's lines.
     *
     * @param tick the emitted tick from the Observable
     */
    public void initStationData(Long tick) {

        Log.i(StationAty.getTag(activity), "initData: station.id" + StationAty.getStation(activity).id);

        activity.logInfo("heheheh" + StationAty.getStation(activity).name);

        // A null station throws in the log lines above before this fetch runs.
        activity.presenter.loadLinesFromNet(StationAty.hostContext(activity), StationAty.getStation(activity));

    }

}
