/*
 * Reopens a tapped history entry: its timestamp is refreshed through the presenter first, then the
 * entry is routed by kind. Saved suggestions go to the station, line or route screen according to
 * their type string. Saved route queries reopen the route-solutions screen with the stored
 * ChangeSolution.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchAty;
import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.StationAty;
import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.bus.AutoItem;

public class HistoryItemClickListener2 implements AdapterView.OnItemClickListener {
    final SearchAty searchAty;

    public HistoryItemClickListener2(SearchAty searchAty) {
        this.searchAty = searchAty;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HistoryRepo item = (HistoryRepo) parent.getAdapter().getItem(position);

        // The time is updated before the null check below, so an entry whose AutoItem is missing
        // still gets its timestamp refreshed.
        searchAty.presenter.updateTime(SearchAty.getTimeContext(searchAty), item);
        if (item.isAutoItem()) {
            AutoItem autoItem = item.getAutoItem();
            if (autoItem == null) {
                return;
            }
            // A switch on a String compares with equals; a type other than these three opens
            // nothing.
            switch (autoItem.type) {
                case "type_station":
                    StationAty.startAty(SearchAty.getStationContext(searchAty), autoItem);
                    break;
                case "type_line":
                    autoItem.keyword = autoItem.name;
                    BusEStopAty.startAty(SearchAty.getBusEStopContext(searchAty), autoItem.id);
                    break;
                case "type_poi":
                    // POI entries start route planning with their stored pos and name.
                    BusChangeSolutionsActivity.startAty(SearchAty.getChangeContext(searchAty), autoItem.pos, autoItem.name);
                    break;
                default:
                    break;
            }
        } else {
            ChangeSolution changeSolution = item.getChangeSolution();
            BusChangeSolutionsActivity.startAty(SearchAty.getSolutionContext(searchAty), changeSolution);
        }
    }
}
