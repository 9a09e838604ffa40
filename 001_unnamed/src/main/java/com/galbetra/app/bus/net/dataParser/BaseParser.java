package com.galbetra.app.bus.net.dataParser;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ToastRunnable;

/**
 * Reads a whole reply {"success": 1, "message": "...", "result": ...} in the constructor (the
 * caller may close the stream right after); subclasses turn data's result part into a model.
 */
public abstract class BaseParser {
    protected static final String RESULT = "result";
    public Context context;
    protected String data;
    private int success = -1;
    private String message = "";

    /**
     * Reads the stream to the end before parsing, so a slow reply blocks here.
     */
    public BaseParser(Context context, InputStream is, boolean isShowErr) {
        this.context = context;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoded as UTF-8 whatever charset the reply declares.
            data = out.toString("UTF-8");
            JSONObject json = new JSONObject(data);
            // A missing success key gives -1, so only an explicit 1 counts as success.
            success = json.optInt("success", -1);
            message = json.optString("message", "");
        } catch (IOException | JSONException e) {
            // A read error leaves data null; invalid JSON keeps data set with success -1.
            e.printStackTrace();
        }
        // A failed reply shows its message when the caller asked for errors to be shown.
        if (success != 1 && isShowErr && !TextUtils.isEmpty(message) && context instanceof Activity) {
            ((Activity) context).runOnUiThread(new ToastRunnable(this, message));
        }
    }

    /**
     * Called only when data is non-null, so it may assume the text was read.
     */
    protected abstract Object parseData();

    /**
     * Logs the raw reply, then parses it; null when the reply could not be read.
     */
    public Object parseAndPrintData() {
        Log.d(getClass().getSimpleName(), "" + data);
        return data == null ? null : parseData();
    }

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
