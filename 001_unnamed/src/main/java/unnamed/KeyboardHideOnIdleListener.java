/*
 * Scroll listener for the change-input history list that hides the soft keyboard as soon as
 * scrolling starts. Any state other than SCROLL_STATE_IDLE, that is touch scrolling or a fling,
 * calls hideKeyboard with the activity's context and history list.
 */
package unnamed;

import android.widget.AbsListView;

import com.galbetra.ZhangChengTongBus.activity.BusChangInputActivity;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;

public class KeyboardHideOnIdleListener implements AbsListView.OnScrollListener {
    final BusChangInputActivity activity;

    public KeyboardHideOnIdleListener(BusChangInputActivity busChangInputActivity) {
        activity = busChangInputActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Returning to idle does nothing, so the keyboard does not come back when the list stops.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            SystemUtils.hideKeyboard(BusChangInputActivity.getCurrentContext(activity), BusChangInputActivity.getHistoryList(activity));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
