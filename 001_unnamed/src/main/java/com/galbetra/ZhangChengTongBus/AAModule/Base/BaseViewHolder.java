package com.galbetra.ZhangChengTongBus.AAModule.Base;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Row holder: binds the row's views on creation; setData fills them for one item.
 */
public abstract class BaseViewHolder<T> {
    public Context mContext;

    public BaseViewHolder(Context context, View itemView) {
        this.mContext = context;
        // Binds the annotated fields to itemView's children once; setData then only fills them for
        // each item.
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T obj, int position, View parent);
}
