/*
 * ButterKnife binder for SystemAddRetActivity. bind fills its three view fields from source and
 * attaches click listeners to the title_right and tv_tell views; unbind clears those fields again.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.SystemAddRetDebounceClickListener;
import unnamed.SystemAddRetDebounceClickListenerAlt;

public class SystemAddRetActivity$$ViewBinder<T extends SystemAddRetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent. The same view object
    // is then cast into the field and given the listener.
    view = (View) finder.findRequiredView(source, R.id.title_right, "field 'title_right' and method 'onClick'");
    target.title_right = (TextView) finder.castView(view, R.id.title_right, "field 'title_right'");
    view.setOnClickListener(new SystemAddRetDebounceClickListener(this, target));
    target.et_ret_content = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_ret_content,
        "field 'et_ret_content'"), R.id.et_ret_content, "field 'et_ret_content'");
    view = (View) finder.findRequiredView(source, R.id.tv_tell, "field 'tv_tell' and method 'onClick'");
    target.tv_tell = (TextView) finder.castView(view, R.id.tv_tell, "field 'tv_tell'");
    // tv_tell gets its own listener class, separate from the one on the title button.
    view.setOnClickListener(new SystemAddRetDebounceClickListenerAlt(this, target));
  }

  /**
   * Nulls every bound field, so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.title_right = null;
    target.et_ret_content = null;
    target.tv_tell = null;
  }
}
