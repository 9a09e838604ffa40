package com.galbetra.androidapi.secre;

import android.util.Base64;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the per-city credential City.api.auth: Base64 text of DES/ECB/PKCS5Padding ciphertext,
 * keyed with the first 8 bytes of KEY (UTF-8). The result is sent as the HTTP Basic value.
 */
public class DES {
	private static final String KEY = "YOUR_DES_KEY";

	/** Returns the plain text, or "" when the value cannot be decrypted. */
	public static String Des(String text) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			// Key bytes are cut or zero-padded to the 8 bytes DES takes.
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(KEY.getBytes("UTF-8"), 8), "DES"));
			// Bad Base64, wrong padding and every other failure end in "". Callers can't tell a
			// failure from empty plain text.
			return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
