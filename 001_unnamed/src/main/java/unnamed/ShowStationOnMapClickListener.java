/*
 * Opens the map screen for a station row in a bus line's stop list, passing the station as
 * cur_station and the line as cur_line. When the tapped station has no usable coordinates, a
 * nearby station that has them is sent instead. Nothing happens while the adapter has no bus stop
 * data.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;
import com.galbetra.ZhangChengTongBus.adapter.BusEstopListAdapter;
import com.galbetra.app.bus.model.bus.Station;

import java.io.Serializable;

/**
 * 在地图上显示站点位置
 */
public class ShowStationOnMapClickListener implements View.OnClickListener {
    final BusEstopListAdapter adapter;
    final Station station;
    final int position;

    public ShowStationOnMapClickListener(BusEstopListAdapter adapter, Station station, int position) {
        this.adapter = adapter;
        this.station = station;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (BusEstopListAdapter.getBusEStop(adapter) == null) {
            return;
        }
        Intent intent = new Intent(adapter.context, BusStopOnMapActivity.class);
        // Coordinates count as missing when pos is null or either element equals the string "0".
        if (this.station.pos == null || station.pos[1].equals("0") || station.pos[0].equals("0")) {
            // For the first row the search walks forward from index 0, the tapped station itself,
            // and takes the first station with coordinates.
            if (position == 0) {
                for (int i = 0; i < BusEstopListAdapter.getStations(adapter).size(); i++) {
                    if (((Station) BusEstopListAdapter.getStations(adapter).get(i)).pos == null
                            || ((Station) BusEstopListAdapter.getStations(adapter).get(i)).pos[1].equals("0")
                            || ((Station) BusEstopListAdapter.getStations(adapter).get(i)).pos[0].equals("0")) {
                        continue;
                    } else {
                        intent.putExtra("cur_station", (Serializable) BusEstopListAdapter.getStations(adapter).get(i));
                        break;
                    }
                }
            } else {
                // Other rows walk backward from the row above. If stations 1 and 3 lack
                // coordinates, tapping row 3 sends station 2 and tapping row 1 sends station 0.
                for (int i = position - 1; i >= 0; i--) {
                    if (((Station) BusEstopListAdapter.getStations(adapter).get(i)).pos == null
                            || ((Station) BusEstopListAdapter.getStations(adapter).get(i)).pos[1].equals("0")
                            || ((Station) BusEstopListAdapter.getStations(adapter).get(i)).pos[0].equals("0")) {
                        continue;
                    } else {
                        intent.putExtra("cur_station", (Serializable) BusEstopListAdapter.getStations(adapter).get(i));
                        break;
                    }
                }
            }
        } else {
            intent.putExtra("cur_station", station);
        }
        // If no candidate has coordinates, no cur_station extra is added and the map opens with
        // only the line.
        intent.putExtra("cur_line", BusEstopListAdapter.getBusEStop(adapter).line_home);
        adapter.context.startActivity(intent);
    }
}
