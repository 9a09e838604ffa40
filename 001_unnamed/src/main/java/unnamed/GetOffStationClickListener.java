/*
 * Toggles the get-off alert for a station row in a bus line's stop list. Turning it on tells the
 * adapter's selection listener and starts GetOffBusService with the station's coordinates, name
 * and ids. It also saves the station id and marks only this station in the list. Turning it off
 * stops the service and stores -1 in place of the id. Either way the adapter redraws.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.adapter.BusEstopListAdapter;
import com.galbetra.ZhangChengTongBus.service.GetOffBusService;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

/**
 * 设置或取消下车通知
 */
public class GetOffStationClickListener implements View.OnClickListener {
    final BusEstopListAdapter adapter;
    final Station station;
    final int position;

    public GetOffStationClickListener(BusEstopListAdapter adapter, Station station, int position) {
        this.adapter = adapter;
        this.station = station;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, GetOffBusService.class);
        // The station's own flag decides which way the toggle goes.
        if (!station.isGetOffStation) {
            BusEstopListAdapter.getSelectDownListener(adapter).onSelectedIndex(position, true);
            // pos holds longitude at index 0 and latitude at index 1.
            intent.putExtra("intent_geo_lat", station.pos[1]);
            intent.putExtra("intent_geo_lon", station.pos[0]);
            intent.putExtra("intent_stationname", station.name);
            intent.putExtra("line_id", adapter.lineId);
            intent.putExtra("station_id", adapter.requestStationId);
            SharedPreUtil.putIntValue(adapter.context,
                    "downStationId", station.id);
            adapter.context.startService(intent);
            // Only one get-off station can exist: the matching id gets the flag and every other
            // station has it cleared.
            for (Station station : (List<Station>) BusEstopListAdapter.getStations(adapter)) {
                if (station.id == (this.station.id)) {
                    station.isGetOffStation = true;
                } else station.isGetOffStation = false;
            }
            ToastUtil.showToast(adapter.context, R.string.setGetOffNotifySuccess);
            v.setBackgroundResource(R.mipmap.icon_bus_collection_p);
        } else {
            ToastUtil.showToast(adapter.context, R.string.cancelGetOffNotifySuccess);
            adapter.context.stopService(intent);
            BusEstopListAdapter.getSelectDownListener(adapter).onSelectedIndex(position, false);
            station.isGetOffStation = false;
            // -1 is written in place of a station id when the alert is cancelled.
            SharedPreUtil.putIntValue(adapter.context, "downStationId", -1);
        }
        adapter.notifyDataSetChanged();
    }
}
