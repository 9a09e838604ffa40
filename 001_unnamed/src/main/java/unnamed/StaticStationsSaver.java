/*
 * Writes a list of static stations to the local database in a map step and returns the manager's
 * Boolean update result.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.ZhangChengTongBus.model.StaticStaion;

import java.util.List;

import rx.functions.Func1;

public final class StaticStationsSaver implements Func1<List<StaticStaion>, Boolean> {
    @Override
    public Boolean call(List<StaticStaion> staticStaions) {
        return saveStaticStations(staticStaions);
    }

    public Boolean saveStaticStations(List<StaticStaion> staticStaions) {
        final StaticStationsManager manager = new StaticStationsManager(MyApplication.instance);
        boolean result = manager.updataAllData(staticStaions);
        // The helper is closed after the update and before returning, so each call opens and
        // closes its own manager.
        manager.closeHelper();
        return result;
    }
}
