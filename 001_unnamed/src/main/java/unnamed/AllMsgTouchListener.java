/*
 * Touch handler that closes the comment input body while it is visible and consumes that touch.
 * Otherwise it returns false so the touch reaches the view as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.AllMsgActivity;

public class AllMsgTouchListener implements View.OnTouchListener {
    final AllMsgActivity activity;
    public AllMsgTouchListener(AllMsgActivity allmmsg) { this.activity = allmmsg; }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        // 0 is View.VISIBLE, so only a visible input body is hidden here.
        if(AllMsgActivity.getEditTextBody(activity).getVisibility() == 0)
        {
            activity.updateEditTextBodyVisible(View.GONE, null, AllMsgActivity.getCircleItem(activity));
            return true;
        }
        return false;
    }
}
