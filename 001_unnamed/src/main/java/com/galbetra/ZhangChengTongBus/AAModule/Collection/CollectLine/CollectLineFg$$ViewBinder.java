/*
 * Copies each view of the fragment's layout into its matching field, casting it to the field's
 * type, and attaches a click listener to the home, work and other setting texts. A view id that is
 * absent, or a view that cannot be cast, stops binding with an error whose message uses the
 * description string passed with that id. unbind clears the same fourteen fields, so the fragment
 * keeps no view references once its view is gone.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectLine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

import unnamed.CollectLineFirstClick;
import unnamed.CollectLineSecondClick;
import unnamed.CollectLineThirdClick;

public class CollectLineFg$$ViewBinder<T extends CollectLineFg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up once into the shared local and then cast into the field. The
    // description string only appears in the error raised for a missing id or a failed cast.
    view = finder.findRequiredView(source, R.id.tv_home_time, "field 'mTvHomeTime'");
    target.mTvHomeTime = finder.castView(view, R.id.tv_home_time, "field 'mTvHomeTime'");
    // This description names both the field and a method, because this view also receives a click
    // listener below.
    view = finder.findRequiredView(source, R.id.tv_home_setting, "field 'mTvHomeSetting' and method 'onClick'");
    target.mTvHomeSetting = finder.castView(view, R.id.tv_home_setting, "field 'mTvHomeSetting'");
    // The listener is built from this binder and the fragment. The call it makes is defined in
    // that listener class.
    view.setOnClickListener(new CollectLineFirstClick(this,target));
    view = finder.findRequiredView(source, R.id.nlv_home, "field 'mNlvHome'");
    target.mNlvHome = finder.castView(view, R.id.nlv_home, "field 'mNlvHome'");
    view = finder.findRequiredView(source, R.id.rl_view_home, "field 'mRlViewHome'");
    target.mRlViewHome = finder.castView(view, R.id.rl_view_home, "field 'mRlViewHome'");
    view = finder.findRequiredView(source, R.id.tv_work_time, "field 'mTvWorkTime'");
    target.mTvWorkTime = finder.castView(view, R.id.tv_work_time, "field 'mTvWorkTime'");
    view = finder.findRequiredView(source, R.id.tv_work_setting, "field 'mTvWorkSetting' and method 'onClick'");
    target.mTvWorkSetting = finder.castView(view, R.id.tv_work_setting, "field 'mTvWorkSetting'");
    view.setOnClickListener(new CollectLineSecondClick(this,target));
    view = finder.findRequiredView(source, R.id.rl_view_work, "field 'mRlViewWork'");
    target.mRlViewWork = finder.castView(view, R.id.rl_view_work, "field 'mRlViewWork'");
    view = finder.findRequiredView(source, R.id.nlv_work, "field 'mNlvWork'");
    target.mNlvWork = finder.castView(view, R.id.nlv_work, "field 'mNlvWork'");
    view = finder.findRequiredView(source, R.id.tv_other_time, "field 'mTvOtherTime'");
    target.mTvOtherTime = finder.castView(view, R.id.tv_other_time, "field 'mTvOtherTime'");
    view = finder.findRequiredView(source, R.id.tv_other_setting, "field 'mTvOtherSetting' and method 'onClick'");
    target.mTvOtherSetting = finder.castView(view, R.id.tv_other_setting, "field 'mTvOtherSetting'");
    view.setOnClickListener(new CollectLineThirdClick(this,target));
    view = finder.findRequiredView(source, R.id.rl_view_other, "field 'mRlViewOther'");
    target.mRlViewOther = finder.castView(view, R.id.rl_view_other, "field 'mRlViewOther'");
    view = finder.findRequiredView(source, R.id.nlv_other, "field 'mNlvOther'");
    target.mNlvOther = finder.castView(view, R.id.nlv_other, "field 'mNlvOther'");
    // mLlMain is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.ll_main, "field 'mLlMain'");
    target.mLlMain = view;
    view = finder.findRequiredView(source, R.id.empty, "field 'mEmpty'");
    target.mEmpty = finder.castView(view, R.id.empty, "field 'mEmpty'");
  }

  /**
   * Clears exactly the fields set in bind. Click listeners attached to the views are left on them.
   */
  @Override public void unbind(T target) {
    target.mTvHomeTime = null;
    target.mTvHomeSetting = null;
    target.mNlvHome = null;
    target.mRlViewHome = null;
    target.mTvWorkTime = null;
    target.mTvWorkSetting = null;
    target.mRlViewWork = null;
    target.mNlvWork = null;
    target.mTvOtherTime = null;
    target.mTvOtherSetting = null;
    target.mRlViewOther = null;
    target.mNlvOther = null;
    target.mLlMain = null;
    target.mEmpty = null;
  }
}
