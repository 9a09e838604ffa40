/*
 * Marks the stations of a BusEStop's line in place and wraps the stop in an Observable for the
 * presenter.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NotifyDebus;

import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import rx.Observable;

public class NotifyDebusModelImp {

    public Observable<BusEStop> getBusEStop(final BusEStop busEStop) {
        final int sid = busEStop.req_sta_id;
        final List<Station> sta = busEStop.line_home.sta;
        boolean isSetArrive = false;
        // Walks back from the last station until the first match with req_sta_id, counting from
        // the end. That station and every station after it are onway, only the matched one is
        // arriving, and earlier stations are neither. Example: ids 10,20,30,40 with req_sta_id 30
        // make 30 and 40 onway, 30 arriving, and 10 and 20 neither. If no id matches, every
        // station is onway and none is arriving.
        for (int i = sta.size() - 1; i >= 0; i--) {
            if (!isSetArrive) {
                if (sta.get(i).id == sid) {
                    sta.get(i).isArrive = true;
                    sta.get(i).isOnway = true;
                    isSetArrive = true;
                } else {
                    sta.get(i).isArrive = false;
                    sta.get(i).isOnway = true;
                }
            } else {
                sta.get(i).isOnway = false;
                sta.get(i).isArrive = false;
            }
        }
        busEStop.line_home.sta = sta;

        return Observable.just(busEStop);
    }
}
