/*
 * Turns a collected/uncollected flag into the ObsUtils Observable that adds the current stop's
 * line to favorites or removes it. For true it gathers the line name, line id, requested station
 * id and name, and the first and last station names. For false it passes the line id, line name
 * and last station name to the delete call. Both branches read stop.line_home, its line and its
 * station list.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopModelImp;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Station;

import rx.Observable;
import rx.functions.Func1;

public class CollectStrFlatMap implements Func1<Boolean,Observable<String>> {
    final BusEStopModelImp model;
    final BusEStop stop;
    final Context context;

    public CollectStrFlatMap(BusEStopModelImp imp, BusEStop stop, Context context) {
        this.model = imp;
        this.stop = stop;
        this.context = context;
    }

    @Override
    public Observable<String> call(Boolean isCollected) {
        return collectOrUncollect( isCollected);
    }

    
    public Observable<String> collectOrUncollect( Boolean isCollected) {
        if(isCollected){
            // Keeps its initial value when no station id equals req_sta_id, and the collect call
            // still runs with it.
            String sendingstationname = "";
            int reqId = stop.req_sta_id;
            for (Station s : stop.line_home.sta) {
                if (s.id == reqId) {
                    sendingstationname = s.name;
                    break;
                }
            }
            return ObsUtils.collectBusEStop(
                    context, //context
                    stop.line_home.line.name,       //line_number 线路名字例如：501路区间
                    sendingstationname,             //sendingstationname 公交站点名字例如：水木清华
                    stop.line_home.line.id,		    //lineId 公交线路ID
                    reqId,				    		//stationId 公交站点ID
                    stop.line_home.sta.get(0).name,  		//sendingStationName 起点站名字
                    stop.line_home.sta.get(stop.line_home.sta.size() - 1).name  //destinationName 终点站名字
            );
        }
        else
            return ObsUtils.delCollectBusEStop(
                    context, //context
                    stop.line_home.line.id,	        //lineStationID 线路ID
                    stop.line_home.line.name,		//lineName  线路名字例如：315路区间
                    stop.line_home.sta.get(stop.line_home.sta.size() - 1).name  //terminusStationName  终点站名字
            );
    }
}
