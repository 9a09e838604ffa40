/*
 * Repeating task that copies fresh arrival values from the holder's current Solution into the Line
 * objects one list shows, then reschedules itself and redraws the summary views. Each run reads
 * holder.getData(). A type "1" solution supplies values from section1 by index; any other type
 * uses section2, limited by its size. It re-posts itself on the adapter's shared update handler
 * every 5000 ms, so it runs until removed from that handler. A null solution or null list ends the
 * cycle, because nothing is re-posted.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis;
import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis.Holder;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Solution;

import java.util.List;

/*
5秒更新一次到站时间和班次等（注意这里没有position参数，两个listview各自更新自家数据）
*/
public class LatestRefreshRunnable implements Runnable {
    final Holder holder;
    final List lines;
    final String direction;
    final TextView firstTextView;
    final TextView secondTextView;
    final TextView thirdTextView;
    final TextView fourthTextView;
    final Extend extend;
    final View container;
    final ImageView arrowView;
    final String stationName;

    public LatestRefreshRunnable(Holder holder, List lines, String direction, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView, Extend extend, View container, ImageView arrowView, String stationName) {
        this.holder = holder;
        this.lines = lines;
        this.direction = direction;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.extend = extend;
        this.container = container;
        this.arrowView = arrowView;
        this.stationName = stationName;
    }

    @Override
    public void run() {
        Solution solution = holder.getData();
        if (solution != null) {

            if (lines != null) {

                //拿到新的数据再更新lines对象
                for (int i = 0; i < lines.size(); i++) {
                    // direction.equals throws on null, so the constructor must receive a non-null
                    // direction.
                    if (direction.equals("下")) {
                        if (solution.type.equals("1")) {

                            ((Line) lines.get(i)).latest = solution.section1.get(i).latest;
                        } else {
                            // For example, with three lines and two section2 entries, index 2 is
                            // skipped and keeps its previous latest value.
                            if (i < solution.section2.size()) {

                                ((Line) lines.get(i)).latest = solution.section2.get(i).latest;
                            }
                        }

                    } else {
                        if (solution.type.equals("1")) {

                            ((Line) lines.get(i)).latest = solution.section1.get(i).latest;
                        } else {
                            if (i < solution.section2.size()) {

                                ((Line) lines.get(i)).latest = solution.section2.get(i).latest;
                            }
                        }
                    }
                }

                // Re-posting comes before the redraw, so the next run is already queued even if
                // updateSolution throws.
                MyChangePagerAdapter_With_Dis.getUpdateHandler().postDelayed(this, 5000L);

                Holder.updateSolution(holder, solution, firstTextView, secondTextView, thirdTextView, fourthTextView, direction, extend, container, arrowView, stationName);
            }
        }
    }
}
