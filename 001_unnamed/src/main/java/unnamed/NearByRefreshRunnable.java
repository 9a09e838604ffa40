/*
 * Wraps the nearby fragment's static station-line refresh in a Runnable, so the refresh can be
 * posted or scheduled to run later.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;

public class NearByRefreshRunnable implements Runnable {

	final NearByFragment fragment;

	public NearByRefreshRunnable(NearByFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		NearByFragment.refreshStationLines(fragment);
	}

}
