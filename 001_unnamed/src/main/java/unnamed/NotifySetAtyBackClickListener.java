/*
 * A debounced click listener created by the NotifySetAtyBack view binder. Butter Knife's
 * DebouncingOnClickListener discards a click that follows another too quickly, and each click it
 * accepts goes with its view to the activity's onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAtyBack;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAtyBack$$ViewBinder;

public class NotifySetAtyBackClickListener extends DebouncingOnClickListener {
    final NotifySetAtyBack$$ViewBinder binder;
    final NotifySetAtyBack activity;


    public NotifySetAtyBackClickListener(NotifySetAtyBack$$ViewBinder binder, NotifySetAtyBack activity) {
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
