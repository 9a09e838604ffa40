/*
 * Maps a station list to its line list.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import rx.functions.Func1;

public final class StationListLinesExtractor implements Func1<StationList, List<Line>> {
    @Override
    public List<Line> call(StationList stationList) {
        return extractLines(stationList);
    }

    public List<Line> extractLines(StationList stationList) {
        // Unlike LineListExtractor, a null station list or a null line field yields null, not an
        // empty list.
        return stationList != null ? stationList.line : null;
    }
}
