/*
 * A second debounced click listener from the NotifySetAtyBack view binder. It sends accepted
 * clicks, with the clicked view, to the same activity onClick as NotifySetAtyBackClickListener, so
 * both listeners share one handler that receives the view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAtyBack;
import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.Notify.NotifySetAtyBack$$ViewBinder;

public class NotifySetAtyBackSecondClickListener extends DebouncingOnClickListener {
    final NotifySetAtyBack$$ViewBinder binder;
    final NotifySetAtyBack activity;


    public NotifySetAtyBackSecondClickListener(NotifySetAtyBack$$ViewBinder binder, NotifySetAtyBack activity) {
        this.binder=binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
