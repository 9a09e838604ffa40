/*
 * Handles a POI search for the jj fragment's current station. It copies the current station into
 * the selected station, so the two refer to the same object. When the result's current page number
 * is above zero, the first POI's coordinates become the fragment's location and that station's
 * position, and the map moves there at its current zoom. Otherwise only a "no result" toast is
 * shown, with no layout change. Detail and indoor results are ignored.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

public class PoiSearchResultListener3 implements OnGetPoiSearchResultListener {
    final NewNearByJjFragment fragment;

    public PoiSearchResultListener3(NewNearByJjFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        if (poiResult.getCurrentPageNum() > 0) {
            // The current station must be non-null, since its id is read immediately after it
            // becomes the selected station.
            NewNearByJjFragment.setSelectedStation(fragment, NewNearByJjFragment.getCurrentStation(fragment));
            NewNearByJjFragment.setStationId(fragment, NewNearByJjFragment.getCurrentStation(fragment).id);
            PoiInfo info = poiResult.getAllPoi().get(0);
            // A fresh BDLocation is stored first and then filled, so the stored location is never
            // a half-updated copy of the old one.
            NewNearByJjFragment.setMyLocation(fragment, new BDLocation());
            NewNearByJjFragment.getMyLocation(fragment).setLatitude(info.location.latitude);
            NewNearByJjFragment.getMyLocation(fragment).setLongitude(info.location.longitude);
            // Writing pos on the selected station also changes the current station, because both
            // now hold the same object.
            NewNearByJjFragment.getSelectedStation(fragment).pos = new String[]{String.valueOf(info.location.longitude), String.valueOf(info.location.latitude)};
            fragment.refreshLocation(NewNearByJjFragment.getMyLocation(fragment), false, fragment.mBaiduMap.getMapStatus().zoom);
        } else
            ToastUtil.showToast(fragment.context, R.string.no_result);
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }
}
