/*
 * Timer task that on each tick passes c.c modulo c.d to c.e(...).a. An index of 0 leads to
 * c.a(controller, 1); any other index leads to c.f.
 */
package unnamed;

import com.umeng.socialize.view.a.c;

import java.util.TimerTask;

public class RotateImageTask extends TimerTask {
    final c controller;

    public RotateImageTask(c controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // For example, 6 % 3 gives 0 and 7 % 3 gives 1. c.d must not return 0, or the modulo
        // throws ArithmeticException.
        int frameIndex = c.c(this.controller) % c.d(this.controller);
        c.e(this.controller).a(frameIndex);
        if (frameIndex == 0) {
            c.a(this.controller, 1);
        } else {
            c.f(this.controller);
        }
    }
}
