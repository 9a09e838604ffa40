package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.Holder;
import com.galbetra.app.bus.model.bus.Line;

import java.util.Comparator;

/**
 * Orders lines by their "latest" value, smallest first.
 */
public class LatestComparator implements Comparator {
    final Holder holder;

    public LatestComparator(Holder holder) {
        this.holder = holder;
    }

    public int compare(Object obj, Object obj2) {
        return compareLatest((Line) obj, (Line) obj2);
    }

    // -1 and -3 mark lines without a usable time; they sort after the others
    public int compareLatest(Line line, Line line2) {
        int i = line.latest;
        int i2 = line2.latest;
        // Equal values compare as 0. When either side is -1 or -3 and they differ, the result is 1
        // in both argument orders, which breaks Comparator symmetry. Example: compare(5,-1) and
        // compare(-1,5) are both 1.
        return i > i2 ? 1 : i == i2 ? 0 : (i == -3 || i == -1 || i2 == -3 || i2 == -1) ? 1 : -1;
    }
}
