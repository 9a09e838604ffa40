package unnamed;

import com.galbetra.app.bus.activity.BusEstopActivity;
import com.galbetra.app.bus.model.bus.Status;

import java.util.Comparator;

/**
 * Orders the older e-stop board's buses nearest to the station first (highest station number first).
 */
public class StatusComparator2 implements Comparator<Status> {
	private final BusEstopActivity activity;

	public StatusComparator2(BusEstopActivity activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Status a, Status b) {
		// Descending by sno, so a Status with sno 7 sorts before one with sno 3.
		return b.sno - a.sno;
	}
}
