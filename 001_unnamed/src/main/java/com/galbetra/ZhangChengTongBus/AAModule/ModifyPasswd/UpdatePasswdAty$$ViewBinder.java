/*
 * Binds UpdatePasswdAty's annotated fields to views found in the given source. Each id is looked
 * up as a required view, cast to the field's type and stored on the target. The two buttons also
 * get click listeners built from this binder and the target. unbind clears the same six fields, so
 * the activity no longer holds its views.
 */
package com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.UpdatePasswdClickListener1;
import unnamed.UpdatePasswdClickListener2;

public class UpdatePasswdAty$$ViewBinder<T extends UpdatePasswdAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with this text in its message, when the view is absent. A layout
    // missing any of these ids therefore cannot bind.
    view = finder.findRequiredView(source, R.id.et_user, "field 'mEtUser'");
    target.mEtUser = finder.castView(view, R.id.et_user, "field 'mEtUser'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = finder.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'");
    view.setOnClickListener(new UpdatePasswdClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    // The id btn_bind backs the field named mBtnModify, matching the @Bind on that field.
    view = finder.findRequiredView(source, R.id.btn_bind, "field 'mBtnModify' and method 'onClick'");
    target.mBtnModify = finder.castView(view, R.id.btn_bind, "field 'mBtnModify'");
    view.setOnClickListener(new UpdatePasswdClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.et_passwd, "field 'mEtPasswd'");
    target.mEtPasswd = finder.castView(view, R.id.et_passwd, "field 'mEtPasswd'");
    view = finder.findRequiredView(source, R.id.et_repasswd, "field 'mEtRepasswd'");
    target.mEtRepasswd = finder.castView(view, R.id.et_repasswd, "field 'mEtRepasswd'");
  }

  @Override
  public void unbind(T target) {
    target.mEtUser = null;
    target.mBtnGetCode = null;
    target.mEtCode = null;
    target.mBtnModify = null;
    target.mEtPasswd = null;
    target.mEtRepasswd = null;
  }
}
