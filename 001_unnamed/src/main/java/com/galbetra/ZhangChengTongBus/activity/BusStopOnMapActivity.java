/*
 * Shows one bus line and station on a map screen: the title bar holds the line name and its
 * terminal stop, and a hosted fragment receives the station and line detail to display. The
 * starting data comes from intent extras and application-wide cached data, and network loads run
 * in the inner BusEStopTask. Each loaded result goes through applyBusEStop, which updates the line
 * and station ids, the titles and the opposite-direction ids, and then refreshes the fragment. It
 * then goes through updateLinePassDialog, which rebuilds the popup listing lines that pass the
 * station. Each reload path first cancels a still-running task, and most also remove the queued
 * refreshRunnable.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.LinePassAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.fragment.BusStopOnMapFragment;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.source.AsyncTask;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.LineDetail;
import com.galbetra.app.bus.model.bus.Reverse;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.BusEStopNetWork;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import unnamed.LinePassDismissListener;
import unnamed.LinePassRootClickListener;
import unnamed.LineStationCallback;
import unnamed.RefreshRunnable;

public class BusStopOnMapActivity extends FragmentActivity implements BaiduMap.OnMapDrawFrameCallback, IValueNames {
    @Bind(R.id.title_left)
    ImageView title_left;
    @Bind(R.id.iv_arrow)
    public ImageView iv_title_arrow;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.btn_pop_menu)
    ImageView btn_pop_menu;
    @Bind(R.id.tv_arrow)
    TextView tv_arrow;
    @Bind(R.id.tv_to)
    TextView tv_to;
    @Bind(R.id.layout_station_on_map_bottom)
    LinearLayout layout_station_on_map_bottom;
    private Context context;
    private PopupWindow linePassPopup;
    private LinePassAdapter linePassAdapter;
    private Station station;
    private BusStopOnMapFragment stationFragment;

    /**
     * Holds the most recent network load; each new load cancels it when it is still RUNNING and
     * then replaces it.
     */
    private BusEStopTask loadTask;
    /**
     * -1 means no station or line yet; initData sets both only when the intent carries a station
     * and a line detail with a line.
     */
    private int stationId = -1;
    private int lineId = -1;
    private String stationName;
    private String lineName;
    private int stationIndex;
    private LineDetail lineDetail;
    private BusEStop busEStop;
    /**
     * The direction button cancels loadTask only when this is true and the task is RUNNING;
     * onPostExecute resets it to false.
     */
    private boolean netLoading = false;
    private String currentStationName; // 获取到的当前站名称
    private Handler handler = new Handler();
    /**
     * Reload paths remove this runnable from handler before starting a task, so a queued refresh
     * doesn't start a second load.
     */
    Runnable refreshRunnable = new RefreshRunnable(this);
    /**
     * Set from opposite_dire in applyBusEStop or by the static helpers below;
     * loadOppositeDirection acts only when oppositeLineId is positive.
     */
    private int oppositeStationId;
    private int oppositeLineId;
    private List<Station> stations;
    private StaticLinesManager linesManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind needs the content view already inflated, so setContentView has to come
        // first.
        setContentView(R.layout.activity_bus_stop_on_map);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this);
        context = this;
        initView();
        initData();
    }

    public void initView() {
        btn_pop_menu.setImageResource(R.drawable.button_change_dirc_);
        btn_pop_menu.setVisibility(View.VISIBLE);
    }

    protected void initData() {
        linesManager = new StaticLinesManager(context);
        // A missing extra yields null, which skips the initial network load but still reaches
        // updateFragment.
        station = (Station) getIntent().getSerializableExtra("cur_station");
        lineDetail = (LineDetail) getIntent().getSerializableExtra("cur_line");
        if (station != null && lineDetail != null && lineDetail.line != null) {
            stationId = station.id;
            lineName = lineDetail.line.name;
            lineId = lineDetail.line.id;
            if (SystemUtils.getNetworkStatus(context)) {
                // With a positive station id, doInBackground chooses the line-and-station query;
                // otherwise it falls back to the line id and name.
                loadTask = new BusEStopTask(context, this.lineId, lineName, this.stationId, true);
                loadTask.execute();
            }
        }
        // Cached all-stations list; its last entry's name becomes the destination text, e.g.
        // stations A, B, C show "C".
        stations = (List<Station>) MyApplication.instance.getData("all_station");
        // This local shadows the busEStop field and only decides the direction button: visible
        // with opposite-direction data, gone without it, and as initView left it when nothing is
        // cached.
        BusEStop busEStop = (BusEStop) MyApplication.instance.getData("key_static_station");
        if (busEStop != null) {
            if (busEStop.opposite_dire != null) {
                btn_pop_menu.setVisibility(View.VISIBLE);
            } else btn_pop_menu.setVisibility(View.GONE);
        }
        // Like the block above, this tolerates a missing "cur_line" extra or a detail without a line.
        if (lineDetail != null && lineDetail.line != null && stations != null && !stations.isEmpty()) {
            String lineName = stations.get(stations.size() - 1).name;
            tv_title.setText(lineDetail.line.name);
            tv_to.setText(lineName);
        }
        // Runs even with null station or line detail, handing them to the fragment unchanged.
        updateFragment(station, lineDetail);
    }

    private void updateFragment(Station station, LineDetail lineDetail) {
        // The first call creates the fragment and puts it in R.id.content; later calls reuse it,
        // give it the new data and call its initView to redraw.
        if (stationFragment == null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction fTransaction = manager.beginTransaction();
            stationFragment = new BusStopOnMapFragment();
            stationFragment.setContext(this);
            stationFragment.setBusStop(station, lineDetail);
            fTransaction.replace(R.id.content, stationFragment);
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state.
            fTransaction.commitAllowingStateLoss();
        } else {
            stationFragment.setBusStop(station, lineDetail);
            stationFragment.initView();
        }
    }

    @Override
    public void onMapDrawFrame(GL10 gl, MapStatus status) {

    }

    /**
     * 为相应的line对象，插入其终点站站名，用于在线路列表中显示
     */
    private List<Line> fillLineEndStations(List<Line> lines){
        // Runs one static-database query per non-null line and sets line.to to the last station's
        // name; lines with no stored stations keep their old value. The same list is changed in
        // place and returned.
        for(Line line : lines){
            if(line != null){
                List<Station> stations = linesManager.selectLineStation(line.id);
                if(stations != null && !stations.isEmpty()){
                    line.to = stations.get(stations.size() - 1).name;
                }
            }
        }
        return lines;
    }

    public void initLinePassDialog(List<Line> lines, AdapterView.OnItemClickListener onItemClickListener) {
        // An empty list sets resource id -1 as the arrow image; a null or non-empty list gets the
        // closed triangle, which showLinePassDialog swaps for the pressed one.
        if (lines != null && lines.isEmpty()) {
            iv_title_arrow.setImageResource(-1);
        } else {
            iv_title_arrow.setImageResource(R.mipmap.icon_nav_triangle_n);
        }
        lines = fillLineEndStations(lines);

        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_estop_linepass, null);
        ListView listView = (ListView) popView.findViewById(R.id.listview_linepass);
        popView.findViewById(R.id.layout_pop_root).setOnClickListener(new LinePassRootClickListener(this));
        // The popup, adapter, list listeners and dismiss listener are created only on the first
        // call; later calls just hand the new lines to the existing adapter.
        if (linePassPopup == null) {
            // -1 by -1 fills the parent in both directions; focusable plus outside-touchable with
            // a background lets a tap outside close it.
            linePassPopup = new PopupWindow(popView, -1, -1);
            linePassAdapter = new LinePassAdapter(context, lines);
            linePassPopup.setFocusable(true);
            linePassPopup.setOutsideTouchable(true);
            linePassPopup.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.half_translate)));
            listView.setAdapter(linePassAdapter);
            listView.setOnItemClickListener(onItemClickListener);
            linePassPopup.setOnDismissListener(new LinePassDismissListener(this));
        } else {
            linePassAdapter.setList(lines);
        }
        // More than six lines caps the list at six rows, measuring the first row unconstrained: a
        // 100px row with a 2px divider gives (100+2)*6+2+5 = 619px.
        if (lines.size() > 6) {
            View itemView = linePassAdapter.getView(0, null, listView);
            itemView.measure(0, 0);
            listView.getLayoutParams().height = (itemView.getMeasuredHeight() + listView.getDividerHeight()) * 6 + listView.getDividerHeight() + 5;
        }
    }

    @OnClick({R.id.title_left, R.id.tv_to, R.id.iv_arrow, R.id.tv_title, R.id.btn_pop_menu})
    public void onClick_(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                this.finish();
                break;
            case R.id.btn_pop_menu:
                // The direction button cancels a running load, then asks the application for the
                // opposite line's stations, and LineStationCallback handles the reply;
                // oppositeLineId is still 0 if no opposite data has arrived.
                if (netLoading && loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                    loadTask.cancel(true);
                }
                MyApplication.instance.getLineStation(oppositeLineId, new LineStationCallback(this));
                break;
            case R.id.tv_to:
            case R.id.iv_arrow:
                // The popup opens only when the last loaded result has passing lines; otherwise a
                // toast explains there are none.
                if (busEStop != null && busEStop.line_pass != null && !busEStop.line_pass.isEmpty())
                    showLinePassDialog();
                else
                    ToastUtil.showToast(this, R.string.no_line_pass);
                break;

            default:
                break;
        }
    }

    /**
     * Accepts static data only when its station count equals stationSize and returns 0 otherwise,
     * e.g. 11 stations against a stationSize of 12 gives 0. On success it returns the line's own
     * opposite id and stores the data as the current result.
     */
    public int setStaticBusEstop(BusEStop data, int stationSize) {
        if (data == null || data.line_home == null || data.line_home.sta == null)
            return 0;
        List<Station> dataList = data.line_home.sta;
        if (dataList.size() != stationSize) {
            return 0;
        }
        int oppositLinedId = data.line_home.line.opposite;
        boolean isIn = false;
        if (dataList.size() > 0) {
            for (Station station : dataList) {
                if (station.id == stationId) {
                    isIn = true;
                    currentStationName = station.name;
                    break;
                }
            }
            // The current station is not on this line, so the first station is used instead: a
            // stationId of 57 on a line starting at id 3 becomes 3.
            if (!isIn) {
                Station station = data.line_home.sta.get(0);
                stationId = station.id;
                currentStationName = station.name;
            }
        } else {
            stationId = 0;
        }
        // Applied before being stored, so applyBusEStop still sees the previous busEStop field.
        applyBusEStop(data);
        this.busEStop = data;
        return oppositLinedId;
    }

    private void loadOppositeDirection() {
        // A non-positive id does nothing. An oppositeStationId of 0 sends the task to the
        // line-and-name query with no name set.
        if (oppositeLineId > 0) {
            handler.removeCallbacks(refreshRunnable);
            if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                loadTask.cancel(true);
            }
            loadTask = new BusEStopTask(context, oppositeLineId, oppositeStationId, true);
            loadTask.execute();
        }
    }

    public void showLinePassDialog() {
        // Does nothing until initLinePassDialog has created the popup; it drops down below the
        // back button.
        if (linePassPopup != null) {
            linePassPopup.showAsDropDown(title_left);
            iv_title_arrow.setImageResource(R.mipmap.icon_nav_triangle_p);
        }
    }

    private boolean applyBusEStop(BusEStop data) {
        List<Line> lines = data.line;
        LineDetail lineDetail = data.line_home;
        // A result without line_home leaves every field and view unchanged.
        if (null != lineDetail) {
            lineId = lineDetail.line.id;
            List<Station> dataList = lineDetail.sta;
            if (null != dataList && dataList.size() > 0) {
                String lineName = dataList.get(dataList.size() - 1).name;
                tv_title.setText(lineDetail.line.name);
                tv_to.setText(lineName);
                // A nonzero requested station id from the server replaces stationId; the fragment
                // still receives the station field taken from the intent.
                if (data.req_sta_id != 0) {
                    stationId = data.req_sta_id;
                }
                Object temp = data.deepClone();
                BusEStop changedRes = null;
                if (temp != null) {
                    changedRes = (BusEStop) temp;
                }
                updateFragment(station, lineDetail);
            }
            final Reverse oppositeDire = data.opposite_dire;
            if (oppositeDire != null) {
                // Zero ids in opposite_dire keep the previously known opposite line and station.
                if (oppositeDire.lid != 0) {
                    oppositeLineId = oppositeDire.lid;
                }
                if (oppositeDire.sid != 0) {
                    oppositeStationId = oppositeDire.sid;
                }
            }
        }
        return false;
    }

    private void updateLinePassDialog() {
        if (busEStop == null || busEStop.line_home == null)
            return;
        // The station position is 1-based: a match on the third station stores 3. With no match,
        // stationIndex and stationName keep their old values.
        int index = 1;
        if (busEStop.line_home.sta != null) {
            for (Station station : busEStop.line_home.sta) {
                if (station.id == stationId) {
                    stationIndex = index;
                    stationName = station.name;
                    break;
                }
                index++;
            }
        }
        if (busEStop.line_pass != null)
            initLinePassDialog(busEStop.line_pass, new LinePassItemClickListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the static line database that fillLineEndStations queries.
        if (linesManager != null) linesManager.closeHelper();
    }

    /**
     * 点击线路列表dialog的相应item事件监听器
     */
    class LinePassItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Loads the chosen line with station id 0, so the line-and-name query runs and the
            // server's req_sta_id may then pick the station. lineId is updated at once, before the
            // result arrives.
            final Line item = (Line) parent.getAdapter().getItem(position);
            removeRefreshCallbacks();
            if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                loadTask.cancel(true);
            }
            loadTask = new BusEStopTask(context, item.id, item.name, 0, true);
            loadTask.execute();
            getLinePassPopup(BusStopOnMapActivity.this).dismiss();
            lineId = item.id;
        }

    }

    private void removeRefreshCallbacks() {
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Reloads the current line and station. Without a network connection the running task is still
     * cancelled, but no new one starts.
     */
    private void reloadBusEStop(boolean onceTime) {
        removeRefreshCallbacks();
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        if (SystemUtils.getNetworkStatus(this)) {
            loadTask = new BusEStopTask(this, lineId, stationId, onceTime);
            loadTask.execute();
        }

    }

    /**
     * Its lineId and stationId shadow the activity's fields; onPostExecute changes the activity's
     * values only through applyBusEStop.
     */
    class BusEStopTask extends BaseAsyncTask {
        int lineId;
        int stationId;
        String stopName;
        private String lineName;

        public BusEStopTask(Context context, int lineId, int stationId, boolean onceTime) {
            super(context);
            this.lineId = lineId;
            this.stationId = stationId;
        }

        public BusEStopTask(Context context, int lineId, String lineName, int stationId, boolean onceTime) {
            super(context);
            this.lineId = lineId;
            this.stationId = stationId;
            this.lineName = lineName;
        }

        @Override
        protected void onPreExecute() {
            
        }

        @Override
        protected Object doInBackground(Object... paramss) {
            BusEStopNetWork busNetWork = null;
            // Query choice in order: a stop name when set, else line plus station when stationId
            // is positive, else line id plus line name.
            if (!TextUtils.isEmpty(stopName)) {
                busNetWork = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), stopName, true);
            } else if (stationId > 0) {
                busNetWork = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), lineId, stationId, true, -1, true);
            } else {
                busNetWork = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), lineId, lineName, true);
            }
            return busNetWork.getData();
        }

        @Override
        protected void onPostExecute(Object data) {
            // A null result or a finishing activity skips applying the data.
            if (!BusStopOnMapActivity.this.isFinishing() && data != null) {
                busEStop = (BusEStop) data;
                boolean needIntercept = false;
                needIntercept = applyBusEStop(busEStop);
                if (needIntercept) {
                    return;
                }
                updateLinePassDialog();
            }
            BusStopOnMapActivity.this.setNetLoading(false);
        }

    }

    /**
     * Static bridges let other classes reach this activity's private members.
     */
    public static void refreshBusEStop(BusStopOnMapActivity busStopOnMapActivity, boolean arg1) {
        busStopOnMapActivity.reloadBusEStop(arg1);
    }

    // The static lines' result: the opposite line's id, which setStaticBusEstop returns.
    public static int refreshBusEStop(BusStopOnMapActivity a, int oppositeLineId) {
        return a.oppositeLineId = oppositeLineId;
    }

    public static void triggerLoadOppositeDirection(BusStopOnMapActivity busStopOnMapActivity) {
        busStopOnMapActivity.loadOppositeDirection();

    }

    /**
     * Same effect as the int overload of refreshBusEStop: it stores and returns the opposite line
     * id.
     */
    public static int setOppositeLineId(BusStopOnMapActivity activity, int opposite) {
        activity.oppositeLineId = opposite;
        return opposite;
    }

    public static PopupWindow getLinePassPopup(BusStopOnMapActivity busStopOnMapActivity) {
        return busStopOnMapActivity.linePassPopup;
    }

    public void setNetLoading(boolean b) {
        this.netLoading = b;
    }

    /**
     * Returns the bottom panel layout, not the window's root view.
     */
    public LinearLayout getRootView() {
        return layout_station_on_map_bottom;
    }

}
