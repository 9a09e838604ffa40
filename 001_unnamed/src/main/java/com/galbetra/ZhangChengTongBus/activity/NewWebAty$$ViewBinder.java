/*
 * Wires NewWebAty's views: bind looks up each view by id in source, casts four of them into the
 * activity's fields, and attaches a click listener to four views, each listener holding both this
 * binder and the activity. findRequiredView takes a description that ButterKnife puts in its error
 * when the id is missing. unbind clears the four fields but leaves the listeners on the views.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.widget.MyWebView;
import com.galbetra.app.bus.R;

import unnamed.WebAtyBackClickListener;
import unnamed.WebAtyClickListener;
import unnamed.WebAtyClickListenerThree;
import unnamed.WebAtyClickListenerTwo;

public class NewWebAty$$ViewBinder<T extends NewWebAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mWebView = (MyWebView) finder.castView((View) finder.findRequiredView(
                source, R.id.wv_browser, "field 'mWebView'"), R.id.wv_browser, "field 'mWebView'");
        target.mError = (View) finder.findRequiredView(source, R.id.error, "field 'mError'");
        View view;
        // tv_back is both stored as mTvBack and given a click listener, so it is looked up once
        // and reused.
        view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onClick'");
        target.mTvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'mTvBack'");
        view.setOnClickListener(new WebAtyClickListener(this, target));
        target.mPbLoading = (ProgressBar) finder.castView((View) finder.findRequiredView(
                source, R.id.pb_loading, "field 'mPbLoading'"), R.id.pb_loading, "field 'mPbLoading'");
        // The remaining three ids are click targets only and are not stored on the activity.
        view = (View) finder.findRequiredView(source, R.id.tv_close, "method 'onClick'");
        view.setOnClickListener(new WebAtyBackClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.btn_retry, "method 'onClick'");
        view.setOnClickListener(new WebAtyClickListenerTwo(this, target));
        view = (View) finder.findRequiredView(source, R.id.tv_home_back, "method 'onClick'");
        view.setOnClickListener(new WebAtyClickListenerThree(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mWebView = null;
        target.mError = null;
        target.mTvBack = null;
        target.mPbLoading = null;
    }
}
