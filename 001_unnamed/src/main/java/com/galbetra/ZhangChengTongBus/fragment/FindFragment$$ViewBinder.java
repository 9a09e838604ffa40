/*
 * Binds the grid view with id nlv_find from the source into the fragment's mNLVFind field, and
 * sets that field back to null on unbind.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nlv_find, "field 'mNLVFind'");
    target.mNLVFind = finder.castView(view, R.id.nlv_find, "field 'mNLVFind'");
  }

  @Override public void unbind(T target) {
    target.mNLVFind = null;
  }
}
