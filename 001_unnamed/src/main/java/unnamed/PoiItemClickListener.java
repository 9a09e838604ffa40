/*
 * Handles a tap on a POI search result by opening the route-solutions screen with the place's
 * latitude, longitude and name. Unlike the station, line and suggestion listeners, it adds nothing
 * to history.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.galbetra.ZhangChengTongBus.AAModule.Search.SearchAty;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;

public class PoiItemClickListener implements AdapterView.OnItemClickListener {
    final SearchAty searchAty;

    public PoiItemClickListener(SearchAty searchAty) {
        this.searchAty = searchAty;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PoiInfo info = (PoiInfo) parent.getAdapter().getItem(position);
        BusChangeSolutionsActivity.startAty(SearchAty.getPoiContext(searchAty), info.location.latitude, info.location.longitude, info.name);
    }

}
