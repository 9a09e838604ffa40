/*
 * Starts a get-off reminder when its view is tapped. It stores the tapped views for the selected
 * page, replaces the adapter's shared polling handler and task, runs the first location check at
 * once, and opens SelectNotify_Line for a result with the step's data as extras. While polling,
 * LocationRequestRunnable and LocationSubscriber3 read holder, names and name from this object.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.activity.SelectNotify_Line;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis.Holder;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.app.bus.model.bus.Extend;

import java.io.Serializable;
import java.util.List;

public class GetOffReminderClickListener implements View.OnClickListener {
    final Holder holder;
    final TextView view;
    /**
     * Passed to LatLngUtil.getLatLng to get the point whose distance is checked.
     */
    final String[] names;
    /**
     * Sent as the "name" extra and passed to ObsUtils.notifyUser when the point is reached.
     */
    final String name;
    final Extend extend;
    final int position;
    final List list;

    public GetOffReminderClickListener(Holder holder, TextView textView, String[] strArr, String str, Extend extend, int i, List list) {
        this.holder = holder;
        this.view = textView;
        this.names = strArr;
        this.name = str;
        this.extend = extend;
        this.position = i;
        this.list = list;
    }

    public void onClick(View view) {
        if (this.holder.adapter.addHeadClickListener != null) {
            this.holder.adapter.addHeadClickListener.onAddClick(this.holder.nofifyHeadLayout);
        }
        // The page is refreshed from "currentPage" first, so the views below are stored under the
        // page the user is on.
        MyChangePagerAdapter_With_Dis.setSelectedPage(this.holder.adapter, SharedPreUtil.getIntValue(Holder.getContext(this.holder), "currentPage", MyChangePagerAdapter_With_Dis.getSelectedPage(this.holder.adapter)));
        this.holder.adapter.downViews.put(MyChangePagerAdapter_With_Dis.getSelectedPage(this.holder.adapter), this.view);
        this.holder.adapter.downSecondViews.put(MyChangePagerAdapter_With_Dis.getSelectedPage(this.holder.adapter), this.holder.downBus);
        Toast.makeText(Holder.getContext(this.holder), "请设置下车提醒", 0).show();
        // Start polling the location to remind the user before the stop, once a poll still queued
        // from an earlier click is removed
        if (MyChangePagerAdapter_With_Dis.getNotifyTask() != null && MyChangePagerAdapter_With_Dis.getRefreshHandler() != null) {
            // The old task must be removed from the old handler. Once the handler is replaced,
            // removeCallbacks on the new one would not reach the old task, and the old poll would
            // keep running.
            MyChangePagerAdapter_With_Dis.getRefreshHandler().removeCallbacks(MyChangePagerAdapter_With_Dis.getNotifyTask());
        }
        // The holder's context is cast to Activity here and again below, so it must be an
        // Activity.
        MyChangePagerAdapter_With_Dis.setRefreshHandler(new MyChangePagerAdapter_With_Dis.MyHandler((Activity) Holder.getContext(this.holder)));
        MyChangePagerAdapter_With_Dis.setNotifyTask(new LocationRequestRunnable(this));
        MyChangePagerAdapter_With_Dis.getRefreshHandler().post(MyChangePagerAdapter_With_Dis.getNotifyTask());
        Intent intent = new Intent(Holder.getContext(this.holder), SelectNotify_Line.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("extend", this.extend);
        intent.putExtra("bundle", bundle);
        intent.putExtra("name", this.name);
        intent.putExtra("position", this.position);
        // The list must be Serializable at run time for this cast to succeed.
        intent.putExtra("list", (Serializable) this.list);
        // Queued runs of the update task are dropped before the other screen opens. Request code 1
        // identifies this launch when its result comes back.
        MyChangePagerAdapter_With_Dis.getUpdateHandler().removeCallbacks(MyChangePagerAdapter_With_Dis.getUpdateTask());
        ((Activity) Holder.getContext(this.holder)).startActivityForResult(intent, 1);
    }
}
