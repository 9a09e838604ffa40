/*
 * Filters the search screen's results on each edit of its input. Empty or blank input hides the
 * results and shows the history. Otherwise it loads every line or every station from the local
 * database, depending on the screen's title type. It keeps the items whose name contains the text,
 * puts them in a new SearchAdapterBase stored on the activity and on its result list, and shows
 * the results in place of the history.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galbetra.ZhangChengTongBus.db.manager.citybus.LinesManager;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StationsManager;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.activity.BusSearchActivity;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The older BusSearchActivity's input: lists the city's lines (line search) or stations whose name holds the typed
 * text, and goes back to the history when the input is empty.
 */
public class SearchTextWatcher implements TextWatcher {
	private final BusSearchActivity activity;

	public SearchTextWatcher(BusSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Trimming makes input of only spaces count as empty.
		String keyword = s.toString().trim();
		if (keyword.length() == 0) {
			activity.setResultVisibility(View.GONE);
			activity.setHistoryVisibility(View.VISIBLE);
			return;
		}
		Context context = BusSearchActivity.getContext(activity);
		// The choice of table depends on the title string id. Any title other than line_search
		// searches stations.
		List<AutoItem> all = BusSearchActivity.getTitleType(activity) == R.string.line_search
				? new LinesManager(context).selectedAll() : new StationsManager(context).selectedAll();
		List<AutoItem> found = new ArrayList<AutoItem>();
		for (AutoItem item : all) {
			// This is a case-sensitive substring match. Items with no name are skipped. For
			// example, the text "12" matches "112" and "120".
			if (item.name != null && item.name.contains(keyword)) {
				found.add(item);
			}
		}
		SearchAdapterBase adapter = new SearchAdapterBase(context, found);
		// The adapter is kept on the activity as well, so other code there can read the filtered
		// rows.
		BusSearchActivity.setSearchAdapter(activity, adapter);
		BusSearchActivity.getResultList(activity).setAdapter(adapter);
		activity.setHistoryVisibility(View.GONE);
		activity.setResultVisibility(View.VISIBLE);
	}
}
