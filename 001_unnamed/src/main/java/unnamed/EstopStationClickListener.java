/*
 * Forwards taps on the stop screen's station list to selectStation, except for the row at position
 * 0, which is read but never selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.app.bus.model.bus.Station;

public class EstopStationClickListener implements AdapterView.OnItemClickListener{
    final BusEstopActivity activity;


    public EstopStationClickListener(BusEstopActivity busEstopActivity) {
        activity = busEstopActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast runs before the position check, so even row 0 must hold a Station.
        Station item = (Station) parent.getAdapter().getItem(position);


        if (position != 0) {
            BusEstopActivity.selectStation(activity, item);
        }
    }
}
