/*
 * Adds collection state to a station's line list and reorders the list before emitting it again.
 * For each line it flags every direction found in the collection database and picks the saved
 * direction index for that line name. It then places lines whose chosen direction is collected
 * ahead of the rest. The station given at construction is attached to the list.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public final class StationListCollectionMarker implements Func1<StationList, Observable<StationList>> {
    final Station station;

    public StationListCollectionMarker(Station station) {
        this.station = station;
    }

    @Override
    public Observable<StationList> call(final StationList stationList) {
        Collection_EStopManager manager = new Collection_EStopManager(MyApplication.instance);
        final List<Line> collections = new ArrayList<>();
        for (Line line : stationList.line) {
            for (int i = 0; i < line.dire.size(); i++) {
                if (manager.isCollection(line.dire.get(i).lid)) {
                    line.dire.get(i).isColl = true;
                } else
                    line.dire.get(i).isColl = false;
            }
            Map<String, Integer> map = ObsUtils.getDireIndex();
            Integer integer = map.get(line.name);
            // No saved index means the first direction, and an index past the end is clamped to
            // the last one; for example, 3 with two directions gives 1.
            if (integer == null) {
                line.interval = 0;
            } else {
                if (integer >= line.dire.size()) {
                    line.interval = line.dire.size() - 1;
                } else {
                    line.interval = integer;
                }
            }


            // This first pass gathers collected lines in their original order; the second pass
            // appends the rest, also in order, so each line appears exactly once.
            if (line.dire.get(line.interval).isColl) {
                collections.add(line);
            }
        }
        // lines whose selected direction is not collected go after the collected ones
        for (Line line : stationList.line) {

            if (!line.dire.get(line.interval).isColl) {
                collections.add(line);
            }
        }
        // notice the sequences
        stationList.line.clear();
        stationList.line.addAll(collections);
        stationList.sta = station;

        return Observable.just(stationList);
    }
}
