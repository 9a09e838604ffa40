package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis.Holder;
import com.galbetra.app.bus.model.bus.Line;

import java.util.Comparator;

/*
按latest从小到大排列车辆，latest为-3或-1的排在后面
*/
public class LineLatestComparator implements Comparator {

    /**
     * Held but never read by the comparison.
     */
    final Holder holder;

    public LineLatestComparator(Holder holder) {
        this.holder = holder;
    }

    @Override
    public int compare(Object object1, Object object2) {
        Line line1 = (Line) object1;
        Line line2 = (Line) object2;
        return compareLatest(line1, line2);
    }

    /**
     * Sorts ascending by latest. When the smaller value is -3 or -1, 1 is returned so the sentinel
     * sorts after the other entry. For example (-1, 5) gives 1, and (5, -1) gives -1, so sentinels
     * always sort after the other entries.
     */
    public int compareLatest(Line line1, Line line2) {
        int diff = 1;
        int time1 = line1.latest;
        int time2 = line2.latest;
        if (time1 > time2) {
            diff = (time2 == -3 || time2 == -1) ? -1 : 1;
        } else if (time1 == time2) {
            diff = 0;
        } else {
            if (time1 == -3 || time1 == -1) {
                diff = 1;
            } else {
                diff = -1;
            }
        }
        return diff;
    }
}
