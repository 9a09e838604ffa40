/*
 * Redraws vehicle markers on the line search screen's Baidu map from a bus position result. It
 * stores the status list on the screen, removes earlier markers, clears the marker list, then adds
 * one marker per vehicle of every status entry. The screen's statusList, markers, markerOptions
 * and current marker are shared state rewritten on each call.
 */
package unnamed;

import android.util.Log;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.activity.BusOverlay.BusLineSearchDemo;
import com.galbetra.ZhangChengTongBus.model.BusPositionBean;

import java.util.List;

import rx.functions.Action1;

public class BusPositionMarkerUpdater implements Action1 {
    final BusLineSearchDemo busLineSearchDemo;

    public BusPositionMarkerUpdater(BusLineSearchDemo busLineSearchDemo) {
        this.busLineSearchDemo = busLineSearchDemo;
    }

    /**
     * RxJava entry point; the emitted item must be a BusPositionBean or the cast throws.
     */
    public void call(Object o) {
        updatePositions((BusPositionBean) o);
    }

    public void updatePositions(BusPositionBean busPositionBean) {
        int i;
        this.busLineSearchDemo.statusList = busPositionBean.getStatus();
        // Map markers are removed only once a current marker has been set; the list itself is
        // cleared in every case.
        if (BusLineSearchDemo.getCurrentMarker(this.busLineSearchDemo) != null) {
            Log.e("clearMarker.size()", this.busLineSearchDemo.markers.size() + "s");
            for (i = 0; i < this.busLineSearchDemo.markers.size(); i++) {
                this.busLineSearchDemo.markers.get(i).remove();
            }
        }
        this.busLineSearchDemo.markers.clear();
        for (i = 0; i < this.busLineSearchDemo.statusList.size(); i++) {
            int j;
            int stop = this.busLineSearchDemo.statusList.get(i).getStop();
            List<BusPositionBean.StatusBean.VehicleBean> list = this.busLineSearchDemo.statusList.get(i).getVehicle();
            for (j = 0; j < list.size(); j++) {
                double lng, lat;
                // Each vehicle's pos list holds longitude at index 0 and latitude at index 1, so
                // the values are swapped into LatLng's latitude-first order.
                lng = (Double) ((BusPositionBean.StatusBean.VehicleBean) this.busLineSearchDemo.statusList.get(i).getVehicle().get(j)).getPos().get(0);
                lat = (Double) ((BusPositionBean.StatusBean.VehicleBean) this.busLineSearchDemo.statusList.get(i).getVehicle().get(j)).getPos().get(1);
                LatLng position = new LatLng(lat, lng);
                // Both branches add a z-index 9 draggable marker and make it the current marker;
                // only the icon differs, e.g. stop 1 uses busIcon and any other value stopIcon.
                if (stop == 1) {
                    this.busLineSearchDemo.markerOptions = new MarkerOptions().position(position).icon(this.busLineSearchDemo.busIcon).zIndex(9).draggable(true);
                    BusLineSearchDemo.setCurrentMarker(this.busLineSearchDemo, (Marker) BusLineSearchDemo.getBaiduMap(this.busLineSearchDemo).addOverlay(this.busLineSearchDemo.markerOptions));
                    this.busLineSearchDemo.markers.add(BusLineSearchDemo.getCurrentMarker(this.busLineSearchDemo));
                } else {
                    this.busLineSearchDemo.markerOptions = new MarkerOptions().position(position).icon(this.busLineSearchDemo.stopIcon).zIndex(9).draggable(true);
                    BusLineSearchDemo.setCurrentMarker(this.busLineSearchDemo, (Marker) BusLineSearchDemo.getBaiduMap(this.busLineSearchDemo).addOverlay(this.busLineSearchDemo.markerOptions));
                    this.busLineSearchDemo.markers.add(BusLineSearchDemo.getCurrentMarker(this.busLineSearchDemo));
                }
            }
        }
    }
}
