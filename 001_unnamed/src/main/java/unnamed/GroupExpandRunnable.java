package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.MapOfflineExpandAdapter;

/** Scrolls the expanded province to the top of the list once the other groups have collapsed. */
public class GroupExpandRunnable implements Runnable {
    final MapOfflineExpandAdapter adapter;
    final int groupPosition;

    public GroupExpandRunnable(MapOfflineExpandAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void run() {
        // The group position is fixed at construction, so it must still be valid when this runs.
        MapOfflineExpandAdapter.getListView(adapter).setSelectedGroup(groupPosition);
    }
}
