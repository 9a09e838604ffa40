/*
 * Click handler for a row's collect checkbox in the more-stations list. It asks OperatorUtils to
 * collect or uncollect the line at the adapter's station, using the checkbox state after the tap.
 * The Boolean result goes to CollectResultSubscriber.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.MoreStation.MoreStationAdp;
import com.galbetra.ZhangChengTongBus.untils.OUtil.OperatorUtils;
import com.galbetra.app.bus.model.bus.Line;

public class MoreStationCollectClickListener implements View.OnClickListener {
    /**
     * Holder and line are package-visible so CollectResultSubscriber can read the checkbox and the
     * line's name and direction.
     */
    final MoreStationAdp.MoreStationVH holder;
    final Line line;

    public MoreStationCollectClickListener(MoreStationAdp.MoreStationVH viewHolder, Line l) {
        this.holder = viewHolder;
        this.line = l;
    }

    @Override
    public void onClick(View v) {
        OperatorUtils
                .collectLine(MoreStationAdp.MoreStationVH.getBoundContext(holder),
                        MoreStationAdp.getStationList(holder.adapter).sta.name, line, holder.mChkStore.isChecked())
                .subscribe(new CollectResultSubscriber(this));
    }
}
