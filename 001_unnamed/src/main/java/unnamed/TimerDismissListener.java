/*
 * Dismiss listener for controller f. It cancels and nulls the timer when one exists, then sets the
 * int value to 0 and the b.b reference to null.
 */
package unnamed;

import android.content.DialogInterface;

import com.umeng.socialize.view.a.f;

import java.util.Timer;

public class TimerDismissListener implements DialogInterface.OnDismissListener {
    final f controller;

    public TimerDismissListener(f controller) {
        this.controller = controller;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (f.a(this.controller) != null) {
            f.a(this.controller).cancel();
            f.a(this.controller, (Timer) null);
        }
        f.a(this.controller, 0);
        f.a(this.controller, (com.umeng.socialize.view.a.b.b) null);
    }
}
