/*
 * Handles a tap on a station row: the Station is added to history through the presenter before the
 * station screen opens for it. The adapter's items must be Station objects for the cast below to
 * succeed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchAty;
import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.StationAty;
import com.galbetra.app.bus.model.bus.Station;

public class StationItemClickListener implements AdapterView.OnItemClickListener {
    final SearchAty searchAty;

    public StationItemClickListener(SearchAty searchAty) {
        this.searchAty = searchAty;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Station station = (Station) parent.getAdapter().getItem(position);
        searchAty.presenter.addHistory(SearchAty.getStationHistoryContext(searchAty), station);
        StationAty.startAty(SearchAty.getStationStartContext(searchAty), station);
    }
}
