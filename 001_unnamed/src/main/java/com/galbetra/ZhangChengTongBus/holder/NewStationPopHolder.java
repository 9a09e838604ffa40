/*
 * Drives a station pop-up panel: it binds its views from rootView, shows a station's name and,
 * when enabled, its distance, and turns taps into navigation. Tapping from-here or to-station
 * starts BusChangeSolutionsActivity for the station and then finishes the hosting Activity;
 * tapping the name row hands the station back to the previous screen as a result. station is the
 * state every path shares and must be set, through the five-argument constructor or setData,
 * before from-here or to-station is tapped. context is cast to Activity on every click path, so
 * the holder needs an Activity context.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.interfaces.NearbyType;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

public class NewStationPopHolder extends BaseHolder implements View.OnClickListener {
    @Bind(R.id.rl_station_pop)
    LinearLayout rl_station_pop;
    @Bind(R.id.tv_from_here)
    TextView tv_from_here;
    @Bind(R.id.tv_to_the_station)
    TextView tv_to_the_station;
    @Bind(R.id.tv_seledted_station_name)TextView tv_seledted_station_name;
    @Bind(R.id.tv_seledted_station_distance)TextView tv_seledted_station_distance;
    @Bind(R.id.icon1)TextView icon1;
    @Bind(R.id.icon2)ImageView icon2x;
    @Bind(R.id.icon3)TextView icon3;
    private Context context;

    View rootView;
    private Station station;

    int selectedIndex;
    List<Integer> lineIds;
    private boolean showDistance;

    /**
     * station stays null until setData is called; showDistance decides whether setData shows the
     * distance or hides the distance views.
     */
    public NewStationPopHolder(Context context, View rootView, boolean showDistance) {
        super(context);
        ButterKnife.bind(this, rootView);
        this.context=context;
        this.rootView=rootView;
        this.showDistance=showDistance;
    }

    /**
     * The name label is set at once, so station must be non-null here; showDistance keeps its
     * default false, so a later setData hides the distance views.
     */
    public NewStationPopHolder(Context context, View rootView, Station station, int selectedIndex, List<Integer> lineIds){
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
                // The FROM request carries the station name and position but no ChangeSolution,
                // unlike the TO case below.
                Intent intent=new Intent(context, BusChangeSolutionsActivity.class);
                intent.putExtra("type", NearbyType.FROM);
                intent.putExtra("stationName",station.name);
                intent.putExtra("stationPos",station.pos);
                context.startActivity(intent);
                ((Activity)context).finish();
                break;
            case R.id.tv_to_the_station:
                Intent intent1=new Intent(context,BusChangeSolutionsActivity.class);
                intent1.putExtra("type",NearbyType.TO);
                intent1.putExtra("stationName",station.name);
                // The from end is named as the current location but gets no pos; only the
                // destination carries the station's position.
                ChangeStation from=new ChangeStation();
                from.type= Change.ChangeType.LOCATION;
                from.name="当前位置";//使用当前位置作为起点
                ChangeStation to=new ChangeStation();
                to.type= Change.ChangeType.LOCATION;
                to.name=station.name;//把选中的站点作为终点
                to.pos=station.pos;
                intent1.putExtra("intent_change_solution",new ChangeSolution(from,to));
                context.startActivity(intent1);
                ((Activity)context).finish();
                break;
            case R.id.ll_seledted_station_name:
                // 把选中的站点返回给上一个页面
                if (null != station) {
                    // The result uses code 0 with the Station under the NearByFg_STATION key; with
                    // a null station the tap does nothing.
                    Intent in = new Intent();
                    in.putExtra("NearByFg_STATION", station);
                    ((Activity)context).setResult(0,in);
                    ((Activity)context).finish();
                }
                break;
        }
    }

    @Override
    protected void destory() {

    }

    /**
     * A null station is still stored, but the labels keep whatever they showed before.
     */
    public void setData(Station station) {
        this.station = station;
        if(station!=null){
            tv_seledted_station_name.setText(station.name);
            int dis=(int)station.distance;
            Log.e("NewsStationPop", station.distance + "ssss" + dis);

			// The distance is truncated to whole metres, e.g. 123.9 shows as "123m". When hidden,
			// the three icons go too, and nothing in this class makes them visible again.
			if(showDistance){
				tv_seledted_station_distance.setText((int)station.distance+"m");
			}else{
				tv_seledted_station_distance.setVisibility(View.GONE);
				icon1.setVisibility(View.GONE);
				icon2x.setVisibility(View.GONE);
				icon3.setVisibility(View.GONE);
			}
        }
    }

}
