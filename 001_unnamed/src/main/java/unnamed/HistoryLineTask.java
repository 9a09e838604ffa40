package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.List;

/**
 * Shows the latest searched lines (the app's line search history) in the older BusSearchActivity's history list,
 * each with the given icon. The name of the list the screen asks for is kept but the history is one.
 */
public class HistoryLineTask extends AsyncTask<Void, Void, List<AutoItem>> {
	private final Context context;
	private final ListView listView;
	private final int iconId;

	/**
	 * The key is accepted but not stored, so every caller sees the same line history.
	 */
	public HistoryLineTask(Context context, ListView listView, int iconId, String key) {
		this.context = context;
		this.listView = listView;
		this.iconId = iconId;
	}

	@Override
	protected List<AutoItem> doInBackground(Void... params) {
		// At most five entries are read, off the main thread.
		return new History_LineManager(context).selectedAll(5);
	}

	@Override
	protected void onPostExecute(List<AutoItem> items) {
		// Icons are set on the main thread after loading. An empty history yields an empty list.
		for (AutoItem item : items) {
			item.iconId = iconId;
		}
		listView.setAdapter(new SearchAdapterBase(context, items));
	}
}
