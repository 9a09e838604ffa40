/*
 * Shows the reminder settings for either the home or the work line and stores them in shared
 * preferences under a prefix chosen by line type. initData reads the saved hour, minute and type,
 * falling back to the current time and ONCE, and sets the switch, text and wheels. The wheels'
 * listeners and the type dialog receive this activity and work on notifyTime and notifyType. Save
 * either schedules an AlarmManager broadcast to NotifyReceive and writes the preferences, or
 * cancels the alarm and clears them. In both cases it returns a "(type time)" text to the caller
 * under KEY_STRING. initData uses the bound views, so binding must happen before it runs.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseAtyMvp;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DensityUtil;
import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.BaseFg;
import com.galbetra.ZhangChengTongBus.receive.NotifyReceive;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.ZhangChengTongBus.widget.DateSelect.WheelView;
import com.galbetra.app.bus.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import unnamed.BackHourWheelAdapter;
import unnamed.BackHourWheelChangedListener;
import unnamed.BackMinuteWheelAdapter;
import unnamed.BackMinuteWheelChangedListener;
import unnamed.NotifySetAtyBackTypeSelectListener;

/**
 * 提醒设置界面
 * [键值对：线路标识(Home/Work)+Key]---value
 * 包含Key：
 * KEY_HOME_STRING,KEY_WORK_STRING//通过键值对保存提醒字符串
 * KEY_HOUR
 * KEY_MINUTE
 * KEY_TYPE
 */
@BindLayout(R.layout.f_notify_set_aty)
public class NotifySetAtyBack extends BaseAtyMvp implements NotifySetViewI {
    /**
     * Extra key for the NotifyLineTypeEnum that picks home or work; initData finishes the screen
     * when it is null or NONE_LINE.
     */
    public final static String KEY_NOTIFY_LINE = "NotifySetAty_HOME_OR_WORK";
    public final static String KEY_IS_NOTIFY = "NotifySetAty_NOTIFY";
    /**
     * Used directly as keyPrefix: it is the key of the stored result text and the prefix of the
     * hour, minute and type keys, e.g. KEY_HOME_STRING + KEY_HOUR gives
     * NotifySetAty_HOME_STRINGNotifySetAty_HOUR.
     */
    public final static String KEY_HOME_STRING = "NotifySetAty_HOME_STRING";
    public final static String KEY_WORK_STRING = "NotifySetAty_WORK_STRING";
    public final static String KEY_STRING = "NotifySetAty_STRING";//回传结果字符串

    //键值对保存数据标签
    public final static String KEY_TYPE = "NotifySetAty_TYPE";//提醒类型
    /**
     * removeAlarm stores -1 here and under KEY_MINUTE, and initData reads -1 in either key as no
     * saved time.
     */
    public final static String KEY_HOUR = "NotifySetAty_HOUR";//Int
    public final static String KEY_MINUTE = "NotifySetAty_MINUTE";//Int

    //控件
    @Bind(R.id.tv_save)//保存
    TextView mTvSave;
    @Bind(R.id.switch_notify)//是否提醒
    Switch mSwitchNotify;
    @Bind(R.id.tv_notify)//提醒类别
    public TextView mTvNotify;
    @Bind(R.id.tv_hour)
    public TextView mTvHour;
    @Bind(R.id.tv_minute)
    public TextView mTvMinute;
    @Bind(R.id.wv_hour)
    WheelView mWvHour;
    @Bind(R.id.wv_minute)
    WheelView mWvMinute;
    //数据
    private NotifyLineTypeEnum lineType = NotifyLineTypeEnum.NONE_LINE;
    /**
     * Working hour and minute; initData fills it from preferences or the current time, and save
     * reads it for the alarm and the result text.
     */
    private NotifySetTime notifyTime;
    private NotifySetTypeEnum notifyType;
    /**
     * Created on first use by getSelectDialog and reused after that.
     */
    private IOSSelectDialog selectDialog;
    //私有变量
    private boolean hasSavedTime = false;//已保存提醒时间(有效)
    private String keyPrefix = "";//保存键值对的Key前缀(Home/Work)

    /**
     * These static accessors let code outside the class read and replace the private notifyType;
     * setNotifyType returns the value it stored.
     */
    public static NotifySetTypeEnum getNotifyType(NotifySetAtyBack back) {
        return back.notifyType;
    }

    public static NotifySetTypeEnum setNotifyType(NotifySetAtyBack back, NotifySetTypeEnum notifyType) {
        back.notifyType = notifyType;
        return notifyType;
    }

    //***************************标题*****************************

    @Override
    public String getTitleStr() {
        // The title text is given as Unicode escapes.
        return "\u8bbe\u7f6e\u63d0\u9192";
    }
    //***************************Override*****************************
    @Override
    protected void initData() {
        super.initData();
        notifyTime = new NotifySetTime();
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        }
        // Only the line type is taken from the extras; the hour, minute and type come from
        // preferences below.
        lineType = (NotifyLineTypeEnum) bundle.get(KEY_NOTIFY_LINE);
        if (lineType == null || lineType == NotifyLineTypeEnum.NONE_LINE) {
            finish();
        }
        // The prefix keeps the home and work settings apart in the same preferences store.
        if (lineType == NotifyLineTypeEnum.HOME_LINE) {
            keyPrefix = KEY_HOME_STRING;
        } else if (lineType == NotifyLineTypeEnum.WORK_LINE) {
            keyPrefix = KEY_WORK_STRING;
        } else {
            finish();
        }
        // A default of -1 marks a missing value, and one missing part is enough to fall back to
        // the current time.
        int hour = SharedPreUtil.getIntValue(mContext, keyPrefix + KEY_HOUR, -1);
        //初始化数据
        int minute = SharedPreUtil.getIntValue(mContext, keyPrefix + KEY_MINUTE, -1);
        if (hour == -1 || minute == -1) {
            //统一处理
            Date date = new Date();//系统时间
            // Local hour and minute of now, e.g. 08:05 gives hour 8 and minute 5; the switch is
            // left untouched here.
            notifyTime.setTime(date.getHours(), date.getMinutes());
            hasSavedTime = false;//未有效保存
        } else {
            hasSavedTime = true;//已有效保存
            // A saved time means a reminder was on, so the switch starts checked.
            mSwitchNotify.setChecked(true);
            notifyTime.setTime(hour, minute);
        }
        String type = SharedPreUtil.getStringValue(mContext, keyPrefix + KEY_TYPE, "");
        // CANCEL is what removeAlarm stores, so a cancelled reminder reopens showing ONCE.
        if (TextUtils.isEmpty(type) || NotifySetTypeEnum.CANCEL.toString().equals(type)) {
            notifyType = NotifySetTypeEnum.ONCE;
        } else {
            // valueOf throws on a name that is not a constant; the stored value is written from
            // notifyType.toString() or CANCEL.toString(), and CANCEL is mapped to ONCE above.
            notifyType = NotifySetTypeEnum.valueOf(type);
        }
        if (notifyType == null) {
            notifyType = NotifySetTypeEnum.ONCE;
        }
        mTvNotify.setText(notifyType.getStr());
        // Wheel text size of 24dp is converted to pixels for this device.
        mWvHour.TEXT_SIZE = DensityUtil.dip2px(mContext, 24);
        mWvMinute.TEXT_SIZE = DensityUtil.dip2px(mContext, 24);
        mWvHour.setAdapter(new BackHourWheelAdapter(this));
        mWvHour.addChangingListener(new BackHourWheelChangedListener(this));
        mWvMinute.setAdapter(new BackMinuteWheelAdapter(this));
        mWvMinute.addChangingListener(new BackMinuteWheelChangedListener(this));
        // Hour and minute serve directly as wheel item indexes.
        mWvHour.setCurrentItem(notifyTime.getHour());
        mWvMinute.setCurrentItem(notifyTime.getMinute());
    }

    //***************************类方法***************************

    public static void startAtyForResult(BaseFg fg, int requestCode, NotifyLineTypeEnum lineType) {
        // Opens the screen with notify off, type ONCE and the current hour of day (0-23) and
        // minute.
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        long time = System.currentTimeMillis();
        gregorianCalendar.setTimeInMillis(time);
        startAtyForResult(fg, requestCode, lineType, false, NotifySetTypeEnum.ONCE, gregorianCalendar.get(Calendar.HOUR_OF_DAY), gregorianCalendar.get(Calendar.MINUTE));
    }

    /**
     * Same defaults as the fragment variant, started from an activity.
     */
    public static void startAtyForResult(Activity activity, int requestCode, NotifyLineTypeEnum lineType) {
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        long time = System.currentTimeMillis();
        gregorianCalendar.setTimeInMillis(time);
        startAtyForResult(activity, requestCode, lineType, false, NotifySetTypeEnum.ONCE, gregorianCalendar.get(Calendar.HOUR_OF_DAY), gregorianCalendar.get(Calendar.MINUTE));
    }

    /**
     * Puts the line type, type, hour, minute and notify flag as extras and starts for a result;
     * the reply carries the reminder text under KEY_STRING.
     */
    public static void startAtyForResult(Activity activity, int requestCode, NotifyLineTypeEnum lineType, boolean isNotify, NotifySetTypeEnum type, int hour, int minute) {
        Intent intent = new Intent(activity, NotifySetAtyBack.class);
        intent.putExtra(KEY_NOTIFY_LINE, lineType);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_HOUR, hour);
        intent.putExtra(KEY_MINUTE, minute);
        intent.putExtra(KEY_IS_NOTIFY, isNotify);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startAtyForResult(Fragment fragment, int requestCode, NotifyLineTypeEnum lineType, boolean isNotify, NotifySetTypeEnum type, int hour, int minute) {
        // The fragment's activity is the Intent context, but the fragment starts the screen, so
        // the result returns to the fragment.
        Intent intent = new Intent(fragment.getActivity(), NotifySetAtyBack.class);
        intent.putExtra(KEY_NOTIFY_LINE, lineType);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_HOUR, hour);
        intent.putExtra(KEY_MINUTE, minute);
        intent.putExtra(KEY_IS_NOTIFY, isNotify);
        fragment.startActivityForResult(intent, requestCode);
    }
    //***************************内部方法***************************

    /**
     * 获取选择框
     */
    private IOSSelectDialog getSelectDialog() {
        // Lazy creation keeps one dialog, so its list of four types is added only once; CANCEL is
        // not offered.
        if (selectDialog == null) {
            selectDialog = new IOSSelectDialog(mContext);
            selectDialog.addData(NotifySetTypeEnum.ONCE.getStr(), NotifySetTypeEnum.WORK_TIME.getStr(), NotifySetTypeEnum.OFF_TIME.getStr(), NotifySetTypeEnum.WEEKEDND.getStr());
            selectDialog.setOnItemClickListenner(new NotifySetAtyBackTypeSelectListener(this));
        }
        return selectDialog;
    }

    @OnClick({R.id.tv_save, R.id.tv_notify})
    public void onClick(View view) {
        // Both ids are wired through the binder's click listeners to this method.
        switch (view.getId()) {
            case R.id.tv_save://保存闹钟
                save();
                break;
            case R.id.tv_notify://提醒类别
                getSelectDialog().show();
                break;
            default:
                break;
        }
    }

    /**
     * 保存提醒
     */
    private void save() {
        //从SwitchNotify获取是否提醒
        boolean isNotify = mSwitchNotify.isChecked();
        // A checked switch schedules the alarm and stores the settings; an unchecked one cancels
        // and clears them. Both then finish with the result.
        if (isNotify) {//创建闹铃
            addAlarm(isNotify);
        } else {//删除闹铃
            removeAlarm();
        }
        //设置返回结果
        finishWithResult(isNotify);
    }

    /**
     * 添加AlarmManager
     *
     * @param isNotify
     */
    private void addAlarm(boolean isNotify) {
        StringBuilder stringBuilder = new StringBuilder();
        if (isNotify) {//创建闹钟
            //设置返回格式
            stringBuilder.append("(");
            // Builds text such as "(<type text> 7:5)", the same text that finishWithResult
            // returns.
            stringBuilder.append(notifyType.getStr());
            stringBuilder.append(" ");
            stringBuilder.append(notifyTime.getTime());
            stringBuilder.append(")");
            //工作日/休息日类型时获取第几天
            if (notifyType == NotifySetTypeEnum.WORK_TIME || notifyType == NotifySetTypeEnum.OFF_TIME) {
                ObsUtils.getDay(mContext);
            }
            // Cancels any earlier alarm for this line and clears its preferences first; the writes
            // below restore hour, minute, type and text, so the stored values match the new alarm.
            removeAlarm();
            //建立相应广播接受机制NotifyReceive
            Intent intent = new Intent(mContext, NotifyReceive.class);
            // The action set to the line type name makes the PendingIntent distinct per line,
            // since Intent matching compares action and component; home and work alarms can
            // coexist, and removeAlarm cancels only its own.
            intent.setAction(lineType.toString());
            // Request code 0 with no flags returns the existing PendingIntent when a matching one
            // is already registered.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
            //获取系统时间
            Date systemTime = new Date();
            //获取AlarmManager
            AlarmManager am = ((AlarmManager) getSystemService(Context.ALARM_SERVICE));
            if (isServiceAlarmOn(mContext)) {
                if (notifyType == NotifySetTypeEnum.ONCE) {
                    Log.i(TAG, "addAlarm: setonce");
                    // Trigger time is the next occurrence of notifyTime.
                    am.set(AlarmManager.RTC_WAKEUP, getTriggerTime(), pendingIntent);
                } else {
                    // Every type other than ONCE repeats once a day from the first trigger time.
                    Log.i(TAG, "addAlarm: setrepeat");
                    //重复间隔,单位毫秒
                    am.setRepeating(AlarmManager.RTC_WAKEUP, getTriggerTime(), AlarmManager.INTERVAL_DAY, pendingIntent);
                }
            } else {
                // Logs an exception object only to record a stack trace; the preferences below are
                // written in either case.
                Log.w(TAG, "addAlarm: ", new NullPointerException("service alarm is not on"));
            }
        }
        //保存Line提醒字符串
        SharedPreUtil.putStringValue(mContext, keyPrefix, stringBuilder.toString());
        //保存Line提醒时间
        SharedPreUtil.putIntValue(mContext, keyPrefix + KEY_HOUR, notifyTime.getHour());
        // Minute is stored under its own key beside the hour, with the same prefix.
        SharedPreUtil.putIntValue(mContext, keyPrefix + KEY_MINUTE, notifyTime.getMinute());
        //保存当前类型(通知类型)
        SharedPreUtil.putStringValue(mContext, keyPrefix + KEY_TYPE, notifyType.toString());
        Log.i(TAG, "addAlarm: key=" + keyPrefix + KEY_TYPE + " value=" + notifyType.toString());
    }

    /**
     * Returns the next moment at notifyTime, today or tomorrow, in epoch milliseconds.
     */
    private long getTriggerTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, notifyTime.getHour());
        calendar.set(Calendar.MINUTE, notifyTime.getMinute());
        // Zero seconds and milliseconds so that the alarm fires on the minute.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A time that has passed today, or equals now, moves one day on; e.g. at 08:30 a 07:15
        // reminder triggers tomorrow at 07:15, while 09:00 triggers today.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }

    public boolean isServiceAlarmOn(Context context) {
        Intent i = new Intent(context, NotifyReceive.class);
        PendingIntent.getService(context, 0, i, PendingIntent.FLAG_NO_CREATE);
        //始终视为已开启
        return true;
    }

    /**
     * 移除AlarmManager
     */
    private void removeAlarm() {
        //清除Line提醒字符串
        SharedPreUtil.putStringValue(mContext, keyPrefix, "");
        //清除Line提醒时间
        SharedPreUtil.putIntValue(mContext, keyPrefix + KEY_HOUR, -1);
        // -1 is the value that initData treats as unset.
        SharedPreUtil.putIntValue(mContext, keyPrefix + KEY_MINUTE, -1);
        //保存当前类型(通知类型)
        SharedPreUtil.putStringValue(mContext, keyPrefix + KEY_TYPE, NotifySetTypeEnum.CANCEL.toString());
        // This Intent must match addAlarm's in component and action, or cancel will not find the
        // scheduled alarm.
        Intent intent = new Intent(mContext, NotifyReceive.class);
        intent.setAction(lineType.toString());//广播接受机制NotifyReceive
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, 0);
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).cancel(pendingIntent);
        Log.i(TAG, "delAlarm: ");
    }

    /**
     * 返回 数据给调用者
     *
     * @param isNotify
     */
    private void finishWithResult(boolean isNotify) {
        // The text stays empty when the reminder is off, so the caller gets an empty string.
        Intent intent = new Intent();
        //设置返回格式
        StringBuilder stringBuilder = new StringBuilder();
        if (isNotify) {
            stringBuilder.append("(");
            stringBuilder.append(notifyType.getStr());
            stringBuilder.append(" ");
            stringBuilder.append(notifyTime.getTime());
            stringBuilder.append(")");
        }
        intent.putExtra(KEY_STRING, stringBuilder.toString());
        // RESULT_OK is sent for both on and off; the caller tells them apart by the text.
        setResult(RESULT_OK, intent);
        finish();
    }
}
