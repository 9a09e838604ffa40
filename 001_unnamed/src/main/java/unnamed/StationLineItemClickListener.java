package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.StationAty;
import com.galbetra.app.bus.model.bus.Line;

/**
 * Click listener for bus line rows in the station's list.
 * On item click, logs a debug message and launches BusEStopAty
 * with the line id (lid) and stop id (sid) of the selected line's current direction.
 */
public class StationLineItemClickListener implements AdapterView.OnItemClickListener {

    final StationAty activity;

    public StationLineItemClickListener(StationAty activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter item is cast to Line; any other item type throws ClassCastException.
        Line lineItem = (Line) parent.getAdapter().getItem(position);
        Log.e("bbbbb", "onItemClick: clickhehehehehe");

        // interval indexes the direction list for the lid/sid pair, as in
        // LineFavoriteClickListener.
        BusEStopAty.startAty(
                StationAty.baseContext(activity),
                lineItem.dire.get(lineItem.interval).lid,
                lineItem.dire.get(lineItem.interval).sid);
    }

}
