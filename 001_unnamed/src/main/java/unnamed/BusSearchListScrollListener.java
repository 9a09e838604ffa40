/*
 * Scroll listener that dismisses the search activity's soft keyboard whenever the list leaves the
 * idle state.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;

public class BusSearchListScrollListener implements AbsListView.OnScrollListener {
    final BusSearchActivity busSearchActivity;

    public BusSearchListScrollListener(BusSearchActivity busSearchActivity) {
        this.busSearchActivity = busSearchActivity;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Non-zero states are touch scrolling or flinging; the keyboard is hidden against the
        // history list's window token with flags 0, and per-frame onScroll calls are ignored.
        if (scrollState != 0) {
            ((InputMethodManager) this.busSearchActivity.getSystemService("input_method")).hideSoftInputFromWindow(BusSearchActivity.getHistoryList(this.busSearchActivity).getWindowToken(), 0);
        }
    }
}
