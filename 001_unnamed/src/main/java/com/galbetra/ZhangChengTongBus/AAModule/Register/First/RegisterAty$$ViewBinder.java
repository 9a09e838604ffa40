/*
 * Connects a RegisterAty's four view fields to the views in its layout and detaches them again.
 * bind looks up each id through the finder and casts the view into the matching field. It also
 * gives the get-code and next buttons each a click listener built from this binder and the target.
 * unbind clears the same four fields.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Register.First;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.RegisterAtyClickListener;
import unnamed.RegisterAtyOnClickListener;

public class RegisterAty$$ViewBinder<T extends RegisterAty> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // In ButterKnife, findRequiredView fails with an exception carrying this description when
        // the id is absent, so every listed id must exist in the layout.
        view = finder.findRequiredView(source, R.id.et_user, "field 'mEtUser'");
        target.mEtUser = finder.castView(view, R.id.et_user, "field 'mEtUser'");
        view = finder.findRequiredView(source, R.id.btn_get_code, "field 'mBtnGetCode' and method 'onClick'");
        target.mBtnGetCode = finder.castView(view, R.id.btn_get_code, "field 'mBtnGetCode'");
        view.setOnClickListener(
                new RegisterAtyClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.et_code, "field 'mEtCode'");
        target.mEtCode = finder.castView(view, R.id.et_code, "field 'mEtCode'");
        view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
        target.mBtnNext = finder.castView(view, R.id.btn_next, "field 'mBtnNext'");
        view.setOnClickListener(
                new RegisterAtyOnClickListener(this, target)
        );
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields set in bind, so the activity stops holding its views after
        // unbinding.
        target.mEtUser = null;
        target.mBtnGetCode = null;
        target.mEtCode = null;
        target.mBtnNext = null;
    }
}
