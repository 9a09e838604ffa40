/*
 * Runs a settings screen for three single-choice options, refresh, notice and arrival. Each
 * option's selected index is stored under its own preference key, and that key also selects the
 * string array whose entry is shown. initData loads the indices and fills the texts; a row click
 * opens a single-choice dialog preselected with the current index. The choice listeners receive
 * this activity and can reach the indices through the static accessors and saveChoice.
 */
package com.galbetra.app.bus.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galbetra.app.bus.R;

import unnamed.ArriveChoiceListener;
import unnamed.NoticeChoiceListener;
import unnamed.PrefUtils;
import unnamed.RefreshChoiceListener;

/**
 * 修改站台推送设置
 */
public class EstopSettingActivity extends BaseActivity {
    private TextView refreshText;
    private TextView noticeText;
    private TextView arriveText;
    /** 提示对话框 */
    private AlertDialog.Builder dialogBuilder;
    private AlertDialog dialog;

    /** 定时刷新 选中的position */
    private int refreshPos = 0;
    /** 消息提示时长 选中的position */
    private int noticePos = 0;
    /** 到站提醒 选中的position */
    private int arrivePos = 0;

    /**
     * The static accessors let the choice listeners read and update the selected indices.
     */
    public static int getRefreshPos(EstopSettingActivity context) {
        return context.refreshPos;
    }

    public static void setRefreshPos(EstopSettingActivity context, int refreshPos) {
        context.refreshPos = refreshPos;
    }

    public static int getNoticePos(EstopSettingActivity context) {
        return context.noticePos;
    }

    public static void setNoticePos(EstopSettingActivity context, int noticePos) {
        context.noticePos = noticePos;
    }

    public static int getArrivePos(EstopSettingActivity context) {
        return context.arrivePos;
    }

    public static void setArrivePos(EstopSettingActivity context, int arrivePos) {
        context.arrivePos = arrivePos;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.estop_setting);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Each option defaults to index 0, the first array entry, when nothing has been saved.
        refreshPos = PrefUtils.getInt(context, "sp_refresh_pos", 0);
        noticePos = PrefUtils.getInt(context, "sp_notice_pos", 0);
        arrivePos = PrefUtils.getInt(context, "sp_arrive_pos", 0);

        // updateChoiceText writes into the TextViews, so initData must run after initViews.
        updateChoiceText(refreshPos, "sp_refresh_pos");
        updateChoiceText(noticePos, "sp_notice_pos");
        updateChoiceText(arrivePos, "sp_arrive_pos");
    }

    @Override
    protected void initViews() {
        refreshText = (TextView) findViewById(R.id.tv_estop_refresh);
        noticeText = (TextView) findViewById(R.id.tv_estop_notice);
        arriveText = (TextView) findViewById(R.id.tv_estop_arrive);
        setClickListeners(new int[] { R.id.rl_estop_notice, R.id.rl_estop_refresh, R.id.rl_estop_arrive });
    }

    @Override
    protected void onResume() {
        // The title is set again on every resume.
        setTitleRes(R.string.setting_estop_push);
        super.onResume();
    }

    /**
     * The listeners are created with the activity itself, during construction.
     */
    protected DialogInterface.OnClickListener refreshListener = new RefreshChoiceListener(this);

    protected DialogInterface.OnClickListener noticeListener = new NoticeChoiceListener(this);

    protected DialogInterface.OnClickListener arriveListener = new ArriveChoiceListener(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.rl_estop_refresh: {
            // The stored index is passed so the dialog opens with the current choice selected.
            showSingleChoiceDialog(R.string.estop_choice_refresh_title, R.array.estop_refresh, refreshPos, refreshListener);
        }
            break;
        case R.id.rl_estop_notice: {
            showSingleChoiceDialog(R.string.estop_choice_notice_title, R.array.estop_notice, noticePos, noticeListener);
        }
            break;
        case R.id.rl_estop_arrive: {
            showSingleChoiceDialog(R.string.estop_choice_arrive_title, R.array.estop_arrive, arrivePos, arriveListener);
        }
            break;
        default:
            super.onClick(v);
            break;
        }
    }

    /**
     * 显示 单选对话框
     * 
     * @param resTitle
     *            对话框的标题
     * @param resChoice
     *            选项数组
     * @param choicePos
     *            上次选择的position
     * @param listener
     *            点击事件
     */
    public void showSingleChoiceDialog(int resTitle, int resChoice, int choicePos, DialogInterface.OnClickListener listener) {
        // A new builder and dialog are made on every call, replacing the previous dialog
        // reference.
        dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(resTitle).setSingleChoiceItems(resChoice, choicePos, listener);
        dialog = dialogBuilder.create();
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void updateChoiceText(int choicePos, String type) {
        // Any key other than the arrive and refresh keys selects the notice array. The index must
        // fit the array: a stored 5 against a four-entry array throws
        // ArrayIndexOutOfBoundsException.
        if (type.equals("sp_arrive_pos")) {
            String[] arry = context.getResources().getStringArray(R.array.estop_arrive);
            String arriveChoice = arry[choicePos];
            arriveText.setText(arriveChoice);
        } else if (type.equals("sp_refresh_pos")) {
            String[] arry = context.getResources().getStringArray(R.array.estop_refresh);
            String refreshChoice = arry[choicePos];
            refreshText.setText(refreshChoice);
        } else {
            String[] arry = context.getResources().getStringArray(R.array.estop_notice);
            String noticeChoice = arry[choicePos];
            noticeText.setText(noticeChoice);
        }
    }

    /**
     * 保存选择的position 及更新主页面上的选择文字
     * 
     * @param choicePos
     *            选择的position
     * @param type
     *            保存所用的键
     */
    public void saveChoice(int choicePos, String type) {
        // The text is updated first, then the index is saved under the same key, which serves as
        // both array selector and preference key.
        updateChoiceText(choicePos, type);
        PrefUtils.putInt(context, type, choicePos);
    }
}
