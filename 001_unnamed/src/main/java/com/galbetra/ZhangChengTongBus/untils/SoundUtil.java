/*
 * Plays short effects from a SoundPool that mixes at most four streams. Callers load raw sounds
 * under their own keys, which map to pool sample ids, and then ask for a key to be played.
 * Playback waits on an Rx timer and then passes to a SoundPlayingSubscriber. That subscriber and
 * the load listener reach this instance's private state through the static accessors. The volume
 * is read once when the instance is built.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import unnamed.SoundLoadListener;
import unnamed.SoundPlayingSubscriber;

/**
 * Short sound effects through a SoundPool, at the media volume.
 */
public class SoundUtil {
    private Context context;
    private SoundPool soundPool;
    /**
     * Caller key to the sample id returned by SoundPool.load; loading again under the same key
     * replaces the id.
     */
    private Map<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
    /**
     * Fraction from 0 to 1 of the maximum media volume, e.g. level 7 of 15 gives about 0.47; later
     * volume changes are not picked up.
     */
    private float volume;
    /**
     * Written only through the static setters below; poolReady decides the delay in play.
     */
    private int pendingSoundId;
    private boolean poolReady, mediaReady;

    public SoundUtil(Context context) {
        this.context = context;
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The cast makes this a float division; integer division would give 0 at every level below
        // maximum.
        volume = am.getStreamVolume(AudioManager.STREAM_MUSIC) / (float) am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /** Loads the raw sound rawId under key. */
    public void loadSfx(int rawId, int key) {
        // load returns its sample id at once, but decoding is asynchronous, so the sample cannot
        // be played until loading completes.
        soundIds.put(key, soundPool.load(context, rawId, 1));
    }

    /** Plays the sound of key (loop extra repeats), after a short wait while the pool still loads. */
    public void play(int key, int loop) {
        // Waits 0 ms once the pool is ready and 500 ms otherwise; the subscriber runs on Rx's
        // timer scheduler, not on the caller's thread.
        Observable.timer(poolReady ? 0 : 500, TimeUnit.MILLISECONDS).subscribe(new SoundPlayingSubscriber(this, key, loop));
    }

    /**
     * These static accessors let the listener and subscriber classes in another package read and
     * set the private fields.
     */
    public static SoundPool getSoundPool(SoundUtil util) {
        return util.soundPool;
    }

    public static Map<Integer, Integer> getSoundIds(SoundUtil util) {
        return util.soundIds;
    }

    public static float getVolume(SoundUtil util) {
        return util.volume;
    }

    public static void setPendingSoundId(SoundUtil util, int id) {
        util.pendingSoundId = id;
    }

    public static void setPoolReady(SoundUtil util, boolean ready) {
        util.poolReady = ready;
    }

    public static void setMediaReady(SoundUtil util, boolean ready) {
        util.mediaReady = ready;
    }
}
