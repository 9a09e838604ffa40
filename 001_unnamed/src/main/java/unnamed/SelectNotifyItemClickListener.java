/*
 * Handles a tap on one vehicle in the reminder selection list. It marks the row by making its icon
 * visible, and when a result listener is set it passes that listener the Line at this row's
 * position. Without a listener only the icon changes. position must still be a valid index into
 * the adapter's lines.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.adapter.SelectNofity_Adapter;
import com.galbetra.app.bus.model.bus.Line;

public class SelectNotifyItemClickListener implements View.OnClickListener {
    final SelectNofity_Adapter adapter;
    final SelectNofity_Adapter.ViewHolder viewHolder;
    final int position;

    public SelectNotifyItemClickListener(SelectNofity_Adapter adapter, SelectNofity_Adapter.ViewHolder viewHolder, int position) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SelectNofity_Adapter.ViewHolder.getIconView(viewHolder).setVisibility(View.VISIBLE);
        if (adapter.setResultListener != null) {
            adapter.setResultListener.setResultAction((Line) SelectNofity_Adapter.getLines(adapter).get(position));
        }
    }
}
