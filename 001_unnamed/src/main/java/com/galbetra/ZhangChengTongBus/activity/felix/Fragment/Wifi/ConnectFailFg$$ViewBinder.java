/*
 * ButterKnife binder for ConnectFailFg. bind looks up the close and retry buttons in the source
 * view and gives each its own click listener, built from this binder and the target.
 * findRequiredView fails with the quoted description if a button is missing. unbind has nothing to
 * clear because no target fields are set.
 */
package com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.ConnectFailDebounceClickListener;
import unnamed.ConnectFailDebounceClickListenerAlt;

public class ConnectFailFg$$ViewBinder<T extends ConnectFailFg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    ((View) finder.findRequiredView(source, R.id.btn_close, "method 'onClick'")).setOnClickListener(new ConnectFailDebounceClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.btn_retry, "method 'onClick'")).setOnClickListener(new ConnectFailDebounceClickListenerAlt(this, target));
  }

  @Override
  public void unbind(T target) {
  }
}
