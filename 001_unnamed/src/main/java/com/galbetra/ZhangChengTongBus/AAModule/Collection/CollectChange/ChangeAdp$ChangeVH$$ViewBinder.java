/*
 * ButterKnife view binder for ChangeAdp.ChangeVH. It finds the top layout, the from and to
 * TextViews and the nested solution list in one row's view and assigns them to the holder fields.
 * unbind nulls those four fields again. Any required id missing from the row layout makes binding
 * fail at that view.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.widget.NoScorllListView;
import com.galbetra.app.bus.R;

public class ChangeAdp$ChangeVH$$ViewBinder<T extends ChangeAdp.ChangeVH>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
        target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
        view = finder.findRequiredView(source, R.id.tv_from, "field 'mTvFrom'");
        target.mTvFrom = finder.castView(view, R.id.tv_from, "field 'mTvFrom'");
        view = finder.findRequiredView(source, R.id.tv_to, "field 'mTvTo'");
        target.mTvTo = finder.castView(view, R.id.tv_to, "field 'mTvTo'");
        view = finder.findRequiredView(source, R.id.lv_solution, "field 'mLvSolution'");
        target.mLvSolution = finder.castView(view, R.id.lv_solution, "field 'mLvSolution'");
    }

    /**
     * Clearing the fields drops the holder's references to the row views.
     */
    @Override
    public void unbind(T target) {
        target.ll_top = null;
        target.mTvFrom = null;
        target.mTvTo = null;
        target.mLvSolution = null;
    }
}
