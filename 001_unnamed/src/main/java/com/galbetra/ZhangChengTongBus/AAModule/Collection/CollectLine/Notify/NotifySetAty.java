/*
 * Lets the user pick a reminder time and repeat type for the home or work bus line, keeps the
 * choice in SharedPreferences, and schedules or cancels an AlarmManager broadcast to
 * NotifyReceive. Callers open it through startAtyForResult with the line type as an extra.
 * initData maps that type to a key prefix and restores the saved time, switch state and type into
 * the picker, wheels and label. Tapping the label opens a type dialog whose listener writes type
 * through setType; tapping save schedules or cancels, returns a summary string and finishes.
 * lineType, keyPrefix and type are the state every save step reads.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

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
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.widget.DateSelect.WheelView;
import com.galbetra.app.bus.R;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import unnamed.HourWheelAdapter;
import unnamed.HourWheelChangedListener;
import unnamed.MinuteWheelAdapter;
import unnamed.MinuteWheelChangedListener;
import unnamed.NotifySetAtyTypeSelectListener;

@BindLayout(R.layout.f_notify_set_aty)
public class NotifySetAty extends BaseAtyMvp implements NotifySetViewI {

    //region 传递的参数及其key
    public static final String KEY_NOTIFY_LINE = "NotifySetAty_HOME_OR_WORK";
    public static final String KEY_IS_NOTIFY = "NotifySetAty_NOTIFY";
    public static final String KEY_STRING = "NotifySetAty_STRING";
    /**
     * KEY_HOME_STRING or KEY_WORK_STRING becomes keyPrefix; the prefix alone keys the summary
     * string and is prepended to KEY_HOUR, KEY_MINUTE and KEY_TYPE, e.g. the home hour lives under
     * "NotifySetAty_HOME_STRINGNotifySetAty_HOUR", so home and work settings never share a key.
     */
    public static final String KEY_HOME_STRING = "NotifySetAty_HOME_STRING";
    public static final String KEY_WORK_STRING = "NotifySetAty_WORK_STRING";
    public static final String KEY_TYPE = "NotifySetAty_TYPE";
    public static final String KEY_HOUR = "NotifySetAty_HOUR";
    public static final String KEY_MINUTE = "NotifySetAty_MINUTE";

    /**
     * 进入该界面的公交提醒的类别 家or公司or其他
     */
    private NotifyLineTypeEnum lineType = NotifyLineTypeEnum.NONE_LINE;
    //endregion

    /**
     * 设置的提醒时间
     */
    private NotifySetTime time;
    /**
     * 是否保存过以前的提示时间的
     */
    private boolean hasSavedTime = false;
    /**
     * 选择的提醒类型
     */
    private NotifySetTypeEnum type;
    /**
     * 所有的shareperference的配置文件的key值的前缀，在不同的公交起点终点即线路信息时，
     * 有所不同，根据传入的lineType进行配制
     */
    private String keyPrefix = "";
    //region 绑定控件
    @Bind(R.id.tp_timer)
    TimePicker mTimePicker;
    /**
     * Bound views are not private so NotifySetAty$$ViewBinder, in the same package, can assign
     * them; they are null before bind and after unbind.
     */
    @Bind(R.id.switch_notify)
    Switch mSwitchNotify;
    @Bind(R.id.tv_notify)
    public TextView mTvNotify;
    @Bind(R.id.tv_hour)
    public TextView mTvHour;
    @Bind(R.id.tv_minute)
    public TextView mTvMinute;
    @Bind(R.id.wv_hour)
    WheelView mWvHour;
    @Bind(R.id.wv_minute)
    WheelView mWvMinute;
    //endregion
    //region 自定义dialog 及其 listener
    private IOSSelectDialog selectDialog;
    //endregion

    /**
     * 供外部监听器读取提醒类型
     */
    public static NotifySetTypeEnum getType(NotifySetAty aty) {
        return aty.type;
    }

    /**
     * 供外部监听器设置提醒类型
     */
    public static NotifySetTypeEnum setType(NotifySetAty aty, NotifySetTypeEnum type) {
        aty.type = type;
        return type;
    }

    @Override
    protected void initData() {
        super.initData();
        mTimePicker.setIs24HourView(true);//设置为24小时制

        // time starts from the saved time or the current clock and then seeds the hour and minute
        // wheels below.
        time = new NotifySetTime();
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
        }
        lineType = (NotifyLineTypeEnum) bundle.get(KEY_NOTIFY_LINE);
        if (lineType == null || lineType == NotifyLineTypeEnum.NONE_LINE) {
            finish();
        }
        if (lineType == NotifyLineTypeEnum.HOME_LINE) {
            keyPrefix = KEY_HOME_STRING;
        } else if (lineType == NotifyLineTypeEnum.WORK_LINE) {
            keyPrefix = KEY_WORK_STRING;
        } else {
            finish();
        }

        //region 初始化数据
        //初始化时间
        int oldHour = SharedPreUtil.getIntValue(mContext, keyPrefix + KEY_HOUR, -1);
        int oldMinute = SharedPreUtil.getIntValue(mContext, keyPrefix + KEY_MINUTE, -1);
        // -1 is both the read default and what cancelAlarm writes, so a time counts as saved only
        // when both values differ from -1; only then does the switch start on.
        if (oldHour != -1 && oldMinute != -1) {
            hasSavedTime = true;
            mSwitchNotify.setChecked(true);
            time.setTime(oldHour, oldMinute);
            // setHour and setMinute exist from API 23; older releases use setCurrentHour and
            // setCurrentMinute, and the same split recurs wherever the picker is read.
            if (Build.VERSION.SDK_INT >= 23) {
                mTimePicker.setHour(oldHour);
                mTimePicker.setMinute(oldMinute);
            } else {
                mTimePicker.setCurrentHour(oldHour);
                mTimePicker.setCurrentMinute(oldMinute);
            }
        } else {
            // With nothing saved, time takes the current clock hour and minute, e.g. 14:37, and
            // the switch keeps its layout state.
            Date date = new Date();
            time.setTime(date.getHours(), date.getMinutes());
            hasSavedTime = false;
        }


        // The type is stored as the enum constant name, written by scheduleAlarm or set to CANCEL
        // by cancelAlarm; an empty value means nothing was saved for this line.
        String oldType = SharedPreUtil.getStringValue(mContext, keyPrefix + KEY_TYPE, "");
        if (TextUtils.isEmpty(oldType) || NotifySetTypeEnum.CANCEL.toString().equals(oldType)) {
            type = NotifySetTypeEnum.ONCE;
        } else {
            // cancelAlarm stores CANCEL, which the check above maps to ONCE;
            // valueOf throws on any string that is not a constant name and never returns null.
            type = NotifySetTypeEnum.valueOf(oldType);
        }
        if (type == null) {
            type = NotifySetTypeEnum.ONCE;
        }
        mTvNotify.setText(type.getStr());


        //初始化滚轮选择器
        mWvHour.TEXT_SIZE = DensityUtil.dip2px(mContext, 24.0F);//设置滚轮字号
        mWvMinute.TEXT_SIZE = DensityUtil.dip2px(mContext, 24.0F);//设置滚轮字号

        mWvHour.setAdapter(new HourWheelAdapter(this));
        mWvHour.addChangingListener(new HourWheelChangedListener(this));

        mWvMinute.setAdapter(new MinuteWheelAdapter(this));
        mWvMinute.addChangingListener(new MinuteWheelChangedListener(this));

        // The hour and minute values are used directly as wheel positions, e.g. 8:05 selects
        // positions 8 and 5.
        mWvHour.setCurrentItem(time.getHour());
        mWvMinute.setCurrentItem(time.getMinute());

        //endregion
    }

    //region 启动该界面的各种首出方式
    public static void startAtyForResult(BaseFg fg, int requestCode, NotifyLineTypeEnum lineType) {
        // These short overloads pass the current clock time, type ONCE and a false switch flag as
        // extras.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        startAtyForResult(fg, requestCode, lineType, false, NotifySetTypeEnum.ONCE, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    public static void startAtyForResult(Activity activity, int requestCode, NotifyLineTypeEnum lineType) {
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        startAtyForResult(activity, requestCode, lineType, false, NotifySetTypeEnum.ONCE, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /**
     * Packs line type, type, time and switch flag as extras and starts the screen for a result
     * carrying the summary under KEY_STRING; initData reads the line type from these, while time
     * and type come from SharedPreferences.
     */
    public static void startAtyForResult(Activity activity, int requestCode, NotifyLineTypeEnum lineType, boolean isSet, NotifySetTypeEnum type, int hour, int minute) {
        Intent intent = new Intent(activity, NotifySetAty.class);
        intent.putExtra(KEY_NOTIFY_LINE, lineType);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_HOUR, hour);
        intent.putExtra(KEY_MINUTE, minute);
        intent.putExtra(KEY_IS_NOTIFY, isSet);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starting through the Fragment routes the result to that fragment's onActivityResult.
     */
    public static void startAtyForResult(Fragment fg, int requestCode, NotifyLineTypeEnum lineType, boolean isSet, NotifySetTypeEnum type, int hour, int minute) {
        Intent intent = new Intent(fg.getActivity(), NotifySetAty.class);
        intent.putExtra(KEY_NOTIFY_LINE, lineType);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_HOUR, hour);
        intent.putExtra(KEY_MINUTE, minute);
        intent.putExtra(KEY_IS_NOTIFY, isSet);
        fg.startActivityForResult(intent, requestCode);
    }

    //endregion

    //region 自定义dialog 及其 listener
    private IOSSelectDialog getSelectDialog() {
        // The dialog is built on first use and then reused; it lists four types in this order, and
        // CANCEL is not offered since it only marks a cleared setting.
        if (selectDialog == null) {
            selectDialog = new IOSSelectDialog(mContext);
            selectDialog.addData(NotifySetTypeEnum.ONCE.getStr(),
                    NotifySetTypeEnum.WORK_TIME.getStr(),
                    NotifySetTypeEnum.OFF_TIME.getStr(),
                    NotifySetTypeEnum.WEEKEDND.getStr()
            );
            selectDialog.setOnItemClickListenner(new NotifySetAtyTypeSelectListener(this));
        }
        return selectDialog;
    }
    //endregion

    @OnClick({R.id.tv_save, R.id.tv_notify})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                save();
                break;
            case R.id.tv_notify:
                getSelectDialog().show();
                break;
        }
    }

    /**
     * 保存并根据情况设置提醒（删除原来 的闹铃）
     * 先重新设置闹铃，然后返回到上一个界面
     */
    private void save() {
        // The switch alone decides the outcome: on schedules with the current picker time and
        // type, off cancels and clears stored values; both paths then return the result and close
        // the screen.
        boolean isSetNotify = mSwitchNotify.isChecked();
        if (isSetNotify) {
            scheduleAlarm(isSetNotify);
        } else {
            cancelAlarm();
        }

        returnResult(isSetNotify);
    }

    /**
     * Pads each part to two digits, e.g. hour 7 and minute 5 give "07:05", hour 14 and minute 30
     * give "14:30".
     */
    private String formatTime() {
        StringBuilder result = new StringBuilder();
        int hour;
        int minute;
        if (Build.VERSION.SDK_INT >= 23) {
            hour = mTimePicker.getHour();
            minute = mTimePicker.getMinute();
        } else {
            hour = mTimePicker.getCurrentHour();
            minute = mTimePicker.getCurrentMinute();
        }
        if (hour < 10) {
            result.append("0");
        }
        result.append(hour);
        result.append(":");
        if (minute < 10) {
            result.append("0");
        }
        result.append(minute);
        return result.toString();
    }

    //region 本地保存数据的策略
    private void scheduleAlarm(boolean isSetNotify) {
        // Builds the summary "(<type text> HH:mm)", cancels this line's existing alarm, registers
        // a new one, then writes summary, time and type to preferences; with isSetNotify false the
        // summary stays empty but time and type are still written.
        StringBuilder result = new StringBuilder();
        if (isSetNotify) {
            result.append("(");
            result.append(type.getStr());
            result.append(" ");
            //get user-selected time,按照格式存入到sharepreference中
            result.append(formatTime());
            result.append(")");

            // 解析出原来的星期几
            if (type == NotifySetTypeEnum.WORK_TIME || type == NotifySetTypeEnum.OFF_TIME) {
                int weekDay = ObsUtils.getDay(mContext);//周几
            }
            //取消掉所有的闹铃，防止重复添加之前的闹铃;
            cancelAlarm();
            //region 将有数据时的闹铃添加到系统闹钟列表中
            Intent intent = new Intent(mContext, NotifyReceive.class);
            // The action is the line type name, so home and work alarms are distinct
            // PendingIntents; cancelAlarm builds an identical intent, so AlarmManager.cancel
            // matches the one set here.
            intent.setAction(lineType.toString());
            PendingIntent sender = PendingIntent.getBroadcast(mContext, 0, intent, 0);
            // Only the hour, minute and second are replaced, so the trigger is today, or
            // tomorrow when that time has already passed.
            Date date = new Date();
            if (Build.VERSION.SDK_INT >= 23) {
                date.setHours(mTimePicker.getHour());
                date.setMinutes(mTimePicker.getMinute());
            } else {
                date.setHours(mTimePicker.getCurrentHour());
                date.setMinutes(mTimePicker.getCurrentMinute());
            }
            date.setSeconds(0);
            // Example: at 18:30 a choice of 08:00 gives today 08:00:00, which is not later than
            // now, so the trigger moves to tomorrow 08:00:00; a choice of 19:00 stays today.
            if (date.getTime() <= System.currentTimeMillis()) {
                date.setDate(date.getDate() + 1);
            }
            AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

            if (isServiceAlarmOn(mContext)) {
                if (type == NotifySetTypeEnum.ONCE) {
                    Log.i(TAG, "addAlarm: setonce " + date.getTime());
                    String brand = SystemUtils.getBrand();
                    // For brands whose name contains "oppo" the plain set call is used; from
                    // KITKAT on, set lets the system delay delivery, while setExact asks for the
                    // exact time.
                    if (!TextUtils.isEmpty(brand) && brand.toLowerCase().contains("oppo")) {
                        am.set(AlarmManager.RTC_WAKEUP, date.getTime(), sender);
                    } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                        am.setExact(AlarmManager.RTC_WAKEUP, date.getTime(), sender);
                    } else {
                        am.set(AlarmManager.RTC_WAKEUP, date.getTime(), sender);
                    }
                } else {
                    Log.i(TAG, "addAlarm: setrepeat");
                    // Repeating types fire first at the computed trigger and then every 86,400,000
                    // ms, that is 24 hours.
                    am.setRepeating(AlarmManager.RTC_WAKEUP, date.getTime(), 24 * 60 * 60 * 1000, sender); // 1天
                }
            } else {
                Log.w(TAG, "addAlarm: ", new NullPointerException("service alarm is not on"));
            }
            //endregion
        }
        //将对应的线路的闹铃设置情况保存到sharepreference中
        SharedPreUtil.putStringValue(mContext, keyPrefix, result.toString());
        // These writes must follow the cancelAlarm call above, which sets the same keys to empty,
        // -1 and CANCEL.
        if (Build.VERSION.SDK_INT >= 23) {
            SharedPreUtil.putIntValue(mContext, keyPrefix + KEY_HOUR, mTimePicker.getHour());
            SharedPreUtil.putIntValue(mContext, keyPrefix + KEY_MINUTE, mTimePicker.getMinute());
        } else {
            SharedPreUtil.putIntValue(mContext, keyPrefix + KEY_HOUR, mTimePicker.getCurrentHour());
            SharedPreUtil.putIntValue(mContext, keyPrefix + KEY_MINUTE, mTimePicker.getCurrentMinute());
        }
        // The constant name is stored so initData can turn it back with valueOf.
        SharedPreUtil.putStringValue(mContext, keyPrefix + KEY_TYPE, type.toString());
        Log.i(TAG, "addAlarm: key=" + keyPrefix + KEY_TYPE + " value=" + type.toString());
    }

    public boolean isServiceAlarmOn(Context context) {
        // 检查 PendingIntent不为null
        PendingIntent i = PendingIntent.getService(context, 0, new Intent(context, NotifyReceive.class), PendingIntent.FLAG_NO_CREATE);
        if (i == null) {
        }

        return true;
    }

    /**
     * Resets this line's summary, time and type to the values initData treats as unset, then
     * cancels this line's broadcast alarm; the other line is untouched because both action and
     * prefix differ.
     */
    private void cancelAlarm() {
        SharedPreUtil.putStringValue(mContext, keyPrefix, "");//置空sharepreference中的信息，使得取出时是空的
        SharedPreUtil.putIntValue(mContext, keyPrefix + KEY_HOUR, -1);
        SharedPreUtil.putIntValue(mContext, keyPrefix + KEY_MINUTE, -1);
        SharedPreUtil.putStringValue(mContext, keyPrefix + KEY_TYPE, NotifySetTypeEnum.CANCEL.toString());
        Intent intent = new Intent(mContext, NotifyReceive.class);
        intent.setAction(lineType.toString());
        PendingIntent sender = PendingIntent.getBroadcast(mContext, 0, intent, 0);
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
        Log.i(TAG, "delAlarm: ");
    }

    /**
     * Returns RESULT_OK in every case; KEY_STRING holds the same "(<type text> HH:mm)" summary as
     * scheduleAlarm, or an empty string when the switch is off.
     */
    private void returnResult(boolean isSetNotify) {
        Intent intent = new Intent();
        StringBuilder result = new StringBuilder();
        if (isSetNotify) {
            result.append("(");
            result.append(type.getStr());
            result.append(" ");
            //get user-selected time,按照格式存入到sharepreference中
            result.append(formatTime());
            result.append(")");
        }
        intent.putExtra(KEY_STRING, result.toString());
        setResult(RESULT_OK, intent);
        finish();
    }
    //endregion

    @Override
    public String getTitleStr() {
        return "设置提醒";
    }

}
