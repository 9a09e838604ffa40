/*
 * Plays the activity's notify sound unless a sound is already playing or audio is off.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.untils.SoundUtils;

public class PlayNotifyRunnable implements Runnable {
    final  BusEStopAty activity;

    public PlayNotifyRunnable(BusEStopAty aty) {
        this.activity = aty;
    }

    @Override
    public void run() {
        // The log reads the station at selectedIndex, so that index must be valid for the station
        // list even before the sound check runs.
        Log.i("ThreadPool", "线程：" + Thread.currentThread().getName() + ",正在执行优先级为：" + activity.busEStop.line_home.sta.get(activity.selectedIndex).name + "的任务");
        if (!SoundUtils.isIsPlaying() && activity.isAudioEnabled()) {
            SoundUtils.notify(activity.notifyVoice);
        }
    }
}
