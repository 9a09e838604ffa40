package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.app.bus.MyApplication;
import com.galbetra.app.bus.model.bus.Line;

/**
 * Reads one line from the local city data off the main thread and hands it to the callback (MyApplication.loadCityData).
 */
public class CityDataTask extends Thread {
	private final Context context;
	private final long lineId;
	private final DataCallback callback;

	/**
	 * The app argument is not stored; only the context, line id and callback are kept.
	 */
	public CityDataTask(MyApplication app, Context context, long lineId, DataCallback callback) {
		this.context = context;
		this.lineId = lineId;
		this.callback = callback;
	}

	@Override
	public void run() {
		// The database read runs on this worker thread. The result, possibly null, is then posted
		// to the main looper so the callback may touch views.
		final Line line = new StaticLinesManager(context).selectLine(lineId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onLoaded(line);
			}
		});
	}
}
