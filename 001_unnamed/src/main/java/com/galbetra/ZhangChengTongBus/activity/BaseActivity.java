/*
 * Common base for the app's activities. onCreate binds annotated views, finds the shared title
 * bar, progress bar and map button, wires the title buttons to onClick and registers the activity
 * with AppManager; onDestroy undoes that registration. Subclasses must set their layout before
 * calling super.onCreate, because every lookup here runs against the current content view. The
 * class also provides title setters, a reused progress dialog, a blocking alert, receiver
 * registration and paired Umeng pause/resume reporting.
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
import com.galbetra.androidapi.GalbetraBaseActivity;
import com.galbetra.app.bus.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.FinishDialogListener;

public abstract class BaseActivity extends GalbetraBaseActivity implements  IValueNames {


    /**
     * Holds the simple name of the runtime subclass, for example AboutUsActivity rather than
     * BaseActivity.
     */
    public final String TAG = this.getClass().getSimpleName();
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
        // Runs before super.onCreate, so the layout set by the subclass must already be in place
        // or the required bindings fail.
        ButterKnife.bind(this);

        myApplication = (MyApplication) getApplication();

        title_left = findViewById(R.id.title_left);
        map_click = (ImageView) findViewById(R.id.map_click);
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
        // Ids missing from the current layout are logged and skipped rather than failing, so a
        // screen without title_right still works.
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
     * Looks title_right up again if onCreate found none, and does nothing if the layout still
     * lacks it.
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
     * Retries the tv_title lookup when onCreate found none; without that view the call is a no-op.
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
     * Unlike the one-argument form, this does no lookup and acts only when tv_title already
     * exists. With flag true, it replaces the title's params with wrap-content params centred in
     * the parent, which assumes a RelativeLayout parent.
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
     * The dialog is created once and reused, so later calls only change its message and
     * outside-touch cancelling; the one-argument form passes true.
     */
    public void showProgressBar(String text, boolean flag) {
        if (pdialog == null) {
            pdialog = new ProgressDialog(context, AlertDialog.THEME_HOLO_LIGHT);
        }
        pdialog.setCanceledOnTouchOutside(flag);
        pdialog.setMessage(text);
        pdialog.show();
    }

    public void closeProgressBar() {
        if (pdialog != null) {
            pdialog.dismiss();
        }
    }

    /**
     * Back and outside taps cannot cancel this dialog, so the OK button, whose listener receives
     * this activity, is the only way to close it.
     */
    public void showAlertDialog(String msg) {
        new AlertDialog.Builder(context).setTitle(R.string.dialog_tag).setMessage(msg)
                .setPositiveButton(R.string.ok, new FinishDialogListener(this))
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
    public void registReceiver(BroadcastReceiver receiver, String... actions) {
        // With no context, nothing is registered. All actions go into one filter, and nothing in
        // this class unregisters the receiver, so the caller must keep it to unregister later.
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
        // Umeng reporting is paired: onPause here matches onResume below.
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
