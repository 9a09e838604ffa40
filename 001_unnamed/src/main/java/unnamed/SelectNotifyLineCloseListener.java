/*
 * Closes the SelectNotify_Line activity when the view this listener is attached to is clicked,
 * without setting any result.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.SelectNotify_Line;

public class SelectNotifyLineCloseListener implements View.OnClickListener {
    final SelectNotify_Line target;
    public SelectNotifyLineCloseListener(SelectNotify_Line target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.finish();
    }
}
