/*
 * Wires ModifyPasswdAty's four text inputs and two buttons: bind finds each view by id through
 * ButterKnife's Finder, casts the inputs onto the target's fields and attaches a listener to each
 * button, while unbind sets the four field references back to null.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.ModifyPasswdDebounceClickListener;
import unnamed.ModifyPasswdDebounceClickListenerAlt;

public class ModifyPasswdAty$$ViewBinder<T extends ModifyPasswdAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_user, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.et_user, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.et_passwd, "field 'etPasswd'");
    target.etPasswd = finder.castView(view, R.id.et_passwd, "field 'etPasswd'");
    view = finder.findRequiredView(source, R.id.et_repasswd, "field 'etRepasswd'");
    target.etRepasswd = finder.castView(view, R.id.et_repasswd, "field 'etRepasswd'");
    // findRequiredView fails when the id is absent from the layout, so the layout must contain
    // both buttons as well as all four inputs.
    view = finder.findRequiredView(source, R.id.btn_get_code, "method 'onClick'");
    view.setOnClickListener(new ModifyPasswdDebounceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_bind, "method 'onClick'");
    view.setOnClickListener(new ModifyPasswdDebounceClickListenerAlt(this, target));
  }

  @Override public void unbind(T target) {
    target.etUser = null;
    target.etCode = null;
    target.etPasswd = null;
    target.etRepasswd = null;
  }
}
