/*
 * Loads a list of recent searches and nearby bus stations and shows it in a ListView with section
 * header rows. execute builds an RxJava chain. When it is subscribed, loadHistory reads line,
 * POI/station and transfer-plan history from the local database and fills items. loadNearby then
 * runs on an io thread to find stations around the current location. handleNearby, reached through
 * onHistoryLoaded, sorts that result, keeps five, appends them to items and rebinds the adapter.
 * Rows carry category "1" for history and "2" for nearby, and a header row is inserted wherever
 * the category changes. Helper classes reach private state and these steps only through the public
 * static accessors at the end.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.StationAty;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.activity.NearByMapActivity;
import com.galbetra.ZhangChengTongBus.adapter.NesHistoryItemAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.SortAutoItem;
import com.galbetra.ZhangChengTongBus.model.HistoryAutoItem;
import com.galbetra.ZhangChengTongBus.net.connection.NearByPoisNetWork;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.HistoryObserver;
import unnamed.ErrorAction1;
import unnamed.IdleAction;
import unnamed.TaskRunAction;
import unnamed.HistoryEmitter;
import unnamed.RoutePlanResultListener2;
import unnamed.DeleteHistoryControl;
import unnamed.HistoryScrollListener;
import unnamed.HistoryAddAction;
import unnamed.HistoryTypeFilter;
import unnamed.HistoryItemEmitter;

public class HistoryRxTask implements IValueNames {

    private List<AutoItem> historyItems = new ArrayList<>();//历史记录表里的收藏站点和查询历史记录

    private List<AutoItem> items = new ArrayList<>();//historyItems + nearbyItems;

    /**
     * Created and given routeListener in loadHistory. planWalkRoute calls it, so loadHistory must
     * have run before any route is planned.
     */
    RoutePlanSearch routeSearch = null;
    /**
     * Replaced by a new list on each loadNearby call. handleNearby sorts and trims it in place,
     * and planWalkRoute indexes into it with position.
     */
    public List<AutoItem> nearbyItems = null;//定位附近的站点
    private Context context;
    private int mode;
    public NesHistoryItemAdapter adapter;
    /**
     * Holds only transfer plans whose start name contains 当前位置. Rebuilt and re-sorted on every
     * loadHistory.
     */
    List<AutoItem> changeItems = new ArrayList<>();
    public boolean isEndCalculateDistance = true;
    WalkingRoutePlanOption walkOption = null;
    /**
     * Reassigned to a fresh list that includes header rows. Any reference taken earlier, such as
     * historyData, keeps pointing at the older list.
     */
    public List<HistoryAutoItem> displayItems = new ArrayList<>();//最后历史记录数据集合
    /**
     * Index into nearbyItems of the stop planWalkRoute targets. It starts at 0 and only grows,
     * through increaseDistanceIndex.
     */
    private int position;

    private boolean planning = false;

    /**
     * Copy of the trimmed nearby list. getRefrshData reuses it instead of searching again, so its
     * distances stay those of the last search.
     */
    private List<AutoItem> nearStations = new ArrayList<>();//定位附近的站点

    /**
     * Receives walking-route results from routeSearch once loadHistory registers it.
     */
    private OnGetRoutePlanResultListener routeListener = new RoutePlanResultListener2(this);
    List<HistoryAutoItem> historyData = new ArrayList<>();
    private ListView listView;
    /**
     * Passed to every NesHistoryItemAdapter created here.
     */
    private NesHistoryItemAdapter.IDialogControl dialogControl = new DeleteHistoryControl(this);
    private View headerView;
    private TextView queryTitleView;
    private TextView nearTitleView;

    /**
     * headerView must contain both float_textview and float_textview1, because loadHistory
     * switches these two title views on and off.
     */
    public HistoryRxTask(Context context, ListView listView, int mode, View headerView, boolean isCenter) {
        this.listView = listView;
        this.context = context;
        this.mode = mode;
        this.headerView = headerView;
        queryTitleView = (TextView) headerView.findViewById(R.id.float_textview);
        nearTitleView = (TextView) headerView.findViewById(R.id.float_textview1);
    }

    public NesHistoryItemAdapter getAdapter() {
        return adapter;
    }

    /**
     * Each call builds and subscribes a fresh chain, so every call repeats the database reads and
     * the nearby lookup.
     */
    public void execute() {
        buildTask().subscribe(new HistoryObserver(this));
    }

    /**
     * Sizes, sorts and trims the field this.nearbyItems but reads positions from the parameter.
     * The two must therefore be the same list, as they are when loadNearby's result is passed
     * back.
     */
    private void handleNearby(List<AutoItem> nearbyItems) {
        LatLng curLocation = LatLngUtil.getLatLng(context);
        Log.i("onpost sta", "ssss" + nearbyItems.size());
        for (int i = 0; i < this.nearbyItems.size(); i++) {
            // Overwrites the distance loadNearby stored with the DistanceUtil distance from the
            // current fix, truncated to int.
            double distance = DistanceUtil.getDistance(curLocation, LatLngUtil.getLatLng(nearbyItems.get(i).pos));
            this.nearbyItems.get(i).distance = (int) distance;
        }
        if (this.nearbyItems != null && this.nearbyItems.size() > 0) {
            // After sorting with SortAutoItem, only the first five entries are kept.
            Collections.sort(this.nearbyItems, new SortAutoItem());
            // 只保留最近的 5 个站点
            for (int i = 0; i < this.nearbyItems.size(); i++) {
                // With 8 entries, i = 5 removes one and steps back to 4, then the loop moves to 5
                // again. This repeats until size is 5 and the loop condition fails.
                if (i > 4) {
                    this.nearbyItems.remove(i);
                    i--;
                    Log.e("定位附近", "onPost: "+i);

                }
            }
            nearStations.clear();
            // items already holds the category "1" history rows from loadHistory, so the nearby
            // rows go after them and each category stays in one run.
            items.addAll(this.nearbyItems);
            nearStations.addAll(this.nearbyItems);
            Log.e("定位附近", this.nearbyItems.size() + "个" + items.size());
            Log.i("站点数据", "hahah:" + nearStations.size() + nearStations.toString());
            // When loadHistory found no history, displayItems is still the same list stored as
            // historyData. This clear and the adds below then also change what getHistoryData
            // returns.
            displayItems.clear();
            for (AutoItem item : items) {
                HistoryAutoItem temp = new HistoryAutoItem();
                temp.keyword = item.keyword;
                temp.id = item.id;
                temp.abbr = item.abbr;
                temp.name = item.name;
                temp.distance = item.distance;
                temp.iconId = item.iconId;
                temp.type = item.type;
                temp.category = item.category;
                temp.pos = item.pos;
                displayItems.add(temp);

            }
            Log.e("数据", items.size() + "等" + displayItems.size());
            // A header is inserted whenever the category differs from the previous row. History
            // rows A and B followed by station S become: header 查询历史, A, B, header 附近站点, S. Any
            // category other than "1" gets the 附近站点 title.
            if (displayItems != null && displayItems.size() > 0) {
                List<HistoryAutoItem> newItems = new ArrayList<>();
                String temp = "";
                for (HistoryAutoItem item : displayItems) {
                    // equals is called on category, so every row must have one. Rows built in this
                    // class always set it.
                    if (!item.category.equals(temp)) {
                        HistoryAutoItem item1 = new HistoryAutoItem();
                        if (item.category.equals("1")) {
                            item1.title = "查询历史";
                        } else {
                            item1.title = "附近站点";
                        }
                        item1.category = item.category;
                        item1.isTag = true;
                        temp = item.category;
                        newItems.add(item1);
                    }
                    newItems.add(item);
                }
                displayItems = newItems;
                Log.e("附近", "" + displayItems.size());
                if (adapter == null) {
                    adapter = new NesHistoryItemAdapter(context, displayItems, dialogControl);
                    listView.setAdapter(adapter);
                } else {
                    adapter.setList(displayItems);
                }
                // A new listener replaces the previous one on each rebuild.
                listView.setOnItemClickListener(new ItemClickListener());
            }
        }
    }


    /**
     * subscribeOn(io) puts HistoryEmitter off the main thread. doOnSubscribe (TaskRunAction) runs
     * on the subscribing main thread; doOnCompleted and doOnError run on the io thread.
     */
    private Observable<List<AutoItem>> buildTask() {
        // observeOn(mainThread) delivers the emitted list on the UI thread, which any subscriber
        // step that touches listView needs.
        return createObservable().subscribeOn(Schedulers.io()).doOnSubscribe(new TaskRunAction(this)).doOnCompleted(new IdleAction(this)).doOnError(new ErrorAction1(this)).observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<List<AutoItem>> createObservable() {
        return Observable.create(new HistoryEmitter(this));
    }

    /**
     * Returns null when the location is unusable on the local-database path or when any exception
     * is thrown. Otherwise it returns a new, possibly empty, list in which every station has
     * category "2", type "type_station", and its Station.distance multiplied by 1000.
     */
    private List<AutoItem> loadNearby() {
        List<AutoItem> endResult;

        try {
            // Because the list was just created, the size check below never clears anything.
            nearbyItems = new ArrayList<AutoItem>();
            if (nearbyItems != null && nearbyItems.size() > 0) {
                nearbyItems.clear();
            }
            LatLng mLocation = LatLngUtil.getLatLng(context);
            double lat = mLocation.latitude;
            double log = mLocation.longitude;
            // The city is used only by the network queries.
            City data = (City) MyApplication.instance.getData("cur_city");
            List<Station> stations = null;
            Log.i("city", "city" + MyApplication.instance.isFinish());
            // When isFinish is true, the local database is tried first and the network is the
            // fallback. When it is false, the network is queried directly.
            if (MyApplication.instance.isFinish()) {
                StaticStationsManager staticStationsManger = new StaticStationsManager(context);
                // A longitude or latitude of 1 or less counts as no fix here, and the method
                // returns null. The network-only branch below has no such check.
                if (!((log > 1) && (lat > 1))) {
                    return null;
                }
                // The order is longitude first, then latitude.
                double[] selectLimits = {log, lat};//log是Longitude,lat是纬度；

                try {
                    // A failing query is swallowed and leaves stations null, which sends control
                    // to the network fallback below.
                    stations = staticStationsManger.selectedLimitsDistanceStation(selectLimits);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (stations != null && !stations.isEmpty()) {

                    if (nearbyItems != null && nearbyItems.size() > 0) {
                        nearbyItems.clear();
                    }

                    for (int i = 0; i < stations.size(); i++) {
                        Station station = stations.get(i);
                        // type is overwritten with "type_station" so that ItemClickListener opens
                        // StationAty. A stored distance of 0.35 becomes 350.0.
                        AutoItem autoItem = new AutoItem(station.name, R.mipmap.location_nor, station.id, station.distance * 1000.0, "type_nearby");
                        autoItem.name = station.name;
                        autoItem.pos = station.pos;
                        autoItem.type = "type_station";
                        autoItem.category = "2";
                        nearbyItems.add(autoItem);
                    }
                } else {
                    // Runs on the same io thread as the rest of loadNearby, so the network call
                    // stays off the UI thread.
                    List<Station> result = new NearByPoisNetWork(context, data, 1000, lat, log, false).getData();
                    if (nearbyItems != null && nearbyItems.size() > 0) {
                        nearbyItems.clear();
                    }
                    if (result.size() > 0 && result != null) {
                        for (int i = 0; i < result.size(); i++) {
                            Log.e("doInBack: ", i + "次数");
                            Station station = result.get(i);
                            AutoItem autoItem = new AutoItem(station.name, R.mipmap.location_nor, station.id, station.distance * 1000.0, "type_nearby");
                            autoItem.name = station.name;
                            autoItem.pos = station.pos;
                            autoItem.type = "type_station";
                            autoItem.category = "2";
                            nearbyItems.add(autoItem);
                        }
                    }
                }

            } else {
                List<Station> result = new NearByPoisNetWork(context, data, 1000, lat, log, false).getData();
                if (nearbyItems != null && nearbyItems.size() > 0) {
                    nearbyItems.clear();
                }
                for (int i = 0; i < result.size(); i++) {
                    Station station = result.get(i);
                    AutoItem autoItem = new AutoItem(station.name, R.mipmap.location_nor, station.id, station.distance * 1000.0, "type_nearby");
                    autoItem.name = station.name;
                    autoItem.category = "2";
                    autoItem.pos = station.pos;
                    autoItem.type = "type_station";
                    nearbyItems.add(autoItem);
                }
            }

            endResult = nearbyItems;

        } catch (Exception e) {
            // Any failure, including a null location, ends with a null result instead of a thrown
            // error.
            e.printStackTrace();
            endResult = null;
        }

        return endResult;

    }


    public class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
        /**
         * Gives HistoryItemEmitter, HistoryTypeFilter and HistoryAddAction, which receive this
         * listener, a way back to the outer task.
         */
        public final HistoryRxTask task = HistoryRxTask.this;

        /**
         * Private, so only HistoryRxTask creates it, when it binds the adapter.
         */
        private ItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SystemUtils.hideKeyboard(context, view);
            // Header rows are HistoryAutoItem objects too. They have no type set, so they fall
            // through the type checks below.
            final HistoryAutoItem historyAutoItem = (HistoryAutoItem) parent.getItemAtPosition(position);
            Log.e("历史记录点击", historyAutoItem.type + "==" + historyAutoItem.id);
            if (historyAutoItem != null) {
                if ("type_station".equals(historyAutoItem.type)) {
                    StationAty.startAty(context, historyAutoItem);
                } else if ("type_line".equals(historyAutoItem.type)) {
                    BusEStopAty.startAty(context, historyAutoItem.id);
                } else if ("type_poi".equals(historyAutoItem.type)) {
                    Intent intent1 = new Intent(context, NearByMapActivity.class);
                    intent1.putExtra("NearByFg_STATION", historyAutoItem);
                    context.startActivity(intent1);

                    // The opened POI is written back to the POI history table.
                    new History_POIManager(context).insert(historyAutoItem);
                } else if (historyAutoItem.iconId == 9) {
                    BusChangeSolutionsActivity.startAty(context, historyAutoItem.pos, historyAutoItem.abbr);

                }

                // Runs for every clicked row after the screen is opened. HistoryTypeFilter decides
                // which rows reach HistoryAddAction, and the work happens off the main thread.
                Observable.create(new HistoryItemEmitter(this, historyAutoItem)).filter(new HistoryTypeFilter(this)).subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread()).subscribe(new HistoryAddAction(this));
            }
        }
    }

    /**
     * 从当前位置到第 position 个附近站点规划步行路线
     */
    private void planWalkRoute() {


        // With no nearby stations there is no target, so no search is started.
        if (nearbyItems == null || nearbyItems.isEmpty()) {
            return;
        } else {
            PlanNode from, to;

            {
                from = PlanNode.withLocation(LatLngUtil.getLatLng(context));

                // Precondition: position must be below nearbyItems.size(), or get throws.
                to = PlanNode.withLocation(LatLngUtil.getLatLng(nearbyItems.get(position).pos));

            }

            // A single option object is reused. from and to are overwritten on every call.
            if (walkOption == null) {
                walkOption = new WalkingRoutePlanOption();
            }
            // The search runs asynchronously and its result arrives at routeListener, not as a
            // return value.
            routeSearch.walkingSearch(walkOption.from(from).to(to));


        }
    }


    private ProgressDialog progressDialog;

    /**
     * Reuses one dialog across calls. isCanAble decides whether a touch outside the dialog cancels
     * it.
     */
    public void showProgressBar(String message, boolean isCanAble) {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context,
                    ProgressDialog.THEME_HOLO_LIGHT);
        }

        progressDialog.setCanceledOnTouchOutside(isCanAble);

        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * Does nothing if no dialog was ever shown.
     */
    public void closeProgressBar() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    /**
     * Stores the reference, not a copy, so later changes to that list show through getHistoryData.
     */
    private void setHistoryData(List<HistoryAutoItem> displayItems2) {
        historyData = displayItems2;
    }

    public List<HistoryAutoItem> getHistoryData() {
        return historyData;
    }

    /**
     * Rebuilds the list from the database plus the cached nearStations, without a new nearby
     * search and without touching items or displayItems. It uses the same limit argument 5 as
     * loadHistory, and transfer-plan history is not included.
     */
    public void getRefrshData() {
        List<AutoItem> mitems = new ArrayList<>();
        List<AutoItem> mitems1 = new ArrayList<>();
        mitems.clear();
        mitems1.clear();
        History_LineManager managerline = new History_LineManager(this.context);
        History_POIManager managerpoi = new History_POIManager(context);
        List<AutoItem> typeline = managerline.selectedAll(5);
        typeline = sortByTime(typeline);
        for (AutoItem autoItem : typeline) {
            autoItem.category = "1";
        }
        mitems1.addAll(typeline);

        List<AutoItem> typelistpoi = managerpoi.selectedPoiOrStation(5, "type_station");
        typelistpoi = sortByTime(typelistpoi);

        for (AutoItem autoItem : typelistpoi) {
            autoItem.category = "1";
        }
        mitems1.addAll(typelistpoi);
        mitems.addAll(mitems1);
        mitems.addAll(nearStations);

        buildDisplayList(mitems);

    }

    /**
     * Applies the same copy and header insertion as loadHistory and handleNearby, but hands the
     * result only to the adapter. If mItems is empty, the adapter keeps its current list.
     */
    private void buildDisplayList(List<AutoItem> mItems) {
        List<HistoryAutoItem> displayItemstmp = new ArrayList<>();
        displayItemstmp.clear();
        for (AutoItem item : mItems) {
            HistoryAutoItem temp = new HistoryAutoItem();
            temp.keyword = item.keyword;
            temp.id = item.id;
            temp.abbr = item.abbr;
            temp.name = item.name;
            temp.distance = item.distance;
            temp.iconId = item.iconId;
            temp.type = item.type;
            temp.category = item.category;
            temp.pos = item.pos;
            displayItemstmp.add(temp);
        }
        if (displayItemstmp != null && displayItemstmp.size() > 0) {
            List<HistoryAutoItem> newItems = new ArrayList<>();
            String temp = "";
            for (HistoryAutoItem item : displayItemstmp) {
                if (!item.category.equals(temp)) {
                    HistoryAutoItem item1 = new HistoryAutoItem();
                    if (item.category.equals("1")) {
                        item1.title = "查询历史";
                    } else {
                        item1.title = "附近站点";
                    }
                    item1.category = item.category;
                    item1.isTag = true;
                    temp = item.category;
                    newItems.add(item1);
                }
                newItems.add(item);
            }
            Log.e("附近", "" + newItems.size());
            if (adapter == null) {
                adapter = new NesHistoryItemAdapter(context, newItems, dialogControl);
                listView.setAdapter(adapter);
            } else {
                adapter.setList(newItems);
            }
            listView.setOnItemClickListener(new ItemClickListener());
            setScrollListener();
        }
    }


    /**
     * 将集合中的数据按照收藏时间排序（最新的排前面）注意 收藏时间是时间戳用Double.parseDouble
     *
     * @param list 要排序的集合
     * @return 返回排序后的集合
     */
    private List<AutoItem> sortByTime(List<AutoItem> list) {
        // Sorts in place, so the returned list is the argument itself.
        Collections.sort(list, new HistoryRxTask.AutoItemComparator());
        return list;
    }

    /**
     * 排序
     */
    class AutoItemComparator implements Comparator {
        @Override
        public int compare(Object arg0, Object arg1) {
            // Raw Comparator, so both arguments are cast and any non-AutoItem element throws
            // ClassCastException.
            AutoItem user0 = (AutoItem) arg0;
            AutoItem user1 = (AutoItem) arg1;
            return compareItems(user0, user1);
        }

        public int compareItems(AutoItem user0, AutoItem user1) {
            // If user0 or its time is null, the pair counts as equal and keeps its relative order.
            if (user0 != null && user0.searcherTime != null) {

                // Sorts in descending time order: with user0 at 2000 and user1 at 1000 the result
                // is -1000, so user0 comes first. The difference is truncated to int.
                return (int) (Double.parseDouble(user1.searcherTime) - Double.parseDouble(user0.searcherTime));
            }
            return 0;
        }
    }

    /**
     * 获取历史记录
     */

    private List<HistoryAutoItem> loadHistory() {
        // A new search instance is created on every load. planWalkRoute depends on this having
        // happened.
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(routeListener);
        displayItems.clear();
        historyItems.clear();
        // Clearing items here makes handleNearby's addAll yield history followed by nearby rows,
        // rather than piling up across runs.
        items.clear();

        try {
            //查询历史记录
            History_LineManager managerline = new History_LineManager(this.context);
            History_ChangeManager managerChange = new History_ChangeManager(this.context);
            History_POIManager managerpoi = new History_POIManager(context);
            List<AutoItem> typeline = managerline.selectedAll(5);
            //将查询到的数据按照收藏时间进行排序
            typeline = sortByTime(typeline);
            for (AutoItem item : typeline) {
                item.category = "1";
            }
            historyItems.addAll(typeline);


            List<AutoItem> typelistpoi = managerpoi.selectedPoiOrStation(5, "type_station");
            typelistpoi = sortByTime(typelistpoi);
            for (AutoItem item : typelistpoi) {
                item.category = "1";
            }
            historyItems.addAll(typelistpoi);

            // Every stored transfer plan is read, then filtered below.
            List<ChangeSolution> solutions = managerChange.selectedAll();
            changeItems.clear();
            for (ChangeSolution item : solutions) {
                AutoItem autoItem = new AutoItem();
                String startTemp = item.from.name;
                String endTemp = item.to.name;
                // name holds the start, abbr and keyword hold the destination, and pos is the
                // destination position. ItemClickListener passes pos and abbr on.
                autoItem.name = startTemp;
                autoItem.pos = item.to.pos;
                autoItem.abbr = endTemp;
                // 9 is the marker that ItemClickListener uses for transfer plans.
                autoItem.iconId = 9;
                autoItem.keyword = endTemp;
                autoItem.category = "1";
                autoItem.searcherTime = item.searcherTime;
                // Only plans starting from 当前位置 are listed.
                if (autoItem.name.contains("当前位置")) {
                    changeItems.add(autoItem);
                }

            }
            changeItems = sortByTime(changeItems);
            historyItems.addAll(changeItems);
            items.addAll(historyItems);
            Log.e("历史记录", historyItems.size() + "ge");

            // With no history, the header's title view shows 附近站点 instead of 查询历史.
            if (items == null || items.size() == 0) {
                queryTitleView.setVisibility(View.GONE);
                nearTitleView.setVisibility(View.VISIBLE);
                nearTitleView.setText("附近站点");
            } else {
                nearTitleView.setVisibility(View.GONE);
                queryTitleView.setVisibility(View.VISIBLE);
                queryTitleView.setText("查询历史");

            }

                for (AutoItem item : items) {
                HistoryAutoItem temp = new HistoryAutoItem();
                temp.keyword = item.keyword;
                temp.abbr = item.abbr;
                temp.name = item.name;
                temp.distance = item.distance;
                temp.id = item.id;
                temp.iconId = item.iconId;
                temp.type = item.type;
                temp.category = item.category;
                temp.pos = item.pos;
                displayItems.add(temp);
            }
            // historyData gets the header-less history rows, before displayItems is replaced
            // below.
            setHistoryData(displayItems);

            if (displayItems != null && displayItems.size() > 0) {

                List<HistoryAutoItem> newItems = new ArrayList<>();
                newItems.clear();
                String cate = "";
                for (HistoryAutoItem item : displayItems) {
                    if (!item.category.equals(cate)) {
                        HistoryAutoItem item1 = new HistoryAutoItem();
                        if (item.category.equals("1")) {
                            item1.title = "查询历史";
                        } else {
                            item1.title = "附近站点";
                        }
                        item1.category = item.category;
                        item1.isTag = true;
                        cate = item.category;
                        newItems.add(item1);
                    }
                    newItems.add(item);
                }
                displayItems = newItems;
                Log.e("历史记录的数据", "" + displayItems.size());
                // Binds the history-only list now, so it shows before the nearby search finishes.
                showAdapter();
            }

        } catch (Exception e) {
            // A database failure is only logged, and the list stays as cleared above.
            e.printStackTrace();

        }
        // Always returns null. Results reach the screen through the adapter.
        return null;
    }

    /**
     * The first call creates the adapter on displayItems. Later calls only call
     * notifyDataSetChanged on the existing adapter.
     */
    private void showAdapter() {
        if (adapter == null) {
            adapter = new NesHistoryItemAdapter(context, displayItems,dialogControl);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        listView.setOnItemClickListener(new ItemClickListener());
        setScrollListener();
    }

    private void setScrollListener() {
        // Replaces any earlier scroll listener with a new one bound to this task.
        listView.setOnScrollListener(new HistoryScrollListener(this));
    }

    /**
     * Read and written only through isFloatShown and setFloatShown.
     */
    private boolean floatShown;

    /**
     * These static bridges give the helper classes access to private state and private steps.
     */
    public static Context getContext(HistoryRxTask t) { return t.context; }

    /**
     * Returns the ListView.
     */
    public static View getInputView(HistoryRxTask t) { return t.listView; }

    public static View getFloatLayout(HistoryRxTask t) { return t.headerView; }

    public static boolean isFloatShown(HistoryRxTask t) { return t.floatShown; }

    public static void setFloatShown(HistoryRxTask t, boolean shown) { t.floatShown = shown; }

    /**
     * Returns the live list, not a copy.
     */
    public static List<AutoItem> getAutoItems(HistoryRxTask t) { return t.items; }

    /** The io part (HistoryEmitter): the nearby stations. */
    public static List<AutoItem> loadHistory(HistoryRxTask t) { return t.loadNearby(); }

    /** At subscription, on the main thread (TaskRunAction): the history rows. */
    public static void onLoadComplete(HistoryRxTask t) { t.loadHistory(); }

    /**
     * Expects loadNearby's result, so that the list passed in and this.nearbyItems are one object.
     */
    public static void onHistoryLoaded(HistoryRxTask t, List<AutoItem> nearby) { t.handleNearby(nearby); }

    public static int getDistanceIndex(HistoryRxTask t) { return t.position; }

    /**
     * Advancing past the last nearby station breaks planWalkRoute's precondition.
     */
    public static void increaseDistanceIndex(HistoryRxTask t) { t.position++; }

    /**
     * Does nothing when nearbyItems is null or empty.
     */
    public static void calculateDistance(HistoryRxTask t) { t.planWalkRoute(); }
}
