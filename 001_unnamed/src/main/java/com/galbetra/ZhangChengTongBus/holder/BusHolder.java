/*
 * Drives the bus search panel. It wires the from, to and line fields, the search controls and the
 * city label to one click listener. It also keeps a three-page ViewPager of favourite stops, line
 * history and transfer history in step with a RadioGroup. Favourites are loaded by
 * CollectionLoadTask, which reads saved stops from local storage, reloads refresh settings, keeps
 * at most 15 stops and restores their earlier arrival counts. It then fills the adapter, fires one
 * BusEstopTask per stop and posts refreshRunnable after the configured interval. Each BusEstopTask
 * writes arrival counts back into the shared lists and snapshots them for the next load.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.CollectionEstopAdapter;
import com.galbetra.ZhangChengTongBus.adapter.HistoryChangeAdapter;
import com.galbetra.ZhangChengTongBus.adapter.LineHistoryAdapter;
import com.galbetra.ZhangChengTongBus.adapter.MyPagerAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseBusAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.ZhangChengTongBus.listener.OnBaseItemClickListener;
import com.galbetra.ZhangChengTongBus.model.BusEstopSetting;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.widget.NoScorllViewPager;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.BusEStopNetWork;
import com.galbetra.app.bus.net.connection.busApi.StationListNetWork;

import java.util.ArrayList;
import java.util.List;

import unnamed.PendingRunnable;
import unnamed.RefreshHandler;
import unnamed.RefreshRunnable3;
import unnamed.StopRunnable;

public class BusHolder extends BaseHolder {

    private NoScorllViewPager pager;
    private EditText fromEdt,toEdt,lineEdt;
    private View fromLayout,toLayout;

    private List<View> pageList = new ArrayList<>();
    private ImageView iv_search;
    private RadioGroup rg_history;
    private RadioButton rb_line,rb_change,rb_favourite;

    private ListView lv_favouriteStop,lv_lineHistory,lv_changeHistory;
    private LineHistoryAdapter adapter;
    private CollectionEstopAdapter favouriteAdapter;
    private HistoryChangeAdapter changeAdapter;

    /**
     * 设置页面
     * @param pager
     */
    public void setPager(int pager) {
        // pager is non-null only if the constructor received a view.
        if(this.pager!=null)this.pager.setCurrentItem(pager);
    }
    /**
     * From is reset to the my_location string and the other two fields are emptied. This requires
     * the holder to have been built with a non-null view.
     */
    public void clearEdt(){
        fromEdt.setText(R.string.my_location);
        toEdt.setText("");
        lineEdt.setText("");
    }
    public void setRadioGroupListener(RadioGroup.OnCheckedChangeListener listener){
        if(rg_history!=null)rg_history.setOnCheckedChangeListener(listener);
    }
    /**
     * The first call creates the adapter and attaches listener. Later calls only swap the list, so
     * a listener passed on a later call is not applied.
     */
    public void setLineHistory(List<AutoItem> list,OnBaseItemClickListener listener){
        if(adapter==null) {
            adapter = new LineHistoryAdapter(context, list);
            lv_lineHistory.setAdapter(adapter);
            lv_lineHistory.setOnItemClickListener(listener);
        }
        else adapter.setList(list);
    }

    private int arriveRemindNum;
    /**
     * restartLineTask starts a station fetch only when lineId is non-zero; its initial value is 0.
     */
    private long lineId=0;

    /**
     * Static setter that returns the task it stored, so the caller can keep using it.
     */
    public static LineStationTask setLineTask(BusHolder holder, LineStationTask lineTask) {
        holder.lineTask = lineTask;
        return lineTask;
    }

    public static void refreshLineStations(BusHolder holder) {
        holder.restartLineTask();
    }

    public static LineStationTask getLineTask(BusHolder holder) {
        return holder.lineTask;
    }

    private LineStationTask lineTask = null;

    /**
     * The listener is stored before the load starts because applyCollected attaches it when it
     * first creates the favourites adapter. The task started here is not stored in
     * favouriteLoadTask, so restartFavouriteLoad does not cancel it.
     */
    public void setFavourite(OnBaseItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
        new CollectionLoadTask().execute();
    }
    public final int DELAY_TIME = 10000;
    public static void reloadFavourites(BusHolder page,boolean isAddCollect){
        page.restartFavouriteLoad(isAddCollect);
    }
    private OnBaseItemClickListener itemClickListener;
    /**
     * line_collection_list is what LineStationTask matches directions against, and
     * collection_list_latest collects the matches. collection_list holds the current favourites
     * and is replaced on every load.
     */
    private List<CollectionEStop> line_collection_list = new ArrayList<>();
    private List<CollectionEStop> collection_list_latest = new ArrayList<>();
    private List<CollectionEStop> collection_list = new ArrayList<>();
    /**
     * Defaults are a refresh interval of 5000 ms, remind type 0 and arrive count 0. A new
     * BusEstopSetting is built on each call, so the refresh delay follows the preferences as they
     * stand at each load.
     */
    private void loadSettings() {
        int refreshInterval = SharedPreUtil.getIntValue(context,"sp_refresh_pos", 5000);
        int remindType = SharedPreUtil.getIntValue(context,"sp_notice_pos", 0);
        arriveRemindNum = SharedPreUtil.getIntValue(context,"sp_arrive_pos", 0);
        bes= new BusEstopSetting();
        bes.setRefreshInterval(refreshInterval);
        bes.setRemindType(remindType);
        bes.setRemindArriveNum(arriveRemindNum);
    }
    /**
     * Starts one BusEstopTask per favourite whose line and station ids are both non-zero; other
     * entries are skipped. The tasks run independently, so their results can arrive in any order.
     */
    private void loadStopStatuses(List<CollectionEStop> daCheStops) {
        for (CollectionEStop stop : daCheStops) {
            if (stop.lineId != 0 && stop.stationId != 0) {
                BusEstopTask task = new BusEstopTask(context, stop.lineId, stop.stationId, false);
                task.execute();
            }
        }
    }
    public Handler handler = new RefreshHandler(this);
    /**
     * Removes only pending posts of refreshRunnable; other runnables posted to handler stay
     * queued.
     */
    public void removeHandlerCallBack(){
        handler.removeCallbacks(refreshRunnable);
    }
    /**
     * The pending refresh is cancelled first so the old cycle cannot post again, and a running
     * load is cancelled with interruption. A new load starts only when the network is available;
     * offline, the list stays as it is and no refresh is scheduled.
     */
    private void restartFavouriteLoad(boolean isAddCollect) {
        removeHandlerCallBack();
        if(favouriteLoadTask!=null&&favouriteLoadTask.getStatus()== AsyncTask.Status.RUNNING)favouriteLoadTask.cancel(true);
        if(SystemUtils.getNetworkStatus(context)) {
            favouriteLoadTask = new CollectionLoadTask();
            favouriteLoadTask.execute();
        }
    }
    @Override
    protected void destory() {

    }

    public static void restartLineTask(BusHolder holder) {
        holder.restartLineTask();
    }

    /**
     * A running station task is cancelled before a new one starts with isShow false, so at most
     * one started here is in flight.
     */
    private void restartLineTask() {
        if (lineTask != null && lineTask.getStatus().equals(AsyncTask.Status.RUNNING)) lineTask.cancel(true);
        if (lineId != 0L) {
            lineTask = new LineStationTask(context, lineId, false);
            lineTask.execute();
        }
    }
    CollectionLoadTask favouriteLoadTask;
    /**
     * Every view lookup sits inside the null check. With a null view all view fields stay null,
     * and methods such as clearEdt, setCityName or setChangeFrom(ChangeStation) would then throw.
     */
    public BusHolder(Context context, View view, View.OnClickListener listener) {
        super(context, view, listener);
        if(view!=null) {
            fromEdt = (EditText) view.findViewById(R.id.bus_edt_change_from);
            toEdt = (EditText) view.findViewById(R.id.bus_edt_change_to);
            lineEdt = (EditText) view.findViewById(R.id.bus_edt_line);
            lineEdt.setOnClickListener(listener);
            toEdt.setOnClickListener(listener);
            fromEdt.setOnClickListener(listener);
            iv_search = (ImageView) view.findViewById(R.id.bus_iv_change);
            iv_search.setOnClickListener(listener);

            tv_search= (TextView) view.findViewById(R.id.tv_busChange_search);
            tv_search.setOnClickListener(listener);

            pager = (NoScorllViewPager) view.findViewById(R.id.vp_history);
            // This must follow the pager lookup, because initPagerViews sets the adapter and page
            // listener on pager.
            initPagerViews();

            fromLayout = view.findViewById(R.id.layout_from);
            toLayout = view.findViewById(R.id.layout_to);

            rg_history = (RadioGroup) view.findViewById(R.id.rg_history);
            rb_line = (RadioButton) view.findViewById(R.id.rb_line);
            rb_change = (RadioButton) view.findViewById(R.id.rb_change);
            rb_favourite = (RadioButton) view.findViewById(R.id.rb_favourite);

            tv_city_list= (TextView) view.findViewById(R.id.tv_city_list);
            tv_city_list.setOnClickListener(listener);

            // No checked-change listener is set yet, so checking favourites here only selects the
            // button, to match page 0.
            rb_favourite.setChecked(true);
        }
    }

    /**
     * Returns without pages when context is null. Any exception is printed and swallowed, which
     * can leave the list views or pager only partly set up.
     */
    private void  initPagerViews (){
        try {
            if(context==null)return;
            View favouriteView = LayoutInflater.from(context).inflate(R.layout.sublayout_line_favourite, null);
            View lineHistoryView = LayoutInflater.from(context).inflate(R.layout.sublayout_line_history, null);
            View changeHistoryView = LayoutInflater.from(context).inflate(R.layout.sublayout_change_history, null);
            lv_lineHistory = (ListView) lineHistoryView.findViewById(R.id.lv_history_line);
            lv_changeHistory = (ListView) changeHistoryView.findViewById(R.id.lv_history_change);
            lv_favouriteStop = (ListView) favouriteView.findViewById(R.id.lv_line_favourite);

            View line_empty = lineHistoryView.findViewById(R.id.empty);
            View change_empty = changeHistoryView.findViewById(R.id.empty);
            View favourite_empty = favouriteView.findViewById(R.id.empty);

            // Each list shows its page's empty view while its adapter has no items.
            lv_favouriteStop.setEmptyView(favourite_empty);
            lv_lineHistory.setEmptyView(line_empty);
            lv_changeHistory.setEmptyView(change_empty);

            // All three pages go into the pager, in the order the radio buttons map them.
            pageList.add(favouriteView);
            pageList.add(lineHistoryView);
            pageList.add(changeHistoryView);

            pager.setAdapter(new MyPagerAdapter(pageList));

            // Syncs the radio buttons with the page when the user swipes between pages.
            pager.setOnPageChangeListener(new PagerChangeListener());
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Fetches the station list for lineId in the city stored under "cur_city" in MyApplication,
     * then matches its directions against line_collection_list.
     */
    public class LineStationTask extends BaseBusAsyncTask {
        private long lineId = 0l;
        private boolean isShow;

        protected LineStationTask(Context context, long lineId, boolean isShow) {
            super(context);
            this.lineId = lineId;
            this.isShow = isShow;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Object doInBackground(Object... params) {
            // The network object itself is returned as the background result; onComplete receives
            // its data as an argument.
            StationListNetWork data =new StationListNetWork(context,(City) MyApplication.instance.getData("cur_city"),lineId, true);
            return data;
        }

        @Override
        public void onTodo() {

        }

        @Override
        public void onError(String msg) {

        }

        /**
         * For each line and direction, the first favourite whose lineId equals the direction's lid
         * takes that direction's latest value and is appended to collection_list_latest. For
         * example, directions with lid 12 and 13 and one favourite with lineId 12 append that
         * favourite once. The adapter is created or refreshed only when the result has at least
         * one line.
         */
        @Override
        public void onComplete(Object data) {
            if(data!=null){
                StationList stationList = (StationList) data;
                if(stationList!=null&&stationList.line!=null&& !stationList.line.isEmpty()){
                    for(int i=0;i<stationList.line.size();i++){
                        Line line = stationList.line.get(i);
                        if (line!=null){
                            // Each non-null line is expected to have a non-null dire list.
                            for(int j=0;j<line.dire.size();j++) {
                                Direction dire1 = line.dire.get(j);
                                if (dire1!=null){
                                    for (CollectionEStop collect_bean : line_collection_list) {
                                        if(dire1.lid == collect_bean.lineId){
                                            collect_bean.latest= dire1.latest;
                                            collection_list_latest.add(collect_bean);
                                            break;
                                        }
                                    }
                                }
                            }

                        }
                    }
                    if(favouriteAdapter==null){
                        favouriteAdapter=new CollectionEstopAdapter(context,collection_list_latest,false);
                        lv_favouriteStop.setAdapter(favouriteAdapter);
                    }
                    else {
                        favouriteAdapter.setList(collection_list_latest);
                    }

                }
            }
        }
    }

    Runnable refreshRunnable = new RefreshRunnable3(this);

    private BusEstopSetting bes;

    private List<CollectionEStop> trim_list = new ArrayList<>();
    private List<CollectionEStop> collection_list_copy = new ArrayList<>();
    private int currentLineId=-1;
    private int currentStationId=-1;

    /**
     * sno is 1-based, so sno-1 is a station index. Every node at or before current_sta overwrites
     * latest with its distance in stations, and second comes from the same node when it has more
     * than one vehicle, otherwise from the previous node. For example, with current_sta 5 and
     * single-vehicle nodes at sno 2 and 4: the first gives latest 4; the second gives latest 2 and
     * second 5-(2-1)=4.
     */
    public void bulidCurrStationBusData(List<com.galbetra.app.bus.model.bus.Status> nodes, List<Station> staList, int current_sta){
        if(nodes!=null){
            int index=0;
            for(com.galbetra.app.bus.model.bus.Status node: nodes){
                if(node.sno-1<=current_sta){
                    // 开车，正在前往target
                    staList.get(current_sta).latest=current_sta-(node.sno-1);
                    if(node.vehicle.size()>1){
                        staList.get(current_sta).second=current_sta-(node.sno-1);
                    }
                    else {
                        if(index>0){
                            staList.get(current_sta).second=current_sta-(nodes.get(index-1).sno-1);
                        }
                    }
                }
                index++;

            }
        }
    }
    /**
     * Fetches live bus status for one favourite stop. With stationName empty, the request goes by
     * line and station when stationId is positive, and by line and direction otherwise.
     */
    class BusEstopTask extends BaseAsyncTask {

        String stationName;
        int lineId;
        int stationId;
        private String direction ;
        /**
         * stop1 is the line id and i is the station id; isShow is not kept.
         */
        public BusEstopTask(Context context, int stop1, int i, boolean isShow) {
            super(context);
            lineId = stop1;
            stationId = i;
        }

        @Override
        protected void onPreExecute() {

        }

        @SuppressWarnings("unchecked")
        @Override
        protected Object doInBackground(Object... params) {
            BusEStopNetWork data = null;
            if(!TextUtils.isEmpty(stationName)){
                data = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"),stationName,true);
            }
            else if(stationId>0){
                data = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"),lineId,stationId, true,-1,true);
            }
            else {
                data= new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"),lineId, direction, true);
            }

            // Unlike LineStationTask, this returns the fetched data rather than the network
            // object.
            return data.getData();
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(final Object data) {
            if (data != null) {
                BusEStop version = (BusEStop) data;
                if(version!=null&&version.line_home!=null){
                    int index=0;
                    for (Station sta : version.line_home.sta) {
                        for (CollectionEStop collect_bean : collection_list) {
                            if(version.line_home.line.id == collect_bean.lineId && sta.id == collect_bean.stationId){
                                bulidCurrStationBusData(version.status,version.line_home.sta,index);
                                collect_bean.latest= sta.latest;
                                currentLineId= collect_bean.lineId;
                                currentStationId= sta.id;

                                // favouriteAdapter exists here because applyCollected creates it
                                // before starting these tasks.
                                favouriteAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                        index++;
                    }
                    // The snapshot is taken after every response, so the next CollectionLoadTask
                    // can restore arrival counts even if the stops are reloaded.
                    collection_list_copy.clear();
                    collection_list_copy.addAll(collection_list);
                }
            }
        }

    }

    public void stopLine() {
        // stopRunnable is posted only when handler exists.
        if(handler!=null)handler.post(stopRunnable);
    }

    public String getFrom(){
        // Returns an empty string when the holder was built without a view.
        return fromEdt!=null?fromEdt.getText().toString():"";
    }
    public String getTo(){
        return toEdt!=null?toEdt.getText().toString():"";
    }
    public void setLine(String lineName) {
        // An empty line name leaves the field unchanged.
        if (fromEdt == null || TextUtils.isEmpty(lineName))return;
        lineEdt.setText(lineName);
    }
    public void setChangeFrom(String change) {
        if(fromEdt==null||TextUtils.isEmpty(change))return;
        fromEdt.setText(change);
    }
    public void setChangeFrom(ChangeStation line) {
        // A null station clears the field instead of leaving the old name.
        if(fromEdt!=null&&line!=null) {
            fromEdt.setText(line.name);
        }
        else {
            fromEdt.setText("");
        }
    }
    public void setChangeTo(ChangeStation line) {
        if(toEdt!=null&&line!=null) {
            toEdt.setText(line.name);
        }
        else {
            toEdt.setText("");
        }
    }

    public void setChangeTo(String change) {
        if(toEdt==null || TextUtils.isEmpty(change))return;
        toEdt.setText(change);
    }
    /**
     * As with line history, the first call creates the adapter and fixes the item listener; later
     * calls only swap the list.
     */
    public void setChangeHistory(List<ChangeSolution> list,OnBaseItemClickListener listener){
        if(changeAdapter==null){
            changeAdapter = new HistoryChangeAdapter(context,list);
            lv_changeHistory.setAdapter(changeAdapter);
            lv_changeHistory.setOnItemClickListener(listener);
        }
        else changeAdapter.setList(list);
    }
    public EditText getEdtFrom() {
        return fromEdt;
    }
    public EditText getEdtTo() {
        return toEdt;
    }
    public View getLayoutFrom(){
        return fromLayout;
    }
    public View getLayoutTo(){
        return toLayout;
    }

    class PagerChangeListener implements ViewPager.OnPageChangeListener{

        private PagerChangeListener() {
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        /**
         * Page index maps to buttons as 0 favourites, 1 line history and 2 change history,
         * matching the order pages were added to pageList.
         */
        @Override
        public void onPageSelected(int i) {
            if(i==0){
                rb_favourite.setChecked(true);
            }
            else if(i==1){
                rb_line.setChecked(true);
            }
            else if(i==2){
                rb_change.setChecked(true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * Reads every saved favourite stop in the background, then applies the result through
     * applyCollected in onPostExecute.
     */
    class CollectionLoadTask extends AsyncTask {
        private CollectionLoadTask() {
        }

        protected List<CollectionEStop> queryCollected(Object... params) {
            Collection_EStopManager manager = new Collection_EStopManager(context);
            return manager.selectedAll();
        }

        protected void applyCollected(List<CollectionEStop> data) {
            super.onPostExecute(data);
            loadSettings();
            trim_list.clear();
            // Null data becomes an empty list; otherwise collection_list is the list returned by
            // the manager itself.
            collection_list= data!=null?data:new ArrayList<CollectionEStop>();
            // 最多保留前15条收藏
            if(collection_list!=null&&collection_list.size()>15){
                for(int i=0;i<collection_list.size();i++){
                    if (i<15) {
                        trim_list.add(collection_list.get(i));
                    }
                }
                collection_list.clear();
                collection_list.addAll(trim_list);
            }
            // Every stop starts at -1 and then takes latest from the first snapshot entry with the
            // same lineId. Only lineId is compared, so two favourites on one line at different
            // stations both get that first entry's value.
            if(collection_list_copy!=null) {
                for (CollectionEStop stop : collection_list) {
                    stop.latest = -1;
                    for (CollectionEStop stop_copy : collection_list_copy) {
                        if (stop.lineId == stop_copy.lineId) {
                            stop.latest= stop_copy.latest;
                            break;
                        }
                    }
                }
            }
            // The adapter and its item listener are set only on the first load; later loads swap
            // its list.
            if(favouriteAdapter==null) {
                favouriteAdapter = new CollectionEstopAdapter(context,collection_list,false);
                lv_favouriteStop.setAdapter(favouriteAdapter);
                lv_favouriteStop.setOnItemClickListener(itemClickListener);
            }
            else {
                favouriteAdapter.setList(collection_list);
            }
            // Non-empty data starts the requests and schedules the next refresh after
            // bes.refreshInterval ms.
            if (data!=null&&!data.isEmpty()) {
                loadStopStatuses(collection_list);
                // bes was rebuilt by loadSettings at the start of this method, so the delay is the
                // current preference value.
                handler.postDelayed(refreshRunnable, bes.refreshInterval);
            }
            else {
                // With no favourites, any pending refresh is cancelled, so the periodic cycle
                // stops.
                removeHandlerCallBack();
            }
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return queryCollected(params);
        }

        @Override
        protected void onPostExecute(Object data) {
            applyCollected((List<CollectionEStop>) data);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
    Runnable stopRunnable = new StopRunnable(this);

    public void setCityName(String city){
        // tv_city_list is non-null only if the holder was built with a view.
        tv_city_list.setText(city);
    }

    private TextView tv_search;
    private TextView tv_city_list;

    public Runnable pendingRunnable = new PendingRunnable(this);

}
