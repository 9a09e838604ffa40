/*
 * Starts the arrival-reminder flow for one route segment when tapped. It records the page and
 * views in the adapter, chooses which section's vehicles to offer, and opens SelectNotify_Line
 * with that list, asking for a result. It then replaces the adapter's shared refresh handler and
 * notify task with a new LocationPollRunnable bound to this listener. Later distance checks read
 * this listener's coordinates and line name. The old task is removed from the old handler before
 * both shared references are replaced.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.activity.SelectNotify_Line;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis.Holder;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;

import java.io.Serializable;
import java.util.List;

public class LineSelectClickListener2 implements View.OnClickListener {
    final MyChangePagerAdapter_With_Dis.Holder holder;
    final Solution solution;
    final Extend extend;
    final String lineName;
    final int position;
    /**
     * Coordinate strings for the end of this segment; DistanceSubscriber reads them through
     * LocationPollRunnable to measure arrival distance.
     */
    final String[] latLngStations;

    public LineSelectClickListener2(MyChangePagerAdapter_With_Dis.Holder holder, Solution solution, Extend extend, String lineName, int position, String[] latLngStations) {
        this.holder = holder;
        this.solution = solution;
        this.extend = extend;
        this.lineName = lineName;
        this.position = position;
        this.latLngStations = latLngStations;
    }

    @Override
    public void onClick(View view) {
        final List<Line> lines;

        // The selected page comes from the saved "currentPage" preference, falling back to the
        // adapter's current selection when nothing is stored.
        MyChangePagerAdapter_With_Dis.setSelectedPage(holder.adapter, SharedPreUtil.getIntValue(Holder.getContext(holder), "currentPage", MyChangePagerAdapter_With_Dis.getSelectedPage(holder.adapter)));
        holder.adapter.downView.put(MyChangePagerAdapter_With_Dis.getSelectedPage(holder.adapter), holder.downBus);
        if (!(holder.downBusView == null)) {
            holder.adapter.tvView.put(MyChangePagerAdapter_With_Dis.getSelectedPage(holder.adapter), holder.downBus);
        }
        if (!holder.adapter.downShown) {
            if (solution.type.equals("2")) {
                if (!Holder.isStartSameStation(holder)) {
                }
            }
        }
        Toast.makeText(Holder.getContext(holder), "请设置下车提醒", Toast.LENGTH_SHORT).show();
        // A type "2" solution whose start is not the same station offers section1 first and
        // section2 once downShown is set. A type "2" solution with the same start station always
        // offers section2. Every other type uses section1.
        if (solution.type.equals("2") && !Holder.isStartSameStation(holder) && !holder.adapter.downShown) {
            lines = solution.section1;
        } else if (solution.type.equals("2") && !Holder.isStartSameStation(holder) && holder.adapter.downShown) {
            lines = solution.section2;
        } else if (solution.type.equals("2") && Holder.isStartSameStation(holder)) {
            lines = solution.section2;
        } else {
            lines = solution.section1;
        }

        Holder.updateLineNames(holder, lines, extend);
        // Setting downShown after the choice means the next tap on a two-segment solution offers
        // section2.
        if (!holder.adapter.downShown && solution.type.equals("2") && !Holder.isStartSameStation(holder)) {
            holder.adapter.downShown = true;
        }
        //跳转到下一页面，列出这一段上的所有车辆，让其选择
        Intent intent = new Intent(Holder.getContext(holder), SelectNotify_Line.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("extend", extend);
        intent.putExtra("bundle", bundle);
        // The list travels as a Serializable extra, so the list object and its Line elements must
        // be serializable.
        intent.putExtra("list", (Serializable) lines);
        intent.putExtra("name", lineName);
        intent.putExtra("position", position);
        // The pending down task is taken off the shared update handler before the selection screen
        // opens; nothing here posts it again.
        MyChangePagerAdapter_With_Dis.getUpdateHandler().removeCallbacks(MyChangePagerAdapter_With_Dis.getDownTask());
        ((Activity) Holder.getContext(holder)).startActivityForResult(intent, 1);
        // Both are checked for null because neither may have been set yet; only when both exist is
        // the old poll removed from the old handler.
        if (MyChangePagerAdapter_With_Dis.getNotifyTask() != null && MyChangePagerAdapter_With_Dis.getRefreshHandler() != null) {
            MyChangePagerAdapter_With_Dis.getRefreshHandler().removeCallbacks(MyChangePagerAdapter_With_Dis.getNotifyTask());
        }
        // A fresh refresh handler replaces the old one once the old poll is removed from it.
        MyChangePagerAdapter_With_Dis.setRefreshHandler(new MyChangePagerAdapter_With_Dis.MyHandler((Activity) Holder.getContext(holder)));
        // The new poll holds this listener, so every later distance check uses this listener's
        // holder, lineName and latLngStations.
        MyChangePagerAdapter_With_Dis.setNotifyTask(new LocationPollRunnable(this));
        //开始定位

        MyChangePagerAdapter_With_Dis.getRefreshHandler().post(MyChangePagerAdapter_With_Dis.getNotifyTask());

    }
}
