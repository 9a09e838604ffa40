/*
 * Handles a tap on a line choice. It records the current solution page and its views in the
 * adapter, picks which section of the Solution to pass on, and opens SelectNotify_Line for a
 * result. It then starts a location polling loop: a LocationRunnable posted to a new MyHandler,
 * which its LocationSubscriber reposts until the user is near stationPos. The notify handler and
 * task are static on the adapter and shared, so each click cancels the previous loop before
 * starting its own.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.activity.SelectNotify_Line;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.Holder;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;

import java.io.Serializable;
import java.util.List;

public class LineSelectClickListener implements OnClickListener {
    final Extend extend;
    final String name;
    final int position;
    final Holder holder;
    final Solution solution;
    final String[] stationPos;

    public LineSelectClickListener(Holder holder, Solution solution, Extend extend, String name, int position, String[] stationPos) {
        this.holder = holder;
        this.solution = solution;
        this.extend = extend;
        this.name = name;
        this.position = position;
        this.stationPos = stationPos;
    }

    public void onClick(View v) {
        List<Line> list;
        // The index comes from the "currentPage" preference, falling back to the adapter's current
        // index, and keys the view maps below.
        MyChangePagerAdapter.setSolutionIndex(this.holder.adapter, SharedPreUtil.getIntValue(Holder.getHolderContext(this.holder), "currentPage", MyChangePagerAdapter.getSolutionIndex(this.holder.adapter)));
        this.holder.adapter.downView.put(MyChangePagerAdapter.getSolutionIndex(this.holder.adapter), this.holder.downBusView);
        if (this.holder.highlightView != null) {
            this.holder.adapter.tvView.put(MyChangePagerAdapter.getSolutionIndex(this.holder.adapter), this.holder.downBusView);
        }
        if (!this.holder.adapter.showDownFlag && this.solution.type.equals("2") && !Holder.isSameStation(this.holder)) {
        }
        // This toast is shown on every click.
        Toast.makeText(Holder.getHolderContext(this.holder), "请设置下车提醒", 0).show();
        String str = this.solution.type;
        // For type "2" away from the same station, the first click uses section1 and later clicks,
        // once showDownFlag is set below, use section2. Type "2" at the same station always uses
        // section2, and every other type uses section1.
        if (str.equals("2") && !Holder.isSameStation(this.holder) && !this.holder.adapter.showDownFlag) {
            list = this.solution.section1;
        } else if (str.equals("2") && !Holder.isSameStation(this.holder) && this.holder.adapter.showDownFlag) {
            list = this.solution.section2;
        } else if (str.equals("2") && Holder.isSameStation(this.holder)) {
            list = this.solution.section2;
        } else {
            list = this.solution.section1;
        }
        Holder.applyLineNames(this.holder, list, this.extend);
        // Setting the flag only after the list is chosen is what moves the next click from
        // section1 to section2.
        if (!this.holder.adapter.showDownFlag && this.solution.type.equals("2") && !Holder.isSameStation(this.holder)) {
            this.holder.adapter.showDownFlag = true;
        }
        Intent intent = new Intent(Holder.getHolderContext(this.holder), SelectNotify_Line.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("extend", this.extend);
        intent.putExtra("bundle", bundle);
        // list.get(0) requires the chosen section to be non-empty, and the cast below requires the
        // list to be Serializable.
        Log.e("是这里吧", ((Line) list.get(0)).latest + "====");
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("name", this.name);
        intent.putExtra("position", this.position);
        // The adapter's down task is stopped before the selection screen opens; its result returns
        // with request code 1.
        MyChangePagerAdapter.getMainHandler().removeCallbacks(MyChangePagerAdapter.getDownTask());
        ((Activity) Holder.getHolderContext(this.holder)).startActivityForResult(intent, 1);
        // Removes the earlier click's task from the old handler so that loop does not keep running
        // beside the new one.
        if (!(MyChangePagerAdapter.getNotifyTask() == null || MyChangePagerAdapter.getNotifyHandler() == null)) {
            MyChangePagerAdapter.getNotifyHandler().removeCallbacks(MyChangePagerAdapter.getNotifyTask());
        }
        MyChangePagerAdapter.setNotifyHandler(new com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.MyHandler((Activity) Holder.getHolderContext(this.holder)));
        MyChangePagerAdapter.setNotifyTask(new LocationRunnable(this));
        MyChangePagerAdapter.getNotifyHandler().post(MyChangePagerAdapter.getNotifyTask());
    }
}
