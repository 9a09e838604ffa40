/*
 * Builds a search screen's list from two parts: a history section of recent lines, stations and
 * POIs, followed by a section of nearby stations. onPreExecute merges the three history groups,
 * each sorted newest first, and shows them as one section. doInBackground collects up to ten
 * nearby stations from the local table or a network lookup. onPostExecute recomputes each
 * station's distance from the current location, sorts the stations and appends them as a second
 * section. The route planner is created in the list-view constructors and released by
 * recycleInstance. A click is dispatched on the item's type: stations are returned to the caller,
 * lines open their stop list, and POIs open on a map.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.activity.NearByMapActivity;
import com.galbetra.ZhangChengTongBus.adapter.HistoryItemAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.SortAutoItem;
import com.galbetra.ZhangChengTongBus.net.connection.NearByPoisNetWork;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.widget.SeparatedListView.SeparatedListAdapter;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.LineRoutePlanListener;

/**
 * Handle the station or line of the history search record and nearby station
 */
public class getStationOrLineHistoryAsyncTask extends AsyncTask<Object, Integer, List<AutoItem>> implements IValueNames {

    private Context context;
    private ListView listView;
    private HistoryItemAdapter nearbyAdapter;
    private HistoryItemAdapter historyAdapter;
    private SeparatedListAdapter sectionAdapter;
    private ProgressDialog progressDialog;
    /**
     * This single list is reused. onPreExecute clears it and refills it with the three history
     * groups.
     */
    private List<AutoItem> historyItems = new ArrayList<>();
    private int limit;
    private View headerView;
    /**
     * Index into nearbyItems of the station used by planWalkingRoute. nextPageIndex advances it.
     */
    private int pageIndex;

    public static Context getContext(getStationOrLineHistoryAsyncTask getStationOrLineHistoryAsyncTask) {
        return getStationOrLineHistoryAsyncTask.context;
    }

    /**
     * Despite their names, setHistoryAdapter and getHistoryAdapter read and write nearbyAdapter,
     * the adapter of the nearby section, not historyAdapter.
     */
    public static HistoryItemAdapter setHistoryAdapter(getStationOrLineHistoryAsyncTask getStationOrLineHistoryAsyncTask, HistoryItemAdapter nearbyAdapter) {
        getStationOrLineHistoryAsyncTask.nearbyAdapter = nearbyAdapter;
        return nearbyAdapter;
    }

    public static int getPageIndex(getStationOrLineHistoryAsyncTask getStationOrLineHistoryAsyncTask) {
        return getStationOrLineHistoryAsyncTask.pageIndex;
    }

    /**
     * Post-increment: the old index is returned and the field grows by one, so 2 is returned and
     * the field becomes 3.
     */
    public static int nextPageIndex(getStationOrLineHistoryAsyncTask getStationOrLineHistoryAsyncTask) {
        return getStationOrLineHistoryAsyncTask.pageIndex++;
    }

    public static void startWalkingRoute(getStationOrLineHistoryAsyncTask getStationOrLineHistoryAsyncTask) {
        getStationOrLineHistoryAsyncTask.planWalkingRoute();
    }

    public static HistoryItemAdapter getHistoryAdapter(getStationOrLineHistoryAsyncTask getStationOrLineHistoryAsyncTask) {
        return getStationOrLineHistoryAsyncTask.nearbyAdapter;
    }

    public static SeparatedListAdapter getSectionAdapter(getStationOrLineHistoryAsyncTask getStationOrLineHistoryAsyncTask) {
        return getStationOrLineHistoryAsyncTask.sectionAdapter;
    }

    public static ListView getListView(getStationOrLineHistoryAsyncTask getStationOrLineHistoryAsyncTask) {
        return getStationOrLineHistoryAsyncTask.listView;
    }

    /**
     * Stores nothing, so context, listView and routePlanSearch stay null. Only the other two
     * constructors prepare the task for execute.
     */
    public getStationOrLineHistoryAsyncTask(Context context) {

    }

    public getStationOrLineHistoryAsyncTask(Context context, ListView listView, int limit) {
        this.listView = listView;
        this.context = context;
        this.limit = limit;
        // This constructor and the header-view constructor create the route planner.
        routePlanSearch = RoutePlanSearch.newInstance();
    }

    public getStationOrLineHistoryAsyncTask(Context context, ListView listView, int limit, View headerView) {
        this.listView = listView;
        this.context = context;
        this.limit = limit;
        this.headerView = headerView;
        routePlanSearch = RoutePlanSearch.newInstance();
    }

    /**
     * Frees the planner and clears the field. After this call, onPreExecute and planWalkingRoute
     * have no planner to use.
     */
    public void recycleInstance() {
        routePlanSearch.destroy();
        routePlanSearch = null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Registers the listener on the planner created in the constructor, so a task built with
        // the context-only constructor has no planner here.
        routePlanSearch.setOnGetRoutePlanResultListener(routeListener);
        historyItems.clear();
        sectionAdapter = new SeparatedListAdapter(context, R.layout.history_header);
        // Search history station list

        try {
            History_LineManager hisLine = new History_LineManager(context);
            hisLine.selectedAll(5);
            // Lines come first, then stations, then POIs. Each group is sorted on its own, so the
            // list is ordered by group and newest first within each group.
            historyItems.addAll(sortBySearchTime(hisLine.selectedAll(5)));

            History_POIManager hisMger = new History_POIManager(context);
            historyItems.addAll(sortBySearchTime(hisMger.selectedPoiOrStation(5, "type_station")));
            historyItems.addAll(sortBySearchTime(hisMger.selectedPoiOrStation(5, "type_poi")));
            // Stores a reference to the same list, so getHistoryData reflects later changes to
            // historyItems.
            setHistoryData(historyItems);
            if (historyItems != null && historyItems.size() > 0) {
                // The history section and click listener are attached only when the merged list is
                // non-empty. onPostExecute attaches them again in any case.
                historyAdapter = new HistoryItemAdapter(context, historyItems, R.mipmap.icon_input_tine, true, sectionAdapter);
                sectionAdapter.addSection(context.getString(R.string.searchhistory), historyAdapter);
                listView.setAdapter(sectionAdapter);
                listView.setOnItemClickListener(new StationOrLineItemClickListener());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts as an empty list and becomes historyItems once onPreExecute runs.
     */
    List<AutoItem> historyData = new ArrayList<>();

    /**
     * Sets the history data.
     */
    private void setHistoryData(List<AutoItem> list) {
        historyData = list;
    }

    /**
     * @return the history data
     */
    public List<AutoItem> getHistoryData() {
        return historyData;
    }

    /**
     * Sorts the items by search time, newest first.
     */
    private List<AutoItem> sortBySearchTime(List<AutoItem> items) {
        // Sorts the given list in place and returns that same list.
        Collections.sort(items, new SearchTimeComparator());
        return items;
    }

    class SearchTimeComparator implements Comparator<AutoItem> {

        @Override
        public int compare(AutoItem lhs, AutoItem rhs) {
            return compareSearchTime(lhs, rhs);
        }

        /**
         * Parses both searcherTime strings as numbers and returns rhs minus lhs, truncated to int.
         * With lhs "1000" and rhs "3000" the result is 2000, so lhs sorts after rhs and newer
         * entries come first. Differences smaller than 1 count as equal, and a null lhs or null
         * lhs time gives 0.
         */
        public int compareSearchTime(AutoItem lhs, AutoItem rhs) {
            int result = 0;
            if (lhs != null && lhs.searcherTime != null) {
                result = (int) (Double.parseDouble(rhs.searcherTime) - Double.parseDouble(lhs.searcherTime));
            }
            return result;
        }

    }

    @Override
    protected List<AutoItem> doInBackground(Object... params) {
        try {
            // nearby station list
            nearbyItems = new ArrayList<>();
            if (nearbyItems != null && nearbyItems.size() > 0)
                nearbyItems.clear();
            // The current position decides below whether a nearby query is attempted at all.
            final LatLng latLng = LatLngUtil.getLatLng(context);
            double lat = latLng.latitude;
            double lng = latLng.longitude;

            // The city comes from application data under "cur_city" and is used only by the
            // network lookups.
            City mCity = (City) MyApplication.instance.getData("cur_city");
            // When isFinish reports true, the local station table is queried before any network
            // call.
            if (MyApplication.instance.isFinish()) { // Synchronize the completion of the data
                List<Station> nearbyList = null;
                StaticStationsManager sMger = new StaticStationsManager(context);
                // A coordinate of 1 or less counts as no usable location, and the method returns
                // null.
                if (lng > 1 && lat > 1) {
                    double[] pos = new double[]{lng, lat};
                    try {
                        // The position array puts longitude first. Any failure is logged and
                        // leaves the list null, which leads to the network fallback below.
                        nearbyList = sMger.selectedLimitsDistanceStation(pos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The network lookup replaces an empty or failed local result.
                    if (nearbyList == null || nearbyList.isEmpty()) {
                        NearByPoisNetWork nearbyPoisNetWork = new NearByPoisNetWork(context, mCity, 1000, lat, lng, false);
                        nearbyList = nearbyPoisNetWork.getData();
                        if (nearbyItems != null && nearbyItems.size() > 0)
                            nearbyItems.clear();
                        Station bean = null;
                        for (int i = 0; i < (nearbyList.size() > 10 ? 10 : nearbyList.size()); i++) {
                            bean = nearbyList.get(i);
                            // At most ten stations are kept. Each distance is multiplied by 1000,
                            // and the type is overwritten to "type_station", which the click
                            // listener matches on.
                            AutoItem obj = new AutoItem(bean.name, R.mipmap.location_nor, bean.id,
                                    bean.distance * 1000.0, "type_nearby");
                            obj.name = bean.name;
                            obj.pos = bean.pos;
                            obj.type = "type_station";
                            nearbyItems.add(obj);
                        }
                    } else {
                        if (nearbyItems != null && nearbyItems.size() > 0)
                            nearbyItems.clear();
                        Station bean = null;
                        // Local table results are converted exactly like the network results.
                        for (int i = 0; i < (nearbyList.size() > 10 ? 10 : nearbyList.size()); i++) {
                            bean = nearbyList.get(i);
                            AutoItem obj = new AutoItem(bean.name, R.mipmap.location_nor, bean.id,
                                    bean.distance * 1000.0, "type_nearby");
                            obj.name = bean.name;
                            obj.pos = bean.pos;
                            obj.type = "type_station";
                            nearbyItems.add(obj);
                        }
                    }

                } else {
                    return null;
                }

            } else {
                // When isFinish reports false, only the network lookup is used.
                NearByPoisNetWork nearbyPoisNetWork = new NearByPoisNetWork(context, mCity, 1000, lat, lng, false);
                List<Station> nearbyList = nearbyPoisNetWork.getData();
                if (nearbyItems != null && nearbyItems.size() > 0)
                    nearbyItems.clear();
                Station bean = null;
                for (int i = 0; i < (nearbyList.size() > 10 ? 10 : nearbyList.size()); i++) {
                    bean = nearbyList.get(i);
                    AutoItem obj = new AutoItem(bean.name, R.mipmap.location_nor, bean.id,
                            bean.distance * 1000.0, "type_nearby");
                    obj.name = bean.name;
                    obj.pos = bean.pos;
                    obj.type = "type_station";
                    nearbyItems.add(obj);
                }
            }
            // The returned list is the same object as the nearbyItems field, which onPostExecute
            // works on directly.
            return nearbyItems;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<AutoItem> autoItems) {
        super.onPostExecute(autoItems);
        // Distances are recomputed from the current location and truncated to int, replacing the
        // scaled values set in doInBackground. For example, 352.7 becomes 352.
        LatLng locationLL = LatLngUtil.getLatLng(context);
        for (int i = 0; i < nearbyItems.size(); i++) {
            double distance = DistanceUtil.getDistance(locationLL, LatLngUtil.getLatLng(nearbyItems.get(i).pos));
            nearbyItems.get(i).distance = (int) distance;
        }
        if (nearbyItems != null && nearbyItems.size() > 0) {
            // The nearby section is appended after the history section, so history rows are always
            // listed first.
            Collections.sort(nearbyItems, new SortAutoItem());
            // The nearby adapter gets -1 as its icon argument and a null section adapter, unlike
            // the history adapter.
            nearbyAdapter = new HistoryItemAdapter(context, nearbyItems, -1, true, null);
            sectionAdapter.addSection(context.getString(R.string.location), nearbyAdapter);
        }

        // The adapter and listener are set again even when there is no history, so a nearby-only
        // list still responds to clicks.
        if (sectionAdapter != null) {
            listView.setAdapter(sectionAdapter);
            listView.setOnItemClickListener(new StationOrLineItemClickListener());
        }
    }

    /**
     * Created during field initialization with this task, before any constructor body runs.
     * onPreExecute registers it on the planner.
     */
    private OnGetRoutePlanResultListener routeListener = new LineRoutePlanListener(this);

    RoutePlanSearch routePlanSearch = null;
    public List<AutoItem> nearbyItems = null;
    List<AutoItem> pendingItems = new ArrayList<>();
    public boolean isEndCalculateDistance = true;

    WalkingRoutePlanOption walkingOption = null;

    /**
     * Plans a walking route from the current location to the nearby station at pageIndex.
     */
    private void planWalkingRoute() {
        if (nearbyItems == null || nearbyItems.isEmpty())
            return;
        // pageIndex must be a valid index into nearbyItems, because the code does not check bounds
        // here.
        PlanNode mendNode = PlanNode.withLocation(LatLngUtil.getLatLng(nearbyItems.get(pageIndex).pos));
        PlanNode mStartNode = PlanNode.withLocation(LatLngUtil.getLatLng(context));
        if (walkingOption == null)
            walkingOption = new WalkingRoutePlanOption();
        // The walking route result is delivered asynchronously to routeListener.
        routePlanSearch.walkingSearch(walkingOption.from(mStartNode).to(mendNode));
    }


    /**
     * Handles clicks on the history and nearby items
     */
    public class StationOrLineItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SystemUtils.hideKeyboard(context, view);
            // The item is read from the parent's adapter position, so header rows must yield a
            // non-AutoItem or null; a null item returns before the log line reads autoItem.type.
            AutoItem autoItem = (AutoItem) parent.getItemAtPosition(position);
            if (autoItem == null)
                return;
            Log.e("autoItem.type", autoItem.type + "----" + autoItem.id);
            // Save the station to the search history and return it
            if ("type_station".equals(autoItem.type)) {
                // Stations are saved in the POI history, returned to the caller under
                // "NearByFg_STATION", and the activity is closed.
                History_POIManager hisMger = new History_POIManager(context);
                hisMger.insert(autoItem);
                Intent mIntent = new Intent();
                mIntent.putExtra("NearByFg_STATION", autoItem);
                ((Activity) context).setResult(0, mIntent);
                ((Activity) context).finish();

                /* Save the line to the search history and open its stops */
            } else if ("type_line".equals(autoItem.type)) {
                // Lines are saved in their own history table and open the stop screen. The current
                // activity stays open.
                History_LineManager hisLine = new History_LineManager(context);
                hisLine.insert(autoItem);
                BusEStopAty.startAty(context, autoItem.id);
            } else if ("type_poi".equals(autoItem.type)) {
                /* Save the POI to the search history and show it on the map */

                History_POIManager hisMger1 = new History_POIManager(context);
                hisMger1.insert(autoItem);
                // POIs are saved and then shown in NearByMapActivity, and the current activity is
                // closed.
                Intent mIntent = new Intent(context, NearByMapActivity.class);
                mIntent.putExtra("NearByFg_STATION", autoItem);
                context.startActivity(mIntent);
                ((Activity) context).finish();
            } else if (autoItem.iconId == 9) {
                Log.e("不可以", autoItem.pos[0] + "==" + autoItem.pos[1]);
                // This branch is reached only when the type matches none of the three strings. The
                // item's position and abbr are passed to BusChangeSolutionsActivity.
                BusChangeSolutionsActivity.startAty(context, autoItem.pos, autoItem.abbr);
            }
            // update recently queried
            Intent intentupdata = new Intent("action_refresh");
            // The refresh broadcast is sent for every non-null item, including one that matched no
            // branch.
            context.sendBroadcast(intentupdata);
        }
    }

    /**
     * The dialog is built once and reused. The cancleble flag only controls whether a touch
     * outside dismisses it.
     */
    public void showProgressBar(String text, boolean cancleble) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setCanceledOnTouchOutside(cancleble);
        progressDialog.setMessage(text);
        progressDialog.show();
    }

    /**
     * Has no effect if showProgressBar was never called.
     */
    public void closeProgressBar() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
