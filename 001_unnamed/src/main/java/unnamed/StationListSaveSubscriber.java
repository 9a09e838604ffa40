/*
 * Subscriber at the end of a station-list chain that stores each emitted StationList in the
 * application's shared data under the key CHANGE_STATION_LIST.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.app.bus.model.bus.StationList;

public final class StationListSaveSubscriber extends BaseSubscriber {
    @Override
    public void onNext(Object o) {
        // Emitted items must be StationList instances; anything else throws ClassCastException
        // here.
        final StationList stationList = (StationList) o;

        saveStationList(stationList);
    }

    public void saveStationList(StationList stationList) {
        MyApplication.instance.putData("CHANGE_STATION_LIST", stationList);
    }
}
