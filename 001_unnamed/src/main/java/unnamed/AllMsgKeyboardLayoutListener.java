/*
 * Measures the soft keyboard on every global layout of the all-messages root view. When the height
 * changes, it stores the new keyboard, screen and input-body heights in the activity and scrolls
 * the list so the comment being answered stays in view.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.AllMsgActivity;

public class AllMsgKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AllMsgActivity activity;
    public AllMsgKeyboardLayoutListener(AllMsgActivity allmmsg) { this.activity = allmmsg; }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        AllMsgActivity.getRootLayout(activity).getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = AllMsgActivity.getStatusBarHeight(activity);
        int screenHeight = AllMsgActivity.getRootLayout(activity).getRootView().getHeight();
        // The visible frame's top is pinned to the status bar height so that the status bar is not
        // counted as keyboard.
        if(rect.top != statusBarHeight)
            rect.top = statusBarHeight;
        // Example: screen 1920, status bar 60 and visible bottom 1200 give 1920 - (1200 - 60) =
        // 780. With no keyboard the bottom is 1920, which gives 60, the status bar height itself.
        int keyboardHeight = screenHeight - (rect.bottom - rect.top);
        Log.d(AllMsgActivity.TAG, "screenH＝ " + screenHeight + " &keyboardH = " + keyboardHeight + " &r.bottom=" + rect.bottom + " &top=" + rect.top + " &statusBarH=" + statusBarHeight);
        // Heights that have not changed are skipped, so repeated layout passes do not scroll
        // again.
        if(keyboardHeight != AllMsgActivity.getKeyboardHeight(activity))
        {
            AllMsgActivity.setKeyboardHeight(activity, keyboardHeight);
            AllMsgActivity.setScreenHeight(activity, screenHeight);
            AllMsgActivity.setEditTextBodyHeight(activity, AllMsgActivity.getEditTextBody(activity).getHeight());
            if(AllMsgActivity.getLayoutManager(activity) != null && AllMsgActivity.getCommentConfig(activity) != null)
            {
                // Scrolling happens only when both a layout manager and a comment config exist.
                // The target row is the comment position plus one.
                AllMsgActivity.getLayoutManager(activity).scrollToPositionWithOffset(AllMsgActivity.getCommentConfig(activity).commentPosition + 1, AllMsgActivity.getScrollOffset(activity, AllMsgActivity.getCommentConfig(activity)));
                return;
            }
        }
    }
}
