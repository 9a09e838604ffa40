package unnamed;

import com.galbetra.app.bus.model.bus.Line;

/**
 * Receives a line read from the local city data by CityDataTask, on the main thread (null when not found).
 */
public interface DataCallback {
	/**
	 * Called once per CityDataTask run. Implementations must accept a null line.
	 */
	void onLoaded(Line line);
}
