/*
 * Shared base for the app's background tasks, holding the Context used for network checks and
 * string-resource lookup.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.source.AsyncTask;

public abstract class BaseAsyncTask extends AsyncTask<Object, Object, Object> {
    public Context context;

    protected boolean hasNetwork() {
        return SystemUtils.getNetworkStatus(context);
    }

    public String getString(int res) {
        // A null context yields an empty string instead of throwing.
        if (context != null) {
            return context.getString(res);
        }
        return "";
    }

    public BaseAsyncTask(Context context) {
        this.context = context;
    }
}
