/*
 * Keeps the main circle list aligned with the soft keyboard. On each global layout of the root
 * view it works out the keyboard height from the visible window frame. When that height changes,
 * it saves the keyboard, screen and input-body heights in the activity and scrolls to the post
 * being commented on.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;

public class CircleKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CircleMainActivity activity;
    public CircleKeyboardLayoutListener(CircleMainActivity circlemmain) { this.activity = circlemmain; }


    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        CircleMainActivity.getRootLayout(activity).getWindowVisibleDisplayFrame(rect);
        int statusBarHeight = CircleMainActivity.getStatusBarHeight(activity);
        int screenHeight = CircleMainActivity.getRootLayout(activity).getRootView().getHeight();
        if(rect.top != statusBarHeight)
            rect.top = statusBarHeight;
        // With the top pinned to the status bar, the keyboard height is the screen height minus
        // the visible span. For example, screen 2000, status bar 50 and bottom 1300 give 2000 -
        // 1250 = 750.
        int keyboardHeight = screenHeight - (rect.bottom - rect.top);
        Log.d(CircleMainActivity.TAG, "screenH＝ " + screenHeight + " &keyboardH = " + keyboardHeight + " &r.bottom=" + rect.bottom + " &top=" + rect.top + " &statusBarH=" + statusBarHeight);
        // Only a changed height triggers the updates, so layout passes with the same keyboard
        // state cost just the measurement.
        if(keyboardHeight != CircleMainActivity.getKeyboardHeight(activity))
        {
            CircleMainActivity.setKeyboardHeight(activity, keyboardHeight);
            CircleMainActivity.setScreenHeight(activity, screenHeight);
            CircleMainActivity.setEditTextBodyHeight(activity, CircleMainActivity.getEditTextBody(activity).getHeight());
            if(CircleMainActivity.getLayoutManager(activity) != null && CircleMainActivity.getCommentConfig(activity) != null)
            {
                // The target row is circlePosition plus CircleAdapter.HEADVIEW_SIZE, and the pixel
                // offset comes from the activity's getScrollOffset for the current config.
                CircleMainActivity.getLayoutManager(activity).scrollToPositionWithOffset(CircleMainActivity.getCommentConfig(activity).circlePosition + CircleAdapter.HEADVIEW_SIZE, CircleMainActivity.getScrollOffset(activity, CircleMainActivity.getCommentConfig(activity)));
                return;
            }
        }
    }
}
