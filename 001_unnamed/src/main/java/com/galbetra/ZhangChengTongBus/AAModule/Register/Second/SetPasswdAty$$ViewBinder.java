/*
 * Binds SetPasswdAty's two password fields and its login button from the layout. It attaches a
 * click listener built from this binder and the target to the button. unbind clears the three
 * fields again.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Register.Second;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.SetPasswdClickListener;

public class SetPasswdAty$$ViewBinder<T extends SetPasswdAty> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_passwd, "field 'mEtPasswd'");
        target.mEtPasswd = finder.castView(view, R.id.et_passwd, "field 'mEtPasswd'");
        view = finder.findRequiredView(source, R.id.et_repasswd, "field 'mEtRepasswd'");
        target.mEtRepasswd = finder.castView(view, R.id.et_repasswd, "field 'mEtRepasswd'");
        // Only this button gets a listener; the two text fields are bound as fields alone.
        view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
        view.setOnClickListener(
                new SetPasswdClickListener(this, target)
        );
    }

    @Override
    public void unbind(T target) {
        target.mEtPasswd = null;
        target.mEtRepasswd = null;
        target.mBtnLogin = null;
    }
}
