package com.galbetra.androidapi.util;

public class StringUtil {
	/** True when str holds something other than blanks. */
	public static boolean isNotNullString(String str) {
		// Null, empty and whitespace-only strings such as "  " all give false.
		return str != null && str.trim().length() > 0;
	}
}
