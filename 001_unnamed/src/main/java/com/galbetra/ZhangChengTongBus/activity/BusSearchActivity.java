/*
 * Runs the bus search screen: a text field, a history list shown at first, an auto-complete list,
 * and a results dialog. Text changes, scrolling, broadcasts and Baidu POI results are handled by
 * helper classes built with this activity; they reach its private state through the static
 * accessors. Local lookups fill the auto-complete list through getAutoItemAsyncTask, which also
 * starts a POI city search. The line and station network tasks append AutoItems to the shared
 * searchResults list, which is the same list the dialog was built with, and then show the dialog.
 * Results pile up in that list until resetAutoSearch clears it.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.AutoItemAdapter;
import com.galbetra.ZhangChengTongBus.adapter.onclick.onAutoItemClickListener;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseBusAsyncTask;
import com.galbetra.ZhangChengTongBus.asyncTask.getStationOrLineHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.GetLineOrStationCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.net.connection.BusEStopNetWork;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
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

import unnamed.BusSearchHistoryTask;
import unnamed.BusSearchKeyboardHideScrollListener;
import unnamed.BusSearchListScrollListener;
import unnamed.BusSearchPoiResultListener;
import unnamed.BusSearchTextWatcher;
import unnamed.NoRealSearchReceiver;

public class BusSearchActivity extends BaseActivity implements GetLineOrStationCallback, IValueNames {
    private ListView autoList, historyList;
    private EditText inputEdit;
    private AutoItemAdapter autoAdapter;
    private DialogComm dialog;
    private StaticLinesManager linesManager;
    private Handler handler;
    /**
     * String resource id for the screen title, read from the intent with the app name as the
     * default.
     */
    private int title;
    private String keyword;
    getStationOrLineHistoryAsyncTask historyTask;
    /**
     * Created in onCreate and released in onDestroy; its results go to poiListener.
     */
    private PoiSearch poiSearch = null;        //poi搜索模块，也可去掉地图模块独立使用
    public List<AutoItem> lineItems = new ArrayList<AutoItem>();
    public List<AutoItem> localItems = new ArrayList<AutoItem>();

    /**
     * Shared by both network tasks and the dialog; it is cleared only through resetAutoSearch.
     */
    List<AutoItem> searchResults = new ArrayList<AutoItem>();

    private BroadcastReceiver receiver = new NoRealSearchReceiver(this);
    private TextWatcher textWatcher = new BusSearchTextWatcher(this);
    private OnGetPoiSearchResultListener poiListener = new BusSearchPoiResultListener(this);

    public static ListView getHistoryList(BusSearchActivity a) {
        return a.historyList;
    }

    /**
     * Returns the value passed in, so a caller can store the keyword and use it in one expression.
     */
    public static String setKeyword(BusSearchActivity a, String keyword) {
        a.keyword = keyword;
        return keyword;
    }

    public static int getTitleRes(BusSearchActivity a) {
        return a.title;
    }

    /**
     * getContext and getHostContext both return the same context field.
     */
    public static Context getContext(BusSearchActivity a) {
        return a.context;
    }

    public static ListView getAutoList(BusSearchActivity a) {
        return a.autoList;
    }

    public static String getKeyword(BusSearchActivity a) {
        return a.keyword;
    }

    public static EditText getInputEdit(BusSearchActivity a) {
        return a.inputEdit;
    }

    public static AutoItemAdapter getAutoAdapter(BusSearchActivity a) {
        return a.autoAdapter;
    }

    public static Context getHostContext(BusSearchActivity a) {
        return a.context;
    }

    public static void resetAutoSearch(BusSearchActivity a) {
        a.searchResults.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bus_search);
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        poiSearch = PoiSearch.newInstance();
        // The listener is attached before any search is started, so results from the first search
        // are delivered.
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        // Registers the receiver for the "no_real_search" action through the base class helper;
        // onDestroy unregisters it.
        registReceiver(receiver, "no_real_search");
        title = getIntent().getIntExtra("intent_title", R.string.app_name);
        // The history task writes into historyList, so initView must have run before this point.
        historyTask = new getStationOrLineHistoryAsyncTask(this, historyList, R.mipmap.icon_input_tine);
        historyTask.execute();
        inputEdit.setHint(R.string.input_notice);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_cancel) {
            SystemUtils.hideKeyboard(context, findViewById(R.id.btn_cancel));
            finish();
        }
    }

    @Override
    protected void initView() {
        this.findViewById(R.id.btn_cancel).setOnClickListener(this);
        handler = new Handler();
        inputEdit = (EditText) this.findViewById(R.id.edt_input);
        // All typing is handled by the external watcher, which reaches this activity through the
        // static accessors.
        inputEdit.addTextChangedListener(textWatcher);
        autoList = (ListView) this.findViewById(R.id.lv_auto);
        historyList = (ListView) this.findViewById(R.id.lv_history);
        // The screen starts with history visible and the auto-complete list hidden.
        setLvAuto(View.GONE);
        setLvHistory(View.VISIBLE);
        // Kept open for the whole activity because BusEstopLineSearchTask looks up each line's
        // stations through it; onDestroy closes it.
        linesManager = new StaticLinesManager(context);
        // The dialog is built with the searchResults list itself, so items the tasks add to that
        // list are the ones it shows.
        dialog = new DialogComm(context, searchResults, DialogTypeEnum.DialogRealSearch);
        autoList.setOnScrollListener(new BusSearchListScrollListener(this));
        historyList.setOnScrollListener(new BusSearchKeyboardHideScrollListener(this));
    }

    public void setLvAuto(int visibility) {
        // Both visibility setters are no-ops after desotryItems has cleared the list references.
        if (autoList != null) {
            autoList.setVisibility(visibility);
        }
    }

    public void setLvHistory(int visibility) {
        if (historyList != null) {
            historyList.setVisibility(visibility);
        }
    }

    @Override
    protected void desotryItems() {
        autoList = null;
        historyList = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases, in turn, the POI search, the history task, the receiver, the dialog and the
        // database helper; each one except the POI search is null-checked.
        poiSearch.destroy();
        if (historyTask != null) {
            historyTask.recycleInstance();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        if (dialog != null) {
            dialog.recycleDialog();
        }
        if (linesManager != null) {
            linesManager.closeHelper();
        }
    }

    @Override
    public void getLineOrStation() {
        // Starts the line network search for the current keyword, then runs BusSearchHistoryTask
        // on the main thread one second later.
        new BusEstopLineSearchTask(context, keyword).execute();
        handler.postDelayed(new BusSearchHistoryTask(this), 1000);

    }

    /**
     * Fetches line data for one keyword in the current city and appends line items to
     * searchResults.
     */
    class BusEstopLineSearchTask extends BaseAsyncTask {
        private String keyword;

        public BusEstopLineSearchTask(Context context, String keyword) {
            super(context);
            this.keyword = keyword;
        }

        /**
         * Overridden with an empty body, so the base class's pre-execute step does not run.
         */
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Object doInBackground(Object... params) {
            return new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), keyword, true).getData();
        }

        @Override
        protected void onPostExecute(Object data) {
            BusEStop busEstop = (BusEStop) data;
            if (busEstop != null) {
                // A non-empty line list gives one item per line. Otherwise the single line_home
                // line, if present, gives one item.
                if (busEstop.line != null && !busEstop.line.isEmpty()) {
                    for (Line line : busEstop.line) {
                        AutoItem item = new AutoItem();
                        item.id = line.id;
                        item.name = line.name;
                        item.type = "type_line";
                        List<Station> stations = linesManager.selectLineStation(line.id);
                        if (stations != null && !stations.isEmpty()) {
                            // The item's keyword is the name of the last station of the line in
                            // the local database. For example, stations [A, B, C] give "C"; if the
                            // database has no stations, it stays unset.
                            item.keyword = stations.get(stations.size() - 1).name;
                        }
                        searchResults.add(item);
                    }
                } else if (busEstop.line_home != null && busEstop.line_home.line != null) {
                    AutoItem item = new AutoItem();
                    item.id = busEstop.line_home.line.id;
                    item.name = busEstop.line_home.line.name;
                    item.type = "type_line";
                    List<Station> stations = linesManager.selectLineStation(busEstop.line_home.line.id);
                    if (stations != null && !stations.isEmpty()) {
                        item.keyword = stations.get(stations.size() - 1).name;
                    }
                    searchResults.add(item);
                }
                // The dialog uses the activity's current keyword, which may have changed since
                // this task started. If the network returned null, the dialog is not shown.
                dialog.showAndUpdate(searchResults, getKeyword(BusSearchActivity.this));
            }

        }

    }

    /**
     * Searches stations by keyword in the current city and appends station items, with their
     * positions, to searchResults.
     */
    public class StationSearchTask extends BaseBusAsyncTask {
        private String keyword;

        public StationSearchTask(Context context, String keyword) {
            super(context);
            this.keyword = keyword;
        }

        @Override
        protected Object doInBackground(Object... params) {
            return new StationListNetWork(context, (City) MyApplication.instance.getData("cur_city"), keyword, 3, 3, true);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onError(String error) {

        }

        @Override
        public void onComplete(Object result) {
            StationList stations = (StationList) result;
            // When stations come back, they are appended and the dialog is refreshed. When none
            // come back, "no result" is shown only if earlier line results also left the list
            // empty.
            if (stations != null && stations.stas != null && !stations.stas.isEmpty()) {
                for (Station station : stations.stas) {
                    AutoItem item = new AutoItem();
                    item.id = station.id;
                    item.name = station.name;
                    item.type = "type_station";
                    item.pos = station.pos;
                    searchResults.add(item);

                }
                dialog.showAndUpdate(searchResults, getKeyword(BusSearchActivity.this));
            } else {
                if (searchResults != null && searchResults.isEmpty()) {
                    ToastUtil.showToast(context, R.string.no_result);
                }
            }
        }

        @Override
        public void onTodo() {
        }

    }

    /**
     * Builds the auto-complete list from the local line and station tables for the current keyword
     * and starts a POI city search alongside.
     */
    public class getAutoItemAsyncTask extends AsyncTask<Object, Integer, List<AutoItem>> {
        private Context context;
        private ListView listView;
        private int iconRes;

        public getAutoItemAsyncTask(Context context, ListView listView, int iconRes) {
            this.context = context;
            this.listView = listView;
            this.iconRes = iconRes;
        }

        @Override
        protected List<AutoItem> doInBackground(Object... params) {
            List<AutoItem> result = new ArrayList<AutoItem>();
            StaticLinesManager manager = null;
            try {
                manager = new StaticLinesManager(context);
                result = manager.selectLine(getKeyword(BusSearchActivity.this));
                // The line helper is closed before the station lookup; the station results are
                // appended after the line results.
                if (manager != null) {
                    manager.closeHelper();
                }
                StaticStationsManager stationsManager = new StaticStationsManager(context);
                List<AutoItem> items = stationsManager.selectedStation(getKeyword(BusSearchActivity.this));
                result.addAll(items);
            } catch (Exception e) {
                e.printStackTrace();
                result = new ArrayList<AutoItem>();
                AutoItem i = new AutoItem();
                i.name = getKeyword(BusSearchActivity.this);
                result.add(i);
            } finally {
                // Because this runs in finally, the POI city search starts after every local
                // lookup, even a failed one. It asks for the first page of up to 15 results, which
                // arrive through poiListener.
                if (poiSearch != null) {
                    PoiCitySearchOption option = new PoiCitySearchOption().city(MyApplication.instance.getCityName())
                            .keyword(getKeyword(BusSearchActivity.this)).pageNum(0).pageCapacity(15);
                    poiSearch.searchInCity(option);
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(List<AutoItem> items) {
            super.onPostExecute(items);
            if (items != null) {
                // The previous list is emptied before the field is pointed at the new one, so the
                // adapter holds either the new list or an empty one.
                localItems.clear();
                localItems = items;
                // The adapter is created on the first result and reused after that. The item click
                // listener is set again on every update.
                if (getAutoAdapter(BusSearchActivity.this) == null) {
                    autoAdapter = new AutoItemAdapter(context, localItems, getKeyword(BusSearchActivity.this));
                    listView.setAdapter(getAutoAdapter(BusSearchActivity.this));
                } else {
                    getAutoAdapter(BusSearchActivity.this).setList(localItems, getKeyword(BusSearchActivity.this));
                }
                listView.setOnItemClickListener(new onAutoItemClickListener(context, BusSearchActivity.this));
            }
        }
    }

}
