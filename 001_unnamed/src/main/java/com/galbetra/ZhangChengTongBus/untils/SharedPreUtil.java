/*
 * Adds long-valued settings and storage of Java-serialised objects to the inherited preferences
 * helper. saveObj turns an object into Base64 text under a key and getObj turns that text back
 * into an object, so both must be given the same key. Failures are printed and swallowed: saveObj
 * then writes nothing, and getObj returns null.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The app's settings (same file as androidapi's SharedPreUtil), plus serialised objects kept as
 * Base64 text.
 */
public class SharedPreUtil extends com.galbetra.androidapi.util.SharedPreUtil {

    /**
     * Passes straight to the inherited putIntValue, so int settings written here are read back
     * with getIntValue.
     */
    public static void setIntValue(Context context, String key, int value) {
        putIntValue(context, key, value);
    }

    public static long getLongValue(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void putLongValue(Context context, String key, long value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a getLongValue right after already sees the value.
        getPreferences(context).edit().putLong(key, value).apply();
    }

    /** Stores a Serializable object (lists of models, strings...) under key. */
    public static void saveObj(Context context, String key, Object obj) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            // Closing flushes the object stream into bos; calling toByteArray before this could
            // return incomplete bytes.
            oos.close();
            // Base64.DEFAULT may insert line breaks, and the DEFAULT decode in getObj accepts
            // them.
            putStringValue(context, key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The object saved under key, or null when there is none. */
    public static Object getObj(Context context, String key) {
        String text = getStringValue(context, key, "");
        // A missing key and an empty stored string both give null here.
        if (text.length() == 0) {
            return null;
        }
        try {
            // readObject throws if the saved object's classes no longer match their serialised
            // form, and that case also ends in null.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            Object obj = ois.readObject();
            ois.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
