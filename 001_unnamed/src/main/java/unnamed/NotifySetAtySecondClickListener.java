/*
 * Another debounced click listener from the NotifySetAty view binder. It forwards accepted clicks,
 * with their view, to the same activity onClick as NotifySetAtyClickListener, so both paths end in
 * one handler.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAty;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAty$$ViewBinder;

public class NotifySetAtySecondClickListener extends DebouncingOnClickListener{
    final NotifySetAty$$ViewBinder binder;
    final NotifySetAty activity;

    public NotifySetAtySecondClickListener(NotifySetAty$$ViewBinder binder, NotifySetAty activity) {
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
