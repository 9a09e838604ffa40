package com.galbetra.ZhangChengTongBus.AAModule.Login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.ClearPasswdClickListener;
import unnamed.LoginButtonClickListener;
import unnamed.LoginClosedClickListener;
import unnamed.LoginConnotClickListener;
import unnamed.LoginQqClickListener;
import unnamed.LoginWechatClickListener;
import unnamed.LoginWeiboClickListener;
import unnamed.RegisterClickListener;

public class LoginAty$$ViewBinder<T extends LoginAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_user, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.et_user, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.et_passwd, "field 'etPasswd'");
    target.etPasswd = finder.castView(view, R.id.et_passwd, "field 'etPasswd'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new LoginButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_login_qq, "field 'ivLoginQq' and method 'onClick'");
    target.ivLoginQq = finder.castView(view, R.id.iv_login_qq, "field 'ivLoginQq'");
    view.setOnClickListener(new LoginQqClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_login_wechat, "field 'ivLoginWechat' and method 'onClick'");
    target.ivLoginWechat = finder.castView(view, R.id.iv_login_wechat, "field 'ivLoginWechat'");
    view.setOnClickListener(new LoginWechatClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_login_weibo, "field 'ivLoginWeibo' and method 'onClick'");
    target.ivLoginWeibo = finder.castView(view, R.id.iv_login_weibo, "field 'ivLoginWeibo'");
    view.setOnClickListener(new LoginWeiboClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_login_closed, "field 'closed' and method 'onClick'");
    target.closed = finder.castView(view, R.id.iv_login_closed, "field 'closed'");
    view.setOnClickListener(new LoginClosedClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_login_pw, "field 'mIvLoginPw'");
    target.mIvLoginPw = finder.castView(view, R.id.iv_login_pw, "field 'mIvLoginPw'");
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view.setOnClickListener(new RegisterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_login_connot, "method 'onClick'");
    view.setOnClickListener(new LoginConnotClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_login_clear, "method 'onClick'");
    view.setOnClickListener(new ClearPasswdClickListener(this, target));
  }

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
