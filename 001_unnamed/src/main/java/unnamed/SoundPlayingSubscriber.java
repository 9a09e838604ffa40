/*
 * Subscriber that plays one sound from a SoundUtil's pool on each emission and records the
 * returned stream id as pending.
 */
package unnamed;

import android.media.SoundPool;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.untils.SoundUtil;

import java.util.Map;

public class SoundPlayingSubscriber extends BaseSubscriber {

    final int soundKey;
    final int loop;
    final SoundUtil util;

    public SoundPlayingSubscriber(SoundUtil soundUtil, int soundKey, int loop) {
        super();
        this.util = soundUtil;
        this.soundKey = soundKey;
        this.loop = loop;
    }

    @Override
    public void onNext(Object o) {
        // Each item is cast to Long, so a non-Long item throws ClassCastException.
        playSound((Long)o);
    }

    public void playSound(Long times) {
        SoundPool pool = SoundUtil.getSoundPool(util);
        Map<Integer, Integer> ids = SoundUtil.getSoundIds(util);
        // Unboxing the lookup throws NullPointerException if soundKey has no entry in the map.
        int sound = ids.get(soundKey);
        float origin = SoundUtil.getVolume(util);
        // Uses the stored volume on both channels, priority 1 and normal rate; under SoundPool
        // rules a loop of 0 plays once and -1 repeats.
        int id = pool.play(sound, origin, origin, 1, loop, 1);
        SoundUtil.setPendingSoundId(util, id);
    }
}
