/*
 * Runnable that selects the group at groupPosition in the adapter's expandable list view. It
 * passes child -1 and true for shouldExpandGroup, so a collapsed group expands.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.MapOfflineExpandAdapter;

public class SelectChildTask implements Runnable {
    final MapOfflineExpandAdapter adapter;
    final int groupPosition;

    public SelectChildTask(MapOfflineExpandAdapter adapter, int i) {
        this.adapter = adapter;
        groupPosition = i;
    }

    @Override
    public void run() {	MapOfflineExpandAdapter.getListView(adapter).setSelectedChild(groupPosition, -1, true); }
}
