package unnamed;

import android.content.Context;

/**
 * dp to pixels for the older screens.
 */
public class DensityUtil {
	public static int dp2px(Context context, float dp) {
		// Only a pass-through to the library's dip2px, kept under the older name.
		return com.galbetra.androidapi.util.DensityUtil.dip2px(context, dp);
	}
}
