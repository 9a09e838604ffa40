/*
 * ButterKnife binder for WebViewAty. tv_title is looked up as optional, so mTvTitle may stay null.
 * The web view and close view are required. The close view gets a
 * WebViewCloseDebounceClickListener built from this binder and the target. unbind nulls all three
 * fields.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.WebViewCloseDebounceClickListener;

public class WebViewAty$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.activity.WebViewAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_title, null);
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.wv_browser, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wv_browser, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'close'");
    target.mTvClose = finder.castView(view, R.id.tv_close, "field 'mTvClose'");
    view.setOnClickListener(new WebViewCloseDebounceClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mWebView = null;
    target.mTvClose = null;
  }
}
