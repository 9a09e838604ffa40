package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.app.bus.model.bus.CollectionEStop;

/**
 * The saved stops (one per line) of the older e-stop boards.
 */
public class CollectionManager {
	private final Collection_EStopManager manager;

	public CollectionManager(Context context) {
		manager = new Collection_EStopManager(context);
	}

	/** Saves the stop; returns the message to show (saved or failed). */
	public int addCollection(CollectionEStop stop) {
		return manager.insert(stop);
	}

	/**
	 * Removal needs both the line and the station id.
	 */
	public boolean removeCollection(Integer lineId, Integer stationId) {
		return manager.deleteItem(lineId, stationId);
	}

	/**
	 * The check uses the line id only, matching the one-saved-stop-per-line rule.
	 */
	public boolean isCollected(Integer lineId) {
		return manager.isCollection(lineId);
	}
}
