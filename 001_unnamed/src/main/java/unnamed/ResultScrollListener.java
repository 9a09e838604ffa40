/*
 * Hides the soft keyboard of the search input as soon as the user starts to scroll the list it is
 * set on.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.galbetra.app.bus.activity.BusSearchActivity;

/**
 * Hides the keyboard when the user scrolls the older BusSearchActivity's results or history.
 */
public class ResultScrollListener implements AbsListView.OnScrollListener {
	private final BusSearchActivity activity;

	public ResultScrollListener(BusSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any state other than idle counts, whether touch scrolling or a fling. So the keyboard
		// goes away when scrolling begins, not when it ends.
		if (scrollState != SCROLL_STATE_IDLE) {
			InputMethodManager imm = (InputMethodManager) BusSearchActivity.getContext(activity)
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(BusSearchActivity.getSearchInput(activity).getWindowToken(), 0);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
