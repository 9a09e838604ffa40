/*
 * Turns a Baidu POI search result into autocomplete rows for the search activity. POIs that are
 * not lines become AutoItems of type type_poi, are deduplicated by name and type against
 * lineItems, and are appended to localItems. A final search-for-keyword row is then added, and the
 * adapter, if present, is given localItems and the keyword and refreshed.
 */
package unnamed;

import android.util.Log;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;
import com.galbetra.ZhangChengTongBus.untils.PoiGeoPointUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;

public class BusSearchPoiResultListener implements OnGetPoiSearchResultListener {
    final BusSearchActivity busSearchActivity;

    public BusSearchPoiResultListener(BusSearchActivity busSearchActivity) {
        this.busSearchActivity = busSearchActivity;
    }

    public void onGetPoiResult(PoiResult poiResult) {
        int i;
        // Every page that carries POIs is merged, including page 0.
        if (poiResult.getCurrentPageNum() >= 0 && poiResult.getAllPoi() != null) {
            // lineItems is emptied first, so the duplicate check below only compares against POIs
            // from this result.
            if (this.busSearchActivity.lineItems != null && this.busSearchActivity.lineItems.size() > 0) {
                this.busSearchActivity.lineItems.clear();
            }
            for (i = 0; i < poiResult.getAllPoi().size(); i++) {
                PoiInfo info = (PoiInfo) poiResult.getAllPoi().get(i);
                PoiInfo.POITYPE type = info.type;
                Log.e("poigggg", info.name + "==" + info.address);
                // Bus line and subway line POIs are skipped; every other type becomes a row.
                if (!(type == PoiInfo.POITYPE.BUS_LINE || type == PoiInfo.POITYPE.SUBWAY_LINE)) {
                    AutoItem autoItem = new AutoItem();
                    autoItem.pos = PoiGeoPointUtil.getPos(info.location);
                    autoItem.name = info.name;
                    autoItem.type = "type_poi";
                    boolean can_add = true;
                    // The scan runs over every existing item without breaking, and any name and
                    // type match sets can_add to false, e.g. two POIs both named X keep only the
                    // first.
                    for (AutoItem item : this.busSearchActivity.lineItems) {
                        can_add = (autoItem.name.equals(item.name) && autoItem.type.equals(item.type)) ? false : can_add;
                    }
                    if (can_add) {
                        this.busSearchActivity.lineItems.add(autoItem);
                    }
                }
            }
            // localItems is appended to, not replaced, so rows already in it stay ahead of these.
            this.busSearchActivity.localItems.addAll(this.busSearchActivity.lineItems);
        }
        // Added even when the result has no POIs, so localItems always ends with a row built from
        // the searcher string and the keyword in brackets, with a null type.
        AutoItem autoItem2 = new AutoItem();
        autoItem2.name = this.busSearchActivity.getString(R.string.searcher) + "[" + BusSearchActivity.getKeyword(this.busSearchActivity) + "]";
        autoItem2.type = null;
        this.busSearchActivity.localItems.add(autoItem2);
        if (BusSearchActivity.getAutoAdapter(this.busSearchActivity) != null) {
            BusSearchActivity.getAutoAdapter(this.busSearchActivity).setList(this.busSearchActivity.localItems, BusSearchActivity.getKeyword(this.busSearchActivity));
            BusSearchActivity.getAutoAdapter(this.busSearchActivity).notifyDataSetChanged();
        }
    }

    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }

    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }
}
