/*
 * Base holder for one list row: the constructor binds the annotated view fields against the row
 * view through ButterKnife, and subclasses fill those fields in setMsg.
 */
package com.galbetra.ZhangChengTongBus.adapter.Base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * @Description基础viewholder
 */
public abstract class BaseViewHolder<T> {

    public Context mContext;

    public final String TAG = getClass().getSimpleName();

    public BaseViewHolder(View v, Context mContext) {

        this.mContext = mContext;
        ButterKnife.bind(this, v);
    }

    public abstract void setMsg(T t, int position, View v);


    /**
     * A null or empty string leaves the previous text, even on a recycled row.
     */
    public void setText(TextView tv, String str) {
        if (tv != null && !TextUtils.isEmpty(str)) {
            tv.setText(str);
        }
    }

}
