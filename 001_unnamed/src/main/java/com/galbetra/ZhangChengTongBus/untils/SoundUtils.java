package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;

import com.galbetra.ZhangChengTongBus.model.BusEstopSetting;
import com.galbetra.app.bus.R;

import java.util.Locale;

/**
 * The arrival reminder: spoken text (TextToSpeech), the "dingdong" sound and vibration, as the
 * e-stop settings (sp_refresh_pos, sp_notice_pos, sp_arrive_pos) ask.
 */
public class SoundUtils {
    private static Context context;
    private static TextToSpeech tts;
    private static SoundPool pool;
    private static int dingdong, stream;
    private static BusEstopSetting setting;

    /**
     * Must be called before play, notify, isIsPlaying or stop, which all use the static fields set
     * here.
     */
    public static void init(Context c) {
        context = c.getApplicationContext();
        pool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // Loading is asynchronous, so a notify right after init may be silent.
        dingdong = pool.load(context, R.raw.dingdong, 1);
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The Chinese language is set only on a successful engine start; otherwise the
                // engine keeps its default.
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.CHINESE);
                }
            }
        });
    }

    /** The e-stop settings, read from the preferences once until resetSetting. */
    public static BusEstopSetting getBusEstopSettings(Context c) {
        // Cached: later preference changes are not seen until resetSetting. Every value defaults
        // to 0 when unset.
        if (setting == null) {
            setting = new BusEstopSetting();
            setting.setRefreshInterval(SharedPreUtil.getIntValue(c, "sp_refresh_pos", 0));
            setting.setRemindType(SharedPreUtil.getIntValue(c, "sp_notice_pos", 0));
            setting.setRemindArriveNum(SharedPreUtil.getIntValue(c, "sp_arrive_pos", 0));
        }
        return setting;
    }

    /** Makes the next getBusEstopSettings read the preferences again. */
    public static void resetSetting() {
        setting = null;
    }

    /** What is said when the bus is latest stops away. */
    public static String getVoice(int latest) {
        // E.g. 3 gives "还有3站".
        return "还有" + latest + "站";
    }

    /** What is said for a station. */
    public static String getStationName(String name) {
        return name;
    }

    /** Says voice and/or vibrates, as the setting's remind type asks. */
    public static void play(String voice, BusEstopSetting s) {
        // Uses the settings passed in, not the cached ones that notify(Context) reads.
        if (rings(s)) {
            notify(voice);
        }
        if (vibrates(s)) {
            vibrate();
        }
    }

    public static void notify(String voice) {
        // QUEUE_FLUSH drops whatever is still being said; voice also serves as the utterance id.
        tts.speak(voice, TextToSpeech.QUEUE_FLUSH, null, voice);
    }

    /** The arrival sound and/or vibration, as the settings' remind type asks. */
    public static void notify(Context c) {
        BusEstopSetting s = getBusEstopSettings(c);
        if (rings(s)) {
            // Left and right volume 1, priority 1, loop 0 (once), rate 1. The stream id is kept so
            // stop() can end it.
            stream = pool.play(dingdong, 1, 1, 1, 0, 1);
        }
        if (vibrates(s)) {
            vibrate();
        }
    }

    public static boolean isIsPlaying() {
        return tts.isSpeaking();
    }

    public static void stop() {
        tts.stop();
        pool.stop(stream);
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).cancel();
    }

    /**
     * Pattern: start at once, 500 ms on, 300 ms off, 500 ms on; -1 means no repeat.
     */
    private static void vibrate() {
        ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(new long[]{0, 500, 300, 500}, -1);
    }

    private static boolean rings(BusEstopSetting s) {
        // The ring-only and both types ring; any other remindType neither rings nor vibrates.
        return s.remindType == BusEstopSetting.REMIND_TYPE_RING || s.remindType == BusEstopSetting.REMIND_TYPE_VibrationAndRing;
    }

    private static boolean vibrates(BusEstopSetting s) {
        return s.remindType == BusEstopSetting.REMIND_TYPE_Vibration || s.remindType == BusEstopSetting.REMIND_TYPE_VibrationAndRing;
    }
}
