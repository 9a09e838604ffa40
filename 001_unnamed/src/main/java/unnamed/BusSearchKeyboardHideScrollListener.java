/*
 * List scroll listener for the search screen that hides the soft keyboard as soon as the user
 * starts scrolling.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;

public class BusSearchKeyboardHideScrollListener implements AbsListView.OnScrollListener {
    final BusSearchActivity busSearchActivity;

    public BusSearchKeyboardHideScrollListener(BusSearchActivity busSearchActivity) {
        this.busSearchActivity = busSearchActivity;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any state other than 0 (SCROLL_STATE_IDLE), that is touch scrolling or a fling, hides
        // the keyboard using the history list's window token; onScroll does nothing.
        if (scrollState != 0) {
            ((InputMethodManager) this.busSearchActivity.getSystemService("input_method")).hideSoftInputFromWindow(BusSearchActivity.getHistoryList(this.busSearchActivity).getWindowToken(), 0);
        }
    }
}
