/*
 * Converts a bus Station into a StaticStaion for local storage by copying its name and pinyin.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.model.StaticSimpleStation;
import com.galbetra.ZhangChengTongBus.model.StaticStaion;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class StationToStaticStation implements Func1<Station, StaticStaion> {
    @Override
    public StaticStaion call(Station station) {
        return convertStation(station);
    }

    public StaticStaion convertStation(Station station) {
        final StaticSimpleStation sta = new StaticSimpleStation();
        sta.id = station.id;
        sta.gps = new double[2];
        // pos holds coordinates as strings and needs two entries; Double.parseDouble throws
        // NumberFormatException on non-numeric text and NullPointerException on null.
        sta.gps[0] = Double.parseDouble(station.pos[0]);
        sta.gps[1] = Double.parseDouble(station.pos[1]);
        final List<StaticSimpleStation> staticSimpleStations = new ArrayList<>();
        staticSimpleStations.add(sta);
        final StaticStaion staticStaion = new StaticStaion();
        staticStaion.n = station.name;
        staticStaion.py = station.pinyin;
        return staticStaion;
    }
}
