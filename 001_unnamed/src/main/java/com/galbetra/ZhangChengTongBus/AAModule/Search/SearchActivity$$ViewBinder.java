/*
 * Binds the search screen's views to a SearchActivity. bind finds each required view by resource
 * id in the source, casts it to the field's type and stores it on the target. It also attaches
 * click listeners to the cancel text and the floating header text. unbind sets the same eight
 * fields back to null, so the activity stops holding the views.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.SearchActivityClickListener;
import unnamed.SearchActivityOnClickListener;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field (and any method) involved, so a missing or wrongly
    // typed view is reported against it. findRequiredView fails instead of returning null when the
    // id is absent.
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = (EditText) finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // This must follow the tv_cancel lookup, because the shared view variable is reassigned on the
    // next line.
    view.setOnClickListener(new SearchActivityClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = (View) finder.findRequiredView(source, R.id.search_lv, "field 'searchLv'");
    target.searchLv = (ListView) finder.castView(view, R.id.search_lv, "field 'searchLv'");
    view = (View) finder.findRequiredView(source, R.id.list_header, "field 'floatLayout'");
    // list_header is kept as a plain View, so no cast is needed.
    target.floatLayout = view;
    view = (View) finder.findRequiredView(source, R.id.float_textview, "field 'float_tv' and method 'onClick'");
    target.float_tv = (TextView) finder.castView(view, R.id.float_textview, "field 'float_tv'");
    view.setOnClickListener(new SearchActivityOnClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.float_textview1, "field 'float_tv1'");
    target.float_tv1 = (TextView) finder.castView(view, R.id.float_textview1, "field 'float_tv1'");
    view = (View) finder.findRequiredView(source, R.id.lv_history, "field 'lv_history'");
    target.lv_history = (ListView) finder.castView(view, R.id.lv_history, "field 'lv_history'");
  }

  @Override public void unbind(T target) {
    target.mEtSearch = null;
    target.tvCancel = null;
    target.llEmpty = null;
    target.searchLv = null;
    target.floatLayout = null;
    target.float_tv = null;
    target.float_tv1 = null;
    target.lv_history = null;
  }
}
