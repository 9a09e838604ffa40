package com.galbetra.androidapi.secre;

import java.security.MessageDigest;

public class MD5 {
	/** The MD5 digest of the UTF-8 bytes of text, as 32 lowercase hex digits. */
	public static String set(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				// Masking gives 0..255, so each byte prints as exactly two hex digits.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			// Any failure, including null text, surfaces as an unchecked IllegalStateException.
			throw new IllegalStateException(e);
		}
	}
}
