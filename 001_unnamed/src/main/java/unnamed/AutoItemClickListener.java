/*
 * Handles a tap on an autocomplete suggestion: the tapped AutoItem is first saved to search
 * history through the presenter, and only then is the station screen opened for that same item.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchAty;
import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.StationAty;
import com.galbetra.app.bus.model.bus.AutoItem;

public class AutoItemClickListener implements AdapterView.OnItemClickListener {
    final SearchAty searchAty;

    public AutoItemClickListener(SearchAty searchAty) {
        this.searchAty = searchAty;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes the list's adapter holds AutoItem entries; any other item type would
        // throw ClassCastException here.
        AutoItem autoItem = (AutoItem) parent.getAdapter().getItem(position);
        searchAty.presenter.addHistory(SearchAty.getAddHistoryContext(searchAty), autoItem);
        StationAty.startAty(SearchAty.getStationPickContext(searchAty), autoItem);
    }
}
