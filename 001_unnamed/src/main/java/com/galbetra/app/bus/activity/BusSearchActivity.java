/*
 * Runs the search screen for stations or lines. The caller picks the mode with the "intent_title"
 * extra, which initData maps to a history-loading task with its own history key and to an input
 * hint. A SearchTextWatcher on the input and a ResultScrollListener on each list handle typing and
 * scrolling, and they reach the private fields through the static accessors. initData uses
 * historyList and searchInput, so it depends on initViews having run first.
 */
package com.galbetra.app.bus.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.galbetra.app.bus.R;
import com.galbetra.app.bus.widget.MyAdapterViewFlipper;

import unnamed.HistoryLineTask;
import unnamed.HistoryStationTask;
import unnamed.ResultScrollListener;
import unnamed.SearchAdapterBase;
import unnamed.SearchTextWatcher;

public class BusSearchActivity extends BaseActivity {
    /** 历史搜索列表 */
    private ListView historyList;
    /** 搜索结果列表 */
    private ListView resultList;
    /** 输入框 */
    private EditText searchInput;
    /** Activity标题 */
    private int titleType;
    /** 搜索适配器 */
    private SearchAdapterBase searchAdapter;
    /** 翻牌 */
    private MyAdapterViewFlipper viewFlipper = null;
    /** 搜索框文字监听 */
    private TextWatcher textWatcher = new SearchTextWatcher(this);

    /**
     * The accessors take the activity as a parameter, so helper classes such as the watcher and
     * listeners can read and swap its private state.
     */
    public static Context getContext(BusSearchActivity context) {
        return context.context;
    }

    public static EditText getSearchInput(BusSearchActivity context) {
        return context.searchInput;
    }

    public static ListView getHistoryList(BusSearchActivity context) {
        return context.historyList;
    }

    public static ListView getResultList(BusSearchActivity context) {
        return context.resultList;
    }

    public static int getTitleType(BusSearchActivity context) {
        return context.titleType;
    }

    public static void setSearchAdapter(BusSearchActivity context, SearchAdapterBase adapter) {
        context.searchAdapter = adapter;
    }

    public static SearchAdapterBase getSearchAdapter(BusSearchActivity context) {
        return context.searchAdapter;
    }

    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate, the same order that every activity in this
        // package uses.
        setContentView(R.layout.station_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        /** 设定Activity的标题 */
        titleType = getIntent().getIntExtra("intent_title", 2131230720);
        // Any titleType that matches none of the four cases loads no history and leaves the
        // layout's hint in place. The line mode reads history under the literal key
        // "histroy_line", and whatever writes that history must use the same string.
        switch (titleType) {
        /** 用于在首页站点换乘中选择首发站 */
        case R.string.station_search_change_from:
            new HistoryStationTask(context, historyList, R.drawable.search_station_icon,
                    "history_change_from").execute();
            searchInput.setHint(R.string.change_station_search_from_hint);
            break;
        /** 用于在首页站点换乘中选择终点站 */
        case R.string.station_search_change_to:
            new HistoryStationTask(context, historyList, R.drawable.search_station_icon,
                    "history_change_to").execute();
            searchInput.setHint(R.string.change_station_search_to_hint);
            break;
        case R.string.station_search:
            new HistoryStationTask(context, historyList, R.drawable.search_station_icon,
                    "history_station").execute();
            searchInput.setHint(R.string.station_search_hint);
            break;
        case R.string.line_search:
            new HistoryLineTask(context, historyList, R.drawable.search_station_icon, "histroy_line")
                    .execute();
            searchInput.setHint(R.string.line_search_hint);
            break;
        default:
            break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The back icon closes the screen; the acb_add_right branch does nothing.
        if (view.getId() == R.id.iv_add_backward) {
            finish();
        } else if (view.getId() == R.id.acb_add_right) {
        }
    }

    @Override
    protected void initViews() {

        findViewById(R.id.iv_add_backward).setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.et_search_input);
        searchInput.addTextChangedListener(textWatcher);
        resultList = (ListView) findViewById(R.id.lv_search_list);
        historyList = (ListView) findViewById(R.id.lv_history_list);
        // The screen opens with the history list visible and the result list hidden.
        setResultVisibility(View.GONE);
        setHistoryVisibility(View.VISIBLE);
        // Each list gets its own listener instance, both bound to this activity.
        resultList.setOnScrollListener(new ResultScrollListener(this));
        historyList.setOnScrollListener(new ResultScrollListener(this));
    }

    public void setResultVisibility(int visibility) {
        // The null checks make these setters do nothing once releaseResources has cleared the
        // lists.
        if (resultList != null) {
            resultList.setVisibility(visibility);
        }
    }

    public void setHistoryVisibility(int visibility) {
        if (historyList != null) {
            historyList.setVisibility(visibility);
        }
    }

    @Override
    protected void releaseResources() {
        resultList = null;
        historyList = null;
    }

}
