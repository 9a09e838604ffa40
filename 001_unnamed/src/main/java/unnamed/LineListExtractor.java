/*
 * Pulls the line list out of a station list for an RxJava map step.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class LineListExtractor implements Func1<StationList, List<Line>> {
    @Override
    public List<Line> call(StationList stationList) {
        return extractLines(stationList);
    }

    public List<Line> extractLines(StationList stationList) {
        // A null station list and a null line field both yield a new empty list, so this method
        // never returns null.
        return stationList != null && stationList.line != null ? stationList.line : new ArrayList<>();
    }
}
