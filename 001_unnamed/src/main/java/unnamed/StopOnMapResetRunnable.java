/*
 * Reloads the buses for the map fragment's current station when run, making the same false-flag
 * call that a matched marker tap makes.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.fragment.BusStopOnMapFragment;

public class StopOnMapResetRunnable implements Runnable {

	final BusStopOnMapFragment fragment;
	
	public StopOnMapResetRunnable(BusStopOnMapFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		BusStopOnMapFragment.invokeLoadStationBuses(fragment, false);
	}

}
