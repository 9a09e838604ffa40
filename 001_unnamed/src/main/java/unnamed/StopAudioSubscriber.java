/*
 * Stops any sound played through SoundUtils each time a Long arrives, logging under the activity's
 * tag with this class's simple name.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Base.MySubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;
import com.galbetra.ZhangChengTongBus.untils.SoundUtils;

public class StopAudioSubscriber extends MySubscriber<Long> {
    final  BusEStopAty activity;

    public StopAudioSubscriber(BusEStopAty aty) {
        this.activity = aty;
    }

    @Override
    public void onNext(Long aLong) {
        stopPlayback(aLong);
    }

    
    public void stopPlayback( Long aLong) {
        Log.e(BusEStopAty.getTag(activity), "onNext: 停止了"+getClass().getSimpleName());
        // Errors and completion use MySubscriber's handling, since only onNext is overridden.
        SoundUtils.stop();
    }
}
