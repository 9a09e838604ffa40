/*
 * Opens the arrival-reminder screen, a BaseAty whose layout comes from the BindLayout annotation.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NotifyAty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.app.bus.R;

/**
 * 说明：到站提醒
 */
@BindLayout(R.layout.f_notify_aty)
public class NotifyAty extends BaseAty {

    public static void startAty(Context context) {
        Intent intent = new Intent(context, NotifyAty.class);
        // A non-Activity context, such as an application or service context, needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity or Android throws; an Activity context
        // starts it in its own task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
