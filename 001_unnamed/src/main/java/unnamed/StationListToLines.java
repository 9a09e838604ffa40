/*
 * Rx function that takes the line list out of a StationList by returning the list held in its line
 * field.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import rx.functions.Func1;

public final class StationListToLines implements Func1<StationList,List<Line>> {
    @Override
    public List<Line> call(StationList stationList) {
        return getLines(stationList);
    }

    public List<Line> getLines(StationList stationList) {
        return stationList.line;
    }
}
