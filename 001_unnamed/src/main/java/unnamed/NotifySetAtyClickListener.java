/*
 * A debounced click listener from the NotifySetAty view binder. Butter Knife's
 * DebouncingOnClickListener ignores a click that arrives too soon after the previous one, and each
 * click it lets through reaches the activity's onClick along with the clicked view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAty;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAty$$ViewBinder;

public class NotifySetAtyClickListener extends DebouncingOnClickListener{
    final NotifySetAty$$ViewBinder binder;
    final NotifySetAty activity;

    public NotifySetAtyClickListener(NotifySetAty$$ViewBinder binder, NotifySetAty activity) {
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
