/*
 * Starts the get-off reminder when a transfer plan's notify header is tapped. It records the
 * current solution index and maps it to the tapped text view and the holder's down-bus view. It
 * then restarts location polling through the adapter's shared notify handler and task, stops the
 * main handler's update task, and opens SelectNotify_Line for a result with request code 1.
 * LocationSubscriber2 later reads labels for the target point and name for the notification.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.activity.SelectNotify_Line;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.Holder;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.app.bus.model.bus.Extend;

import java.io.Serializable;
import java.util.List;

public class SelectNotifyClickListener implements View.OnClickListener {
    final Holder holder;
    final TextView view;
    final String[] labels;
    final String name;
    final Extend extend;
    final int position;
    final List list;

    public SelectNotifyClickListener(Holder holder, TextView view, String[] labels, String name, Extend extend, int position, List list) {
        this.holder = holder;
        this.view = view;
        this.labels = labels;
        this.name = name;
        this.extend = extend;
        this.position = position;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        // The optional header listener is notified first, with the holder's notify header layout.
        if (holder.adapter.addHeadClickListener != null) {
            holder.adapter.addHeadClickListener.onAddClick(holder.nofifyHeadLayout);
        }
        // The currentPage preference takes precedence; the adapter's own index is passed as the
        // default for when that value is not stored.
        MyChangePagerAdapter.setSolutionIndex(holder.adapter, SharedPreUtil.getIntValue(Holder.getHolderContext(holder), "currentPage", MyChangePagerAdapter.getSolutionIndex(holder.adapter)));
        holder.adapter.downViews.put(MyChangePagerAdapter.getSolutionIndex(holder.adapter), this.view);
        holder.adapter.downSecondViews.put(MyChangePagerAdapter.getSolutionIndex(holder.adapter), holder.downBusView);
        Toast.makeText(Holder.getHolderContext(holder), "请设置下车提醒", 0).show();
        // start polling the location until the user is near the stop, once a poll still queued
        // from an earlier click is removed
        if (MyChangePagerAdapter.getNotifyTask() != null && MyChangePagerAdapter.getNotifyHandler() != null) {
            MyChangePagerAdapter.getNotifyHandler().removeCallbacks(MyChangePagerAdapter.getNotifyTask());
        }
        // The holder's context is cast to Activity here and again below, so this listener needs an
        // Activity context or the cast throws.
        MyChangePagerAdapter.setNotifyHandler(new MyChangePagerAdapter.MyHandler((Activity) Holder.getHolderContext(holder)));
        MyChangePagerAdapter.setNotifyTask(new LocationWatchRunnable(this));
        // post runs the first location check at once; LocationSubscriber2 queues later checks
        // every five seconds.
        MyChangePagerAdapter.getNotifyHandler().post(MyChangePagerAdapter.getNotifyTask());
        // The extras carry the Extend inside a bundle under "bundle", plus name, position and
        // list. The list is cast to Serializable for putExtra.
        Intent intent = new Intent(Holder.getHolderContext(holder), SelectNotify_Line.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("extend", this.extend);
        intent.putExtra("bundle", bundle);
        intent.putExtra("name", this.name);
        intent.putExtra("position", this.position);
        intent.putExtra("list", (Serializable) this.list);
        // The main handler's periodic update task is removed before the selection screen opens.
        MyChangePagerAdapter.getMainHandler().removeCallbacks(MyChangePagerAdapter.getUpdateTask());
        ((Activity) Holder.getHolderContext(holder)).startActivityForResult(intent, 1);
    }
}
