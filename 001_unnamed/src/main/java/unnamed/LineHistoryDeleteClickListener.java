/*
 * Deletes one line-search history entry, chosen by the item's id, from the local line history
 * store when tapped. It then broadcasts action_refresh_line_history; the adapter itself is not
 * notified here.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.adapter.LineHistoryAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.app.bus.model.bus.AutoItem;

public class LineHistoryDeleteClickListener implements View.OnClickListener {
    final LineHistoryAdapter adapter;
    final AutoItem item;

    public LineHistoryDeleteClickListener(LineHistoryAdapter adapter, AutoItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        History_LineManager history_LineManager = new History_LineManager(LineHistoryAdapter.getContext(adapter));
        history_LineManager.deletedItem(item.id);
        LineHistoryAdapter.getContext(adapter).sendBroadcast(new Intent("action_refresh_line_history"));
    }
}
