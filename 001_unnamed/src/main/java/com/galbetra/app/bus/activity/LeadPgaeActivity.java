/*
 * Runs the launch screen, which gates entry into the app. It records whether the network is up,
 * listens for the "action_net_ok" broadcast through NetStateReceiver, and on a first run starts
 * FirstRunTask; otherwise canEnter is set immediately. The receiver and the task change netOk and
 * canEnter through the static accessors. The continue button goes to the city picker on a first
 * run or to the main screen otherwise, and while entry is not allowed it shows a toast saying
 * either that there is no network or that data is syncing.
 */
package com.galbetra.app.bus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galbetra.app.bus.R;

import unnamed.AppUtils;
import unnamed.FirstRunTask;
import unnamed.NetStateReceiver;
import unnamed.PrefUtils;
import unnamed.ToastUtils;

/**
 * 启动画面，同步站点相关信息
 * 
 */
public class LeadPgaeActivity extends BaseActivity {
    /** 是不是第一次进应用 */
    boolean isFirstRun;
    /** 是否可以进入下一个界面 */
    private boolean canEnter = false;

    public static Context getContext(LeadPgaeActivity context) {
        return context.context;
    }

    /** 判断网络状况 */
    private boolean netOk = false;

    /**
     * Lets FirstRunTask or the receiver allow entry once they are done.
     */
    public static void setCanEnter(LeadPgaeActivity context, boolean canEnt) {
        context.canEnter = canEnt;
    }

    public static boolean isCanEnter(LeadPgaeActivity context) {
        return context.canEnter;
    }

    public static void setNetOk(LeadPgaeActivity context, boolean net) {
        context.netOk = net;
    }

    public static boolean isNetOk(LeadPgaeActivity context) {
        return context.netOk;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 没有标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The window feature and flags are set above before setContentView, because Android
        // rejects requestWindowFeature once content has been added.
        setContentView(R.layout.lead_page);
        super.onCreate(savedInstanceState);
        isLeadPage = true;

        // 记录当前网络状况
        if (AppUtils.isNetworkAvailable(context)) {
            netOk = true;
        } else {
            netOk = false;
        }

        /**
         * 接收网络状态 发生变化的Broadcast
         */
        IntentFilter mFilter = new IntentFilter("action_net_ok");
        // Registered here and unregistered in releaseResources; the two calls must stay paired.
        registerReceiver(netReceiver, mFilter);
    }

    /** 接收 网络状态 发生变化的Broadcast */
    public BroadcastReceiver netReceiver = new NetStateReceiver(this);

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.btn_lead_page_continue).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // A fresh install has no stored value, so the default true starts FirstRunTask.
        isFirstRun = PrefUtils.getBoolean(context, "isFirstRun", true);
        if (isFirstRun) {
            new FirstRunTask(LeadPgaeActivity.this, null).execute();
        } else {
            // Returning users may continue immediately, without any sync.
            canEnter = true;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_lead_page_continue) {
            if (canEnter) {
                /** 首次进入应用，跳入选择城市界面 */
                if (isFirstRun) {
                    // A first run goes to the city picker, because no city has been chosen yet.
                    Intent intent = new Intent(context, CityListActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(this, BusMainFragmentActivity.class);
                    // Sets "showFirstPage" to false before opening the main screen.
                    PrefUtils.putBoolean(context, "showFirstPage", false);
                    startActivity(intent);
                    finish();
                }
            } else {
                // The toast tells the user why continue is blocked: no network, or a sync still in
                // progress.
                if (!netOk) {
                    ToastUtils.show(context, R.string.lead_page_no_net);
                } else {
                    ToastUtils.show(context, R.string.lead_page_sync_data);
                }
            }
        }
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        // Unregisters the receiver that onCreate registered.
        unregisterReceiver(netReceiver);
    };
}
