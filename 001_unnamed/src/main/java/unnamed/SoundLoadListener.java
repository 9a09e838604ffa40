/*
 * SoundPool load callback that, on each completed load, sets both the pool-ready and the
 * media-ready flag of the held SoundUtil through its static setters.
 */
package unnamed;

import android.media.SoundPool;

import com.galbetra.ZhangChengTongBus.untils.SoundUtil;

public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    final SoundUtil util;

    public SoundLoadListener(SoundUtil soundUtil) {
        this.util = soundUtil;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        SoundUtil.setPoolReady(util, true);
        SoundUtil.setMediaReady(util, true);
    }

}
