/*
 * Builds a Line view object from a collected stop, splitting the stored line name into name,
 * origin and destination.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.Line;

import rx.functions.Func1;

public final class CollectionStopToLineMapper implements Func1<CollectionEStop, Line> {
    final Context context;

    public CollectionStopToLineMapper(Context context) {
        this.context = context;
    }

    @Override
    public Line call(CollectionEStop cs) {
        Line line = new Line();

        line.lid = cs.lineId;
        line.id = cs.lineId;

        // The split result must have at least three entries, or the indexing below throws.
        String[] data = ObsBaseUtil.splitLineName(context,cs.lineName);
        line.name = data[0];
        line.from = data[1];
        line.to = data[2];
        line.sid = cs.stationId;
        // pinyin and next_time are reused to carry the station name and the collection type as
        // text.
        line.pinyin = cs.stationName;
        line.next_time = ObsBaseUtil.getCollectType(context,line.id).toString();

        return line;
    }
}
