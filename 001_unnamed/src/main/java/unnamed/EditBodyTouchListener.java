/*
 * Touch listener that dismisses the circle activity's comment input body when it is showing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;

public class EditBodyTouchListener implements View.OnTouchListener{
    final CircleMainActivity activity;
    public EditBodyTouchListener(CircleMainActivity v){
        this.activity = v;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // While the body is visible, the touch hides it and returns true to consume the event.
        // Otherwise it returns false, so the touched view handles the event normally.
        if (CircleMainActivity.getEditTextBody(activity).getVisibility() == View.VISIBLE) {

            activity.updateEditTextBodyVisible(View.GONE, null, CircleMainActivity.getCommentPosition(activity));

            return true;

        }

        return false;

    }
}
