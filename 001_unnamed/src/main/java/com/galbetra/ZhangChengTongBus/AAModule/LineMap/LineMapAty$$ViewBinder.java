/*
 * Binds two required views of the line-map screen, the map view and the title text, into
 * LineMapAty's fields, and clears them again on unbind.
 */
package com.galbetra.ZhangChengTongBus.AAModule.LineMap;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.galbetra.app.bus.R;

public class LineMapAty$$ViewBinder<T extends LineMapAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mBmapView'");
    target.mBmapView = finder.castView(view, R.id.bmapView, "field 'mBmapView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
  }

  /**
   * Only the field references are nulled here; the views themselves stay in the layout and are not
   * released.
   */
  @Override public void unbind(T target) {
    target.mBmapView = null;
    target.mTvTitle = null;
  }
}
