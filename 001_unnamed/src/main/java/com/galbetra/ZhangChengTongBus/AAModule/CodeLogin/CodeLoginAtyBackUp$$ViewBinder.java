/*
 * Binds the code-login layout's views onto a CodeLoginAtyBackUp and attaches click listeners to
 * its two buttons. `unbind` nulls the same four fields.
 */
package com.galbetra.ZhangChengTongBus.AAModule.CodeLogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.CodeLoginBackUpClickListener;
import unnamed.CodeLoginBackUpButtonClickListener;

public class CodeLoginAtyBackUp$$ViewBinder<T extends CodeLoginAtyBackUp> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The `et_user` view fills `mEtPhone` here, not a field named after the id.
    view = finder.findRequiredView(source, R.id.et_user, "field 'mEtPhone'");
    target.mEtPhone = (EditText) finder.castView(view, R.id.et_user, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = (Button) finder.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'");
    // The get-code and login buttons each receive their own listener class, built with this binder
    // and the target.
    view.setOnClickListener(new CodeLoginBackUpClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = (EditText) finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view.setOnClickListener(new CodeLoginBackUpButtonClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mEtPhone = null;
    target.mBtnGetCode = null;
    target.mEtCode = null;
    target.mBtnLogin = null;
  }
}
