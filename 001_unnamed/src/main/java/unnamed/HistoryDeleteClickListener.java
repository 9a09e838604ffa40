/*
 * Deletes one search-history entry when its row is tapped, then removes the row from the adapter's
 * list. Line entries are deleted through History_LineManager, followed by a refresh broadcast.
 * Station and POI entries go to a background DeleteHistoryAsyncTask. Entries of any other type are
 * not deleted from storage but still leave the list. The adapter is then redrawn, and so is its
 * separated parent adapter when one is set.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.adapter.StationHistoryItemAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.DeleteHistoryAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.app.bus.model.bus.AutoItem;

public class HistoryDeleteClickListener implements View.OnClickListener {
    final StationHistoryItemAdapter adapter;
    final AutoItem item;
    final int position;

    public HistoryDeleteClickListener(StationHistoryItemAdapter adapter, AutoItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The constant is on the left so a null type matches no branch instead of throwing.
        if ("type_line".equals(item.type)) {
            History_LineManager manager = new History_LineManager(StationHistoryItemAdapter.getContext(adapter));
            manager.deletedItem(item.id);
            StationHistoryItemAdapter.getContext(adapter).sendBroadcast(new Intent("action_refresh_line_history"));
        } else if ("type_station".equals(item.type) || "type_poi".equals(item.type)) {
            DeleteHistoryAsyncTask task = new DeleteHistoryAsyncTask(StationHistoryItemAdapter.getContext(adapter), item.keyword, item.type);
            task.execute();
        }
        // Removal uses the index captured when the listener was built, so earlier rows must not
        // have been removed since then or a different row goes.
        StationHistoryItemAdapter.getRepos(adapter).remove(position);
        adapter.notifyDataSetChanged();
        if (StationHistoryItemAdapter.getSeparatedAdapter(adapter) != null) {
            StationHistoryItemAdapter.getSeparatedAdapter(adapter).notifyDataSetChanged();
        }
    }
}
