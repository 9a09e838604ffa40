/*
 * Handles slide and click gestures on a more-stations row. Sliding toggles the line between its
 * first and second direction and rebinds the row. Clicking closes the current screen and any open
 * stop screen, then opens the stop screen for the line's current direction at the adapter's
 * station. The line's interval field is the direction index that both gestures read.
 */
package unnamed;

import android.app.Activity;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStopNew.NewBusEStop;
import com.galbetra.ZhangChengTongBus.AAModule.MoreStation.MoreStationAdp;
import com.galbetra.ZhangChengTongBus.AppManager;
import com.galbetra.ZhangChengTongBus.widget.SlideDelView;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;

public class MoreStationSlideListener implements SlideDelView.OnSlideListenner {
    final MoreStationAdp.MoreStationVH holder;
    final Line line;

    public MoreStationSlideListener(MoreStationAdp.MoreStationVH viewHolder, Line l) {
        this.holder = viewHolder;
        this.line = l;
    }

    @Override
    public void onSlide() {
        // Any interval above 0 goes back to 0; from 0 it moves to 1 only if a second direction
        // exists. Example: with two directions, interval 0 becomes 1 and the next slide makes it 0
        // again.
        if (line.interval > 0) {
            line.interval = 0;
        } else {
            if (line.dire.size() > 1) {
                line.interval = 1;
                ToastUtil.showToast(MoreStationAdp.MoreStationVH.getContext(holder), "切换成功");
            } else {
                ToastUtil.showToast(MoreStationAdp.MoreStationVH.getViewContext(holder), "相反方向无公交通过");
                // With a single direction only the toast is shown; returning skips the rebind
                // because interval is unchanged.
                return;
            }
        }
        final Direction dire = line.dire.get(line.interval);
        holder.bindDirection(dire);

    }

    @Override
    public void onClick() {

        // Finishes the hosting activity when the holder's context is one, so the list is closed
        // before the stop screen opens.
        if (MoreStationAdp.MoreStationVH.getHolderContext(holder) instanceof Activity) {
            ((Activity) MoreStationAdp.MoreStationVH.getItemContext(holder)).finish();
        }
        // Any stop screen already open is finished before a new one is started.
        AppManager.getInstance().finishActivity(NewBusEStop.class);
        // An index other than -1 passes the adapter's whole station list along; -1 passes null in
        // its place.
        if (MoreStationAdp.getChangeIndex(holder.adapter) != -1) {
            NewBusEStop.startAty(MoreStationAdp.MoreStationVH.getRowContext(holder), line.dire.get(line.interval).lid,
                    MoreStationAdp.getStationList(holder.adapter).sta.id, MoreStationAdp.getStationList(holder.adapter).sta.name, MoreStationAdp.getStationList(holder.adapter));
        } else {
            NewBusEStop.startAty(MoreStationAdp.MoreStationVH.getCellContext(holder), line.dire.get(line.interval).lid,
                    MoreStationAdp.getStationList(holder.adapter).sta.id, MoreStationAdp.getStationList(holder.adapter).sta.name, null);
        }
    }

    /**
     * Header taps are not handled on this row; this always returns false.
     */
    @Override
    public boolean headClick() {
        return false;
    }
}
