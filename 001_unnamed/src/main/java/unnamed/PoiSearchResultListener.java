/*
 * Receives Baidu map POI search results for the change-input screen and turns them into MAP-type
 * ChangeStation entries. Bus stations and subway lines are skipped. Every other POI contributes
 * its name, its address and a position converted by PoiGeoPointUtil. The filtered list goes to
 * updateStationList with the current input text, while detail and indoor results are ignored.
 */
package unnamed;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.galbetra.ZhangChengTongBus.activity.BusChangInputActivity;
import com.galbetra.ZhangChengTongBus.untils.PoiGeoPointUtil;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchResultListener implements OnGetPoiSearchResultListener {
    final BusChangInputActivity activity;

    public PoiSearchResultListener(BusChangInputActivity busChangInputActivity) {
        activity = busChangInputActivity;
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        //获取POI检索结果
        if (poiResult.getCurrentPageNum() >= 0) {
            // Any exception, such as one from a null POI list, is printed and the station list is
            // left unchanged.
            try {
                List<ChangeStation> maplist = new ArrayList();
                for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                    PoiInfo info = poiResult.getAllPoi().get(i);
                    // The empty branch leaves out the skipped POIs, so with three POIs of which
                    // one is a bus station, maplist ends with two entries.
                    if ((info.type == PoiInfo.POITYPE.BUS_STATION) || (info.type == PoiInfo.POITYPE.SUBWAY_LINE)) {
                    } else {
                        ChangeStation station = new ChangeStation();
                        station.type = Change.ChangeType.MAP;
                        station.pos = PoiGeoPointUtil.getPos(info.location);
                        station.name = info.name;
                        station.addr = info.address;
                        maplist.add(station);
                    }
                }
                // The input text is read when the results arrive, not when the search started, so
                // it reflects whatever the user has typed since.
                BusChangInputActivity.updateStationList(activity, maplist, BusChangInputActivity.getInputEdit(activity).getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        //获取Place详情页检索结果
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }
}
