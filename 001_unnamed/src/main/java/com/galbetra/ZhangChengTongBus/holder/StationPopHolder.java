/*
 * Backs a station pop-up on the nearby screen. It binds its views, shows the selected station's
 * name and distance, and also writes that distance into the fragment's distance bar. Taps are
 * forwarded to the shared MainActivity and NearByFragment instances. station comes from the
 * five-argument constructor or setData and must be non-null before from-here or to-station is
 * tapped. Both static instance references must be set whenever a tap or setData arrives.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.interfaces.NearbyType;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

public class StationPopHolder extends BaseHolder implements View.OnClickListener {
    @Bind(R.id.rl_station_pop)LinearLayout rl_station_pop;
    @Bind(R.id.tv_from_here)TextView tv_from_here;
    @Bind(R.id.tv_to_the_station)TextView tv_to_the_station;
    @Bind(R.id.tv_seledted_station_name)TextView tv_seledted_station_name;
    @Bind(R.id.tv_seledted_station_distance)TextView tv_seledted_station_distance;
    private Context context;

    static View rootView;
    private Station station;

    static int selectedIndex;
    static List<Integer> lineIds;

    public StationPopHolder(Context context, View rootView) {
        super(context);
        ButterKnife.bind(this, rootView);
        this.context=context;
        this.rootView=rootView;
    }

    /**
     * The name label is set at once, so station must be non-null here.
     */
    public StationPopHolder(Context context, View rootView, Station station, int selectedIndex, List<Integer> lineIds){
        super(context);
        ButterKnife.bind(this, rootView);
        this.context=context;
        this.rootView=rootView;
        this.station=station;
        tv_seledted_station_name.setText(station.name);
        this.selectedIndex=selectedIndex;
        this.lineIds=lineIds;
    }

    @OnClick({ R.id.tv_from_here, R.id.tv_to_the_station,R.id.ll_seledted_station_name})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_from_here:
                // Only the direction and the station name go to the main screen; the position is
                // not passed.
                MainActivity.instance.gotoBusPage(NearbyType.FROM,station.name);
                break;
            case R.id.tv_to_the_station:
                MainActivity.instance.gotoBusPage(NearbyType.TO,station.name);
                break;
            case R.id.ll_seledted_station_name:
                // This branch does not read station, so it works even before setData.
                NearByFragment.instance.setPullListviwFullScreen();
                break;
        }
    }

    @Override
    protected void destory() {

    }

    /**
     * The truncated distance, e.g. 57.6 giving "57m", goes to two labels; a null station is stored
     * and leaves both unchanged.
     */
    public void setData(Station station) {
        this.station = station;
        if(station!=null){
            tv_seledted_station_name.setText(station.name);
            tv_seledted_station_distance.setText((int) station.distance + "m");
            NearByFragment.instance.getBarStationDis().setText((int) station.distance + "m");
        }
    }

}
