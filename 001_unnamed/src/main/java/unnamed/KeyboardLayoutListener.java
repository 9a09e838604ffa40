/*
 * Layout listener for CurrentInfoActivity that works out the soft keyboard height from the visible
 * window frame. When that height changes, it records the new sizes and scrolls the commented item
 * into view.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.view.ViewTreeObserver;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CurrentInfoActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final CurrentInfoActivity activity;

    public KeyboardLayoutListener(CurrentInfoActivity v){
        this.activity = v;
    }

    @Override
    public void onGlobalLayout() {

        //r will be populated with the coordinates of your view that area still visible.
        final Rect r = new Rect();
        //获取当前页面窗口的显示范围
        CurrentInfoActivity.getRootLayout(activity).getWindowVisibleDisplayFrame(r);

        final int statusBarH = CurrentInfoActivity.getStatusBarHeight(activity);//状态栏高度
        final int screenH = CurrentInfoActivity.getRootLayout(activity).getRootView().getHeight();

        // The frame top is forced to the status bar height, so the visible height is always
        // measured from below the bar.
        if(r.top != statusBarH ){
            //r.top以状态栏高度为准
            r.top = statusBarH;
        }

        // For example, screenH 1920, statusBarH 60 and r.bottom 1100 give 1920 - (1100 - 60) =
        // 880. With no keyboard, r.bottom 1920 gives 60, the status bar height, not 0.
        int keyboardH = screenH - (r.bottom - r.top);

        Log.d(CurrentInfoActivity.TAG, "screenH＝ "+ screenH +" &keyboardH = " + keyboardH + " &r.bottom=" + r.bottom + " &top=" + r.top +" &statusBarH=" + statusBarH);

        // Global layout fires often, so an unchanged height returns early and repeated scrolls are
        // avoided.
        if(keyboardH == CurrentInfoActivity.getKeyboardHeight(activity)){//有变化时才处理
            return;
        }
        CurrentInfoActivity.setKeyboardHeight(activity, keyboardH);
        CurrentInfoActivity.setScreenHeight(activity, screenH);//应用屏幕的高度
        CurrentInfoActivity.setEditHeight(activity, CurrentInfoActivity.getEditTextBodyLayout(activity).getHeight());

        // Scrolling needs both the layout manager and a comment config. The target row adds
        // HEADVIEW_SIZE to step past the header rows, and the offset comes from the activity.
        if(CurrentInfoActivity.getLayoutManager(activity)!=null && CurrentInfoActivity.getCommentConfig(activity)!=null) {
            //滚动到评论所在的条目
            CurrentInfoActivity.getLayoutManager(activity).scrollToPositionWithOffset
                    (CurrentInfoActivity.getCommentConfig(activity).circlePosition + CircleAdapter.HEADVIEW_SIZE, CurrentInfoActivity.getListviewOffset(activity, CurrentInfoActivity.getCommentConfig(activity)));
        }
    }
}
