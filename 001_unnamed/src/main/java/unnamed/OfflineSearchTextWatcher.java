/*
 * Reacts after each edit of the offline-map search box. A trimmed, non-empty name shows the search
 * list, hides the province list and starts a city search. A blank name reverses the two lists.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.MapOfflineActivity;

/** Typing a name searches the cities and shows the result list in place of the province list. */
public class OfflineSearchTextWatcher implements TextWatcher {
    final MapOfflineActivity activity;

    public OfflineSearchTextWatcher(MapOfflineActivity activity) {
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
        String name = s.toString().trim();
        // Because of the trim, a box holding only spaces counts as empty: "  " shows the province
        // list and starts no search.
        boolean searching = name.length() > 0;
        MapOfflineActivity.getCitySearchListView(activity).setVisibility(searching ? View.VISIBLE : View.GONE);
        MapOfflineActivity.getExpandableListView(activity).setVisibility(searching ? View.GONE : View.VISIBLE);
        if (searching) {
            // SearchCityTask is an inner class, so it is created through the activity instance.
            // Each non-blank edit starts a new task.
            activity.new SearchCityTask(MapOfflineActivity.getSearchContext(activity)).execute(name);
        }
    }
}
