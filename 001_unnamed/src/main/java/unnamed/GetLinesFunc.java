/*
 * RxJava map step that returns the StationList's own line list; a null StationList throws
 * NullPointerException.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import rx.functions.Func1;

public final class GetLinesFunc implements Func1<StationList,List<Line>>{
    @Override
    public List<Line> call(StationList stationList) {
        return getLines( stationList);
    }

    
    public List<Line> getLines( StationList stationList) {
        return stationList.line;
    }
}
