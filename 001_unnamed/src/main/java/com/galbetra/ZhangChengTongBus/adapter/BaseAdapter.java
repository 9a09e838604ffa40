package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;

/**
 * List adapter base that keeps the context of its rows.
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {
    public Context context;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Strings come from the context given at construction, so they follow that context's
     * resources.
     */
    public String getString(int resId) {
        return context.getString(resId);
    }
}
