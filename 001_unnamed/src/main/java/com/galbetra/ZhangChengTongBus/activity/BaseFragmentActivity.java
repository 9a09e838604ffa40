/*
 * Gives fragment-hosting activities the same base behaviour as BaseActivity, built on
 * GalbetraBaseFragmentActivity. onCreate binds views, caches the title bar, progress bar and map
 * button, wires the title buttons and adds the activity to AppManager, and onDestroy removes it.
 * Because all lookups run against the current content view, subclasses set their layout before
 * super.onCreate. Title helpers, a reused progress dialog, a blocking alert, receiver registration
 * and Umeng reporting work as in BaseActivity.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.AppManager;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.Base.DebugUtil;
import com.galbetra.ZhangChengTongBus.db.helper.CityStaticHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.app.bus.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.FinishFragmentDialogListener;

public abstract class BaseFragmentActivity extends GalbetraBaseFragmentActivity implements IValueNames {


    /**
     * Holds the simple name of the runtime subclass, not of this base class.
     */
    protected final String TAG = this.getClass().getSimpleName();
    protected MyApplication myApplication;
    View notifyView;

    protected View title_left;
    protected View title_right;
    /*
     * 公用标题和进度条
     */
    protected TextView tv_title;
    protected ProgressBar progressBar;
    protected ProgressDialog pdialog;
    public ImageView map_click;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so a missing subclass layout makes the required bindings
        // fail here.
        ButterKnife.bind(this);

        myApplication = (MyApplication) getApplication();

        title_left = findViewById(R.id.title_left);
        map_click = (ImageView) findViewById(R.id.map_click);
        // Every screen that has a map button starts with it hidden; subclasses must show it
        // themselves.
        if (map_click != null) {
            map_click.setVisibility(View.GONE);
        }
        title_right = findViewById(R.id.title_right);
        tv_title = (TextView) findViewById(R.id.tv_title);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);
        // 设置基础点击事件
        setOnBaseClickListener(R.id.title_left, R.id.title_right);

        // Activity管理集合
        AppManager.getInstance().addActivity(this);

        super.onCreate(savedInstanceState);
        SystemUtils.initSystemStatueBar(context);
    }


    @Override
    protected void setOnBaseClickListener(int... ids) {
        // Ids absent from the layout are logged and skipped, so screens lacking title_right or
        // title_left still start.
        for (int i = 0; i < ids.length; i++) {
            View view = findViewById(ids[i]);
            if (view != null) {
                view.setOnClickListener(this);
            } else {
                DebugUtil.printDebugInfo("！！！！！！此布局未找到该ID：" + ids[i]);
            }
        }
    }

    /**
     * Repeats the title_right lookup if onCreate missed it; with no such view, the background is
     * left unchanged.
     */
    protected void setTitleRight(int resId) {
        if (title_right == null)
            title_right = findViewById(R.id.title_right);
        if (title_right != null)
            title_right.setBackgroundResource(resId);
    }

    protected void setTitleText(int resId) {
        setTitleText(getString(resId));
    }

    /**
     * Falls back to a fresh tv_title lookup when the cached field is null; if the layout has no
     * title, nothing happens.
     */
    protected void setTitleText(String string) {
        if (tv_title != null) {
            tv_title.setText(string);
        } else {
            tv_title = (TextView) findViewById(R.id.tv_title);
            if (tv_title != null) {
                tv_title.setText(string);
            }
        }
    }

    /**
     * Acts only when tv_title was already found, with no fresh lookup. flag true swaps in
     * wrap-content params centred in the parent, which expects a RelativeLayout parent.
     */
    protected void setTitleText(String string, boolean flag) {
        if (tv_title != null) {
            tv_title.setText(string);
            if (flag) {
                RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                ll.addRule(RelativeLayout.CENTER_IN_PARENT);
                tv_title.setLayoutParams(ll);
            }
        }
    }

    /**
     * 显示标题栏进度
     */
    public void showTitleProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 关闭标题栏进度
     */
    public void closeTitleProgressBar() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void showProgressBar(String text) {
        showProgressBar(text, true);
    }

    /**
     * Only one dialog is ever created; each call updates its message and whether an outside tap
     * cancels it (true in the one-argument form).
     */
    public void showProgressBar(String text, boolean flag) {
        if (pdialog == null) {
            pdialog = new ProgressDialog(context, AlertDialog.THEME_HOLO_LIGHT);
        }
        pdialog.setCanceledOnTouchOutside(flag);
        pdialog.setMessage(text);
        pdialog.show();
    }

    /**
     * Does nothing if the dialog was never created.
     */
    public void closeProgressBar() {
        if (pdialog != null) {
            pdialog.dismiss();
        }
    }

    /**
     * The alert cannot be cancelled, so the OK button, whose listener gets this activity, is the
     * only way to close it.
     */
    public void showAlertDialog(String msg) {
        new AlertDialog.Builder(context).setTitle(R.string.dialog_tag).setMessage(msg)
                .setPositiveButton(R.string.ok, new FinishFragmentDialogListener(this))
                .setCancelable(false).create().show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                SystemUtils.hideKeyboard(context, findViewById(R.id.title_left));
                finish();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The notify view is cached after the first lookup, and a visible one is hidden when the
        // activity stops.
        if (notifyView == null)
            notifyView = findViewById(R.id.ll_notify_view);
        if (notifyView != null && notifyView.getVisibility() == View.VISIBLE) {
            notifyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void desotryItems() {
    }

    /**
     * 注册广播
     * @param receiver
     * @param actions
     */
    protected void registReceiver(BroadcastReceiver receiver, String... actions) {
        // Without a context, nothing is registered. All actions share one filter, and this class
        // never unregisters the receiver, so the caller owns that step.
        if (context != null) {
            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                filter.addAction(action);
            }
            context.registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onAppExit() {
        // 关闭数据库
        CityStaticHelper.closeHelper();
    }

    @Override
    protected void onPause() {
        // Pairs with MobclickAgent.onResume below so Umeng sees matching pause and resume calls.
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //Activity管理集合
        AppManager.getInstance().removeActivity(this);
    }



}
