/*
 * Loads the station search history for a picker screen, gathers up to ten nearby stations, and
 * starts a walking-route search to one of them. onPreExecute runs on the UI thread and does three
 * things: it creates the route planner, reads the saved history, and shows that history as a
 * section of the list. doInBackground fills nearbyItems, either from the local station table or
 * from a network lookup. onPostExecute then resets pageIndex and plans a route to the first nearby
 * item; the result goes to the StationRoutePlanListener built with this task. A click on a history
 * item saves it according to historyType, broadcasts a refresh and closes the hosting activity.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.HistoryItemAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.NearbyType;
import com.galbetra.ZhangChengTongBus.net.connection.NearByPoisNetWork;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.widget.SeparatedListView.SeparatedListAdapter;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;

import unnamed.StationRoutePlanListener;

/**
 * Loads the station search history and the nearby stops
 */
public class getStationHistoryAsyncTask extends AsyncTask<Object, Integer, List<AutoItem>> implements IValueNames {

    private Context context;
    private ListView listView;
    private HistoryItemAdapter stationAdapter;
    private HistoryItemAdapter historyAdapter;
    private SeparatedListAdapter sectionAdapter;
    private ProgressDialog progressDialog;
    /**
     * Holds the rows of the history section; it is rebuilt from the history database each time
     * onPreExecute runs.
     */
    private List<AutoItem> historyItems;
    /**
     * Chooses what a click does, and is also the shared-preferences key for the clicked name. The
     * click listener acts on three values: "history_station", "history_change_from" and
     * "history_change_to".
     */
    private String historyType;
    private int limit;
    /**
     * Index into nearbyItems of the station whose walking route is planned next. onPostExecute
     * resets it and nextPageIndex advances it.
     */
    private int pageIndex;

    /**
     * These static accessors let code outside this class read and change the task's private state,
     * such as the adapters, the list view and pageIndex.
     */
    public static Context getContext(getStationHistoryAsyncTask getStationHistoryAsyncTask) {
        return getStationHistoryAsyncTask.context;
    }

    public static HistoryItemAdapter setStationAdapter(getStationHistoryAsyncTask getStationHistoryAsyncTask, HistoryItemAdapter stationAdapter) {
        getStationHistoryAsyncTask.stationAdapter = stationAdapter;
        return stationAdapter;
    }

    public static int getPageIndex(getStationHistoryAsyncTask getStationHistoryAsyncTask) {
        return getStationHistoryAsyncTask.pageIndex;
    }

    /**
     * Post-increment returns the old value. When pageIndex is 0, the call returns 0 and leaves the
     * field at 1.
     */
    public static int nextPageIndex(getStationHistoryAsyncTask getStationHistoryAsyncTask) {
        return getStationHistoryAsyncTask.pageIndex++;
    }

    public static void startWalkingRoute(getStationHistoryAsyncTask getStationHistoryAsyncTask) {
        getStationHistoryAsyncTask.planWalkingRoute();
    }

    public static HistoryItemAdapter getStationAdapter(getStationHistoryAsyncTask getStationHistoryAsyncTask) {
        return getStationHistoryAsyncTask.stationAdapter;
    }

    public static SeparatedListAdapter getSectionAdapter(getStationHistoryAsyncTask getStationHistoryAsyncTask) {
        return getStationHistoryAsyncTask.sectionAdapter;
    }

    public static ListView getListView(getStationHistoryAsyncTask getStationHistoryAsyncTask) {
        return getStationHistoryAsyncTask.listView;
    }

    /**
     * Stores references only. The route planner and adapters are created later in onPreExecute, so
     * planWalkingRoute cannot run before execute.
     */
    public getStationHistoryAsyncTask(Context context, ListView listView, int limit, String historyType) {
        this.listView = listView;
        this.context = context;
        this.limit = limit;
        this.historyType = historyType;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // A new planner is made on each run and given the listener created during field
        // initialization.
        routePlanSearch = RoutePlanSearch.newInstance();
        routePlanSearch.setOnGetRoutePlanResultListener(routeListener);

        historyItems = new ArrayList<>();
        // A new sectioned adapter per run, so sections from an earlier run are not carried over.
        sectionAdapter = new SeparatedListAdapter(context, R.layout.history_header);

        // Search history stop list
        try {
            History_POIManager hisMger = new History_POIManager(context);
            historyItems = hisMger.selectedAll(5);
            // The history section, adapter and click listener are set only when the query returns
            // a non-empty list. With no history, the list view keeps whatever adapter it had
            // before.
            if (historyItems != null && historyItems.size() > 0) {
                historyAdapter = new HistoryItemAdapter(context, historyItems, R.mipmap.icon_input_tine, true, sectionAdapter);
                sectionAdapter.addSection(context.getString(R.string.history), historyAdapter);
                listView.setAdapter(sectionAdapter);
                listView.setOnItemClickListener(new HistoryItemClickListener());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected List<AutoItem> doInBackground(Object... params) {
        try {
            // nearby stop List
            nearbyItems = new ArrayList<>();
            if (nearbyItems != null && nearbyItems.size() > 0)
                nearbyItems.clear();
            // The current position is read here. Its latitude and longitude decide below whether a
            // usable location exists.
            final LatLng latLng = LatLngUtil.getLatLng(context);
            double lat = latLng.latitude;
            double lng = latLng.longitude;

            // The city is read from application data under "cur_city" and is passed only to the
            // network lookups.
            City defaultCity = (City) MyApplication.instance.getData("cur_city");
            // When isFinish reports true, the local station table is tried first. Otherwise the
            // code goes straight to the network lookup.
            if (MyApplication.instance.isFinish()) { // Synchronize the completion of the data
                List<Station> nearbyList = null;
                StaticStationsManager sMger = new StaticStationsManager(context);
                // If either coordinate is 1 or less, the location is treated as unusable and no
                // nearby query is made.
                if (lng > 1 && lat > 1) {
                    double[] pos = new double[]{lng, lat};
                    try {
                        // The position array puts longitude first, then latitude. A failing query
                        // is logged and leaves nearbyList null, which triggers the network
                        // fallback.
                        nearbyList = sMger.selectedLimitsDistanceStation(pos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The network lookup is used when the local table returned nothing or threw an
                    // error.
                    if (nearbyList == null || nearbyList.isEmpty()) {
                        NearByPoisNetWork nearbyPoisNetWork = new NearByPoisNetWork(context, defaultCity, 1000, lat, lng, false);
                        nearbyList = nearbyPoisNetWork.getData();
                        if (nearbyItems != null && nearbyItems.size() > 0)
                            nearbyItems.clear();
                        Station bean = null;
                        // At most ten entries are read, capped at the list size, so a result
                        // with fewer than ten stations gives that many items.
                        for (int i = 0; i < (nearbyList.size() > 10 ? 10 : nearbyList.size()); i++) {
                            bean = nearbyList.get(i);
                            // The distance is scaled by 1000, so 0.35 becomes 350.0. The type
                            // passed to the constructor is then replaced by "type_station", which
                            // every nearby item ends up carrying.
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
                        // Local table results go through the same at-most-ten conversion as the
                        // network results.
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
                    // The task returns null here. nearbyItems is still the empty list created
                    // above, so onPostExecute finds nothing to route to.
                    return null;
                }

            } else {
                // This branch skips the local table entirely and uses the city-based network
                // lookup.
                NearByPoisNetWork nearbyPoisNetWork = new NearByPoisNetWork(context, defaultCity, 1000, lat, lng, false);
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
            // The method returns the same list object that planWalkingRoute later reads through
            // the field.
            return nearbyItems;
        } catch (Exception e) {
            // If an exception occurs, null is returned. nearbyItems keeps whatever items were
            // added before the failure.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<AutoItem> autoItems) {
        super.onPostExecute(autoItems);
        // Routing starts again from the first nearby station. The returned list is not used; route
        // planning reads the nearbyItems field instead.
        pageIndex = 0;
        planWalkingRoute();
    }

    RoutePlanSearch routePlanSearch = null;
    public List<AutoItem> nearbyItems = null;
    public boolean isEndCalculateDistance = true;

    WalkingRoutePlanOption walkingOption = null;

    /**
     * Plans a walking route from the current location to the nearby stop at pageIndex.
     */
    private void planWalkingRoute() {
        // Nothing is planned when there are no nearby items, for example after an unusable
        // location.
        if (nearbyItems == null || nearbyItems.isEmpty())
            return;
        // Callers must keep pageIndex below nearbyItems.size(), because the item is fetched
        // without a bounds check.
        PlanNode mEndNode = PlanNode.withLocation(LatLngUtil.getLatLng(nearbyItems.get(pageIndex).pos));
        PlanNode mStartNode = PlanNode.withLocation(LatLngUtil.getLatLng(context));
        // One option object is reused. Each call replaces its start and end nodes before
        // searching.
        if (walkingOption == null)
            walkingOption = new WalkingRoutePlanOption();
        // The search runs asynchronously, and its result arrives in routeListener.
        routePlanSearch.walkingSearch(walkingOption.from(mStartNode).to(mEndNode));
    }

    /**
     * The field initializer runs during construction, so the listener exists before onPreExecute
     * registers it.
     */
    private OnGetRoutePlanResultListener routeListener = new StationRoutePlanListener(this);


    /**
     * Handles clicks on the history items
     */
    public class HistoryItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SystemUtils.hideKeyboard(context, view);
            AutoItem autoItem = null;
            // When the adapter has exactly two view types, the clicked row is read directly.
            // Otherwise only view types 1 and 2 yield an item, and any other row leaves autoItem
            // null, so the click is ignored.
            int viewType = parent.getAdapter().getItemViewType(position);
            if (parent.getAdapter().getViewTypeCount() == 2) {
                ListView listView = (ListView) parent;
                autoItem = (AutoItem) listView.getItemAtPosition(position);
            } else {
                switch (viewType) {
                    case 1:
                        ListView listView = (ListView) parent;
                        autoItem = (AutoItem) listView.getItemAtPosition(position);
                        break;
                    case 2:
                        ListView listView2 = (ListView) parent;
                        autoItem = (AutoItem) listView2.getItemAtPosition(position);
                }
            }
            if (autoItem != null) {
                // The clicked name is saved under the historyType key before the branch runs,
                // whatever historyType is.
                SharedPreUtil.putStringValue(context, historyType, autoItem.name);
                // Write the search history database
                if ("history_station".equals(historyType)) {
                    // In station mode, the item is returned to the calling activity under
                    // "NearByFg_STATION" and then written to the history database.
                    Intent mIntent = new Intent();
                    mIntent.putExtra("NearByFg_STATION", autoItem);
                    ((Activity) context).setResult(0, mIntent);
                    History_POIManager hisMger = new History_POIManager(context);
                    hisMger.insert(autoItem);
                } else if ("history_change_from".equals(historyType)) {
                    // In both route modes, the name is handed to the shared BusFragment instance
                    // as the start or end point.
                    BusFragment.instance.setChange(NearbyType.FROM, autoItem.name);
                } else if ("history_change_to".equals(historyType)) {
                    BusFragment.instance.setChange(NearbyType.TO, autoItem.name);
                }
                // Update the recently queried
                Intent intentupdata = new Intent("action_refresh");
                // Every handled click broadcasts "action_refresh" and then finishes the hosting
                // activity, so context must be an Activity.
                context.sendBroadcast(intentupdata);
                ((Activity) context).finish();
            }
        }
    }

    /**
     * The dialog is created on first use and reused afterwards. The cancleble flag only controls
     * whether a touch outside dismisses it.
     */
    public void showProgressBar(String text, boolean cancleble) {
        if (progressDialog == null)
            progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setCanceledOnTouchOutside(cancleble);
        progressDialog.setMessage(text);
        progressDialog.show();
    }

    /**
     * Only dismisses the dialog. Calling this before showProgressBar does nothing.
     */
    public void closeProgressBar() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

}
