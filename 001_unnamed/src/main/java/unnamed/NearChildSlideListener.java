/*
 * Handles gestures on a nearby child row. A slide flips the holder's direction index between 0 and
 * 1, copies it into the line's interval, pushes it through ObsUtils, shows a toast and rebinds the
 * row. A click opens the stop screen for the current direction. A header tap collapses the row's
 * group when the list is a pinned list with a header.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.Near.Adp.NearAdp;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;
import com.galbetra.ZhangChengTongBus.widget.MyPinListView;
import com.galbetra.ZhangChengTongBus.widget.SlideDelView;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.bus.Line;

//滑动事件相关的回调
public class NearChildSlideListener implements SlideDelView.OnSlideListenner {
    final NearAdp.ChildViewHolder holder;
    final Line line;
    final View view;
    final int position;

    public NearChildSlideListener(NearAdp.ChildViewHolder holder, Line line, View elistView, int position) {
        this.holder = holder;
        this.line = line;
        this.view = elistView;
        this.position = position;
    }

    @Override
    public void onSlide() {//切换方向
        // Maps 0 to 1 and 1 to 0: index 1 gives 1 * -1 + 1 = 0.
        int nextIndex = NearAdp.ChildViewHolder.getDirectionIndex(holder) * -1 + 1;//索引
        // Refuses the flip when the target direction does not exist: for a one-direction line,
        // index 0 targets 1 and size 1 <= 1, so only a toast is shown.
        if (line.dire.size() <= nextIndex) {
            ToastUtil.showToast(NearAdp.ChildViewHolder.getViewContext(holder), "相反方向无公交通过");
            return;
        }
        // The holder index, the line's interval and the pushed value are all set before the
        // rebind, so they agree when the row is redrawn.
        NearAdp.ChildViewHolder.setDirectionIndex(holder, nextIndex);
        line.interval = NearAdp.ChildViewHolder.getDirectionIndex(holder);
        ObsUtils.push(line, NearAdp.ChildViewHolder.getDirectionIndex(holder));
        ToastUtil.showToast(NearAdp.ChildViewHolder.getTextContext(holder), "切换方向，" + line.name);
        NearAdp.ChildViewHolder.bindDirection(holder, line.dire.get(NearAdp.ChildViewHolder.getDirectionIndex(holder)));
    }

    @Override
    public void onClick() {
        // Resets an out-of-range index to 0 before directions are read, for example index 1 on a
        // line that now has one direction.
        if (NearAdp.ChildViewHolder.getDirectionIndex(holder) >= line.dire.size()) {
            NearAdp.ChildViewHolder.setDirectionIndex(holder, 0);
        }
        BusEStopAty.startAty(NearAdp.ChildViewHolder.getListContext(holder),
                line.dire.get(NearAdp.ChildViewHolder.getDirectionIndex(holder)).lid,
                line.dire.get(NearAdp.ChildViewHolder.getDirectionIndex(holder)).sid);
    }

    @Override
    public boolean headClick() {
        boolean res = false;
        // Returns true only when a group was collapsed here.
        if (view != null && view instanceof MyPinListView && ((MyPinListView) view).hasHeader()) {
            ((MyPinListView) view).collapseGroup(position);
            res = true;
        }
        return res;
    }
}
