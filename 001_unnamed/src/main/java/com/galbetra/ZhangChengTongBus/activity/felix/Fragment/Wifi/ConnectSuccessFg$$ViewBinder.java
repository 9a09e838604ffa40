/*
 * ButterKnife binder for ConnectSuccessFg. bind finds the "no need" and OK buttons in the source
 * view and attaches a separate click listener to each, built from this binder and the target. A
 * missing button makes findRequiredView fail with the quoted description. unbind is empty because
 * no target fields are assigned.
 */
package com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.ConnectSuccessDebounceClickListener;
import unnamed.ConnectSuccessDebounceClickListenerAlt;

public class ConnectSuccessFg$$ViewBinder<T extends ConnectSuccessFg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    ((View) finder.findRequiredView(source, R.id.btn_noneed, "method 'onClick'")).setOnClickListener(new ConnectSuccessDebounceClickListener(this, target));
    ((View) finder.findRequiredView(source, R.id.btn_ok, "method 'onClick'")).setOnClickListener(new ConnectSuccessDebounceClickListenerAlt(this, target));
  }

  @Override
  public void unbind(T target) {
  }
}
