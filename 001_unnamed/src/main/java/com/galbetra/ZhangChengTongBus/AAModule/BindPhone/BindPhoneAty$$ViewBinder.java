/*
 * Connects BindPhoneAty's five view fields to the layout through ButterKnife's Finder, and puts
 * click listeners on the get-code and bind buttons. unbind clears the same five fields.
 */
package com.galbetra.ZhangChengTongBus.AAModule.BindPhone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.BindClickListener;
import unnamed.GetCodeClickListener;

public class BindPhoneAty$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.AAModule.BindPhone.BindPhoneAty> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so all five
    // ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = finder.castView(view, R.id.tv_right, "field 'mTvRight'");
    view = finder.findRequiredView(source, R.id.et_user, "field 'mEtUser'");
    target.mEtUser = finder.castView(view, R.id.et_user, "field 'mEtUser'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
    target.mBtnGetCode = finder.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'");
    // The listener gets both this binder and the target activity. It is set on the raw view found
    // above, which is the same object that was cast into mBtnGetCode.
    view.setOnClickListener(
      new GetCodeClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
    target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
    view = finder.findRequiredView(source, R.id.btn_bind, "field 'mBtnBind' and method 'onClick'");
    target.mBtnBind = finder.castView(view, R.id.btn_bind, "field 'mBtnBind'");
    view.setOnClickListener(
      new BindClickListener(this, target)
    );
  }

  /**
   * Nulling each field drops the activity's references to views of the unbound layout. Any field
   * added in bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.mTvRight = null;
    target.mEtUser = null;
    target.mBtnGetCode = null;
    target.mEtCode = null;
    target.mBtnBind = null;
  }
}
