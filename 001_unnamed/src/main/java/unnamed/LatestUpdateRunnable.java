/*
 * Copies each line's latest value from the holder's current Solution into lines, matching by
 * index, then redraws the direction views through Holder.refreshDirectionViews. It reposts itself
 * on the adapter's main handler every 5000 ms, so it repeats until the holder has no data or lines
 * is null.
 */
package unnamed;

import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.Holder;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;

import java.util.List;

public class LatestUpdateRunnable implements Runnable {
    final String direction;
    final List lines;
    final TextView firstTextView;
    final TextView secondTextView;
    final Extend extend;
    final Holder holder;

    public LatestUpdateRunnable(Holder holder, List lines, String direction, TextView firstTextView, TextView secondTextView, Extend extend) {
        this.holder = holder;
        this.lines = lines;
        this.direction = direction;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.extend = extend;
    }

    public void run() {
        Solution data = this.holder.getData();
        List lines = this.lines;
        // If either is null the runnable returns without reposting, which ends the repeating
        // refresh.
        if (!(data == null || lines == null)) {
            List section1 = data.section1;
            List section2 = data.section2;
            for (int i = 0; i < lines.size(); i++) {
                if (this.direction.equals("下")) {
                    if (data.type.equals("1")) {
                        ((Line) lines.get(i)).latest = ((Line) section1.get(i)).latest;
                    } else if (i < section2.size()) {
                        ((Line) lines.get(i)).latest = ((Line) section2.get(i)).latest;
                    }
                } else if (data.type.equals("1")) {
                    ((Line) lines.get(i)).latest = ((Line) section1.get(i)).latest;
                } else if (i < section2.size()) {
                    ((Line) lines.get(i)).latest = ((Line) section2.get(i)).latest;
                }
            }
            // The next run is scheduled before the views are refreshed.
            MyChangePagerAdapter.getMainHandler().postDelayed(this, 5000);
            Holder.refreshDirectionViews(this.holder, data, this.firstTextView, this.secondTextView, this.direction, this.extend);
        }
    }
}
