/*
 * Rx mapping function that writes an incoming line list into the StationList given at construction
 * and returns that same object.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import rx.functions.Func1;

//将线路集合的List<Line>转换成StationList,
public final class LinesToStationList implements Func1<List<Line>,StationList> {
    final StationList stationList;

    public LinesToStationList(StationList stationList) {
        this.stationList = stationList;
    }

    @Override
    public StationList call(List<Line> stationList) {
        return withLines(stationList);
    }

    public StationList withLines(List<Line> line) {
        // Each call overwrites the previous list, so every result is the one shared instance.
        stationList.line = line;
        return stationList;
    }
}
