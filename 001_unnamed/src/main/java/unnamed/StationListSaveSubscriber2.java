/*
 * Subscriber that stores each emitted StationList in application-wide data under the key
 * "CHANGE_STATION_LIST".
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.app.bus.model.bus.StationList;

public final class StationListSaveSubscriber2 extends BaseSubscriber {
    @Override
    public void onNext(Object stop) {
        // Items that are not StationList throw ClassCastException.
        putStationList((StationList) stop);
    }

    public void putStationList(StationList stationList) {
        MyApplication.instance.putData("CHANGE_STATION_LIST", stationList);
    }

}
