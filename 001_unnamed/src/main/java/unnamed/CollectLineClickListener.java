/*
 * Click handler for one collected-line row. It forwards the clicked view, the row position and the
 * Line to the callback registered on the owning CollectAdp, and ignores the click when no callback
 * is set.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine.CollectAdp;
import com.galbetra.app.bus.model.bus.Line;

public class CollectLineClickListener implements View.OnClickListener {

    final CollectAdp.CollectVH holder;
    final int position;
    final Line line;

    public CollectLineClickListener(CollectAdp.CollectVH holder, int position, Line line) {
        this.holder = holder;
        this.position = position;
        this.line = line;
    }

    @Override
    public void onClick(View v) {
        if (CollectAdp.getCallback(holder.owner) != null) {
            CollectAdp.getCallback(holder.owner).click(v, position, line);
        }
    }
}
