/*
 * Handles a POI search made for the fragment's selected station. When the result's current page
 * number is above zero, the first POI's coordinates become both the fragment's current location
 * and the station's position. The map then moves there at its current zoom; otherwise a "no
 * result" toast is shown. Both branches first set the pull list to full screen. Detail and indoor
 * results are ignored.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

public class PoiSearchResultListener2 implements OnGetPoiSearchResultListener {
    final NearByFragment fragment;

    public PoiSearchResultListener2(NearByFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        if (poiResult.getCurrentPageNum() > 0) {
            // selectedStation must be non-null here, because its id is read on the next line.
            NearByFragment.setCurrentStation(fragment, fragment.selectedStation);
            NearByFragment.setStationId(fragment, fragment.selectedStation.id);
            PoiInfo info = poiResult.getAllPoi().get(0);
            // The location object is replaced rather than edited, then filled from the first POI.
            fragment.currentLocation = new BDLocation();
            fragment.currentLocation.setLatitude(info.location.latitude);
            fragment.currentLocation.setLongitude(info.location.longitude);
            fragment.setPullListviwFullScreen();
            // The position is rebuilt as longitude and latitude strings in that order, the same
            // order MarkerClickListener reads back.
            NearByFragment.getCurrentStation(fragment).pos = new String[]{
                    String.valueOf(info.location.longitude), String.valueOf(info.location.latitude)
            };
            fragment.refreshLocation(fragment.currentLocation, false, fragment.mBaiduMap.getMapStatus().zoom);
        } else {
            fragment.setPullListviwFullScreen();
            ToastUtil.showToast(fragment.context, R.string.no_result);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }
}
