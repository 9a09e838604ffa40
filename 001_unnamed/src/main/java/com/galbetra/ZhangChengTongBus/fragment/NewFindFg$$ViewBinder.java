/*
 * Connects NewFindFg's web view, error panel and progress bar to its fields, and hooks the retry
 * button to a listener built from this binder and the target. unbind clears those three fields.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.widget.MyWebView;
import com.galbetra.app.bus.R;

import unnamed.RetryClickListener;

public class NewFindFg$$ViewBinder<T extends NewFindFg> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wv_browser, "field 'mWebView'");
        target.mWebView = finder.castView(view, R.id.wv_browser, "field 'mWebView'");
        view = finder.findRequiredView(source, R.id.error, "field 'mError'");
        // The error view is stored as a plain View, so no cast is needed.
        target.mError = view;
        view = finder.findRequiredView(source, R.id.pb_loading, "field 'mPbLoading'");
        target.mPbLoading = finder.castView(view, R.id.pb_loading, "field 'mPbLoading'");
        view = finder.findRequiredView(source, R.id.btn_retry, "method 'onClick'");
        view.setOnClickListener(new RetryClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.mWebView = null;
        target.mError = null;
        target.mPbLoading = null;
    }
}
