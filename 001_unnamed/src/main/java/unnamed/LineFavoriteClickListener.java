package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.Adp.LineAdp;
import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.app.bus.model.bus.Line;

/**
 * Click listener for a line item.
 * <p>
 * On click:
 * - Determines the collect type: 1 if LineAdp.isUpLink is true, else 2
 * - Sends a data collection report via ApiManager
 * - Launches BusEStopAty for the line's current direction
 */
public class LineFavoriteClickListener implements View.OnClickListener {

    final LineAdp.LineVH holder;
    final Line line;

    public LineFavoriteClickListener(LineAdp.LineVH holder, Line line) {
        this.holder = holder;
        this.line   = line;
    }

    @Override
    public void onClick(View view) {

        // 1 when the adapter is on the up link, otherwise 2; any other direction state also maps
        // to 2.
        int collectType;
        if (LineAdp.isUpLink(holder.adapter)) {
            collectType = 1;
        } else {
            collectType = 2;
        }

        // The report is sent before navigation, with the adapter's current station as context.
        ApiManager.sendLineDataCollection(
                LineAdp.getContext(holder.adapter),
                line.name,
                String.valueOf(line.id),
                LineAdp.getStation(holder.adapter).name,
                String.valueOf(LineAdp.getStation(holder.adapter).id),
                null,
                null,
                collectType,
                0, null);

        // interval selects the direction entry; an out-of-range index throws before the activity
        // starts.
        BusEStopAty.startAty(LineAdp.holderContext(holder),
                line.dire.get(line.interval).lid,
                line.dire.get(line.interval).sid);
    }

}
