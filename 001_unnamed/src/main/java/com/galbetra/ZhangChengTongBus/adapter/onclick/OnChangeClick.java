/*
 * Opens the bus stop screen for a line tapped in a list backed by a ChangeDetailAdapter. It reads
 * the tapped Line together with the adapter's line list and its Extend stations, copies those
 * stations, and builds a boarding and an alighting station from the line's on_id and off_id. Names
 * for both are taken from matching stations in the copy, and both go to the front of it. The
 * lines, the boarding station and that list go into a StationList, which BusEStopAty gets with the
 * line id and on_id.
 */
package com.galbetra.ZhangChengTongBus.adapter.onclick;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.adapter.ChangeDetailAdapter;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;
import java.util.List;

public class OnChangeClick implements AdapterView.OnItemClickListener, IValueNames {
    private Context context;

    public OnChangeClick(Context context) {
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int p, long id) {
        Line line = (Line) adapterView.getAdapter().getItem(p);
        // The list must be backed by a ChangeDetailAdapter, or this cast fails.
        ChangeDetailAdapter adapter = (ChangeDetailAdapter) adapterView.getAdapter();
        List<Line> lines = adapter.getLines();
        Extend extend = adapter.getExtend();
        if (line != null) {
            StationList stationList = new StationList();
            List<Station> allstas =  extend.station;
            List<Station> staions = new ArrayList<Station>();
            staions.clear();
            staions.addAll(allstas);
            Station sta = new Station();
            sta.id = line.on_id;
            Station lsta  = new Station();
            lsta.id = line.off_id;
            // A station with no match keeps a null name; with several matches the last one's name
            // wins.
            for (Station station:staions){
                if (station.id==sta.id){
                    sta.name = station.name;
                }
                if(station.id==lsta.id){
                    lsta.name = station.name;
                }
            }
            // Inserting the alighting station first and then the boarding one at index 0 gives on,
            // off, then all stations; for stations A, B, C with on_id of B and off_id of C the
            // list becomes new B, new C, A, B, C.
            staions.add(0,lsta);
            staions.add(0,sta);
            stationList.line = lines;
            stationList.sta = sta;
            stationList.stas=staions;
            BusEStopAty.startAty(context, line.lid, line.on_id,stationList);
        } else {
            Toast.makeText(context, "OnChangeClick data error", Toast.LENGTH_SHORT).show();
        }
    }
}
