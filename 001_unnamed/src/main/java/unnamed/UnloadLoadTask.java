package unnamed;

import android.os.AsyncTask;

import com.galbetra.app.bus.activity.SystemRetActivity;
import com.galbetra.app.bus.model.galbetra.Submit;
import com.galbetra.app.bus.model.galbetra.Unloadlist;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the feedback threads for the older SystemRetActivity, keeps their messages on the device and lists one
 * entry per thread (the kept ones still show when the fetch fails).
 */
public class UnloadLoadTask extends AsyncTask<Void, Void, List<Submit>> {
	private final SystemRetActivity activity;

	public UnloadLoadTask(SystemRetActivity activity) {
		this.activity = activity;
		// The loader is made only once and reused by later tasks of the same activity.
		if (SystemRetActivity.getDataLoader(activity) == null) {
			SystemRetActivity.setDataLoader(activity, new UnloadLoader(SystemRetActivity.getContext(activity)));
		}
	}

	@Override
	protected List<Submit> doInBackground(Void... params) {
		return SystemRetActivity.getDataLoader(activity).load();
	}

	@Override
	protected void onPostExecute(List<Submit> result) {
		UnloadAdapter store = SystemRetActivity.getAdapter(activity);
		// A null result from a failed fetch saves nothing, but the kept threads are still listed
		// below.
		if (result != null) {
			for (Submit submit : result) {
				// Threads without messages are not saved.
				if (submit.unloadlist != null && submit.unloadlist.size() > 0) {
					store.save(submit.unloadlist, submit.fbid);
				}
			}
		}
		List<Unloadlist> threads = store.getThreads();
		// An empty list keeps the adapter and item clicks working when nothing is stored.
		if (threads == null) {
			threads = new ArrayList<Unloadlist>();
		}
		// Set before the adapter, so item clicks index the same list the rows show.
		SystemRetActivity.setUnloadList(activity, threads);
		SystemRetActivity.getListView(activity).setAdapter(new UnloadListAdapter(SystemRetActivity.getContext(activity), threads));
	}
}
