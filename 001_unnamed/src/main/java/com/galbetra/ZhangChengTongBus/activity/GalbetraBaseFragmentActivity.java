/*
 * Base activity that records each instance in a shared static list and runs setup from onCreate
 * through init, which calls initView, then initData, then the crash handler when isFirstActivity
 * is set. setOnBaseTitle wires an optional title bar whose views are found by resource name.
 * onDestroy calls desotryItems and then drops the instance from the list. On an activity flagged
 * isMainActivity, two back presses within 2000 ms finish every listed activity and then call
 * onAppExit.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galbetra.androidapi.CrashHandler;
import com.galbetra.androidapi.util.DebugUtil;
import com.galbetra.androidapi.util.StringUtil;
import com.galbetra.androidapi.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目基类,应当在 init 方法中进行apk整个过程的初始化
 */
public abstract class GalbetraBaseFragmentActivity extends FragmentActivity implements View.OnClickListener {

    protected Button btn_back, btn_right;
    protected TextView textView_title;
    protected boolean isMainActivity = false;
    protected boolean isFirstActivity = false;
    protected ProgressDialog progressDialog;
    /**
     * Starts at 0, so the first back press always exceeds the 2000 ms window and only shows the
     * toast.
     */
    private long lastBackPressTime = 0;
    protected Context context;
    /**
     * Static, so it is shared by every subclass instance in the process. Entries are added in
     * onCreate and removed in onDestroy, and exitApp walks it.
     */
    public static List<Activity> activityList = new ArrayList<Activity>();
    /**
     * Stays 0 until setOnBaseTitle resolves it. onClick compares view ids against it to decide
     * whether to finish.
     */
    int titleLeftId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before addActivity and init, so initView, initData and setOnBaseTitle can already
        // use it.
        this.context = this;
        addActivity(this);
        // Runs inside onCreate, so any layout that initView reads from must be set before this
        // super call.
        init();
    }

    /**
     * 设置左右键的背景和点击事件 如果某一边不需要显示  则背景设置为-1  即可
     *
     * @param backRid
     * @param title
     * @param rightRid
     */
    protected void setOnBaseTitle( int backRid, String title, int rightRid) {
        // Ids are resolved by name, so the layout must use these exact names. getIdentifier
        // returns 0 for an unknown name, findViewById then gives null, and the null checks below
        // skip that button.
        titleLeftId = context.getResources().getIdentifier("btn_title_left", "id", context.getPackageName());
        btn_back = (Button) this.findViewById(titleLeftId);
        btn_right = (Button) this.findViewById(context.getResources().getIdentifier("btn_title_right", "id", context.getPackageName()));
        if (btn_back != null) {
            btn_back.setOnClickListener(this);
            styleButton(btn_back, backRid);
        }
        if (btn_right != null) {
            btn_right.setOnClickListener(this);
            styleButton(btn_right, rightRid);
        }
        TextView textTitle = (TextView) this.findViewById(context.getResources().getIdentifier("textview_title_content", "id", context.getPackageName()));
        // A null or empty title leaves whatever text the layout already has.
        if (textTitle != null && StringUtil.isNotNullString(title)) {
            textTitle.setText(title);
        }
    }

    private void styleButton(Button btn, int drawableId) {
        if (btn != null) {
            // -1 is the marker for hiding the button; any other value is treated as a drawable
            // resource id.
            if (drawableId == -1) {
                //使图标不显示
                btn.setVisibility(View.GONE);
            } else {
                btn.setOnClickListener(this);
                int bottom = btn.getPaddingBottom();
                int top = btn.getPaddingTop();
                int right = btn.getPaddingRight();
                int left = btn.getPaddingLeft();
                btn.setBackgroundResource(drawableId);
                //恢复被背景重置的padding
                btn.setPadding(left, top, right, bottom);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the left title button is handled here; subclasses override onClick for other ids
        // and can fall back to this.
        if (v.getId() == titleLeftId) {
            // 默认点左键退出当前activity
            finish();
        }
    }

    protected void init() {
        initView();
        initData();
        // The crash handler is set up only by the activity flagged as first, so other screens do
        // not initialize it again.
        if (isFirstActivity) {
            initCrashHandler();
        }
    }

    protected abstract void initView();

    protected abstract void initData();

    private void initCrashHandler() {
        CrashHandler.getInstance().init(context);
    }


    /**
     * 显示自定义的progressDailog提示框，canCancelOnCancel表示在点击外部时能不能取消显示
     *
     * @param msg
     * @param canCancelOnCancel
     */
    public void showProgressDialog(String msg, boolean canCancelOnCancel) {
        // The dialog is created once and reused. While it is showing, a new message and cancel
        // flag are ignored: showing "A" and then asking for "B" leaves "A" on screen.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(msg);
            progressDialog.setCanceledOnTouchOutside(canCancelOnCancel);
            progressDialog.show();
        }
    }

    /**
     * 关闭progressDailog对话框
     */
    public void closeProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected abstract void desotryItems();

    /**
     * 设置控件的点击事件
     *
     * @param ids
     */
    protected void setOnBaseClickListener(int... ids) {
        // A missing id makes findViewById return null; the resulting NullPointerException is
        // logged and the loop goes on with the next id.
        for (int i = 0; i < ids.length; i++) {
            try {
                findViewById(ids[i]).setOnClickListener(this);
            } catch (NullPointerException e) {
                DebugUtil.printDebugInfo("！！！！！！此布局未找到该ID：" + ids[i]);
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subclass cleanup runs after the framework teardown; the instance then leaves the shared
        // list.
        desotryItems();
        removeActivity(this);
    }

    protected void destroyTask(AsyncTask... task) {
        for (AsyncTask at : task) {
            // Only tasks in the RUNNING state are cancelled, with interruption; null, pending and
            // finished tasks are skipped.
            if (at != null && at.getStatus() == AsyncTask.Status.RUNNING) {
                at.cancel(true);
            }
        }
    }

    /**
     * 添加activity入栈
     *
     * @param activity
     */
    private static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 将acitivy出栈
     *
     * @param activity
     */
    private static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭所有的activity窗口并退出应用
     */
    private void exitApp() {
        ToastUtil.cancelToast();
        // finish() only schedules destruction, so removeActivity runs later and the indexes stay
        // valid during this loop.
        for (int i = 0; i < activityList.size(); i++) {
            activityList.get(i).finish();
        }
        // Called on the activity that received the second back press, after every listed activity
        // has been asked to finish.
        onAppExit();
    }

    /**
     * 主界面按两次返回键退出应用
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = true;
        // On the main activity a back key-down is consumed (res stays true) and super is skipped,
        // so the default back handling does not close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isMainActivity) {
                press2TimesToExit();
            } else {
                res = super.onKeyDown(keyCode, event);
            }
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

    /**
     * 退出应用的操作
     */
    protected void press2TimesToExit() {
        // Example: a press at time t shows the toast and records t. A press at t+1500 exits, while
        // a press at t+2500 shows the toast again and records the new time.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.showToast(context, "再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            exitApp();
        }
    }

    /**
     * 退出应用时的回调
     */
    protected abstract void onAppExit();
}
