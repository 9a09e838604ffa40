package com.galbetra.ZhangChengTongBus.untils;

/**
 * Preference keys of the last good location fix (read back by the Near tab).
 */
public class ObservableUtil {
    /**
     * These strings are the stored key names; renaming them orphans fixes already saved under the
     * old names.
     */
    private static final String LAT_CUR_KEY = "KEY_LAT_CUR";
    private static final String LON_CUR_KEY = "KEY_LON_CUR";

    public static String getLatCurKey() {
        return LAT_CUR_KEY;
    }

    public static String getLonCurKey() {
        return LON_CUR_KEY;
    }
}
