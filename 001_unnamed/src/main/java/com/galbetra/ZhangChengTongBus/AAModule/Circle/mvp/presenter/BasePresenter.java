/*
 * Base presenter that keeps its view behind a weak reference and derives an Android Context from
 * it. attachView must run before the view or context is used; after detachView, getView returns
 * null.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.view.BaseView;

import java.lang.ref.WeakReference;

/**
 * Presenter基类
 * 定义通用接口
 */

public class  BasePresenter <V extends BaseView> {
   /**
    * Weak so that the presenter does not keep a destroyed screen in memory; getView can turn null
    * once the view is collected.
    */
   private WeakReference<V> viewRef;
   protected Context mContext;
     protected String tag;  //请求的tag
   public  void cancleRequest(){
        cancleRequest(tag);
    }
    public  void cancleRequest(String tag){

    }

    /**
     * presenter 与V 相互关联
     * @param view
     */
    @UiThread
    public void  attachView(V view){
        viewRef=new WeakReference<V>(view);
        // Must follow the viewRef assignment, because getContext reads the view through it.
        mContext=getContext();
    }
    @Nullable
    @UiThread

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }
    @UiThread
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @UiThread
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    /**
     * Returns null when no view is attached or the view is not a Fragment, Activity or View; for a
     * Fragment, its host activity is used.
     */
    public Context getContext() {
        Context context = null;
        if (getView() instanceof Fragment) {
            context = ((Fragment) getView()).getActivity();
        } else if (getView() instanceof Activity) {
            context = (Context) getView();
        } else if (getView() instanceof View) {
            context = ((View) getView()).getContext();
        }
        return context;
    }
}
