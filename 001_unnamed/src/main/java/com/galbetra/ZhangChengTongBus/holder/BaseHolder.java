/*
 * Base for view holders that keeps a Context and gives subclasses string and text helpers. setText
 * ignores a null view and shows the no_info string when the text is null or empty. Subclasses must
 * supply destory.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.R;

public abstract class BaseHolder implements IValueNames {

    public BaseHolder(Context context, View view, View.OnClickListener listener) {
        this.context = context;
    }
    public BaseHolder(Context context, Activity activity, View.OnClickListener listener) {
        this.context = context;
    }
    public BaseHolder(Context context) {
        this.context = context;
    }
    public Context context;

    protected abstract void destory();

    /**
     * Returns false when context is null or is not a FragmentActivity.
     */
    public boolean isFragmentActivity(){
        return this.context!=null&&this.context instanceof FragmentActivity;
    }

    protected String getString(int resId) {
        return context.getString(resId);
    }

    /**
     * For example, setText(view, "") shows the no_info string, while setText(null, "x") does
     * nothing.
     */
    protected void setText(TextView view, String text){
        if(view!=null)view.setText(TextUtils.isEmpty(text) ? getString(R.string.no_info) : text);
    }

}
