/*
 * Stores each received StationList in the application-wide data holder under the key
 * "CHANGE_STATION_LIST", so anything reading it must use that same key.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.app.bus.model.bus.StationList;

public final class SaveStationListSubscriber extends BaseSubscriber<StationList>{
    @Override
    public void onNext(StationList stationList) {
        saveStationList( stationList);
    }

    
    public void saveStationList( StationList stationList) {
        MyApplication
                .instance
                .putData("CHANGE_STATION_LIST", stationList);
    }
}
