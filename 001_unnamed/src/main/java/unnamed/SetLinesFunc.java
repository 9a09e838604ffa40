/*
 * Writes a received line list into the StationList given at construction and returns that same
 * object, so every emission shares one instance and holds the list from the latest call.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import rx.functions.Func1;

public final class SetLinesFunc implements Func1<List<Line>,StationList> {
    final StationList stationList;

    public SetLinesFunc(StationList stationList) {
        this.stationList = stationList;
    }

    @Override
    public StationList call(List<Line> lines) {
        return setLines( lines);
    }

    
    public StationList setLines( List<Line> lines) {
        stationList.line=lines;
        return stationList;
    }
}
