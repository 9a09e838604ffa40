/*
 * Reads the saved stops off the main thread. Back on the main thread it builds an adapter, hands
 * the list and adapter to the activity, attaches the adapter and updates the indicator with the
 * count.
 */
package unnamed;

import android.os.AsyncTask;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.app.bus.activity.MoreCollectionActivity;
import com.galbetra.app.bus.model.bus.CollectionEStop;

import java.util.List;

/**
 * Reads the saved stops for the older MoreCollectionActivity and shows them in its stop list.
 */
public class LoadCollectionTask extends AsyncTask<Void, Void, List<CollectionEStop>> {
	private final MoreCollectionActivity activity;

	public LoadCollectionTask(MoreCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List<CollectionEStop> doInBackground(Void... params) {
		// The database read runs here in the background, so the UI thread never waits on it.
		return new Collection_EStopManager(activity).selectedAll();
	}

	@Override
	protected void onPostExecute(List<CollectionEStop> result) {
		CollectionAdapter adapter = new CollectionAdapter(activity, result);
		// The adapter is refreshed with the activity's current edit mode, so the rows match that
		// mode from the first draw.
		adapter.refresh(result, MoreCollectionActivity.isEditMode(activity));
		MoreCollectionActivity.setStops(activity, result, adapter);
		MoreCollectionActivity.getStopListView(activity).setAdapter(adapter);
		// size() is called without a guard, so selectedAll is expected to return a list, possibly
		// empty, rather than null.
		activity.updateIndicator(result.size());
	}
}
