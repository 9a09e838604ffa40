/*
 * Runs the search screen. initData hides every result section, creates one backing list and
 * adapter per section, builds the presenter and asks it for history and nearby stations, then
 * reruns the line, station and POI queries on every text change. The load callbacks replace a
 * list's contents in place and notify its adapter, and the set...Visiable methods show or hide
 * each section. Clicks in the station, line, nearby, POI and POI-station lists all follow one
 * order: record the choice in history, wrap it in a HistoryRepo with the current keyword, pass it
 * to changeRequestData, then to ActivityCommon's HistoryClickEvent.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.util.DensityUtils;
import com.galbetra.ZhangChengTongBus.AAModule.Search.Adp.AutoItemAdp;
import com.galbetra.ZhangChengTongBus.AAModule.Search.Adp.HistoryAdp;
import com.galbetra.ZhangChengTongBus.AAModule.Search.Adp.NearAdp;
import com.galbetra.ZhangChengTongBus.AAModule.Search.Adp.PoiAdp;
import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.adapter.AutoItemAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.ZhangChengTongBus.interfaces.DialogOperatCallback2;
import com.galbetra.ZhangChengTongBus.untils.ActivityCommon;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索框
 */
@BindLayout(R.layout.f_search_aty)
public class SearchAty extends SearchMVP{

    @Bind(R.id.sl_view)
    NestedScrollView mSlView;
    /**
     * Backing list for historyAdapter. loadHistory refills this same instance, and the history
     * click handler indexes into it by row position.
     */
    public List<HistoryRepo> historyList;
    private HistoryAdp historyAdapter;

    @Bind(R.id.lv_history)
    ListView mLvHistory;
    @Bind(R.id.ll_history)
    LinearLayout mLlHistory;


    /**
     * Backs nearAdapter. loadNear refills it in place, and the nearby click handler reads stations
     * from it by position.
     */
    List<Station> nearList;
private NearAdp nearAdapter;
    @Bind(R.id.lv_near)
    ListView mLvNear;
    /**
     * Second list over the station results. It shares stationAdapter, and so stationList, with
     * mLvStation, so one loadStation call updates both lists.
     */
    @Bind(R.id.lv_poi_station)
    ListView mLvPoiStation;
    @Bind(R.id.ll_near)
    LinearLayout mLlNear;


    //搜索后的列表
    List<Line> lineList;
    /**
     * Station suggestions shared by mLvStation and mLvPoiStation through stationAdapter. Both
     * click handlers index into it with the clicked row position.
     */
    List<AutoItem> stationList;
private AutoItemAdp stationAdapter;


    @Bind(R.id.lv_line)
    public ListView mLvLine;
    @Bind(R.id.ll_line)
    LinearLayout mLlLine;


    @Bind(R.id.lv_station)
    ListView mLvStation;
    @Bind(R.id.ll_station)
    LinearLayout mLlStation;

    /**
     * Backs poiAdapter. loadPoi replaces its contents, and the POI click handler reads from it by
     * position.
     */
    List<PoiInfo> poiList;
    private PoiAdp poiAdapter;

    @Bind(R.id.lv_poi)
    ListView mLvPoi;
    @Bind(R.id.ll_poi)
    LinearLayout mLlPoi;

    @Bind(R.id.et_search)
    public EditText mEtSearch;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Created in initData. Every query, history update and click handler goes through it, so
     * nothing that uses it may run before initData.
     */
    public SearchPresentImp presenter;
    /**
     * Latest full text of the search box, set in afterTextChanged. Click handlers store it in the
     * HistoryRepo they build, and getAutoItemAsyncTask queries with it.
     */
    public String keyword;

    /**
     * Created by getAutoItemAsyncTask on its first non-null result and reused after that through
     * setList.
     */
    private AutoItemAdapter autoItemAdapter;
    private int state = 0;

    @Override
    protected void initData() {
        super.initData();
        mSlView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll of the results tries to hide the keyboard, but hideSoftInputIfVisible
                // acts only when it judges the keyboard open.
                hideSoftInputIfVisible();
            }
        });
        // All five result sections start hidden and only the set...Visiable callbacks reveal them.
        // The empty view keeps whatever visibility the layout gives it.
        setHistoryVisiable(false);
        setStationVisiable(false);
        setLineVisiable(false);
        setNearVisiable(false);
        setPoiVisiable(false);


        // Each list is created once and its adapter built over it. The load callbacks later clear
        // and refill this same instance rather than assigning a new one.
        historyList = new ArrayList<>();
        historyAdapter = new HistoryAdp(mContext,historyList);
        mLvHistory.setAdapter(historyAdapter);

        nearList = new ArrayList<>();
        nearAdapter = new NearAdp(mContext,nearList);
        mLvNear.setAdapter(nearAdapter);


        // lineList gets no adapter here, but mLvLine's click handler reads from it by position.
        lineList = new ArrayList<>();

        stationList = new ArrayList<>();
        stationAdapter = new AutoItemAdp(mContext,stationList);
        mLvStation.setAdapter(stationAdapter);


        ColorDrawable drawable = new ColorDrawable(0xFF0000FF);
        View itemView = new View(mContext);
        itemView.setBackgroundDrawable(drawable);
        // The footer goes in before setAdapter because older ListView versions reject
        // addFooterView once an adapter is set.
        mLvPoiStation.addFooterView(itemView);
        // Shares stationAdapter with mLvStation, so the footer row comes after the same station
        // rows.
        mLvPoiStation.setAdapter(stationAdapter);


        poiList = new ArrayList<>();
        poiAdapter = new PoiAdp(mContext, poiList);
        mLvPoi.setAdapter(poiAdapter);



        // The presenter gets this activity as its view. History is loaded with an empty keyword
        // and nearby stations are requested right away, before any text is typed.
        presenter = new SearchPresentImp(this);
        presenter.loadHistory(mContext,"");
        presenter.loadNear(mContext);
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, so clearing the box sends all three
                // queries with an empty keyword.
                keyword = s.toString();
                presenter.loadLine(mContext, keyword);
                presenter.loadStation(mContext, keyword);
                presenter.loadPoi(mContext, keyword);
            }
        });

        mLvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                HistoryRepo repo = historyList.get(i);
                presenter.updateTime(mContext, repo);
                // updateTime persists the entry first; only then does the in-memory copy get a
                // fresh timestamp in whole seconds. For example, 1234567 ms becomes 1234, and that
                // updated repo is what gets passed on.
                repo.setUpdateTime(System.currentTimeMillis()/1000);
                presenter.changeRequestData(mContext,repo);
                ActivityCommon.getInstance().HistoryClickEvent(SearchAty.this, repo);
            }
        });

//点击选中站点
        mLvStation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The Station inside the clicked suggestion goes to history. The full AutoItem
                // plus the current keyword becomes the HistoryRepo passed on.
                Station station = stationList.get(position).getStation();
                presenter.addHistory(mContext, station);
                HistoryRepo repo = HistoryRepo.getNewAutoItemHistoryRepo(stationList.get(position),keyword);
                presenter.changeRequestData(mContext,repo);
                ActivityCommon.getInstance().HistoryClickEvent(SearchAty.this, repo);
            }
        });


        mLvLine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Lines go through the Line overload of addHistory and are wrapped with
                // getNewLineAutoItemHistoryRepo, unlike the station lists, which use
                // getNewAutoItemHistoryRepo.
                Line line = lineList.get(position);
                presenter.addHistory(mContext, line);
                HistoryRepo repo = HistoryRepo.getNewLineAutoItemHistoryRepo(line,keyword);
                presenter.changeRequestData(mContext, repo);
                ActivityCommon.getInstance().HistoryClickEvent(SearchAty.this, repo);
            }
        });


        mLvNear.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Station s = nearList.get(position);

                presenter.addHistory(mContext, s);
                    // A nearby Station is wrapped in an AutoItem so it can take the same
                    // HistoryRepo path as a station suggestion.
                    HistoryRepo repo = HistoryRepo.getNewAutoItemHistoryRepo(new AutoItem(s),keyword);
                presenter.changeRequestData(mContext,repo);
                    ActivityCommon.getInstance().HistoryClickEvent(SearchAty.this, repo);
            }
        });


        mLvPoi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PoiInfo poiInfo = poiList.get(position);
                // The item is built from the POI's address, name and location, with an empty
                // string as the last argument. A POI without a location gets 0.0, 0.0, so the
                // AutoItem never receives a null LatLng.
                AutoItem  item = new AutoItem(poiInfo.address, poiInfo.name, poiInfo.location == null ? new LatLng(0.0D, 0.0D) : poiInfo.location,"");
                presenter.addHistory(mContext, item);
                HistoryRepo repo = HistoryRepo.getNewAutoItemHistoryRepo(item, keyword);
                presenter.changeRequestData(mContext, repo);


                ActivityCommon.getInstance().HistoryClickEvent(SearchAty.this, repo);
            }
        });


        mLvPoiStation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads stationList because this list shares stationAdapter. History gets the
                // item's Station, while the repo keeps the whole AutoItem.
                AutoItem item = stationList.get(position);
                presenter.addHistory(mContext, item.getStation());
                HistoryRepo repo = HistoryRepo.getNewAutoItemHistoryRepo(item, keyword);
                presenter.changeRequestData(mContext, repo);
                ActivityCommon.getInstance().HistoryClickEvent(SearchAty.this, repo);
            }
        });

    }

    @OnClick({R.id.iv_history_clear, R.id.tv_cancel})
    public void onClick(View view) {
        // Only the two ids named in the annotation are handled; any other id passes through the
        // switch doing nothing.
        switch(view.getId()) {
            case R.id.iv_history_clear:
                showClearHistoryDialog();
                break;
            case R.id.tv_cancel:
                hideSoftInputIfVisible();
                this.finish();
                break;
        }

    }


    private void showClearHistoryDialog() {
        // Cancelling the dialog does nothing. Confirming deletes all stored history through the
        // presenter, then reloads it with an empty keyword so the list redraws from what remains.
        new DialogComm(mContext, new DialogOperatCallback2() {

            public void onOperaCancel() {
            }

            public void onOperaClick() {
                presenter.delAll(mContext);
                presenter.loadHistory(mContext, "");
            }
        }).show("", "确定清除历史么？");
    }


    @Override
    public void loadHistory(List<HistoryRepo> list) {
        // Clears and refills the shared list instead of replacing it, so the history click handler
        // indexes the new rows. notifyDataSetChanged then makes the list redraw.
        historyList.clear();
        historyList.addAll(list);
        historyAdapter.notifyDataSetChanged();
    }








    @Override
    public void loadLine(List<com.galbetra.app.bus.model.bus.Line> list, String keyword) {
        // Only hides the loading dialog; the line list and its section are not touched by this
        // callback.
        LoadingUIHelper.hideDialogForLoading();

    }

    @Override
    public void loadStation(List<AutoItem> stations) {

        // The size is logged before anything else, so a null list fails here before stationList is
        // cleared.
        Log.i(TAG, "loadStation: size="+stations.size());
        // Refilling stationList affects both mLvStation and mLvPoiStation, since both use
        // stationAdapter.
        this.stationList.clear();
        this.stationList.addAll(stations);
        stationAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadNear(List<Station> list) {
        nearList.clear();
        nearList.addAll(list);
        nearAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadPoi(List<PoiInfo> list) {
        Log.i(TAG, "loadPoi: size="+list.size());
        poiList.clear();
        poiList.addAll(list);
        poiAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLineVisiable(boolean visable) {
        // The null check makes the call a no-op when the field is unset, such as after unbind has
        // cleared it. The other visibility setters follow the same pattern.
        if(mLlLine!=null){
            if(visable){
                mLlLine.setVisibility(View.VISIBLE);
            }else
                mLlLine.setVisibility(View.GONE);
        }

    }

    @Override
    public void setHistoryVisiable(boolean visable) {
        if(mLlHistory!=null){
            if(visable){
                mLlHistory.setVisibility(View.VISIBLE);
            }else
                mLlHistory.setVisibility(View.GONE);
        }

    }

    @Override
    public void setStationVisiable(boolean visable) {
        if(mLlStation!=null){
            if(visable){
                mLlStation.setVisibility(View.VISIBLE);
            }else
                mLlStation.setVisibility(View.GONE);
        }

    }

    @Override
    public void setNearVisiable(boolean visable) {
        if(mLlNear!=null){
            if(visable){
                mLlNear.setVisibility(View.VISIBLE);
            }else
                mLlNear.setVisibility(View.GONE);
        }

    }

    @Override
    public void setPoiVisiable(boolean visable) {
        if(mLlPoi!=null){
            if(visable){
                mLlPoi.setVisibility(View.VISIBLE);
            }else
                mLlPoi.setVisibility(View.GONE);
        }

    }

    @Override
    public void setEmptyVisiable(boolean visable) {
        // The nearby section follows the empty view: showing the empty state also shows nearby
        // stations, and hiding it hides both.
        setNearVisiable(visable);
        if(mLlEmpty!=null){
            if(visable){
                mLlEmpty.setVisibility(View.VISIBLE);
            }else
                mLlEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackClick(View v) {
        // The keyboard is hidden before the base class handles the back click.
        hideSoftInputIfVisible();
        super.onBackClick(v);

    }

    private void hideSoftInputIfVisible(){
        // Compares the window height from DensityUtils with the content view's height, and treats
        // a gap above 50dp as the keyboard being up. Example: screen 1920px, content 1100px, and
        // 50dp as 150px at density 3 give 1920 > 1250, so the keyboard is hidden. With content at
        // 1800px, 1920 > 1950 is false and nothing happens.
        int screenHeight = DensityUtils.getWindowHeight(this);
        //计算出可见屏幕的高度
        int displayHight = getWindow().getDecorView().findViewById(android.R.id.content).getHeight();
        if( screenHeight > displayHight + DensityUtils.dp2px(mContext, 50.0F) ){
            InputMethodManager userImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Log.i(TAG, "onBackClick: RESULT_UNCHANGED_HIDDEN");
            //第二个参数来控制它的状态
            userImm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }




    /**
     * Loads line and station suggestions from the local static tables on a background thread, then
     * shows them in the given ListView and reveals the line section.
     */
    public class getAutoItemAsyncTask extends AsyncTask<Object, Integer, List<AutoItem>> {
        private Context context;
        private ListView listView;
        private String keyword;

        public getAutoItemAsyncTask(Context context, ListView listView, String keyword){
            this.context = context;
            this.listView = listView;
            this.keyword = keyword;
        }

        @Override
        protected List<AutoItem> doInBackground(Object... params) {
            List<AutoItem> listItem = new ArrayList<>();

            try {
                StaticLinesManager smr = new StaticLinesManager(context);
                // Both queries use the activity's keyword field at the moment they run, not the
                // keyword given to the constructor. The text current when the task runs is what
                // gets searched.
                listItem = smr.selectLine(SearchAty.this.keyword);
                if(smr != null){
                    smr.closeHelper();
                }
                //公交站
                StaticStationsManager ssm = new StaticStationsManager(context);
                // Stations are appended after the lines, so line matches come first in the
                // combined list.
                listItem.addAll(ssm.selectedStation(SearchAty.this.keyword));

            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in either query discards partial results and returns a single
                // AutoItem named after the keyword.
                listItem = new ArrayList<>();
                AutoItem item= new AutoItem();
                item.name = SearchAty.this.keyword;
                listItem.add(item);
            }

            return listItem;
        }

        @Override
        protected void onPostExecute(List<AutoItem> result) {
            super.onPostExecute(result);
            // A non-null result shows the line section. The adapter is made on first use and
            // receives later results through setList, so the ListView keeps one adapter.
            if(result != null){
                setLineVisiable(true);
                if(autoItemAdapter == null){
                    autoItemAdapter = new AutoItemAdapter(context, result, SearchAty.this.keyword);
                    listView.setAdapter(autoItemAdapter);
                } else{
                    autoItemAdapter.setList(result, SearchAty.this.keyword);
                }
            }else{
                setLineVisiable(false);
            }
        }
    }

}
