package unnamed;

import android.text.TextUtils;

/**
 * Text checks of the older generation.
 */
public class StringUtil {
	/**
	 * Null and "" give false, but " " gives true; isValid rejects blanks as well.
	 */
	public static boolean isNotEmpty(String s) {
		return !TextUtils.isEmpty(s);
	}

	/** A value such as an image url is usable when it holds more than blanks. */
	public static boolean isValid(String s) {
		return s != null && s.trim().length() > 0;
	}
}
