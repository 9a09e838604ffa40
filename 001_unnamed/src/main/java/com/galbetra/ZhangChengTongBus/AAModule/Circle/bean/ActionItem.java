/*
 * Pairs a title with an optional Drawable. The constructors take these values directly or resolve
 * them from resource ids through a Context. Both fields are public and can be changed after
 * construction.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ActionItem {


    public CharSequence mTitle;

    public Drawable mDrawable;


    public ActionItem(Drawable drawable, CharSequence title) {
        mDrawable = drawable;
        mTitle = title;
    }

    /**
     * Leaves mDrawable null, so code that draws an item must allow for a missing icon.
     */
    public ActionItem(CharSequence title) {
        mDrawable = null;
        mTitle = title;
    }

    public ActionItem(Context ctx, int titleId, int drawableId) {
        mTitle = ctx.getResources().getText(titleId);
        mDrawable = ctx.getResources().getDrawable(drawableId);
    }

    public ActionItem(Context ctx, CharSequence title, int drawableId) {
        mTitle = title;
        mDrawable = ctx.getResources().getDrawable(drawableId);
    }
    public void setItemTv(CharSequence title){
        this.mTitle = title ;
    }
}
