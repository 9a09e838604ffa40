/*
 * Lists the user's submitted reports. A UnloadLoadTask is started in initViews and again in every
 * onResume, so the list is reloaded when the user comes back, for example from
 * SystemAddRetActivity, which btn_more opens. The task and the item click listener are in another
 * package and read or replace the adapter, loader, list and top layout through the static
 * accessors.
 */
package com.galbetra.app.bus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.Unloadlist;

import java.util.ArrayList;
import java.util.List;

import unnamed.UnloadItemClickListener;
import unnamed.UnloadAdapter;
import unnamed.UnloadLoadTask;
import unnamed.UnloadLoader;

/**
 * 系统中心——》我的报件
 */
public class SystemRetActivity extends BaseActivity {

    private RelativeLayout topLayout;
    private RelativeLayout bottomLayout;
    private ListView listView;
    private UnloadAdapter adapter;
    /**
     * Starts as an empty list. setUnloadList replaces the whole reference, so anything still
     * holding the old list does not see the new data.
     */
    private List<Unloadlist> unloadList = new ArrayList<Unloadlist>();
    private UnloadLoader dataLoader;

    // 以下方法供监听器和异步任务访问本页面的状态
    public static Context getContext(SystemRetActivity activity) {
        return activity.context;
    }

    public static ListView getListView(SystemRetActivity activity) {
        return activity.listView;
    }

    public static UnloadAdapter getAdapter(SystemRetActivity activity) {
        return activity.adapter;
    }

    public static void setDataLoader(SystemRetActivity activity, UnloadLoader dataLoader) {
        activity.dataLoader = dataLoader;
    }

    public static UnloadLoader getDataLoader(SystemRetActivity activity) {
        return activity.dataLoader;
    }

    public static RelativeLayout getTopLayout(SystemRetActivity activity) {
        return activity.topLayout;
    }

    public static void setUnloadList(SystemRetActivity activity, List<Unloadlist> unloadList) {
        activity.unloadList = unloadList;
    }

    public static List<Unloadlist> getUnloadList(SystemRetActivity activity) {
        return activity.unloadList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.system_ret);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        // do nothing
    }

    @Override
    protected void initViews() {
        setTitleBackground(R.drawable.bg_lightblue_title_bar);
        setTitleRes(R.string.title_system_ret);
        // The adapter is created here but not set on listView in this class. Helpers get it
        // through getAdapter.
        adapter = new UnloadAdapter(context);
        topLayout = (RelativeLayout) findViewById(R.id.lv_first);
        listView=(ListView) findViewById(R.id.lv_main);
        bottomLayout=(RelativeLayout) findViewById(R.id.lv_bottom);
        // The second constructor argument is passed as null.
        listView.setOnItemClickListener(new UnloadItemClickListener(this, null));
        new UnloadLoadTask(this).execute();
    }

    @Override
    protected void cancelTasks() {
        // do nothing
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_more:
            context.startActivity(new Intent(context, SystemAddRetActivity.class));
            break;
        default:
            super.onClick(view);
        }
    }

    @Override
    protected void onResume() {
        // Each resume starts a new load task. cancelTasks does nothing, so these tasks are not
        // cancelled by this page.
        new UnloadLoadTask(this).execute();
        super.onResume();
    }

}
