/*
 * Runs the bus search screen. initData creates the history task, the line database manager, the
 * result dialog and a city POI search, then hands text changes to HistorySearchWatcher.
 * getAutoItemAsyncTask merges local line and station matches into one list with a header row per
 * category and shows it in searchLv, then starts the city POI search, whose results come back
 * through poiListener. BusStopLineTask and StationSearchTask fill dialogItems from network lookups
 * and show them in the shared dialog. A broadcast sets needRefresh, and onResume then reloads
 * history. Static accessors let helper classes reach private state.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.util.DensityUtils;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.adapter.SearchItemAdapter;
import com.galbetra.ZhangChengTongBus.adapter.onclick.onSearchAutoItemClickListener;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseBusAsyncTask;
import com.galbetra.ZhangChengTongBus.asyncTask.HistoryRxTask;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.GetLineOrStationCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.model.HistoryAutoItem;
import com.galbetra.ZhangChengTongBus.net.connection.BusEStopNetWork;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.StationListNetWork;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClearHistoryDialogCallback;
import unnamed.DelayedHistorySearchTask;
import unnamed.FloatHeaderScrollListener;
import unnamed.HistorySearchWatcher;
import unnamed.SearchPoiResultListener;

/**
 * 搜索界面
 */
@BindLayout(R.layout.f_search_activity)
public class SearchActivity extends SearchMVP implements
        GetLineOrStationCallback {

    /**
     * Action the refresh receiver is registered for in onStart.
     */
    public static final String USER_BROD_ACTION = "user.broadcast.action";
    @Bind(R.id.et_search)
    public EditText mEtSearch;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.ll_empty)
    public LinearLayout llEmpty;
    @Bind(R.id.search_lv)
    public ListView searchLv;
    @Bind(R.id.list_header)
    public View floatLayout;
    @Bind(R.id.float_textview)
    TextView float_tv;
    @Bind(R.id.float_textview1)
    TextView float_tv1;
    @Bind(R.id.lv_history)
    public ListView lv_history;
    public SearchPresentImp presenter;
    private PoiSearch poiSearch = null;
    /**
     * Initialised to 0 and not read anywhere in this class.
     */
    private int searchMode = 0;
    public List<AutoItem> poiItems = new ArrayList<>();
    public List<AutoItem> lineItems = new ArrayList<>();
    private SearchItemAdapter adapter;
    public String keyword;
    /**
     * Line and station results from the network searches, shown in the dialog. getLineOrStation
     * clears it before each new search.
     */
    List<AutoItem> dialogItems = new ArrayList<>();
    /**
     * Gets copies of the cached stations appended in onPostExecute. It is never cleared here.
     */
    public List<AutoItem> poiResults = new ArrayList<>();
    private DialogComm dialog;
    /**
     * Passed to HistoryRxTask when it is built, and read or changed by helpers through the static
     * accessors.
     */
    private boolean historyEnabled = false;
    private Handler handler;
    /**
     * Gets the results of every searchInCity call made on poiSearch.
     */
    private OnGetPoiSearchResultListener poiListener = new SearchPoiResultListener(this);
    public List<HistoryAutoItem> historyData = new ArrayList<>();
    View historyHeader;
    HistoryRxTask historyTask;
    List<AutoItem> nearItems = new ArrayList<>();
    public List<HistoryAutoItem> pendingItems = new ArrayList<>();
    public List<HistoryAutoItem> resultItems = new ArrayList<>();
    /**
     * Lines are added here with category "3" and stations with "4". resultItems is rebuilt from
     * this list with header rows inserted.
     */
    public List<HistoryAutoItem> allHistoryItems = new ArrayList<>();
    RefreshReceiver refreshReceiver = new RefreshReceiver();
    /**
     * Opened in initData, used by BusStopLineTask to look up a line's stations, and closed in
     * onDestroy.
     */
    private StaticLinesManager linesManager;
    /**
     * Filled on the worker thread in doInBackground and read back on the UI thread in
     * onPostExecute.
     */
    private List<AutoItem> stationCache = new ArrayList<>();
    /**
     * Set to true by RefreshReceiver and checked in onResume.
     */
    private boolean needRefresh = false;

    /**
     * These five getters all return the same mContext.
     */
    public static Context getRefreshContext(SearchActivity a) { return a.mContext; }

    public static Context getStationContext(SearchActivity a) { return a.mContext; }

    public static Context getSearchContext(SearchActivity a) { return a.mContext; }

    public static Context getPoiContext(SearchActivity a) { return a.mContext; }

    public static Context getActivityContext(SearchActivity a) { return a.mContext; }

    public static boolean isHistoryEnabled(SearchActivity a) { return a.historyEnabled; }

    public static void setHistoryEnabled(SearchActivity a, boolean enabled) { a.historyEnabled = enabled; }

    public static List<AutoItem> getStationCache(SearchActivity a) { return a.stationCache; }

    public static SearchItemAdapter getAdapter(SearchActivity a) { return a.adapter; }

    public static void setAdapter(SearchActivity a, SearchItemAdapter adapter) { a.adapter = adapter; }

    /**
     * Reads searchLv, lv_history, floatLayout, llEmpty and mEtSearch, so these views must already
     * be bound when this runs.
     */
    @Override
    protected void initData() {
        super.initData();
        bindScrollListener();
        historyHeader = LayoutInflater.from(mContext).inflate(R.layout.history_top, null);
        linesManager = new StaticLinesManager(getApplicationContext());
        dialog = new DialogComm(this, dialogItems,
                DialogTypeEnum.DialogRealSearch);
        handler = new Handler();
        // The listener is attached before any search is issued. onDestroy releases the PoiSearch
        // instance.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        presenter = new SearchPresentImp(this);
        historyData.clear();
        // historyEnabled is passed by value when the task is built, so changing the field later
        // does not reach this task.
        historyTask = new HistoryRxTask(this, lv_history, R.mipmap.icon_input_tine, floatLayout, historyEnabled);
        historyTask.execute();
        // The empty view is chosen from this returned list: shown when it has no entries, hidden
        // otherwise.
        historyData = historyTask.getHistoryData();
        // 显示空界面
        if (historyData.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else
            llEmpty.setVisibility(View.GONE);
        // The watcher is attached last, after the presenter, dialog and history task it may use
        // already exist.
        mEtSearch.addTextChangedListener(new HistorySearchWatcher(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a refresh broadcast, the empty view is hidden and the history task reloads its
        // data.
        if (needRefresh){
            llEmpty.setVisibility(View.GONE);
            historyTask.getRefrshData();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(USER_BROD_ACTION);
        // Registered on each start and unregistered in onDestroy.
        registerReceiver(refreshReceiver, filter);

    }

    /**
     * 绑定滚动监听
     */
    private void bindScrollListener() {
        // FloatHeaderScrollListener gets the activity, so the scroll handling can reach the
        // floating header views.
        searchLv.setOnScrollListener(new FloatHeaderScrollListener(this));
    }






    public static boolean isRefresh = false;

    /**
     * Only records that a refresh is needed. The reload itself waits for onResume.
     */
    class RefreshReceiver extends BroadcastReceiver {

        private RefreshReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("传递广播了", "刷新");
            // Intents with any other action leave needRefresh unchanged.
            if (intent.getAction().equals(USER_BROD_ACTION)) {
                needRefresh = true;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        // Binding runs after super.onCreate and sets the @Bind fields through the generated
        // binder.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_cancel, R.id.float_textview})
    public void onClick(View view) {
        // Cancel hides the keyboard and closes the screen. The floating header asks to clear
        // history, but only when historyData is not empty.
        switch (view.getId()) {
            case R.id.tv_cancel:
                SystemUtils.hideKeyboard(mContext, view);
                finish();
                break;
            case R.id.float_textview:
                if (historyData.size() > 0) {
                    confirmClearHistory();
                }

                break;
        }
    }


    @Override
    public void getLineOrStation() {
        // Clears the previous results first, so the dialog only shows entries for the current
        // keyword. The history search is posted to run 1000 ms (1 s) after the line task starts.
        dialogItems.clear();
        new BusStopLineTask(getApplicationContext(), keyword)
                .execute();
        handler.postDelayed(new DelayedHistorySearchTask(SearchActivity.this), 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onStart, and then releases the POI search and the line
        // database helper.
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
            Log.e("销毁广播", "ok");
        }
        poiSearch.destroy();
        if (linesManager != null) {
            linesManager.closeHelper();
        }
    }

    /**
     * 清除搜索历史
     */
    private void confirmClearHistory() {
        // ClearHistoryDialogCallback handles the user's choice. The dialog has an empty title and
        // only the confirmation text.
        DialogComm dialogComm = new DialogComm(mContext,
                new ClearHistoryDialogCallback(this));
        dialogComm.show("", "确定清除历史么？");
    }


    /**
     * POI搜索线路
     */
    public class getAutoItemAsyncTask extends
            AsyncTask<Object, Integer, List<AutoItem>> {

        private Context context;
        private ListView listView;
        private String keyword;

        public getAutoItemAsyncTask(Context context, ListView listView,
                                    String keyword) {
            super();
            this.context = context;
            this.listView = listView;
            this.keyword = keyword;
        }

        /**
         * Runs on the UI thread before doInBackground. It queries the local line table
         * synchronously, using the activity's keyword rather than the task's own keyword field.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            List<AutoItem> autoItemlines = new ArrayList<>();
            try {
                // Any exception here leaves autoItemlines as the empty list created above, so no
                // lines are added.
                StaticLinesManager staticLineMgr = new StaticLinesManager(
                        context);
                autoItemlines = staticLineMgr.selectLine(SearchActivity.this.keyword);
                if (staticLineMgr != null) {
                    staticLineMgr.closeHelper();
                }
            } catch (Exception e) {
            }
            if (autoItemlines != null) {

                lineItems.clear();
                // lineItems is replaced by the returned list. The clear only empties the old list.
                lineItems = autoItemlines;
                if (lineItems.size() == 0) {
                    //没数据
                } else {
                    // Each line is copied into a HistoryAutoItem. Its category is overwritten with
                    // "3", whatever category the source had.
                    for (AutoItem autoItem : lineItems) {
                        HistoryAutoItem item = new HistoryAutoItem();
                        item.keyword = autoItem.keyword;
                        item.abbr = autoItem.abbr;
                        item.name = autoItem.name;
                        item.id = autoItem.id;
                        item.distance = autoItem.distance;
                        item.iconId = autoItem.iconId;
                        item.type = autoItem.type;
                        item.category = autoItem.category;
                        item.abbr = autoItem.abbr;
                        item.pos = autoItem.pos;
                        item.category = "3";
                        allHistoryItems.add(item);
                    }
                    //加区分
                    if (allHistoryItems.size() > 0 && allHistoryItems != null) {
                        // Inserts a header row (isTag true) each time the category differs from
                        // the row before. For example, categories [3,3,4] become [header 线路, 3, 3,
                        // header 车站, 4]. Non-adjacent repeats get a header each: [3,4,3] gets
                        // three headers. A category outside 1–5 gets a header with no title.
                        List<HistoryAutoItem> tempList = new ArrayList<>();
                        String tiitle = "";
                        tempList.clear();
                        for (HistoryAutoItem poiItem : allHistoryItems) {
                            if (!poiItem.category.equals(tiitle)) {
                                HistoryAutoItem set1 = new HistoryAutoItem();
                                if (poiItem.category.equals("1")) {
                                    set1.title = "查询历史";
                                } else if (poiItem.category.equals("2")) {
                                    set1.title = "附近站点";
                                } else if (poiItem.category.equals("3")) {
                                    set1.title = "线路";
                                } else if (poiItem.category.equals("4")) {
                                    set1.title = "车站";
                                } else if (poiItem.category.equals("5")) {
                                    set1.title = "到这里去";
                                }
                                set1.category = poiItem.category;
                                set1.isTag = true;
                                HistoryAutoItem item = poiItem;
                                tiitle = item.category;
                                tempList.add(set1);
                            }
                            tempList.add(poiItem);
                        }
                        resultItems = tempList;
                    }

                    // The adapter is created on first use and reused afterwards with a new list.
                    if (adapter == null) {
                        adapter = new SearchItemAdapter(mContext, resultItems);
                        searchLv.setAdapter(adapter);
                    } else {
                        adapter.setList(resultItems);
                    }
                }
                // The item click listener is set whenever a line list was returned, even an empty
                // one.
                searchLv.setOnItemClickListener(new onSearchAutoItemClickListener(mContext, SearchActivity.this));
            }
        }

        @Override
        protected List<AutoItem> doInBackground(Object... params) {
            try {
                StaticStationsManager staticStationMgr = new StaticStationsManager(
                        context);
                List<AutoItem> tem = staticStationMgr.selectedStation(SearchActivity.this.keyword);
                stationCache.clear();
                stationCache.addAll(tem);
            } catch (Exception e) {
                e.printStackTrace();
                List<AutoItem> tem = new ArrayList<>();
                AutoItem autoItem = new AutoItem();
                autoItem.name = SearchActivity.this.keyword;
                tem.add(autoItem);
                return tem;
            }
            return stationCache;
        }

        @Override
        protected void onPostExecute(List<AutoItem> result) {
            super.onPostExecute(result);
            if (result == null || result.size() == 0) {

            } else {
                // Stations are added after the lines already in allHistoryItems, with category
                // forced to "4". The whole list is then regrouped as in onPreExecute.
                for (AutoItem autoItem : result) {
                    HistoryAutoItem item = new HistoryAutoItem();
                    item.keyword = autoItem.keyword;
                    item.abbr = autoItem.abbr;
                    item.name = autoItem.name;
                    item.abbr = autoItem.abbr;
                    item.distance = autoItem.distance;
                    item.iconId = autoItem.iconId;
                    item.id = autoItem.id;
                    item.type = autoItem.type;
                    item.category = autoItem.category;
                    item.pos = autoItem.pos;
                    item.category = "4";
                    allHistoryItems.add(item);
                }
                List<HistoryAutoItem> tempList = new ArrayList<>();
                String tiitle = "";
                tempList.clear();
                for (HistoryAutoItem poiItem : allHistoryItems) {
                    if (!poiItem.category.equals(tiitle)) {
                        HistoryAutoItem set1 = new HistoryAutoItem();
                        if (poiItem.category.equals("1")) {
                            set1.title = "查询历史";
                        } else if (poiItem.category.equals("2")) {
                            set1.title = "附近站点";

                        } else if (poiItem.category.equals("3")) {
                            set1.title = "线路";

                        } else if (poiItem.category.equals("4")) {
                            set1.title = "车站";
                        } else if (poiItem.category.equals("5")) {
                            set1.title = "到这里去";
                        }
                        set1.category = poiItem.category;
                        set1.isTag = true;

                        HistoryAutoItem item = poiItem;
                        tiitle = item.category;
                        tempList.add(set1);
                    }
                    tempList.add(poiItem);
                }
                resultItems = tempList;
                if (adapter == null) {
                    adapter = new SearchItemAdapter(mContext, resultItems);
                    searchLv.setAdapter(adapter);
                } else {
                    adapter.setList(resultItems);
                }
                // Copies from stationCache rather than from result, so the fallback item from
                // doInBackground is not added here. poiItems is appended to and not cleared.
                for (AutoItem autoItem : stationCache) {
                    AutoItem item = new AutoItem();
                    item.pos = autoItem.pos;
                    item.name = autoItem.name;
                    item.abbr = autoItem.abbr;
                    item.id = autoItem.id;
                    item.type = "type_poi";
                    item.iconId = R.drawable.icon_station;
                    poiItems.add(item);
                }
                poiResults.addAll(poiItems);
            }
            Log.e("poi搜索", keyword);
            // The city POI search runs after the local results are shown, even when the station
            // lookup returned nothing. The search asks for the first page (pageNum 0, zero-based)
            // with 15 results per page, and its results come back through poiListener.
            if (poiSearch != null) {
                poiSearch.searchInCity((new PoiCitySearchOption()).city(
                        MyApplication.instance
                                .getCityName()).keyword(keyword).pageNum(0).pageCapacity(15));
            }
        }
    }

    /**
     * 搜车站的异步任务
     */
    public class StationSearchTask extends BaseBusAsyncTask {

        private String keyword;

        /**
         * Looks up stations over the network for the current city. onComplete receives the result
         * as a StationList.
         */
        public StationSearchTask(Context context, String keyword) {
            super(context);
            this.keyword = keyword;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object... params) {
            return new StationListNetWork(
                    context,
                    (City) MyApplication.instance.getData("cur_city"), keyword, 3, 3, true);
        }

        @Override
        public void onError(String errorMsg) {

        }

        @Override
        public void onTodo() {
        }

        @Override
        public void onComplete(Object result) {
            StationList stationList = (StationList) result;
            // The no-result toast appears only when dialogItems is also empty. If the line search
            // already added entries, no toast is shown.
            if (stationList == null || stationList.stas == null
                    || stationList.stas.isEmpty()) {
                if (dialogItems != null && dialogItems.isEmpty())
                    ToastUtil.showToast(context, R.string.no_result);
            } else {
                // Each station is appended to dialogItems as type_station, after any lines already
                // there.
                for (Station linesList : stationList.stas) {
                    AutoItem item = new AutoItem();
                    item.id = linesList.id;
                    item.name = linesList.name;
                    item.type = "type_station";
                    item.pos = linesList.pos;
                    dialogItems.add(item);
                }
                // dialogItems is emptied when a new search starts, and the dialog is refreshed with
                // the whole list collected for that search.
                dialog.showAndUpdate(dialogItems, SearchActivity.this.keyword);
            }
        }
    }

    /**
     * 搜索线路的异步任务
     */
    class BusStopLineTask extends BaseAsyncTask {

        private String keyword;

        /**
         * Looks up lines over the network for the current city and shows them in the shared
         * dialog.
         */
        public BusStopLineTask(Context context, String keyword) {
            super(context);
            this.keyword = keyword;
        }

        /**
         * Leaves out super.onPreExecute, so nothing from the base class runs before the request.
         */
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Object doInBackground(Object... params) {

            return new BusEStopNetWork(
                    context,
                    (City) MyApplication.instance.getData("cur_city"), keyword, true).getData();
        }

        @Override
        protected void onPostExecute(Object result) {
            BusEStop busDetail = (BusEStop) result;
            if (busDetail != null) {
                // If the line list is empty, the single line_home.line, when present, is used
                // instead.
                if (busDetail.line == null || busDetail.line.isEmpty()) {
                    if (busDetail.line_home != null) {
                        if (busDetail.line_home.line != null) {
                            AutoItem item = new AutoItem();
                            item.id = busDetail.line_home.line.id;
                            item.name = busDetail.line_home.line.name;
                            item.type = "type_line";
                            List<Station> stations = linesManager
                                    .selectLineStation(busDetail.line_home.line.id);
                            // The item's keyword is set to the name of the line's last station
                            // from the local table. For stations [A, B, C] it becomes "C". With no
                            // stations, the keyword stays unset.
                            if (stations != null && !stations.isEmpty()) {
                                item.keyword = stations.get(
                                        stations.size() - 1).name;
                            }
                            dialogItems.add(item);
                        }
                    }
                } else {
                    // Each returned line is appended to dialogItems as type_line. The same
                    // last-station lookup sets its keyword.
                    for (Line linesList : busDetail.line) {
                        AutoItem item = new AutoItem();
                        item.id = linesList.id;
                        item.name = linesList.name;
                        item.type = "type_line";
                        List<Station> stations = linesManager
                                .selectLineStation(linesList.id);
                        if (stations != null && !stations.isEmpty()) {
                            item.keyword = stations.get(stations.size() - 1).name;
                        }
                        dialogItems.add(item);
                    }

                }
                // Runs for any non-null result, even when no item was added. A null result shows
                // nothing.
                dialog.showAndUpdate(dialogItems, SearchActivity.this.keyword);
            }
        }
    }

    @Override
    public void loadHistory(List<HistoryRepo> repos) {
        Log.e("历史", repos.size() + "个");
    }

    @Override
    public void setHistoryVisiable(boolean isVisiable) {

    }

    @Override
    public void loadPoi(List<PoiInfo> poiResult) {

    }

    @Override
    public void setPoiVisiable(boolean isVisiable) {

    }

    @Override
    public void loadNear(List<Station> stations) {

    }

    @Override
    public void setNearVisiable(boolean isVisiable) {

    }

    @Override
    public void loadStation(List<AutoItem> stations) {
        Log.i(TAG, "loadStation: size=" + stations.size());
    }

    @Override
    public void setStationVisiable(boolean isVisiable) {

    }

    @Override
    public void loadLine(List<Line> lines, String keyword) {
        LoadingUIHelper.hideDialogForLoading();
    }

    @Override
    public void setLineVisiable(boolean isVisiable) {

    }

    @Override
    public void setEmptyVisiable(boolean isEmpty) {

    }
    @Override
    public void onBackClick(View view) {
        hideSoftInputOnBack();
        super.onBackClick(view);
    }

    /**
     * Treats the keyboard as open when the window is taller than the content view by more than
     * 50dp, and then toggles it. For example, with a 1920px window, 1100px of content and 50dp
     * equal to 150px, 1920 > 1250, so toggleSoftInput hides the shown keyboard.
     */
    private void hideSoftInputOnBack() {
        View contentView  = getWindow().getDecorView().findViewById(android.R.id.content);
        int wh = DensityUtils.getWindowHeight(this);
        Context context = mContext;
        int ch = contentView.getHeight();
        if(wh>ch+ DensityUtils.dp2px(context,50.0F)){
            InputMethodManager systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Log.i(TAG, "onBackClick: RESULT_UNCHANGED_HIDDEN");
            systemService.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                    0 );
        }
    }
}
