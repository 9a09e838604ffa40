/*
 * Turns a BusEStop response into the rows of one bus line's station list. Each row shows which
 * stations have buses arriving or on the way, and how many stations the nearest buses are from the
 * requested station. setDataSource marks the saved get-off station and each bus position onto the
 * line's Station objects. bulidCurrStationBusData then writes the latest and second distances onto
 * the requested station's row, and getView draws every row from those fields. currentIndex, found
 * in setDataSource, links the distance pass to the compact-mode colouring in getView. The listener
 * hears the index of the get-off station during loading, and the index of the requested station
 * whenever that row is drawn.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.DensityUtil;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.Status;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import unnamed.GetOffStationClickListener;
import unnamed.ShowStationOnMapClickListener;

public class BusEstopListAdapter extends BaseAdapter implements IValueNames {
    /**
     * The one list the adapter keeps for its whole life: setDataSource clears and refills it
     * rather than replacing it, so anyone holding it through getStations sees each refill.
     */
    private List<Station> stations = new ArrayList();
    private onSelectDownIndex listener;
    private Line line;
    /**
     * Compared with the saved sha_line_id, so a saved get-off station is marked only when it was
     * saved for this same line.
     */
    public int lineId;
    /**
     * The row whose station id equals this value is highlighted in getView and reported to the
     * listener.
     */
    public int requestStationId;
    private BusEStop stop;
    /**
     * Position of the requested station in the line. 200 is the starting value and stays whenever
     * the station is not found. On a line shorter than 201 stations that makes
     * bulidCurrStationBusData skip every status. In compact mode it also greys every row, because
     * each position is below 200.
     */
    private int currentIndex = 200;
    /**
     * Set only by the first constructor; the second leaves it false.
     */
    private boolean compactMode;

    /**
     * Callback for a chosen row index; every call made in this adapter passes true as the flag.
     */
    public static interface onSelectDownIndex
    {
        public abstract void onSelectedIndex(int paramInt, boolean paramBoolean);
    }

    // Accessors used by the click listeners outside this package
    public static onSelectDownIndex getSelectDownListener(BusEstopListAdapter adapter)
    {
        return adapter.listener;
    }

    /**
     * Hands out the live list, not a copy.
     */
    public static List getStations(BusEstopListAdapter adapter)
    {
        return adapter.stations;
    }

    /**
     * The last non-null response given to setDataSource, or null until one arrives.
     */
    public static BusEStop getBusEStop(BusEstopListAdapter adapter)
    {
        return adapter.stop;
    }

    /**
     * The listener is stored before setDataSource runs, because setDataSource may call it while it
     * marks the get-off station.
     */
    public BusEstopListAdapter(Context paramContext, BusEStop paramBusEStop, onSelectDownIndex paramonSelectDownIndex, boolean cMode)
    {
        super(paramContext);
        this.listener = paramonSelectDownIndex;
        this.compactMode = cMode;
        setDataSource(paramBusEStop);
    }

    /**
     * Leaves the rows empty, so getCount returns 0 until setDataSource is called.
     */
    public BusEstopListAdapter(Context paramContext, onSelectDownIndex paramonSelectDownIndex)
    {
        super(paramContext);
        this.listener = paramonSelectDownIndex;
    }

    public void setDataSource(BusEStop paramBusEStop)
    {
        // A null response is ignored and the rows already shown stay.
        if (paramBusEStop != null)
        {
            this.stop = paramBusEStop;
            // Cleared first so that a repeated call replaces the rows instead of adding to them.
            this.stations.clear();

            List<Status> status = paramBusEStop.status;
            List all_station = paramBusEStop.line_home.sta;
            // These are the same Station objects that the loop below flags, so readers of this key
            // also see the get-off and bus marks.
            MyApplication.instance.putData("all_station", all_station);
            this.lineId = paramBusEStop.line_home.line.id;
            this.line = paramBusEStop.line_home.line;
            this.requestStationId = paramBusEStop.req_sta_id;
            /*------下车提醒--*/
            int downStationId = SharedPreUtil.getIntValue(context, "downStationId", -1);
            // Both lookups default to -1 when nothing was saved. The get-off mark needs the
            // station id and the line id to both match.
            int shareLineId  = SharedPreUtil.getIntValue(context, "sha_line_id", -1);

            // Holds the same Station objects as line_home.sta, in the same order, so a row
            // position equals the index found just below.
            List<Station> list =new ArrayList<>();
            // Stops at the first match. If the requested station is absent, currentIndex keeps its
            // earlier value.
            for (int i = 0; i < paramBusEStop.line_home.sta.size(); i++) {
                Station s = paramBusEStop.line_home.sta.get(i);
                if (requestStationId == s.id) {
                    currentIndex = i;
                    break;
                }
            }

            for (int i = 0; i < paramBusEStop.line_home.sta.size(); i++) {

                Station status1 = paramBusEStop.line_home.sta.get(i);
                // Every station loaded here may be picked as the get-off station; getView relies
                // on this flag to attach the remind click listener.
                status1.isCanSetGetOff = true;
                if(status1.id == downStationId && shareLineId == lineId){
                    status1.isGetOffStation = true;
                    // Reported during loading, before the rows are refreshed. The listener must be
                    // non-null whenever a saved station matches.
                    listener.onSelectedIndex(i, true);

                }else{
                    // Set to false explicitly so that a mark left on the same Station object by
                    // earlier data is cleared.
                    status1.isGetOffStation = false;
                }
                list.add(status1);
            }

            if (status != null) {
                for (int i = 0; i < status.size(); i++) {
                    Status status1 = status.get(i);
                    // sno counts from 1, so sno 1 maps to index 0.
                    int station_id = status1.sno - 1;
                    // Only sno - 1 is range-checked. The on-way mark below uses index sno, which
                    // equals list.size() for a bus past the last station. The try block catches
                    // that out-of-range access, and the status is then skipped.
                    if (station_id >= 0 && station_id <list.size()) {
                        try {
                            // stop 0 flags the station after sno, while stop 1 flags station sno
                            // itself. For example, sno 3 with stop 0 flags index 3, the fourth
                            // row; sno 3 with stop 1 flags index 2.
                            if (status1.stop == 0) {
                                list.get(status1.sno).isOnway = true;
                                list.get(status1.sno).onWayNum = status1.getEstopNum();
                            }
                        } catch (Exception e) {}
                        try {
                            if (status1.stop == 1) {
                                list.get(station_id).isArrive = true;
                                list.get(station_id).arriveNum = status1.getEstopNum();
                            }
                        } catch (Exception e) {}
                    }
                }
            }
            // Must run after the flags above, because it reads isOnway on the row after the
            // requested station.
            bulidCurrStationBusData(status, list);

            // The finished list is also published under this key for other screens.
            MyApplication.instance.putData("kye_stations", list);

            this.stations.addAll(list);
            // The rows are refilled before notifying, so the list view redraws from the new data.
            notifyDataSetChanged();
        }

    }
    /**
     * For each status whose bus index (sno - 1) is at or before currentIndex, stores on the
     * requested station's row two values. latest is the number of stations from a bus to that
     * station, computed as currentIndex - (sno - 1). second is the same measure for another bus.
     * Each qualifying status overwrites the values of earlier ones, so the last qualifying entry
     * in list order decides the result.
     */
    public void bulidCurrStationBusData(List<Status> arrayList2, List<Station> stations2) {
        // With no status list, latest and second on the row are left as they were.
        if (arrayList2 != null) {
            // Position of the current status in arrayList2, used to look back at the entries
            // before it.
            int count = 0;
            Iterator<Status> localIterator = arrayList2.iterator();
            while (localIterator.hasNext())
            {
                Status status = (Status)localIterator.next();
                // The second test also rejects the 200 value left when the requested station was
                // not found.
                if(status.sno-1<=currentIndex && currentIndex < stations2.size()) {
                    // When the row after the requested station is flagged on the way, distances
                    // come from the previous entry (count - 1) rather than this one. Example:
                    // currentIndex 5, entries sno 3 then sno 6 with stop 0, which flags index 6.
                    // The first entry sets nothing; the second gives latest = 5 - (3 - 1) = 3.
                    if ((stations2 != null) && (stations2.size() - 1 > currentIndex) && ((stations2.get(this.currentIndex + 1)).isOnway)) {
                        // The first entry has no previous one, so latest is not set from it.
                        if (count > 0) {
                            (stations2.get(this.currentIndex)).latest = (this.currentIndex - (-1 + (arrayList2.get(count - 1)).sno));
                        }
                        // An entry with more than one vehicle gives second the same distance as
                        // latest. With one vehicle, second comes from two entries back, or from
                        // the first entry when it sits at sno 1 with several vehicles.
                        if (status.vehicle.size() > 1) {
                            if (count > 0) {
                                (stations2.get(this.currentIndex)).second = (this.currentIndex - (-1 + (arrayList2.get(count - 1)).sno));
                            }
                        } else if (count > 1) {
                            (stations2.get(this.currentIndex)).second = (this.currentIndex - (-1 + (arrayList2.get(count - 2)).sno));
                        } else if ( ((arrayList2.get(0)).sno == 1) && ((arrayList2.get(0)).vehicle.size() > 1) && (count > 0)) {
                            (stations2.get(this.currentIndex)).second = (this.currentIndex - (-1 + (arrayList2.get(count - 1)).sno));
                        }
                    } else {
                        (stations2.get(this.currentIndex)).latest = (this.currentIndex - (-1 + status.sno));
                        // Example: currentIndex 5, entries sno 2 then sno 4, each with one
                        // vehicle. The first gives latest 5 - 1 = 4 and no second. The second
                        // gives latest 5 - 3 = 2 and second 5 - (2 - 1) = 4.
                        if (status.vehicle.size() > 1) {
                            (stations2.get(this.currentIndex)).second = ( this.currentIndex - (-1 + status.sno));
                        } else {
                            // A single-vehicle first entry leaves second unset.
                            if(count>0) {
                                (stations2.get(this.currentIndex)).second = (this.currentIndex - (-1 + (arrayList2.get(count - 1)).sno));
                            }
                        }
                    }
                }
                // Advances for every entry, skipped ones included, so count - 1 is always the
                // entry just before in the list.
                count++;
            }
        }
    }

    /**
     * Maps a distance to text and colour. -1 gives the not-started text in grey, 0 the arrived
     * text in red and 1 the inbound text in red. Any other value n gives n followed by the station
     * word in blue; for example, 3 gives "3" plus that word. The about and car-number views always
     * show "---".
     */
    private void applyStatus(TextView stationView,TextView aboutView,TextView carNumView,int status)
    {
        switch (status) {
            case -1:
                stationView.setText(R.string.un_start);
                stationView.setTextColor(this.context.getResources().getColor(R.color.nearby_three_title));
                aboutView.setTextColor(this.context.getResources().getColor(R.color.nearby_three_title));
                carNumView.setTextColor(this.context.getResources().getColor(R.color.nearby_three_title));
                break;
            case 0:
                stationView.setText(R.string.already_arrived);
                stationView.setTextColor(this.context.getResources().getColor(R.color.red));
                aboutView.setTextColor(this.context.getResources().getColor(R.color.red));
                carNumView.setTextColor(this.context.getResources().getColor(R.color.red));
                break;
            case 1:
                stationView.setText(R.string.inbound);
                stationView.setTextColor(this.context.getResources().getColor(R.color.red));
                aboutView.setTextColor(this.context.getResources().getColor(R.color.red));
                carNumView.setTextColor(this.context.getResources().getColor(R.color.red));
                break;
            default:
                stationView.setText(status + context.getString(R.string.station));
                stationView.setTextColor(this.context.getResources().getColor(R.color.blue));
                aboutView.setTextColor(this.context.getResources().getColor(R.color.blue));
                carNumView.setTextColor(this.context.getResources().getColor(R.color.blue));
                break;
        }
        aboutView.setText("---");
        carNumView.setText("---");
    }

    public int getCount()
    {
        return this.stations.size();
    }

    public Object getItem(int paramInt)
    {
        return this.stations.get(paramInt);
    }


    public long getItemId(int paramInt)
    {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    /**
     * Builds or reuses a row view. Because views are recycled, each block below sets every
     * visibility, colour and padding it touches in both branches. Later blocks override earlier
     * ones in this order: end connectors, get-off mark, requested station, arrive and on-way
     * badges, distances, and finally compact colouring.
     */
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        EstopViewHolder estopViewHolder;
        if (paramView == null) {
            // Inflated without a parent, so the list view attaches it later.
            paramView = LayoutInflater.from(context).inflate(R.layout.item_estop,null);
            estopViewHolder = new EstopViewHolder();


            estopViewHolder.stationName = (TextView)paramView.findViewById(R.id.tv_stationName);
            estopViewHolder.arriveStatus = (TextView)paramView.findViewById(R.id.tv_stationStatusArrive);
            estopViewHolder.onwayStatus = (TextView)paramView.findViewById(R.id.tv_stationStatusOnway);
            estopViewHolder.stationNum = (TextView)paramView.findViewById(R.id.tv_stationNum);
            estopViewHolder.topLine = (ImageView)paramView.findViewById(R.id.imgView_top);
            estopViewHolder.bottomLine = (ImageView)paramView.findViewById(R.id.imgView_bottom);
            estopViewHolder.stationLayout = paramView.findViewById(R.id.layout_station);

            estopViewHolder.estopBottomLayout = (LinearLayout) paramView.findViewById(R.id.layout_estop_bottom);
            estopViewHolder.currentStationIcon = (ImageView)paramView.findViewById(R.id.iv_cur_station);

            estopViewHolder.estopLineTop = (ImageView)paramView.findViewById(R.id.iv_estop_line_top);
            estopViewHolder.estopLineBottom = (ImageView)paramView.findViewById(R.id.iv_estop_line_bottom);

            estopViewHolder.rootLayout = (LinearLayout) paramView.findViewById(R.id.layout_estop_root);
            estopViewHolder.topLayout = (LinearLayout) paramView.findViewById(R.id.layout_estop_top);
            estopViewHolder.lastStation = (TextView)paramView.findViewById(R.id.tv_station_last);
            estopViewHolder.secondStation = (TextView)paramView.findViewById(R.id.tv_station_second);
            estopViewHolder.secondAbout = (TextView)paramView.findViewById(R.id.tv_second_about);
            estopViewHolder.lastAbout = (TextView)paramView.findViewById(R.id.tv_last_about);

            estopViewHolder.secondCarNum = (TextView)paramView.findViewById(R.id.tv_second_car_num);
            estopViewHolder.lastCarNum = (TextView)paramView.findViewById(R.id.tv_last_car_num);

            estopViewHolder.refreshText = (TextView)paramView.findViewById(R.id.tv_refresh);
            estopViewHolder.mapLayout = (LinearLayout) paramView.findViewById(R.id.tv_map_busEstop);
            estopViewHolder.remindIcon = (ImageView) paramView.findViewById(R.id.iv_station_remind);
            // The holder rides on the view's tag so that a recycled view skips the findViewById
            // lookups.
            paramView.setTag(estopViewHolder);
        }else{
            estopViewHolder = (EstopViewHolder)paramView.getTag();
        }
        // The first row has no connector above it, and the last row none below it.
        if (paramInt == 0)
            estopViewHolder.topLine.setVisibility(View.GONE);
        else
            estopViewHolder.topLine.setVisibility(View.VISIBLE);
        if (paramInt == this.stations.size() - 1) {
            estopViewHolder.bottomLine.setVisibility(View.GONE);
            estopViewHolder.estopLineTop.setVisibility(View.GONE);
            estopViewHolder.estopLineBottom.setVisibility(View.GONE);

        } else {
            estopViewHolder.bottomLine.setVisibility(View.VISIBLE);
            estopViewHolder.estopLineTop.setVisibility(View.VISIBLE);
            estopViewHolder.estopLineBottom.setVisibility(View.VISIBLE);
        }
        Station station = (Station)this.stations.get(paramInt);
        estopViewHolder.stationName.setText(station.name);
        String str = "";
        // Pads to two digits: position 0 shows "01", while position 9 shows "10".
        if (paramInt + 1 < 10)
            str = "0";
        estopViewHolder.stationNum.setText(str + String.valueOf(paramInt + 1));
        // setDataSource sets this flag on each station it loads, so those rows get a remind click
        // listener bound to this adapter, the station and its position.
        if(station.isCanSetGetOff){
            estopViewHolder.remindIcon.setOnClickListener(new GetOffStationClickListener(this, station,paramInt));
            estopViewHolder.stationNum.setBackgroundResource(R.drawable.custom_point_grey);
            estopViewHolder.stationName.setTextColor(context.getResources().getColor(R.color.black));
        }else{
            estopViewHolder.stationNum.setBackgroundResource(R.drawable.custom_point_grey);
            estopViewHolder.stationNum.setClickable(false);
        }

        // Only the saved get-off station shows the remind icon.
        if(station.isGetOffStation){
            estopViewHolder.remindIcon.setVisibility(View.VISIBLE);
            if (paramInt == this.stations.size() - 1) {
                estopViewHolder.estopLineTop.setVisibility(View.GONE);
            } else {
                estopViewHolder.estopLineTop.setVisibility(View.VISIBLE);
            }

        }else{
            estopViewHolder.remindIcon.setVisibility(View.GONE);
        }

        // The listener is called each time this row is bound, not once, so scrolling it back into
        // view reports it again.
        if(station.id == this.requestStationId) {
            this.listener.onSelectedIndex(paramInt, true);
            estopViewHolder.stationNum.setBackgroundResource(R.drawable.custom_point_line_blue);
            estopViewHolder.currentStationIcon.setVisibility(View.VISIBLE);

            if(compactMode){
                estopViewHolder.estopBottomLayout.setVisibility(View.GONE);
                estopViewHolder.stationName.setPadding(0, SystemUtils.dip2px(context,16),0,SystemUtils.dip2px(context,16));
            }else {
                estopViewHolder.estopBottomLayout.setVisibility(View.VISIBLE);
                estopViewHolder.stationName.setPadding(0, SystemUtils.dip2px(context,10),0,SystemUtils.dip2px(context,6));
            }
            if (paramInt == this.stations.size() - 1) {
                estopViewHolder.bottomLine.setVisibility(View.VISIBLE);
                estopViewHolder.estopLineTop.setVisibility(View.GONE);
                estopViewHolder.estopLineBottom.setVisibility(View.VISIBLE);
            } else {
                estopViewHolder.bottomLine.setVisibility(View.VISIBLE);
                if(compactMode) {
                    estopViewHolder.estopLineTop.setVisibility(View.VISIBLE);
                }else {
                    estopViewHolder.estopLineTop.setVisibility(View.GONE);
                }
                estopViewHolder.estopLineBottom.setVisibility(View.VISIBLE);
            }

            // The number is cleared so the blue point background shows on its own.
            estopViewHolder.stationNum.setText("");


            estopViewHolder.topLayout.setBackgroundResource(R.color.default_bg_color);
            estopViewHolder.rootLayout.setBackgroundResource(R.color.default_bg_color);

            estopViewHolder.stationName.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            // Every setting changed for the requested row is reset here, because a recycled view
            // may have drawn that row before.
            estopViewHolder.currentStationIcon.setVisibility(View.GONE);
            estopViewHolder.estopBottomLayout.setVisibility(View.GONE);
            if (paramInt == this.stations.size() - 1) {

                estopViewHolder.estopLineTop.setVisibility(View.GONE);
            } else {
                estopViewHolder.estopLineTop.setVisibility(View.VISIBLE);
            }
            estopViewHolder.estopLineBottom.setVisibility(View.GONE);

            estopViewHolder.topLayout.setBackgroundResource(R.drawable.line_item_bus_estop);
            estopViewHolder.rootLayout.setBackgroundResource(R.color.white);
            estopViewHolder.stationName.setPadding(0, SystemUtils.dip2px(context,16),0,SystemUtils.dip2px(context,16));
            estopViewHolder.stationName.setTextColor(context.getResources().getColor(R.color.mTextDark));
        }

        if (station.isArrive) {
            estopViewHolder.arriveStatus.setVisibility(View.VISIBLE);
            String arriveNum = "";
            // A count label appears only for one bus or more: arriveNum 2 shows "x2", while 0
            // shows the icon with no text.
            if (station.arriveNum >= 1) {
                arriveNum = "x" + station.arriveNum;
            }
            estopViewHolder.arriveStatus.setText(arriveNum);
            int color;
            // Both branches use the same icon and red colour; only the top padding differs, 10dp
            // for the requested or get-off station and 0 otherwise.
            if(station.id == this.requestStationId || station.isGetOffStation) {
                Drawable back = this.context.getResources().getDrawable(R.mipmap.icon_line_arrive);
                estopViewHolder.arriveStatus.setCompoundDrawablesWithIntrinsicBounds(null, back, null, null);
                estopViewHolder.arriveStatus.setPadding(0, SystemUtils.dip2px(context, 10), 0,0);
                color = this.context.getResources().getColor(R.color.red);
            }else{
                color = this.context.getResources().getColor(R.color.red);
                Drawable back = this.context.getResources().getDrawable(R.mipmap.icon_line_arrive);
                estopViewHolder.arriveStatus.setCompoundDrawablesWithIntrinsicBounds(null, back, null, null);
                estopViewHolder.arriveStatus.setPadding(0, 0, 0,0);
            }
            estopViewHolder.arriveStatus.setTextColor(color);
            estopViewHolder.arriveStatus.setCompoundDrawablePadding(DensityUtil.dip2px(context, 2));
        } else {
            estopViewHolder.arriveStatus.setVisibility(View.GONE);
        }
        if (station.isOnway) {
            estopViewHolder.onwayStatus.setVisibility(View.VISIBLE);
            String onwayNum = "";
            if (station.onWayNum >= 1) {
                onwayNum = "x" + station.onWayNum;
            }
            estopViewHolder.onwayStatus.setText(onwayNum);
            int color;
            // Same rule as the arrive badge, in green: the 10dp top padding applies only to the
            // requested or get-off station.
            if(station.id == this.requestStationId || station.isGetOffStation) {
                color = this.context.getResources().getColor(R.color.green_);
                Drawable back = this.context.getResources().getDrawable(R.mipmap.icon_line_onway);
                estopViewHolder.onwayStatus.setCompoundDrawablesWithIntrinsicBounds(null, back, null, null);
                estopViewHolder.onwayStatus.setPadding(0, SystemUtils.dip2px(context, 10), 0, 0);
            }else{
                color = this.context.getResources().getColor(R.color.green_);
                Drawable back = this.context.getResources().getDrawable(R.mipmap.icon_line_onway);
                estopViewHolder.onwayStatus.setCompoundDrawablesWithIntrinsicBounds(null, back, null, null);
                estopViewHolder.onwayStatus.setPadding(0, 0, 0, 0);
            }
            estopViewHolder.onwayStatus.setTextColor(color);
            estopViewHolder.onwayStatus.setCompoundDrawablePadding(DensityUtil.dip2px(context, 2));
        } else {
            estopViewHolder.onwayStatus.setVisibility(View.GONE);
        }

        // Applied on every row, but bulidCurrStationBusData writes latest and second only on the
        // requested station's row.
        applyStatus(estopViewHolder.lastStation, estopViewHolder.lastAbout, estopViewHolder.lastCarNum,station.latest);
        applyStatus(estopViewHolder.secondStation, estopViewHolder.secondAbout, estopViewHolder.secondCarNum, station.second);

        // The time is read when the row is bound, so it shows when the row was last drawn, not
        // when the data arrived.
        refreshTime(estopViewHolder.refreshText);
        estopViewHolder.mapLayout.setOnClickListener(new ShowStationOnMapClickListener(this, station,paramInt));
        // Runs last, so it overrides the name colours and point backgrounds set above. Rows before
        // currentIndex turn grey, the row at it turns blue and later rows use the edit colour. The
        // top background is reset for every row, the requested one included.
        if(compactMode){
            if(paramInt < currentIndex){
                estopViewHolder.stationName.setTextColor(context.getResources().getColor(R.color.gray3));
                estopViewHolder.stationNum.setBackgroundResource(R.drawable.custom_point_light_grey);
            }else if(paramInt == currentIndex){
                estopViewHolder.stationName.setTextColor(context.getResources().getColor(R.color.blue));
                estopViewHolder.stationNum.setBackgroundResource(R.drawable.custom_point_line_blue);
            }else{
                estopViewHolder.stationName.setTextColor(context.getResources().getColor(R.color.edit_color));
                estopViewHolder.stationNum.setBackgroundResource(R.drawable.custom_point_grey);
            }
            estopViewHolder.topLayout.setBackgroundResource(R.drawable.line_item_bus_estop);
        }
        return paramView;
    }

    /**
     * Formats the device's current local time as 24-hour HH:mm:ss, with a new formatter on each
     * call.
     */
    public void refreshTime(TextView refreshText)
    {
        SimpleDateFormat sdf = new  SimpleDateFormat("HH:mm:ss");
        String time = sdf.format(new Date());
        refreshText.setText(getString(R.string.refreshTime) + time);
    }
    /**
     * Caches the row's child views so that each bind only sets values.
     */
    class EstopViewHolder
    {

        TextView stationName;
        TextView arriveStatus;
        TextView onwayStatus;
        TextView stationNum;
        ImageView topLine;
        ImageView bottomLine;

        View stationLayout;
        LinearLayout estopBottomLayout;
        ImageView currentStationIcon;

        ImageView estopLineTop;
        ImageView estopLineBottom;
        LinearLayout rootLayout;
        LinearLayout topLayout;
        TextView lastStation;
        TextView secondStation;
        TextView lastCarNum;
        TextView secondCarNum;
        TextView lastAbout;
        TextView secondAbout;
        TextView refreshText;
        LinearLayout mapLayout;
        ImageView remindIcon;

        EstopViewHolder() { }
    }

}
