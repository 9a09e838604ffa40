/*
 * Rx function bound to one StationList. It stores the incoming list of lines in that station
 * list's line field and returns the same StationList, so later steps receive it filled in.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import rx.functions.Func1;

public final class StationListLinesSetter implements Func1<List<Line>, StationList> {
    final StationList stationList;
    public StationListLinesSetter(StationList stationList) { this.stationList = stationList; }

    @Override
    public StationList call(List<Line> lines) {
        return setLines(lines);
    }

    public StationList setLines(List<Line> lines) {
        // Any lines the station list held before are replaced.
        stationList.line = lines;
        return stationList;
    }
}
