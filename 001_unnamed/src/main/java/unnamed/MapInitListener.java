package unnamed;

import com.baidu.mapapi.MKGeneralListener;
import com.galbetra.app.bus.MyApplication;
import com.galbetra.app.bus.R;

/**
 * Listens to the older MyApplication's Baidu map manager start; a refused key is told in a toast.
 */
public class MapInitListener implements MKGeneralListener {
	private final MyApplication app;

	/**
	 * The second argument is ignored.
	 */
	public MapInitListener(MyApplication app, Object unused) {
		this.app = app;
	}

	public void onGetNetworkState(int error) {
	}

	public void onGetPermissionState(int error) {
		// Any nonzero code counts as failure, and network state reports are ignored.
		if (error != 0) {
			ToastUtils.show(app, R.string.baidu_map_init_failed);
		}
	}
}
