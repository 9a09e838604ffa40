/*
 * Rx mapping function, the reverse of LinesToStationList, returning the line list a StationList
 * holds.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import rx.functions.Func1;

//将StationList转换成线路集合List<Line>,
public final class StationListToLines2 implements Func1<StationList, List<Line>> {
    @Override
    public List<Line> call(StationList stationList) {
        return getLines(stationList);
    }

    public List<Line> getLines(StationList stationList) {
        // A null StationList throws NullPointerException here.
        return stationList.line;
    }
}
