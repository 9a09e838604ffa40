/*
 * Faster refresh loop that copies each Line's latest value from section1 of the holder's current
 * solution, by index. It then re-posts itself on the shared update handler every 2000 ms. It stops
 * when getData returns null or the task is removed from the handler. section1 must hold at least
 * as many entries as lines.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis.Holder;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;

import java.util.List;

/*
让两个listview独立更新数据
*/
public class LatestUpdateRunnable2 implements Runnable {
    final Holder holder;
    final List lines;

    public LatestUpdateRunnable2(Holder holder, List lines) {
        this.holder = holder;
        this.lines = lines;
    }

    @Override
    public void run() {
        Solution solution = holder.getData();
        if (solution != null) {
            //拿到新的数据再更新lines对象
            for (int i = 0; i < lines.size(); i++) {
                ((Line) lines.get(i)).latest = solution.section1.get(i).latest;
            }
            MyChangePagerAdapter_With_Dis.getUpdateHandler().postDelayed(this, 2000L);
        }
    }
}
