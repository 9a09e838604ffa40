/*
 * Dismiss listener that tears down controller c's state. The timer is cancelled and nulled, the
 * list is cleared and nulled, two int values are set to 0 and the b.a reference is nulled.
 */
package unnamed;

import android.content.DialogInterface;

import com.umeng.socialize.view.a.c;

import java.util.List;
import java.util.Timer;

public class TimerCleanupDismissListener implements DialogInterface.OnDismissListener {
    final c controller;

    public TimerCleanupDismissListener(c controller) {
        this.controller = controller;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The timer and list steps are null-checked, so a repeated dismiss only repeats the plain
        // resets.
        if (c.a(this.controller) != null) {
            c.a(this.controller).cancel();
            c.a(this.controller, (Timer) null);
        }
        if (c.b(this.controller) != null) {
            c.b(this.controller).clear();
            c.a(this.controller, (List) null);
        }
        c.a(this.controller, 0);
        c.b(this.controller, 0);
        c.a(this.controller, (com.umeng.socialize.view.a.b.a) null);
    }
}
