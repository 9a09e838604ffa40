/*
 * Shows the reminder settings screen, where the user picks a refresh interval, a notify mode and
 * an arrive-station mode and turns a per-city switch on or off. initData reads the three saved
 * indexes from SharedPreferences and shows their labels. Each settings row opens a full-screen
 * popup list for its option type. DialogTODO is the single write path: it relabels the row and
 * saves the chosen index under the same preference key that initData later reads back. The switch
 * state is saved under a key that includes the current city's code.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.SystemSetAdapter;
import com.galbetra.ZhangChengTongBus.interfaces.SystemSetType;
import com.galbetra.ZhangChengTongBus.untils.StatusBarUtil;
import com.galbetra.ZhangChengTongBus.widget.SlidButton;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;

import unnamed.EstopArriveDialogListener;
import unnamed.EstopNoticeDialogListener;
import unnamed.EstopPopupDismissListener;
import unnamed.EstopRefreshDialogListener;

/**
 * 提醒设置的Activity
 */
public class EstopSettingActivity extends BaseActivity implements SlidButton.OnChangedListener {
    /**
     * Indexes into the refresh_time, notify_mode and arrive_station_mode string arrays, loaded in
     * initData; updateLabel uses them as array indexes.
     */
    private int refreshPos = 0;
    private int noticePos = 0;
    private int arrivePos = 0;
    private List<String> itemList = new ArrayList<>();
    TextView cancelButton;
    public TextView tv_refresh_interval, tv_method, tv_num;
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog dialog;
    ListView popListView;
    String[] refreshTimeItems, notifyModeItems, arriveStationModeItems;
    View popView;
    /**
     * Assigned in onCreate, so it points to the most recently created instance.
     */
    public static EstopSettingActivity instance;
    public PopupWindow popupWindow = null;
    /**
     * Starts as REFRESH_INTERNAL and is overwritten each time showPopup runs, so it holds the type
     * of the last popup opened.
     */
    SystemSetType currentType = SystemSetType.REFRESH_INTERNAL;
    public TextView btn_num;

    /**
     * Static accessors let any code holding an instance read and write the private positions.
     */
    public static int getRefreshPos(EstopSettingActivity a) {
        return a.refreshPos;
    }

    public static void setRefreshPos(EstopSettingActivity a, int pos) {
        a.refreshPos = pos;
    }

    public static int getNoticePos(EstopSettingActivity a) {
        return a.noticePos;
    }

    public static void setNoticePos(EstopSettingActivity a, int pos) {
        a.noticePos = pos;
    }

    public static int getArrivePos(EstopSettingActivity a) {
        return a.arrivePos;
    }

    public static void setArrivePos(EstopSettingActivity a, int pos) {
        a.arrivePos = pos;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it already exists while the base class's
        // onCreate runs.
        setContentView(R.layout.activity_estop_setting);
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        instance = this;
        // The popup content view is inflated once and reused by every showPopup call; only the
        // adapter and the PopupWindow are rebuilt.
        popView = getLayoutInflater().inflate(R.layout.layout_system_set, null);
        popListView = (ListView) popView.findViewById(R.id.lv_set);
        cancelButton = (TextView) popView.findViewById(R.id.ly_cancle);
        cancelButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Missing keys default to 0, so a first run shows the first entry of each array.
        refreshPos = SharedPreUtil.getIntValue(context, "sp_refresh_pos", 0);
        noticePos = SharedPreUtil.getIntValue(context, "sp_notice_pos", 0);
        arrivePos = SharedPreUtil.getIntValue(context, "sp_arrive_pos", 0);
        // updateLabel writes to tv_num, tv_refresh_interval and tv_method, so initView must have
        // assigned those fields before this point.
        updateLabel(refreshPos, "sp_refresh_pos");
        updateLabel(noticePos, "sp_notice_pos");
        updateLabel(arrivePos, "sp_arrive_pos");
        refreshTimeItems = getResources().getStringArray(R.array.refresh_time);
        notifyModeItems = getResources().getStringArray(R.array.notify_mode);
        arriveStationModeItems = getResources().getStringArray(R.array.arrive_station_mode);

    }

    @Override
    protected void initView() {
        tv_refresh_interval = (TextView) findViewById(R.id.tv_refresh_interval);
        tv_method = (TextView) findViewById(R.id.tv_method);
        tv_num = (TextView) findViewById(R.id.tv_num);
        SlidButton btn = (SlidButton) findViewById(R.id.slipBtn);
        btn.SetOnChangedListener(this);
        setOnBaseClickListener(R.id.btn_refresh_interval, R.id.btn_method, R.id.btn_num);
    }

    @Override
    protected void onResume() {
        setTitleText("提醒设置");
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh_interval:
                showPopup(SystemSetType.REFRESH_INTERNAL, refreshTimeItems);
                break;
            case R.id.btn_method:
                showPopup(SystemSetType.REMIND_METHOD, notifyModeItems);
                break;
            case R.id.btn_num:
                showPopup(SystemSetType.REMIND_STATIONNUM, arriveStationModeItems);
                break;
            // The popup's cancel text is only dismissed when shown; with no break, control then
            // falls through to default and the base handler also gets the click.
            case R.id.ly_cancle:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) while the popup is visible dismisses it;
        // every other key event goes to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 && popupWindow != null
                && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a new adapter from the given items and type, binds it to the shared list view and
     * shows a new full-screen PopupWindow centred on R.id.main.
     */
    private void showPopup(SystemSetType systemSetType, String[] items) {
        SystemSetAdapter adapter = new SystemSetAdapter(context, items, systemSetType, popListView);
        popListView.setAdapter(adapter);
        popView.findViewById(R.id.layout_pop_root).setOnClickListener(new EstopPopupDismissListener(this));
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        currentType = systemSetType;
        // Focusable lets the popup receive key and touch input; the half-translucent background
        // covers the whole screen because the window is MATCH_PARENT in both directions.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.half_translate)));
        popupWindow.showAtLocation((View) findViewById(R.id.main), Gravity.CENTER, 0, 0);
    }

    /**
     * Each listener is built when the activity is constructed and keeps a reference to it;
     * createDialog accepts any one of them as the dialog's selection listener.
     */
    protected DialogInterface.OnClickListener ArriveListener = new EstopArriveDialogListener(this);

    protected DialogInterface.OnClickListener RefreshListener = new EstopRefreshDialogListener(this);

    protected DialogInterface.OnClickListener NoticeListener = new EstopNoticeDialogListener(this);

    /**
     * 动态申请弹出框
     *
     * @param title
     * @param list
     */
    public void createDialog(int title, int list, int checkPos, DialogInterface.OnClickListener listener) {
        // A new builder and dialog are created on every call, and the dialog field always holds
        // the last one; checkPos preselects that row in the single-choice list.
        dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(title)
                .setSingleChoiceItems(list, checkPos, listener);
        dialog = dialogBuilder.create();
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Picks the array and TextView by preference key, and any key other than the arrive and
     * refresh keys falls to notify_mode. For example, selected 1 with "sp_refresh_pos" puts the
     * second refresh_time entry into tv_refresh_interval. An index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    private void updateLabel(int selected, String type) {
        if (type.equals("sp_arrive_pos")) {
            String[] arriveStationMode = context.getResources().getStringArray(R.array.arrive_station_mode);
            String arrive = arriveStationMode[selected];
            tv_num.setText(arrive);
        } else if (type.equals("sp_refresh_pos")) {
            String[] refreshTime = context.getResources().getStringArray(R.array.refresh_time);
            String refresh = refreshTime[selected];
            tv_refresh_interval.setText(refresh);
        } else {
            String[] noticeMode = context.getResources().getStringArray(R.array.notify_mode);
            String notice = noticeMode[selected];
            tv_method.setText(notice);
        }
    }

    /**
     * The type string is both the label selector and the preference key, so a saved index is shown
     * again by initData on the next launch.
     */
    public void DialogTODO(int segWhich, String type) {
        updateLabel(segWhich, type);
        SharedPreUtil.putIntValue(context, type, segWhich);
    }

    @Override
    public void OnChanged(boolean CheckState) {
        // Needs a City stored under "cur_city"; if it is null, reading code throws
        // NullPointerException. Each city keeps its own switch value because the key ends with its
        // code.
        City curCity = (City) myApplication.getData("cur_city");
        SharedPreUtil.putBooleanValue(context, "switch_status" + curCity.code, CheckState);
        if (CheckState) {
            ToastUtil.showToast(context, "打开了。。。");
        } else {
            ToastUtil.showToast(context, "关闭了。。。");
        }
    }

    public static void startAty(Context context) {
        context.startActivity(new Intent(context, EstopSettingActivity.class));
    }
}
