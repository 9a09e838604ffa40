/*
 * Fetches the e-stop board for the current city on a background thread, by line name or by line
 * and station id, then fills BusEstopActivity and posts its refreshRunnable after the chosen
 * interval, so each successful run plans the next.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.galbetra.app.bus.MyApplication;
import com.galbetra.app.bus.activity.BusEstopActivity;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.BusEStopNetWork;

/**
 * Asks the server for the older e-stop board's line (by name, or by line and station id) with its buses, shows it
 * and schedules the next refresh after the chosen interval.
 */
public class BusQueryTask extends AsyncTask<Void, Void, BusEStop> {
	private final BusEstopActivity activity;
	private final Context context;
	private final String lineName;
	private final int lineId;
	private final int stationId;
	private final boolean showLoading;

	/**
	 * Ids are -1 here; the non-null name selects the name request in doInBackground.
	 */
	public BusQueryTask(BusEstopActivity activity, Context context, String lineName, boolean showLoading) {
		this(activity, context, lineName, -1, -1, showLoading);
	}

	public BusQueryTask(BusEstopActivity activity, Context context, int lineId, int stationId, boolean showLoading) {
		this(activity, context, null, lineId, stationId, showLoading);
	}

	private BusQueryTask(BusEstopActivity activity, Context context, String lineName, int lineId, int stationId,
			boolean showLoading) {
		this.activity = activity;
		this.context = context;
		this.lineName = lineName;
		this.lineId = lineId;
		this.stationId = stationId;
		this.showLoading = showLoading;
	}

	/**
	 * An AsyncTask runs only once; calling start again throws IllegalStateException, so each
	 * refresh needs a new task.
	 */
	public void start() {
		execute();
	}

	@Override
	protected void onPreExecute() {
		if (showLoading) {
			BusEstopActivity.accessShowLoading2(activity);
		}
		// The loading flag set here is cleared first thing in onPostExecute.
		activity.setLoading(true);
	}

	@Override
	protected BusEStop doInBackground(Void... params) {
		// The city is read from the application cache under "cur_city" when the task runs, not
		// when it is built.
		City city = (City) MyApplication.instance.getCache("cur_city");
		BusEStopNetWork net = lineName != null ? new BusEStopNetWork(context, city, lineName, false)
				: new BusEStopNetWork(context, city, lineId, stationId, false, 0, false);
		return net.getData();
	}

	@Override
	protected void onPostExecute(BusEStop stop) {
		// Loading is cleared and the time updated before the null check, so a failed request also
		// ends the loading state.
		activity.setLoading(false);
		BusEstopActivity.accessHideLoadingAndUpdateTime(activity);
		// On null nothing is posted, so automatic refresh stops until something starts a new task.
		if (stop == null) {
			return;
		}
		BusEstopActivity.accessSetBusEStop(activity, stop);
		// Only when binding returns false do the arrival status, collect check and next refresh
		// run; e.g. a refreshInterval of 30000 reposts the refresh after 30 seconds.
		if (!BusEstopActivity.accessBindStopData(activity, stop)) {
			BusEstopActivity.accessRefreshArrivalStatus(activity);
			BusEstopActivity.accessUpdateCollectCheck(activity);
			BusEstopActivity.accessHandler(activity).postDelayed(activity.refreshRunnable,
					BusEstopActivity.accessSettings(activity).refreshInterval);
		}
	}
}
