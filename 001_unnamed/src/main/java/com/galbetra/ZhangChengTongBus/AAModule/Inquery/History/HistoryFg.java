/*
 * Shows the query history as a list, and getTitleStr supplies its page title. initData builds the
 * backing list, the adapter and the presenter. Each onResume asks the presenter to load history
 * and registers a receiver for city-change broadcasts, and onDestroyView unregisters it and drops
 * the presenter. Loaded records arrive through loadHistory, and the clear button asks for
 * confirmation through a dialog whose callback receives the fragment.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery.History;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.AAModule.Inquery.History.Adp.HistoryAdp;
import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.DisplayUtil;
import com.galbetra.app.bus.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.HistoryCityChangeReceiver;
import unnamed.HistoryClearDialogCallback;
import unnamed.HistoryItemClickListener;

@BindLayout(R.layout.f_history)
public class HistoryFg extends HistoryMvp {
    /**
     * The adapter uses this same list as its data, so the list must be changed in place rather
     * than replaced.
     */
    public List<HistoryRepo> records;
    public HistoryAdp adapter;
    public HistoryPresenterImp presenter;
    @Bind(R.id.lv_history)
    ListView mLvHistory;
    @Bind(R.id.view_empty)
    RelativeLayout mViewEmpty;

    //监听城市改变广播
    private BroadcastReceiver receiver = new HistoryCityChangeReceiver(this);

    @Override
    public void loadHistory(List<HistoryRepo> list) {
        // Clearing and refilling keeps the object the adapter holds, and notifyDataSetChanged then
        // redraws the rows. When the list is empty, the ListView shows mViewEmpty.
        records.clear();
        records.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * These static accessors give code outside the class the fragment's mContext and TAG, and all
     * seven Context variants return the same field.
     */
    public static Context readContext(HistoryFg f) { return f.mContext; }
    public static Context fetchContext(HistoryFg f) { return f.mContext; }
    public static Context grabContext(HistoryFg f) { return f.mContext; }
    public static Context obtainContext(HistoryFg f) { return f.mContext; }
    public static Context loadContext(HistoryFg f) { return f.mContext; }
    public static Context peekContext(HistoryFg f) { return f.mContext; }
    public static Context pullContext(HistoryFg f) { return f.mContext; }
    public static String peekTag(HistoryFg f) { return f.TAG; }
    public static String peekTagAlt(HistoryFg f) { return f.TAG; }

    @Override
    public void onResume() {
        super.onResume();
        //进来 显示数据
        presenter.getHistory(mContext);
        //监听城市改变
        registerCityReceiver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //反注册 广播接收者
        unregisterCityReceiver();
        if (presenter != null) {
            presenter = null;
        }
    }

    private void unregisterCityReceiver() {
        // Unregisters the same receiver instance that registerCityReceiver registered; Android's
        // unregisterReceiver throws IllegalArgumentException if that receiver is not currently
        // registered.
        mContext.unregisterReceiver(receiver);
    }

    /**
     * 注册城市改变Receiver
     */
    private void registerCityReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts whose action is exactly this string reach the receiver.
        intentFilter.addAction("action_change_city");
        mContext.registerReceiver(receiver, intentFilter);
    }


    /**
     * 初始化 一些组件
     *
     * @param view
     */
    @Override
    protected void initData(View view) {
        super.initData(view);
        mLvHistory.setEmptyView(mViewEmpty);
        // Adds a left padding of 10 dp, converted to pixels, and no padding on the other sides.
        mLvHistory.setPadding(DisplayUtil.dip2px(getContext(), 10), 0, 0, 0);
        records = new ArrayList<>();
        adapter = new HistoryAdp(mContext, records);
        mLvHistory.setAdapter(adapter);

        presenter = new HistoryPresenterImp(this);
        mLvHistory.setOnItemClickListener(new HistoryItemClickListener(this));
    }

    @Override
    protected void firstInitData(View view) {
        super.firstInitData(view);
    }

    @OnClick(R.id.tv_clear)
    public void onClick() {
        // When there is nothing to clear, no dialog is shown.
        if (records == null || records.isEmpty()) {
            return;
        }
        //提示
        DialogComm dialog = new DialogComm(mContext, new HistoryClearDialogCallback(this));
        // The dialog has an empty title and only a confirmation message, and
        // HistoryClearDialogCallback decides what confirming does.
        dialog.show("", "确定清除历史么？");
    }

    @Override
    public String getTitleStr() {
        return "查询历史";
    }
}
