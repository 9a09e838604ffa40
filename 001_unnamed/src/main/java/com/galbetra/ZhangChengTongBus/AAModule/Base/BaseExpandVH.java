package com.galbetra.ZhangChengTongBus.AAModule.Base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Holder of a group or child row of BaseExpandAdp. For a group row the int argument of setData is
 * 1 when the group is expanded (else 0); for a child row it is the child position.
 */
public abstract class BaseExpandVH {
    public final String TAG = getClass().getSimpleName();
    public Context mContext;

    public BaseExpandVH(Context mContext, View itemView) {
        this.mContext = mContext;
        // Binds this holder's annotated fields to views inside itemView, so the row layout must
        // contain them.
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(Object o, int groupPosition, int isExpand, View convertView);

    /**
     * Null or empty text leaves the view's previous text, which a recycled row may still show.
     */
    public void setText(TextView tv, String str) {
        if (tv != null && !TextUtils.isEmpty(str)) {
            tv.setText(str);
        }
    }
}
