/*
 * Binds the ModifyPetNameAty layout to that activity. bind looks up each required view by id in
 * the source and casts it into the matching field of the target. For the three clickable ids it
 * attaches a listener built from this binder and the target. unbind clears the same three fields
 * again, so the fields hold views only between a bind and the matching unbind.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.ModifyPetNameDebounceClickListener;
import unnamed.ModifyPetNameDebounceClickListenerAlt;
import unnamed.ModifyPetNameDebounceClickListenerSecond;

public class ModifyPetNameAty$$ViewBinder<T extends ModifyPetNameAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // This one view is both stored in a field and given a listener, so a single lookup serves both
    // uses.
    view = finder.findRequiredView(source, R.id.title_button_right, "field 'title_button_right' and method 'onclick'");
    target.title_button_right = finder.castView(view, R.id.title_button_right, "field 'title_button_right'");
    view.setOnClickListener(new ModifyPetNameDebounceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.et_pet_name, "field 'et_pet_name'");
    target.et_pet_name = finder.castView(view, R.id.et_pet_name, "field 'et_pet_name'");
    // The clear icon and the back button get listeners only and no field, which is why unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_login_clear, "method 'onclick'");
    view.setOnClickListener(new ModifyPetNameDebounceClickListenerAlt(this, target));
    view = finder.findRequiredView(source, R.id.title_left, "method 'onclick'");
    view.setOnClickListener(new ModifyPetNameDebounceClickListenerSecond(this, target));
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.title_button_right = null;
    target.et_pet_name = null;
  }
}
