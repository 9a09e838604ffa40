/*
 * Loads a station's lines from the local database when the upstream Boolean is true, querying
 * StaticLinesManager by station name. A result with a non-empty line list is returned with the
 * station attached; every other case returns null.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import rx.functions.Func1;

public final class StationLinesLoader implements Func1 {
    final Context context;
    final Station station;

    public StationLinesLoader(Context context, Station station) {
        this.context = context;
        this.station = station;
    }

    @Override
    public Object call(Object o) {
        return loadStationLines(((Boolean) o));
    }

    public StationList loadStationLines(Boolean bool) {
        // A null Boolean throws NullPointerException on unboxing.
        if (bool.booleanValue()) {
            StationList selectStationLines = new StaticLinesManager(this.context).selectStationLines(this.station.name);
            if (!(selectStationLines == null || selectStationLines.line == null || selectStationLines.line.isEmpty())) {
                // Attaches the captured station so callers get the station together with its
                // lines.
                selectStationLines.sta = this.station;
                return selectStationLines;
            }
        }
        String message = "there is not stationlist with station name is " + this.station.name;
        return null;
    }
}
