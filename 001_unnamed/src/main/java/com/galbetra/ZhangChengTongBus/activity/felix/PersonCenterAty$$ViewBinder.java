/*
 * Binds the PersonCenterAty layout to that activity. bind first fills four display fields: sex,
 * photo, birthday and nickname. It then attaches a separate listener to each of five tappable rows
 * and the back button, and one listener to the logout button. Each listener is built from this
 * binder and the target. unbind clears only the four fields, since the clickable views are never
 * stored on the target.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.PersonCenterClickListener;
import unnamed.PersonCenterClickListener2;
import unnamed.PersonCenterClickListener3;
import unnamed.PersonCenterClickListener4;
import unnamed.PersonCenterClickListener5;
import unnamed.PersonCenterLogoutListener;

public class PersonCenterAty$$ViewBinder<T extends PersonCenterAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // These four detail views are the ones the activity later writes profile values into, so they
    // must be bound before the activity reads them.
    view = finder.findRequiredView(source, R.id.tv_sex_detail, "field 'tv_sex_detail'");
    target.tv_sex_detail = finder.castView(view, R.id.tv_sex_detail, "field 'tv_sex_detail'");
    view = finder.findRequiredView(source, R.id.iv_photo_detail, "field 'iv_photo_detail'");
    target.iv_photo_detail = finder.castView(view, R.id.iv_photo_detail, "field 'iv_photo_detail'");
    view = finder.findRequiredView(source, R.id.tv_birthday_detail, "field 'tv_birthday_detail'");
    target.tv_birthday_detail = finder.castView(view, R.id.tv_birthday_detail, "field 'tv_birthday_detail'");
    view = finder.findRequiredView(source, R.id.tv_pet_name_detail, "field 'tv_pet_name_detail'");
    target.tv_pet_name_detail = finder.castView(view, R.id.tv_pet_name_detail, "field 'tv_pet_name_detail'");
    // Each tappable row gets its own listener class while keeping no field reference on the
    // target.
    view = finder.findRequiredView(source, R.id.tv_pet_name, "method 'onClick'");
    view.setOnClickListener(new PersonCenterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_sex, "method 'onClick'");
    view.setOnClickListener(new PersonCenterClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.tv_birthday, "method 'onClick'");
    view.setOnClickListener(new PersonCenterClickListener3(this, target));
    view = finder.findRequiredView(source, R.id.tv_photo, "method 'onClick'");
    view.setOnClickListener(new PersonCenterClickListener4(this, target));
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new PersonCenterClickListener5(this, target));
    // The logout button is wired to a distinct listener type, separate from the shared onClick
    // rows.
    view = finder.findRequiredView(source, R.id.btn_login_out, "method 'btnLoginOut'");
    view.setOnClickListener(new PersonCenterLogoutListener(this, target));
  }

  /**
   * Only the four stored fields are nulled; the listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tv_sex_detail = null;
    target.iv_photo_detail = null;
    target.tv_birthday_detail = null;
    target.tv_pet_name_detail = null;
  }
}
