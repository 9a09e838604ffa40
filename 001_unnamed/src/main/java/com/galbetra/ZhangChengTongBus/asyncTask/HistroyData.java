package com.galbetra.ZhangChengTongBus.asyncTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.galbetra.ZhangChengTongBus.adapter.NesHistoryItemAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.model.HistoryAutoItem;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.HistoryDistanceCallback;

/**
 * State of the history list under a search box: the rows shown (history, then nearby stations,
 * each group led by a title row), the floating group title, and the walking distances measured
 * one item after another from the current location.
 */
public class HistroyData {
    /**
     * Items whose walking distance is measured, in turn from currentIndex.
     */
    public List<AutoItem> items = new ArrayList<>();
    /**
     * Has no default and stays null until it is assigned.
     */
    public List<AutoItem> nearbyItems;
    /**
     * The history rows last read from the history tables.
     */
    public List<AutoItem> historyCache = new ArrayList<>();
    public List<HistoryAutoItem> displayItems = new ArrayList<>();
    public NesHistoryItemAdapter adapter;
    public boolean isEndCalculateDistance = true;
    private final List<AutoItem> autoItems = new ArrayList<>();
    private final Context context;
    private final View inputView;
    private final View floatLayout;
    private boolean floatShown;
    /**
     * An index into items. At 0, startRoutePlan opens the progress dialog for the whole chain.
     */
    private int currentIndex;
    private RoutePlanSearch routeSearch;
    private ProgressDialog progressDialog;

    public HistroyData(Context context, View inputView, View floatLayout) {
        this.context = context;
        this.inputView = inputView;
        this.floatLayout = floatLayout;
    }

    public static Context getContext(HistroyData data) {
        return data.context;
    }

    public static View getInputView(HistroyData data) {
        return data.inputView;
    }

    public static View getFloatLayout(HistroyData data) {
        return data.floatLayout;
    }

    public static boolean isFloatShown(HistroyData data) {
        return data.floatShown;
    }

    public static void setFloatShown(HistroyData data, boolean shown) {
        data.floatShown = shown;
    }

    /**
     * The rows of the list before title rows are added.
     */
    public static List<AutoItem> getAutoItems(HistroyData data) {
        return data.autoItems;
    }

    public static int getCurrentIndex(HistroyData data) {
        return data.currentIndex;
    }

    /**
     * Returns the old value and then advances; for example, an index of 2 returns 2 and leaves 3.
     */
    public static int postIncrementIndex(HistroyData data) {
        return data.currentIndex++;
    }

    /**
     * Re-reads the line and station history (five of each) into cache and appends it to the rows.
     */
    public static void updateHistory(HistroyData data, List<AutoItem> cache) {
        // The cache is cleared first, but autoItems is only appended to, so each call adds the
        // history rows again unless the caller empties autoItems.
        cache.clear();
        // Up to five lines and then up to five stations, so at most ten rows, with lines first.
        cache.addAll(new History_LineManager(data.context).selectedAll(5));
        cache.addAll(new History_POIManager(data.context).selectedPoiOrStation(5, "type_station"));
        for (AutoItem item : cache) {
            item.category = "1";
        }
        data.autoItems.addAll(cache);
    }

    /**
     * Plans the walk from the current location to the item at currentIndex; HistoryDistanceCallback
     * stores the distance and plans the next one.
     */
    public static void startRoutePlan(HistroyData data) {
        // The search and its listener are created once and reused for every item in the chain.
        if (data.routeSearch == null) {
            data.routeSearch = RoutePlanSearch.newInstance();
            data.routeSearch.setOnGetRoutePlanResultListener(new HistoryDistanceCallback(data));
        }
        // Shown only for the first item, so one dialog covers the whole chain; the last argument
        // lets the user cancel it.
        if (data.currentIndex == 0) {
            data.progressDialog = ProgressDialog.show(data.context, "", "正在计算距离...", true, true);
        }
        // The start point is re-read from the current location for every item.
        PlanNode from = PlanNode.withLocation(LatLngUtil.getLatLng(data.context));
        // currentIndex must be below items.size(), so the callback has to stop the chain before it
        // goes past the end.
        PlanNode to = PlanNode.withLocation(LatLngUtil.getLatLng(data.items.get(data.currentIndex).pos));
        data.routeSearch.walkingSearch(new WalkingRoutePlanOption().from(from).to(to));
    }

    public void closeProgressBar() {
        // Does nothing if no dialog was ever shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
