/*
 * Handles timed broadcasts for the work-line and home-line reminders. The intent action decides
 * which saved reminder type is read from SharedPreferences and turned into a NotifySetTypeEnum.
 * That type drives an RxJava chain that starts from ObsUtils.getWorkDay and alternates filter and
 * flatMap steps. The first filter receives the reminder type, and a later filter receives the
 * action itself. The chain runs on the io scheduler and delivers its results to
 * NotifyStopSubscriber on the main thread.
 */
package com.galbetra.ZhangChengTongBus.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifyLineTypeEnum;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetTypeEnum;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.LineListNonEmptyFunc;
import unnamed.LineListToObservable3;
import unnamed.CollectTypeMatcher;
import unnamed.LineToBusEStopFunc;
import unnamed.NotifyStopSubscriber;
import unnamed.CollectedLinesFunc;
import unnamed.NotifyTypeFilter;

/**
 * 接收工作线路、回家线路的定时提醒广播。
 */

public class NotifyReceive extends BroadcastReceiver implements IValueNames{


    //设置广播Action,workLineAction工作线路，homeLineAction家里线路
    private static final String workLineAction = NotifyLineTypeEnum.WORK_LINE.toString();
    /**
     * The action strings are the toString values of the NotifyLineTypeEnum constants. Whatever
     * schedules the alarm should take them from these getters so the incoming actions match.
     */
    private static final String homeLineAction = NotifyLineTypeEnum.HOME_LINE.toString();

    public static String getHomeLineAction() {
        return homeLineAction;
    }

    public static String getWorkLineAction() {
        return workLineAction;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.i("NotifyReceive", "onReceive: alarmmanager");
        // Logs the receive time in epoch milliseconds so alarm firing can be checked against the
        // schedule.
        Log.i("NotifyReceive", "onReceive: " + System.currentTimeMillis());
        if (intent != null) {
            final String action = intent.getAction();
            if (action.equals(workLineAction)) {
                // The work reminder type is stored under this key. valueOf needs the stored text
                // to be exactly the name of a NotifySetTypeEnum constant.
                String mStpWorkString = SharedPreUtil.getStringValue(context,"NotifySetAty_WORK_STRINGNotifySetAty_TYPE","");
                Log.i("NotifyReceive", "onReceive: alarmmanager" + mStpWorkString);
                final NotifySetTypeEnum mWorkType = NotifySetTypeEnum.valueOf(mStpWorkString);
                Log.i("NotifyReceive", "onReceive: observable");
                // Both branches build the same chain; they differ only in the reminder type read
                // and the action passed to CollectTypeMatcher. Because of subscribeOn, onReceive
                // returns right after subscribe and the chain finishes asynchronously on the io
                // scheduler.
                ObsUtils.getWorkDay(MyApplication.instance)
                .filter(new NotifyTypeFilter(NotifyReceive.this, mWorkType))
                .flatMap(new CollectedLinesFunc(NotifyReceive.this))
                .filter(new LineListNonEmptyFunc(NotifyReceive.this))
                .flatMap(new LineListToObservable3(NotifyReceive.this))
                .filter(new CollectTypeMatcher(NotifyReceive.this, action))
                .flatMap(new LineToBusEStopFunc(NotifyReceive.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotifyStopSubscriber(NotifyReceive.this, context));

            }
            // The home branch reads its type from its own key and otherwise mirrors the work
            // branch step for step.
            if (action.equals(homeLineAction)) {
                String mStrHomeString = SharedPreUtil.getStringValue(context,"NotifySetAty_HOME_STRINGNotifySetAty_TYPE","");
                Log.i("NotifyReceive", "onReceive: alarmmanager" + mStrHomeString);
                final NotifySetTypeEnum mHomeType = NotifySetTypeEnum.valueOf(mStrHomeString);
                Log.i("NotifyReceive", "onReceive: observable");
                ObsUtils.getWorkDay(MyApplication.instance)
                .filter(new NotifyTypeFilter(NotifyReceive.this, mHomeType))
                .flatMap(new CollectedLinesFunc(NotifyReceive.this))
                .filter(new LineListNonEmptyFunc(NotifyReceive.this))
                .flatMap(new LineListToObservable3(NotifyReceive.this))
                .filter(new CollectTypeMatcher(NotifyReceive.this, action))
                .flatMap(new LineToBusEStopFunc(NotifyReceive.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotifyStopSubscriber(NotifyReceive.this, context));
            }
        }
    }


}
