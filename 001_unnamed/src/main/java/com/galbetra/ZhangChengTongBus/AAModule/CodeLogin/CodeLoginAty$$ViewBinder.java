/*
 * Binds the four views of the code-login layout onto a CodeLoginAty's fields and gives both
 * buttons click listeners. `bind` looks up each view by id in `source`, casts it, and stores it on
 * `target`; the quoted strings name the field and method in ButterKnife's error messages. `unbind`
 * clears the same four fields, so any field read after unbinding sees null.
 */
package com.galbetra.ZhangChengTongBus.AAModule.CodeLogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.CodeLoginAtyClickListener;
import unnamed.CodeLoginAtyButtonClickListener;

public class CodeLoginAty$$ViewBinder<T extends CodeLoginAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_user, "field 'mEtUser'");
    target.mEtUser = (EditText) finder.castView(view, R.id.et_user, "field 'mEtUser'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = (Button) finder.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'");
    // The listener receives both this binder and the target, so a tap on the get-code button can
    // reach the activity.
    view.setOnClickListener(new CodeLoginAtyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = (EditText) finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    // The login button gets a different listener class from the get-code button.
    view.setOnClickListener(new CodeLoginAtyButtonClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mEtUser = null;
    target.mBtnGetCode = null;
    target.mEtCode = null;
    target.mBtnLogin = null;
  }
}
