/*
 * Calls activity.updateSound() before reading activity.stationVoice, so any value that call sets
 * is the one SoundUtils.notify plays.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.untils.SoundUtils;

public class NotifySoundRunnable implements Runnable {
    final  BusEStopAty activity;

    public NotifySoundRunnable(BusEStopAty aty) {
        this.activity = aty;
    }

    @Override
    public void run() {
        activity.updateSound();
        SoundUtils.notify(activity.stationVoice);
    }
}
