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
        // A -1 or -3 value sorts after any other value; otherwise values compare in natural order.
        boolean s = i == -3 || i == -1;
        boolean s2 = i2 == -3 || i2 == -1;
        return s != s2 ? (s ? 1 : -1) : i > i2 ? 1 : i == i2 ? 0 : -1;
    }
}
