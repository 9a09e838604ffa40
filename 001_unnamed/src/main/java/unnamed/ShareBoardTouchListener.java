/*
 * Touch listener that gives a row a pressed look. On ACTION_DOWN (0) it sets the background to
 * -3355444, and on ACTION_UP (1) it sets it back to -1, opaque white.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.umeng.socialize.shareboard.a.a;

public class ShareBoardTouchListener implements View.OnTouchListener {
    final a dialog;
    final View view;

    public ShareBoardTouchListener(a dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == 0) {
            this.view.setBackgroundColor(-3355444);
        } else if (event.getAction() == 1) {
            this.view.setBackgroundColor(-1);
        }
        // Returning false leaves the event unconsumed, so click handling still runs.
        return false;
    }
}
