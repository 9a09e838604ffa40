package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Frees what the older app holds in memory when it exits: the image cache set up by MyApplication.
 */
public class AppCleaner {
	public static void clear() {
		// Clears only the memory cache; ImageLoader's disk cache stays.
		ImageLoader.getInstance().clearMemoryCache();
	}
}
