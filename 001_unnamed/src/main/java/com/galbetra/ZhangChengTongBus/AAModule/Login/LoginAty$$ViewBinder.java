/*
 * Wires the login screen's views into LoginAty's fields and attaches click listeners. Each lookup
 * fails with an error naming the given field or method description when the id is missing from the
 * layout or the view has the wrong type. Five views get both a field and a listener, three get a
 * field only, and three are looked up only to attach a listener. unbind nulls all eight fields.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.LoginAtyClickListener1;
import unnamed.LoginAtyClickListener2;
import unnamed.LoginAtyClickListener3;
import unnamed.LoginAtyClickListener4;
import unnamed.LoginAtyClickListener5;
import unnamed.LoginAtyClickListener6;
import unnamed.LoginAtyClickListener7;
import unnamed.LoginAtyClickListener8;

public class LoginAty$$ViewBinder<T extends LoginAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_user, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.et_user, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.et_passwd, "field 'etPasswd'");
    target.etPasswd = finder.castView(view, R.id.et_passwd, "field 'etPasswd'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    // Each numbered listener receives this binder and the target. The view variable is reused, so
    // the listener must be set before the next lookup overwrites it.
    view.setOnClickListener(new LoginAtyClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.iv_login_qq, "field 'ivLoginQq' and method 'onClick'");
    target.ivLoginQq = finder.castView(view, R.id.iv_login_qq, "field 'ivLoginQq'");
    view.setOnClickListener(new LoginAtyClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.iv_login_wechat, "field 'ivLoginWechat' and method 'onClick'");
    target.ivLoginWechat = finder.castView(view, R.id.iv_login_wechat, "field 'ivLoginWechat'");
    view.setOnClickListener(new LoginAtyClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.iv_login_weibo, "field 'ivLoginWeibo' and method 'onClick'");
    target.ivLoginWeibo = finder.castView(view, R.id.iv_login_weibo, "field 'ivLoginWeibo'");
    view.setOnClickListener(new LoginAtyClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.iv_login_closed, "field 'closed' and method 'onClick'");
    target.closed = finder.castView(view, R.id.iv_login_closed, "field 'closed'");
    view.setOnClickListener(new LoginAtyClickListener5(this, target));
    view = finder.findRequiredView(source, R.id.iv_login_pw, "field 'mIvLoginPw'");
    target.mIvLoginPw = finder.castView(view, R.id.iv_login_pw, "field 'mIvLoginPw'");
    // tv_register, tv_login_connot and iv_login_clear have no field; they are found only to attach
    // listeners 6 to 8.
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view.setOnClickListener(new LoginAtyClickListener6(this, target));
    view = finder.findRequiredView(source, R.id.tv_login_connot, "method 'onClick'");
    view.setOnClickListener(new LoginAtyClickListener7(this, target));
    view = finder.findRequiredView(source, R.id.iv_login_clear, "method 'onClick'");
    view.setOnClickListener(new LoginAtyClickListener8(this, target));
  }

  /**
   * Listeners attached in bind stay on the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.etUser = null;
    target.etPasswd = null;
    target.btnLogin = null;
    target.ivLoginQq = null;
    target.ivLoginWechat = null;
    target.ivLoginWeibo = null;
    target.closed = null;
    target.mIvLoginPw = null;
  }
}
