package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * The reminder sounds of the e-stop boards: raw sounds loaded under a key and played by it.
 */
public class RemindHelper {
	private final Context context;
	private final SoundPool pool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
	private final SparseIntArray sounds = new SparseIntArray();

	public RemindHelper(Context context) {
		this.context = context;
	}

	public void load(int resId, int key) {
		sounds.put(key, pool.load(context, resId, 1));
	}

	public void play(int key, int loop) {
		// loop -1 repeats until stopped and 0 plays once; a key never loaded gives sound id 0, and
		// nothing plays.
		pool.play(sounds.get(key), 1f, 1f, 1, loop, 1f);
	}
}
