/*
 * Shows one bus line on a Baidu map and the live arrivals at a chosen station. setBusStop supplies
 * the station and line. initView keeps the stations with non-zero coordinates, draws the route and
 * markers, centres the map on the current station with a popup, and starts StationBusTask. Each
 * task result fills the header views and posts refreshRunnable after the configured interval,
 * which keeps a refresh loop going. onStop cancels the pending post and the task; onStart starts
 * loading again if stopped. currentIndex is a position in stationsWithPos, and both the map and
 * the arrival calculation use that list.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.model.BusEstopSetting;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.source.AsyncTask;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.LineDetail;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.Status;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.BusEStopNetWork;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.BusStopMarkerClickListener;
import unnamed.StopOnMapResetRunnable;

public class BusStopOnMapFragment extends BaseMapFragment {

    /**
     * Filled in step with stationsWithPos, so the same index refers to the same station in both
     * lists.
     */
    private List<LatLng> linePoints = new ArrayList<LatLng>();

    private List<Station> stationsWithPos = new ArrayList<Station>();
    /**
     * The selected station from setBusStop; initView matches it by name to choose currentIndex.
     */
    public Station curStation;

    private LineDetail lineDetail;
    /**
     * Both stay -1 until setBusStop succeeds; a stationId above 0 picks the line-plus-station
     * request in StationBusTask.
     */
    private int lineId = -1;
    private int stationId = -1;
    private List<Station> stations;
    private BusEstopSetting busEstopSetting;

    /**
     * Index into stationsWithPos, the filtered list, not into lineDetail.sta.
     */
    private int currentIndex;

    private TextView stationNameView;
    private TextView refreshTimeView;
    private TextView firstBusView;
    private TextView secondBusView;
    private TextView firstArrivalView;
    private TextView secondArrivalView;

    private StationBusTask stationBusTask;

    /**
     * Used only to post and remove refreshRunnable for the delayed refresh loop.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindViews casts the host to BusStopOnMapActivity, so this fragment only works inside
        // that activity.
        bindViews();

        initSettings();

    }

    /**
     * 初始化站牌设置
     */
    private void initSettings() {
        // The three saved positions default to 0 and go straight to the setter calls. The
        // resulting refreshInterval is later used as the postDelayed delay.
        int refresh = SharedPreUtil.getIntValue(context, "sp_refresh_pos", 0);
        int notice = SharedPreUtil.getIntValue(context, "sp_notice_pos", 0);
        int arrive = SharedPreUtil.getIntValue(context, "sp_arrive_pos", 0);
        busEstopSetting = new BusEstopSetting();
        busEstopSetting.setRefreshInterval(refresh);
        busEstopSetting.setRemindType(notice);
        busEstopSetting.setRemindArriveNum(arrive);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private BaiduMap.OnMarkerClickListener markerClickListener = new BusStopMarkerClickListener(this);

    public void initView() {
        // Old overlays and lists are cleared first, so calling initView again does not stack
        // duplicate markers.
        stationsWithPos.clear();
        linePoints.clear();
        mBaiduMap.clear();
        // With no station list the map stays empty and no arrival load starts.
        if (lineDetail == null || lineDetail.sta == null || lineDetail.sta.isEmpty()) {
            return;
        }
        mBaiduMap.setOnMarkerClickListener(markerClickListener);
        stations = lineDetail.sta;
        // 初始化地图上的站点
        if (stations != null && !stations.isEmpty()) {
            for (Station station : stations) {
                // 过滤无效点
                if (Double.parseDouble(station.pos[1]) == 0) {
                    continue;
                }
                if (Double.parseDouble(station.pos[0]) == 0) {
                    continue;
                }
                // 百度经纬度，y是纬度，x是经度，y对应的是lat纬度，x对应的是lng经度，坐标换算刚好和用户习惯相反
                LatLng location = new LatLng(Double.parseDouble(station.pos[1]),
                        Double.parseDouble(station.pos[0]));
                linePoints.add(location);
                stationsWithPos.add(station);
            }
        }
        //画线
        if (linePoints != null && linePoints.size() > 1) {
            // 画线路
            drawLine(linePoints);
        }
        //添加站点
        if (stationsWithPos != null && !stationsWithPos.isEmpty()) {
            // Counts only the stations that have a position, so marker numbers follow the filtered
            // list.
            int index = 0;
            // 站点
            for (Station stationWithPos : stationsWithPos) {
                LatLng point = new LatLng(Double.parseDouble(stationWithPos.pos[1]),
                        Double.parseDouble(stationWithPos.pos[0]));
                addStationToMap(point, stationWithPos.name, index);
                index++;
            }
        }
        //给header和地图添加站点信息
        if (curStation != null && curStation.pos != null && curStation.pos.length > 1) {
            BDLocation location = new BDLocation();
            location.setLatitude(Double.parseDouble(curStation.pos[1]));
            location.setLongitude(Double.parseDouble(curStation.pos[0]));
            refreshLocation(location, false, mBaiduMap.getMapStatus().zoom);
            if (stationsWithPos != null && !stationsWithPos.isEmpty()) {
                int index = 0;
                for (Station station : stationsWithPos) {
                    // The matching station, including the first or last one, is selected and its
                    // popup opened. The counter advances for every station.
                    if (curStation.name.equals(station.name)) {
                        // The first station with the same name wins. If none matches, currentIndex
                        // keeps its earlier value.
                        currentIndex = index;
                        showStationPopup(station);
                        break;
                    }
                    index++;
                }
            }
        }
        //一开始加载一次
        loadStationBuses(false);
    }


    public void setBusStop(Station station, LineDetail lineDetail) {
        // The call is ignored unless the station, the line detail and its line are all non-null.
        if (station != null && lineDetail != null && lineDetail.line != null) {
            this.curStation = station;
            this.lineDetail = lineDetail;
            lineId = lineDetail.line.id;
            stationId = station.id;
        }
    }

    /**
     * 加载站点在不同线路的车辆信息
     */
    class StationBusTask extends BaseAsyncTask {

        int lineId;
        int stationId;
        String stationName;
        private String direction;

        public StationBusTask(Context context, int lineId, int stationId, boolean property) {
            super(context);
            this.lineId = lineId;
            this.stationId = stationId;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Object doInBackground(Object... params) {
            // Three requests in priority order: by station name if it is set, by line and station
            // if stationId > 0, otherwise by line and direction.
            BusEStopNetWork busEStopNetWork = null;
            // Uses the city cached in the application under "cur_city".
            City city = (City) MyApplication.instance.getData("cur_city");//返回缓存里面的数据
            if (!TextUtils.isEmpty(stationName)) {
                busEStopNetWork = new BusEStopNetWork(context, city, stationName, true);//stationname一定为null
            } else if (stationId > 0) {
                busEStopNetWork = new BusEStopNetWork(context, city, lineId, stationId, true, -1, true);//用这个
            } else {//获取单个站点
                busEStopNetWork = new BusEStopNetWork(context, city, lineId, direction, true);
            }
            Object busEStop = busEStopNetWork.getData();
            return busEStop;
        }

        @Override
        protected void onPostExecute(Object result) {
            BusEStop estop = (BusEStop) result;
            // A null or incomplete result still updates the refresh time in updateStationBuses.
            updateStationBuses(estop);
            // 发送延时
            DebugUtils.printDebugInfo("地图电子站牌", busEstopSetting.refreshInterval + "");
            // Posting again after every result is what keeps the loop running; cancelRefresh
            // removes the pending post.
            handler.postDelayed(refreshRunnable,busEstopSetting.refreshInterval);
        }
    }

    /**
     * 当前车辆所在站点
     */
    Runnable refreshRunnable = new StopOnMapResetRunnable(this);

    /**
     * 更新站点公交
     */
    private void updateStationBuses(BusEStop busEStop) {
        // The refresh time updates even when the response has no station data.
        refreshTime(refreshTimeView);
        if (busEStop == null || busEStop.line_home == null || busEStop.line_home.sta == null) {
            return;
        }
        // The server's station list is replaced with the filtered local list, so currentIndex
        // points at the same station the map shows.
        busEStop.line_home.sta = stationsWithPos;// 替换station集合到busEstop
        stationNameView.setText(busEStop.line_home.sta.get(currentIndex).name);
        bulidCurrStationBusData(busEStop.status, busEStop.line_home.sta, currentIndex);
        // latest and second were filled by bulidCurrStationBusData just above, in stops away or
        // -1.
        showArrivalText(firstArrivalView, firstBusView, busEStop.line_home.sta.get(currentIndex).latest);
        showArrivalText(secondArrivalView, secondBusView, busEStop.line_home.sta.get(currentIndex).second);
    }

    /**
     * 绑定控件
     */
    private void bindViews() {
        LinearLayout rootView = ((BusStopOnMapActivity) getActivity()).getRootView();
        stationNameView = (TextView) rootView.findViewById(R.id.tv_map_station);
        refreshTimeView = (TextView) rootView.findViewById(R.id.tv_map_refresh_time);
        //第一班车
        firstBusView = (TextView) rootView.findViewById(R.id.tv_map_station_first_bus);
        //第二班车
        secondBusView = (TextView) rootView.findViewById(R.id.tv_map_station_second_bus);
        firstArrivalView = (TextView) rootView.findViewById(R.id.tv_map_station_first);
        secondArrivalView = (TextView) rootView.findViewById(R.id.tv_map_station_second);

    }

    /**
     * Sets station i's latest and second to a distance in stops, where each status's sno is a
     * 1-based station number. For every status with sno-1 <= i, latest = i-(sno-1), so the last
     * matching status in the list wins. second equals that same distance if the status has more
     * than one vehicle; otherwise it uses the previous status's sno. Example, i=5 with statuses
     * sno 2 and then sno 4, one vehicle each: latest=2 and second=4. A value of -1 means no bus.
     */
    public void bulidCurrStationBusData(List<Status> statuss, List<Station> currents, int i) {
        // 显示当前站点第一、二班公交
        currents.get(i).latest = -1;
        currents.get(i).second = -1;
        if (statuss != null) {
            int index = 0;
            for (Status status : statuss) {
                // 车辆在此站点或之前
                if (status.sno - 1 <= i) {
                    currents.get(i).latest = i - (status.sno - 1);
                    if (status.vehicle.size() > 1) {
                        currents.get(i).second = i - (status.sno - 1);
                    } else {
                        if (index > 0) {
                            currents.get(i).second = i - (statuss.get(index - 1).sno - 1);
                        }
                    }
                }
                index++;
            }
        }
    }

    /**
     * @param textView
     * @param position
     */
    private void showArrivalText(TextView textView, TextView textView1, int position) {
        // -1 shows "not started" in grey, 0 "arrived" and 1 "inbound" in red, and any other value
        // N shows N followed by the station text in blue. The second view's text is always set to
        // "---".
        switch (position) {
            case -1:
                textView.setText(R.string.un_start);
                textView.setTextColor(context.getResources().getColor(R.color.nearby_three_title));
                textView1.setTextColor(context.getResources().getColor(R.color.nearby_three_title));
                break;
            case 0: {
                textView.setText(R.string.already_arrived);
                textView.setTextColor(context.getResources().getColor(R.color.red));
                textView1.setTextColor(context.getResources().getColor(R.color.red));
                break;
            }
            case 1: {
                textView.setText(R.string.inbound);
                textView.setTextColor(context.getResources().getColor(R.color.red));
                textView1.setTextColor(context.getResources().getColor(R.color.red));
                break;
            }
            default:
                textView.setText(position + context.getString(R.string.station));
                textView.setTextColor(context.getResources().getColor(R.color.blue));
                textView1.setTextColor(context.getResources().getColor(R.color.blue));
                break;
        }
        textView1.setText("---");
    }

    /**
     * 加载各路公交车辆
     */
    private void loadStationBuses(boolean showProgress) {
        // The pending refresh and any running task are stopped first, so only one loop runs at a
        // time. If the device is offline, no task starts and the loop stays stopped until the next
        // call.
        cancelRefresh();
        if (stationBusTask != null && stationBusTask.getStatus() == AsyncTask.Status.RUNNING) {
            stationBusTask.cancel(true);
        }
        if (!SystemUtils.getNetworkStatus(context)) {
            return;
        }
        stationBusTask = new StationBusTask(context, lineId, stationId, showProgress);
        stationBusTask.execute();
    }

    /**
     * Set in onStop so that onStart knows it has to start loading again.
     */
    private boolean refreshStopped;

    @Override
    public void onStart() {
        super.onStart();
        if (refreshStopped) {
            refreshStopped = false;
            // Only the refresh that initView set up is restarted; before that there is no station
            // list.
            if (!stationsWithPos.isEmpty())
                loadStationBuses(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        cancelRefresh();
        if (stationBusTask != null) {
            stationBusTask.cancel(true);
        }
        refreshStopped = true;
    }

    private void cancelRefresh() {
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * 添加站点
     *
     * @param latlng
     * @param name
     * @param count
     */
    public void addStationToMap(LatLng latlng, String name, int count) {
        if (mBaiduMap == null) {
            return;
        }
        View stationMark;
        // The first and last entries of stationsWithPos get the start/end layout; the others show
        // their 1-based number. This needs stationsWithPos to be fully built before the first
        // call, as initView does.
        if (count == 0 || count == stationsWithPos.size() - 1) {
            stationMark = getLayoutInflater(null).inflate(R.layout.sublayout_mapstation_start_end, null);
            TextView stationName = (TextView) stationMark.findViewById(R.id.tv_map_start_end);
            ImageView iv_start_end = (ImageView) stationMark.findViewById(R.id.iv_map_start_end);
            stationName.setText(name);
            if (count == 0) {
                iv_start_end.setImageResource(R.mipmap.icon_map_line_begin);
            } else {
                iv_start_end.setImageResource(R.mipmap.icon_map_line_end);
            }
        } else {
            stationMark = getLayoutInflater(null).inflate(R.layout.sublayout_mapstation, null);
            TextView stationid = (TextView) stationMark.findViewById(R.id.tv_map_station_id);
            stationid.setText(count + 1 + "");
        }
        // The inflated view is rendered to a bitmap and used as the marker icon.
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(SystemUtils.convertViewToBitmap(stationMark));
        MarkerOptions Option = new MarkerOptions().position(latlng).icon(icon).title(name).alpha(1);
        Option.animateType(MarkerOptions.MarkerAnimateType.grow);
        mBaiduMap.addOverlay(Option);
    }

    /**
     * 创建并弹出一个标记
     *
     * @param station
     */
    private void showStationPopup(Station station) {
        View infoWindow = getLayoutInflater(null).inflate(R.layout.sublayout_map_station_pop, null);
        if (station != null) {
            //泡泡的名称
            ((TextView) infoWindow.findViewById(R.id.tv_map_station_pop)).setText(station.name);
            LatLng ll = new LatLng(Double.parseDouble(station.pos[1]),
                    Double.parseDouble(station.pos[0]));
            // The popup sits 28 dp above the station point.
            InfoWindow mInfoWindow = new InfoWindow(infoWindow, ll, -SystemUtils.dip2px(context, 28));
            mBaiduMap.showInfoWindow(mInfoWindow);
        }
    }

    /**
     * 描线路
     *
     * @param locations
     */
    private void drawLine(List<LatLng> locations) {
        BitmapDescriptor mBitmapDescriptor = null;
        BitmapDescriptor mBitmapDescriptorRed = null;
        mBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_mark);
        mBitmapDescriptorRed = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_mark4);
        List<BitmapDescriptor> bitmaps = new ArrayList<>();
        bitmaps.add(mBitmapDescriptor);
        bitmaps.add(mBitmapDescriptorRed);
        List<Integer> colorList = new ArrayList<>();

        List<LatLng> points = new ArrayList<LatLng>();
        List<Integer> index = new ArrayList<Integer>();
        int count = 0;
        for (LatLng latlng : locations) {
            points.add(latlng);
            // Adds one colour per segment between neighbouring points, so the count is
            // locations.size()-1; for example, 5 points give 4 colours, all green.
            if (count < locations.size() - 1) {
                if (count != 0 && count != locations.size() - 2) {
                    colorList.add(context.getResources().getColor(R.color.green_map));
                    index.add(1);
                } else {
                    colorList.add(context.getResources().getColor(R.color.green_map));
                    index.add(0);
                }
            }
            count++;
        }

        //在地图上画出折线图
        PolylineOptions ooPolyline= new PolylineOptions().width(8)
                .colorsValues(colorList).points(points).dottedLine(false);
        mBaiduMap.addOverlay(ooPolyline);
    }

    public void refreshTime(TextView refTime) {
        // getString needs the fragment to be attached, so the time is written only while isAdded()
        // is true.
        if (refTime != null && isAdded()) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            String timetook = format.format(new Date());
            refTime.setText(getString(R.string.refreshTime) + timetook);//日期
        }
    }

    /**
     * Static bridges that let outside listener and runnable classes read and change private state.
     */
    public static List<Station> getStationsWithPos(BusStopOnMapFragment f) { return f.stationsWithPos; }
    public static void setCurrentIndex(BusStopOnMapFragment f, int i) { f.currentIndex = i; }
    public static void invokeShowStationPopup(BusStopOnMapFragment f, Station s) { f.showStationPopup(s); }
    public static void setStationId(BusStopOnMapFragment f, int id) { f.stationId = id; }
    public static void invokeLoadStationBuses(BusStopOnMapFragment f, boolean p) { f.loadStationBuses(p); }
}
