/*
 * Runs as a timer task that posts a progress estimate to the parent activity's handler: it follows
 * a curve over the expected duration until finish is called, then steps quickly to 100, posts
 * message 1 and cancels itself.
 */
package com.jalbevel;

import java.util.TimerTask;

class VefokqNativeActivity$MyTask extends TimerTask {
    int ticks = 0;
    boolean finishing = false;
    int duration = 3;
    int progress = 0;
    int step = 0;

    final VefokqNativeActivity activity;

    VefokqNativeActivity$MyTask(VefokqNativeActivity parent) {
        activity = parent;
    }

    void finish() {
        finishing = true;
        if(progress < 98) {
            // This splits the remaining gap into about five ticks; from progress 60, step is 8.
            step = (100 - progress) / 5;
            if(step == 0) {
                step = 1;
            }
        }
    }

    void restart(int newDuration) {
        ticks = 0;
        duration = newDuration;
        finishing = false;
        progress = 0;
    }

    @Override
    public void run() {
        if(!finishing) {
            ticks++;
            // At tick 600 the task stops following the curve and switches to the quick finish.
            if(ticks == 600) {
                finish();
                return;
            }
            if(progress < 98 && ticks < duration * 20 - 1) {
                // progress follows a parabola over the expected duration
                float r = 1 / (float)(duration * 2 * duration * 2);
                float n = 10 / (float)(duration);
                // With duration 3, r is 1/36 and n is 10/3, so tick 20 gives 55; the curve peaks
                // at 100 at tick 20 times duration.
                progress = (int)(r * (-ticks * ticks) + n * ticks);
                activity.handler.obtainMessage(0,progress).sendToTarget();
            }
        } else {
            progress += step;
            if(progress >= 98) {
                progress = 100;
                activity.handler.obtainMessage(1).sendToTarget();
                cancel();
            }
            activity.handler.obtainMessage(0,progress).sendToTarget();
        }
    }
}
