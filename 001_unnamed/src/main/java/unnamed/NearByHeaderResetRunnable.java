/*
 * Collapses the nearby fragment's sticky layout header to height zero when run; because it touches
 * a view, it must run on the main thread.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;

public class NearByHeaderResetRunnable implements Runnable {

	final NearByFragment fragment;

	public NearByHeaderResetRunnable(NearByFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		fragment.stickyLayout.setHeaderHeight(0);
	}

}
