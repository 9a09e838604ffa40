/*
 * Routes a click on a view bound for NotifyDebusAty to the activity's no-argument onClick, after
 * the ButterKnife debouncing base class has dropped rapid repeat clicks. The clicked view itself
 * is not passed on.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.NotifyDebus.NotifyDebusAty;
import com.galbetra.ZhangChengTongBus.AAModule.NotifyDebus.NotifyDebusAty$$ViewBinder;

public class NotifyDebusClickListener extends DebouncingOnClickListener {
    final NotifyDebusAty$$ViewBinder binder;
    final NotifyDebusAty activity;

    public NotifyDebusClickListener(NotifyDebusAty$$ViewBinder binder, NotifyDebusAty activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
