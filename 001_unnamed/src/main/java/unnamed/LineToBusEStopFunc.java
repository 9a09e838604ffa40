/*
 * RxJava function that maps each collected Line to an Observable of its bus stop data, looked up
 * by the line's lid and sid.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.receive.NotifyReceive;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Line;

import rx.Observable;
import rx.functions.Func1;

public class LineToBusEStopFunc implements Func1 {
    final NotifyReceive receiver;

    public LineToBusEStopFunc(NotifyReceive receive) {
        this.receiver = receive;
    }

    @Override
    public Object call(Object object) {
        Line line = (Line) object;
        return fetchBusEStop(line);
    }

    public Observable<BusEStop> fetchBusEStop(Line line) {
        // The log names both ids used by the request below, so a failing lookup can be matched to
        // its line.
        Log.i("NotifyReceive", "call: getBusEstop,lid=" + line.lid + " sid=" + line.sid);
        return ObsUtils.getBusEStop(line.lid, line.sid);
    }
}
