/*
 * Orders Status entries by sno ascending, and within the same sno by stop descending.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.app.bus.model.bus.Status;

import java.util.Comparator;

public class StatusComparator implements Comparator {
    final BusEstopActivity activity;

    public StatusComparator(BusEstopActivity busEstopActivity) {
        activity = busEstopActivity;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareStatus((Status) lhs, (Status) rhs);
    }

    public int compareStatus(Status status1, Status status2) {
        // Example: sno 2 stop 1 against sno 2 stop 3 returns 3 - 1 = 2, so the stop-3 entry sorts
        // first; sno 1 against sno 4 returns -3.
        if ((status1.sno - status2.sno) == 0) {
            return status2.stop - status1.stop;
        } else {
            return status1.sno - status2.sno;
        }
    }
}
