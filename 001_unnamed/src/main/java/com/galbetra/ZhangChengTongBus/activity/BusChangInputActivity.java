/*
 * Input screen for choosing one end of a bus transfer route: the user picks the current location,
 * a hot station, a point from a map screen, a saved history entry or an autocomplete match. Typed
 * text drives getAutoItemAsyncTask, which queries the local station table and also starts a city
 * POI search, and showStations merges those results into one list. Helper classes reach private
 * state through the static accessors at the bottom. Every choice ends in finishWithResult, which
 * returns the station under the result code changeType; some paths also call
 * StartChangeUntil.matchStartChange with the from/to stations and isFor.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.AutoItemAdapter;
import com.galbetra.ZhangChengTongBus.adapter.ChangeStationAdapter;
import com.galbetra.ZhangChengTongBus.adapter.ChangeStationHistoryAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.AddHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.untils.PoiGeoPointUtil;
import com.galbetra.ZhangChengTongBus.untils.StartChangeUntil;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.galbetra.SearchHistory;

import java.util.ArrayList;
import java.util.List;

import unnamed.PoiSearchResultListener;
import unnamed.ChangeStationItemClickListener;
import unnamed.KeyboardHideScrollListener;
import unnamed.KeyboardHideOnIdleListener;
import unnamed.AutoCompleteTextWatcher;
import unnamed.AutoItemClickListener2;

/**
 * 换乘-输入页面
 */
public class BusChangInputActivity extends BaseActivity {
    private EditText inputEdit;
    private ListView historyList, autoList;
    private View tabLayout;//layout_tab
    /**
     * True when no destination was passed in; otherwise copied from the "intent_IS_FOR" extra,
     * which defaults to false. It is handed unchanged to the map screen and to matchStartChange.
     */
    private boolean isFor;
    private ChangeStation fromStation, toStation;
    private String fromName;
    /**
     * Which end is being chosen: it is the request code for the map screen and the result code
     * returned to the caller. It defaults to 33, and onActivityResult handles only 33 and 34.
     */
    private int changeType;
    private History_POIManager historyManager;
    private List<AutoItem> historyItems = new ArrayList<>();
    private ChangeStationHistoryAdapter historyAdapter;
    private ChangeStationAdapter stationAdapter;
    /**
     * Rows shown in the autocomplete list. showStations may replace this reference with another
     * list, so read it fresh instead of keeping it.
     */
    private List<ChangeStation> stations = new ArrayList<>();
    private PoiSearch poiSearch = null;

    private OnGetPoiSearchResultListener poiSearchListener = new PoiSearchResultListener(this);
    private TextWatcher textWatcher = new AutoCompleteTextWatcher(this);
    /**
     * The hot-station dialog currently on screen, kept so a second open can dismiss the first.
     */
    private AlertDialog dialog = null;
    private AdapterView.OnItemClickListener dialogItemListener = new AutoItemClickListener2(this);

    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bus2change_input);
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void initData() {
        // loadHistory sets an adapter on historyList, which initView assigns, so initView must run
        // before this method.
        Intent intent = getIntent();
        changeType = intent.getIntExtra("intent_change_type", 33);
        fromStation = (ChangeStation) intent.getSerializableExtra("intent_change_from");
        if (fromStation != null)
            fromName = fromStation.name;
        toStation = (ChangeStation) intent.getSerializableExtra("intent_change_to");
        Log.e("oaoa", toStation + "toStation");
        // Without a destination, isFor is forced to true and the extra is ignored.
        if (toStation != null)
            isFor = intent.getBooleanExtra("intent_IS_FOR", false);
        else isFor = true;

        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
        loadHistory();
    }



    /**
     * Appends stationList to stations, except that entries of type STATION are kept ahead of MAP
     * entries. If the list already starts with MAP, the new rows go in front. Example: stations
     * [MAP A] plus new [STATION S] gives [S, A]; stations [STATION S] plus [MAP A] gives [S, A].
     * Nothing here clears stations first, so each call adds to what the list already holds.
     */
    private void showStations(List<ChangeStation> stationList, String key)
    {
        if (stations.isEmpty() || stationList.isEmpty())
        {
            stations.addAll(stationList);
        }
        else
        {
            if (stations.get(0).type == Change.ChangeType.STATION)
                stations.addAll(stationList);
            else if (stations.get(0).type == Change.ChangeType.MAP){
                // Builds the merged list inside the caller's list and adopts it. Old entries are
                // copied before clear() empties the old list object.
                stationList.addAll(stations);
                stations.clear();
                stations = stationList;
            }

        }
        // The adapter is created once; later calls hand it the possibly replaced list so it does
        // not keep showing the old object.
        if (stationAdapter == null) {
            stationAdapter = new ChangeStationAdapter(context, stations, key);
            autoList.setAdapter(stationAdapter);
            autoList.setOnItemClickListener(new StationItemClickListener());
        } else {
            stationAdapter.setList(stations,key);
            stationAdapter.notifyDataSetChanged();
        }
    }

    private void loadHistory() {
        // Reloads every saved history row on each call and swaps it into the existing adapter
        // after the first time.
        historyItems = getHistoryManager().selectedAll();
        if (historyAdapter == null) {
            historyAdapter = new ChangeStationHistoryAdapter(context, historyItems);
            historyList.setAdapter(historyAdapter);
            historyList.setOnItemClickListener(new ChangeStationItemClickListener(this));
        } else {
            historyAdapter.setList(historyItems);
        }
    }

    @Override
    protected void initView() {
        setOnBaseClickListener(R.id.btn_location,R.id.btn_station,R.id.btn_map,R.id.btn_sure);
        inputEdit= (EditText) findViewById(R.id.edt_input);
        inputEdit.addTextChangedListener(textWatcher);
        tabLayout = findViewById(R.id.layout_tab);
        historyList = (ListView) findViewById(R.id.lv_change_history);
        autoList = (ListView) findViewById(R.id.lv_change_auto);
        autoList.setOnScrollListener(new KeyboardHideScrollListener(this));
        historyList.setOnScrollListener(new KeyboardHideOnIdleListener(this));
        setAutoVisible(false);
    }

    /**
     * Shows either the autocomplete list alone, or the history list with the tab bar, never both.
     */
    private void setAutoVisible(boolean autoListVisible) {
        if (autoListVisible) {
            autoList.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        } else {
            autoList.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the history manager lazily on first use and reuses it afterwards.
     */
    private History_POIManager getHistoryManager() {
        if (historyManager != null) return historyManager;
        historyManager = new History_POIManager(context);
        return historyManager;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_left:
                SystemUtils.hideKeyboard(context, findViewById(R.id.title_left));
                break;
            case R.id.btn_location:
                SystemUtils.hideKeyboard(context, findViewById(R.id.btn_location));
                // Wraps the current GPS point as a station labelled with the current-location
                // string.
                ChangeStation station2 = new ChangeStation(getString(R.string.curr_location),
                        PoiGeoPointUtil.getLocationGeoPoint(context));
                // finish() only marks the activity to close, so the matchStartChange call below
                // still runs.
                finishWithResult(changeType, station2);
                StartChangeUntil.matchStartChange(context, changeType, station2, fromStation, toStation, isFor);
                break;
            case R.id.btn_station:
                showHotDialog();
                break;
            case R.id.btn_map:
                // Passes the same type, endpoints and isFor on to the map screen. Its reply comes
                // back through onActivityResult with changeType as the request code.
                Intent intent2 = new Intent(context, BusChangeMapAddActivity.class);
                intent2.putExtra("intent_change_result_type", changeType);
                intent2.putExtra("intent_change_from", fromStation);
                intent2.putExtra("intent_change_to", toStation);
                intent2.putExtra("intent_IS_FOR", isFor);
                startActivityForResult(intent2, changeType);
                break;
        }
    }

    /**
     * Relays the station picked on the map screen as this screen's own result. A null intent, such
     * as after the user backs out of the map, leaves this screen open.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case 33:
                if (intent != null) {
                    ChangeStation changeStation = (ChangeStation) intent
                            .getSerializableExtra("intent_station");
                    finishWithResult(changeType, changeStation);
                }
                break;
            case 34:
                if (intent != null) {
                    ChangeStation changeStation = (ChangeStation) intent
                            .getSerializableExtra("intent_station");
                    finishWithResult(changeType, changeStation);
                }
                break;
        }
    }

    /**
     * Handles a tap on an autocomplete row. It records the station in history as "type_station" or
     * "type_poi", returns it to the caller and then starts matchStartChange.
     */
    class StationItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SystemUtils.hideKeyboard(context,view);
            ChangeStation station = (ChangeStation) parent.getAdapter().getItem(position);
            if(station==null) return ;
            AutoItem item = new AutoItem();
            item.id = station.id;
            item.name = station.name;
            item.pos = station.pos;
            // The station's addr is stored in the item's abbr field.
            item.abbr = station.addr;
            if (station.type == Change.ChangeType.STATION) {
                item.type = "type_station";
            } else {
                item.type = "type_poi";
            }
            // History is written on a background task, so the activity can finish before the row
            // is stored.
            new AddHistoryAsyncTask(context, item,item.type).execute();
            finishWithStation(BusChangInputActivity.this,getChangeType(BusChangInputActivity.this),station);
            finish();

            StartChangeUntil.matchStartChange(context, getChangeType(BusChangInputActivity.this), station,
                    getFromStation(BusChangInputActivity.this), getToStation(BusChangInputActivity.this), isForFlag(BusChangInputActivity.this));
        }
    }

    /**
     * Lists the hot station names cached under "key_hot" in the application. If nothing is cached,
     * it shows a toast instead of the dialog.
     */
    private void showHotDialog() {
        SearchHistory hot = (SearchHistory) MyApplication.instance.getData("key_hot");
        if (hot == null || hot.stas == null) {
            ToastUtil.showToast(context, R.string.no_info);
        } else {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            // show() runs before setContentView because AlertDialog installs its own content when
            // first shown, which would replace a layout set earlier.
            dialog = new AlertDialog.Builder(context).create();
            dialog.show();
            View layout = getLayoutInflater().inflate(R.layout.dialog_change_poi, null);
            List<AutoItem> list = new ArrayList<>();
            for (int i = 0; i < hot.stas.length; i++) {
                AutoItem item = new AutoItem();
                // Hot entries carry only a name: keyword and name are the same string, with no
                // position or id.
                item.keyword = hot.stas[i];
                item.name = item.keyword;
                list.add(item);
            }
            AutoItemAdapter adapter = new AutoItemAdapter(context, list);
            ListView lvDialog = (ListView) layout.findViewById(R.id.lv_poi);
            lvDialog.setAdapter(adapter);
            lvDialog.setOnItemClickListener(dialogItemListener);

            dialog.setContentView(layout);
        }
    }

    /**
     * Looks up one typed keyword. It runs a local station query and a city POI search whose
     * results reach poiSearchListener separately.
     */
    public class getAutoItemAsyncTask extends BaseAsyncTask {
        String keyword;

        public getAutoItemAsyncTask(Context context, String keyword) {
            super(context);
            this.keyword = keyword;
        }

        @Override
        protected List<ChangeStation> doInBackground(Object... params) {
            List<ChangeStation> list = new ArrayList<>();
            try {
                // The local station table is queried only once the application reports isFinish().
                // Until then, and after any exception, the returned list stays empty.
                if (MyApplication.instance.isFinish())  {
                    StaticStationsManager staticManager = new StaticStationsManager(context);
                    list = staticManager.selectedChangeStation(keyword);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Sits in finally so the POI search starts whether or not the local query
                // succeeded. It asks for the first page of up to 15 results in the application's
                // current city.
                if (poiSearch != null)
                    poiSearch.searchInCity((new PoiCitySearchOption())
                                .city(MyApplication.instance.getCityName())
                                .keyword(keyword).pageNum(0).pageCapacity(15));
            }
            return list;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            List<ChangeStation> list = (List<ChangeStation>) result;
            // A null result hides the autocomplete list. An empty list still passes through
            // showStations and makes the list visible.
            if (list == null || list.size() < 0) {
                setAutoVisible(false);
                return;
            }
            updateStationList(BusChangInputActivity.this,list, keyword);
            setAutoVisible(true);
        }
    }


    /**
     * The static accessors below let helper classes outside this class read and drive private
     * state. The four Context getters all return the same context field.
     */
    public static void finishWithStation(BusChangInputActivity activity, int changeType, ChangeStation station) {
        activity.finishWithResult(changeType,station);
    }

    public static void updateStationList(BusChangInputActivity activity, List list, String keyword){
        activity.showStations(list,keyword);
    }

    public static Context getHostContext(BusChangInputActivity activity) {
        return activity.context;
    }

    public static ChangeStation getFromStation(BusChangInputActivity activity) {
        return activity.fromStation;
    }

    public static ChangeStation getToStation(BusChangInputActivity activity) {
        return activity.toStation;
    }

    public static boolean isForFlag(BusChangInputActivity activity) {
        return activity.isFor;
    }

    public static ListView getAutoList(BusChangInputActivity activity) {
        return activity.autoList;
    }

    public static void setAutoListVisible(BusChangInputActivity activity, boolean flag) {
        activity.setAutoVisible(flag);
    }

    public static int getChangeType(BusChangInputActivity activity) {
        return activity.changeType;
    }

    public static Context getActiveContext(BusChangInputActivity activity) {
        return activity.context;
    }

    public static EditText getInputEdit(BusChangInputActivity activity) {
        return activity.inputEdit;
    }

    public static ListView getHistoryList(BusChangInputActivity activity) {
        return activity.historyList;
    }

    public static Context getOwnerContext(BusChangInputActivity activity) {
        return activity.context;
    }

    public static Context getCurrentContext(BusChangInputActivity activity) {
        return activity.context;
    }

    public static List getStations(BusChangInputActivity activity) {
        return activity.stations;
    }

    /**
     * The result code is changeType, not RESULT_OK, so callers must tell the outcome apart by that
     * value. The station travels in the "intent_station" extra.
     */
    private void finishWithResult(int changeType, ChangeStation result){
        Intent intent = new Intent();
        intent.putExtra("intent_station", result);
        setResult(changeType, intent);
        finish();
    }
}
