/*
 * Combines a flag with a BusEStop; when the flag is false, it sets the stop's requested station to
 * the one at the activity's selectedIndex.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.app.bus.model.bus.BusEStop;

import rx.functions.Func2;

public class SetRequestStationFunc implements Func2<Boolean,BusEStop,BusEStop> {
    final  BusEStopAty activity;

    public SetRequestStationFunc(BusEStopAty aty) {
        this.activity = aty;
    }

    @Override
    public BusEStop call(Boolean aBoolean, BusEStop busEStop) {
        return setRequestStation(aBoolean,busEStop);
    }

    
    public BusEStop setRequestStation( Boolean aBoolean,  BusEStop busEStop) {
        // For example, flag false and selectedIndex 3 set req_sta_id to sta.get(3).id. A true
        // flag, a negative index or a null stop returns the stop unchanged, and a null flag throws
        // on unboxing.
        if(!aBoolean){
           if(activity.selectedIndex>=0&&busEStop!=null)
               busEStop.req_sta_id = busEStop.line_home.sta.get(activity.selectedIndex).id;
        }
        return busEStop;
    }
}
