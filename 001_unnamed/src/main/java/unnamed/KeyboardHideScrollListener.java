/*
 * Hides the soft keyboard when the auto-complete list begins to scroll or fling. It calls
 * InputMethodManager directly with the auto list's window token, whereas
 * KeyboardHideOnIdleListener goes through SystemUtils for the history list.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.galbetra.ZhangChengTongBus.activity.BusChangInputActivity;

public class KeyboardHideScrollListener implements AbsListView.OnScrollListener {
    final BusChangInputActivity activity;

    public KeyboardHideScrollListener(BusChangInputActivity busChangInputActivity) {
        activity = busChangInputActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The token only identifies the window, so the auto list serves as long as it is attached;
        // the flag 0 adds no extra hide conditions.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(BusChangInputActivity.getAutoList(activity).getWindowToken(), 0);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
