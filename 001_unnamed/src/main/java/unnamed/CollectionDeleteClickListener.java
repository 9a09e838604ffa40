/*
 * Removes one saved stop from the local collection store when its delete button is tapped. It then
 * tells the adapter to redraw and broadcasts a refresh action for other receivers. Last, it shows
 * a toast with the cancel-collection text and the stop's line name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.adapter.CollectionEstopAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.CollectionEStop;

/**
 * 删除我收藏的站
 */
public class CollectionDeleteClickListener implements View.OnClickListener {
    final CollectionEstopAdapter adapter;
    final CollectionEStop stop;

    public CollectionDeleteClickListener(CollectionEstopAdapter adapter, CollectionEStop stop) {
        this.adapter = adapter;
        this.stop = stop;
    }

    @Override
    public void onClick(View v) {
        Collection_EStopManager collectionEStopManager = new Collection_EStopManager(CollectionEstopAdapter.getContext(adapter));
        // The line id and station id together pick the single entry to delete.
        Integer lineId = Integer.valueOf(stop.lineId);
        Integer stationId = Integer.valueOf(stop.stationId);
        collectionEStopManager.deleteItem(lineId, stationId);

        // The adapter redraws from its own data; receivers of the broadcast action can reload
        // separately.
        adapter.notifyDataSetChanged();
        CollectionEstopAdapter.getContext(adapter).sendBroadcast(new Intent(" action_refresh_main_estop_coll"));
        ToastUtil.showToast(CollectionEstopAdapter.getContext(adapter), CollectionEstopAdapter.getContext(adapter).getString(R.string.canecl_col) + "-" + stop.lineName);
    }
}
