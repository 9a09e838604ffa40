/*
 * Repeating task that copies each line's latest value from the holder's current solution, section1
 * at the same index, into the Line at that index. It posts itself again on the main handler every
 * two seconds while the holder returns a solution; a null solution stops the loop.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.Holder;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;

import java.util.List;

public class UpdateLatestRunnable implements Runnable {
    final Holder holder;
    final List lines;

    public UpdateLatestRunnable(Holder holder, List list) {
        this.holder = holder;
        this.lines = list;
    }

    @Override
    public void run() {
        Solution solution = this.holder.getData();
        if (solution != null) {
            for (int i = 0; i < this.lines.size(); i++) {
                ((Line) this.lines.get(i)).latest = solution.section1.get(i).latest;
            }
            MyChangePagerAdapter.getMainHandler().postDelayed(this, 2000);
        }
    }
}
