/*
 * Wires SearchAty's layout to its fields and clicks. bind looks up each required view by id, casts
 * it to the field's widget type and stores it on the target. It then attaches one listener object
 * to the history-clear icon and another to the cancel text. unbind clears the same fourteen fields
 * so the target stops holding the views. bind has to run after the target's layout exists, because
 * every lookup here is required.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Search;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.CancelClickListener;
import unnamed.SearchAtyClickListener;

public class SearchAty$$ViewBinder<T extends SearchAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent. A layout missing
    // any of these views therefore stops binding at that lookup rather than leaving a null field
    // behind.
    view = finder.findRequiredView(source, R.id.sl_view, "field 'mSlView'");
    // castView checks the found view against the field type, so a layout that uses a different
    // widget class for this id fails here with the same description.
    target.mSlView = (NestedScrollView) finder.castView(view, R.id.sl_view, "field 'mSlView'");
    view = finder.findRequiredView(source, R.id.lv_history, "field 'mLvHistory'");
    target.mLvHistory = (ListView) finder.castView(view, R.id.lv_history, "field 'mLvHistory'");
    view = finder.findRequiredView(source, R.id.ll_history, "field 'mLlHistory'");
    target.mLlHistory = (LinearLayout) finder.castView(view, R.id.ll_history, "field 'mLlHistory'");
    view = finder.findRequiredView(source, R.id.lv_near, "field 'mLvNear'");
    target.mLvNear = (ListView) finder.castView(view, R.id.lv_near, "field 'mLvNear'");
    view = finder.findRequiredView(source, R.id.lv_poi_station, "field 'mLvPoiStation'");
    target.mLvPoiStation = (ListView) finder.castView(view, R.id.lv_poi_station, "field 'mLvPoiStation'");
    view = finder.findRequiredView(source, R.id.ll_near, "field 'mLlNear'");
    target.mLlNear = (LinearLayout) finder.castView(view, R.id.ll_near, "field 'mLlNear'");
    view = finder.findRequiredView(source, R.id.lv_line, "field 'mLvLine'");
    target.mLvLine = (ListView) finder.castView(view, R.id.lv_line, "field 'mLvLine'");
    view = finder.findRequiredView(source, R.id.ll_line, "field 'mLlLine'");
    target.mLlLine = (LinearLayout) finder.castView(view, R.id.ll_line, "field 'mLlLine'");
    view = finder.findRequiredView(source, R.id.lv_station, "field 'mLvStation'");
    target.mLvStation = (ListView) finder.castView(view, R.id.lv_station, "field 'mLvStation'");
    view = finder.findRequiredView(source, R.id.ll_station, "field 'mLlStation'");
    target.mLlStation = (LinearLayout) finder.castView(view, R.id.ll_station, "field 'mLlStation'");
    view = finder.findRequiredView(source, R.id.lv_poi, "field 'mLvPoi'");
    target.mLvPoi = (ListView) finder.castView(view, R.id.lv_poi, "field 'mLvPoi'");
    view = finder.findRequiredView(source, R.id.ll_poi, "field 'mLlPoi'");
    target.mLlPoi = (LinearLayout) finder.castView(view, R.id.ll_poi, "field 'mLlPoi'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = (EditText) finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    // The description names a method, not a field, because these two views only get click
    // handlers. The found view is not stored on the target.
    view = finder.findRequiredView(source, R.id.iv_history_clear, "method 'onClick'");
    // Each listener object is built from this binder and the target, so it can reach the activity
    // that owns the view.
    view.setOnClickListener(new SearchAtyClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new CancelClickListener(this, target));
  }

  /**
   * Nulls exactly the fields bind assigned, in the same order. It does not touch the click
   * listeners, which stay registered on their views.
   */
  @Override public void unbind(T target) {
    target.mSlView = null;
    target.mLvHistory = null;
    target.mLlHistory = null;
    target.mLvNear = null;
    target.mLvPoiStation = null;
    target.mLlNear = null;
    target.mLvLine = null;
    target.mLlLine = null;
    target.mLvStation = null;
    target.mLlStation = null;
    target.mLvPoi = null;
    target.mLlPoi = null;
    target.mEtSearch = null;
    target.mLlEmpty = null;
  }
}
