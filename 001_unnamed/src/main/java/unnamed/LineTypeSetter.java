/*
 * An Rx step that writes a fixed type text into the next_time of each stop's line and returns
 * whether the stop was present.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectLineMoelImp;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.functions.Func1;

public class LineTypeSetter implements Func1<BusEStop,Boolean>{
    final CollectLineMoelImp model;
    final String lineType;


    public LineTypeSetter(CollectLineMoelImp imp,String lineType) {
        this.model=imp;
        this.lineType=lineType;
    }

    @Override
    public Boolean call(BusEStop busEStop) {
        return setLineType(busEStop);
    }

    public Boolean setLineType(BusEStop busEStop) {
        if (busEStop != null) {
            // line_home and its line must be non-null, or this throws NullPointerException.
            busEStop.line_home.line.next_time = lineType;
        }
        // Returns false only for a null stop, which is left untouched.
        return busEStop!=null;
    }
}
