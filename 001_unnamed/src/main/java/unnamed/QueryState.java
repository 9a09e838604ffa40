package unnamed;

import android.os.AsyncTask;

/**
 * The states the older screens compare their query tasks' status with.
 */
public class QueryState {
	/**
	 * These alias AsyncTask.Status, so == comparisons with getStatus() hold.
	 */
	public static final AsyncTask.Status PENDING = AsyncTask.Status.PENDING;
	public static final AsyncTask.Status RUNNING = AsyncTask.Status.RUNNING;
	public static final AsyncTask.Status FINISHED = AsyncTask.Status.FINISHED;
}
