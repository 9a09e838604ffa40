/*
 * Once city details finish loading, re-centres the nearby map on the saved location at its current
 * zoom. It then stores that point as the map centre and requests nearby stations there, with the
 * refresh and auto-locate flags switched on.
 */
package unnamed;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.asyncTask.getCityDetailAsynTask;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;

/**
 * 加载城市详情完成
 */
public class CityDetailLoadListener implements getCityDetailAsynTask.isLoadDataListener {
    private final NewNearByJjFragment fragment;
    /**
     * Captured when the listener is built; its coordinates are read only when loading completes.
     */
    private final BDLocation location;

    public CityDetailLoadListener(NewNearByJjFragment fragment, BDLocation locations) {
        this.fragment = fragment;
        this.location = locations;
    }

    @Override
    public void loadComplete() {
        Log.e("compltete", "ok");
        // Passing the current zoom means only the centre moves.
        fragment.refreshLocation(location, true, fragment.mBaiduMap.getMapStatus().zoom);
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        final LatLng mapCenter = new LatLng(latitude, longitude);
        NewNearByJjFragment.setNeedRefresh(fragment, true);
        fragment.mapCenter = mapCenter;
        fragment.getNearbyAsynTask(fragment.context, mapCenter);
        NewNearByJjFragment.setAutoLocate(fragment, true);
    }
}
