/*
 * ButterKnife view binder for CollectChangeFg. It binds the empty-state view and the transfer
 * ListView by id, and unbind clears both. mEmpty is assigned without castView because its field is
 * a plain View.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galbetra.app.bus.R;

public class CollectChangeFg$$ViewBinder<T extends com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange.CollectChangeFg>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.empty, "field 'mEmpty'");
        target.mEmpty = view;
        view = finder.findRequiredView(source, R.id.lv_change, "field 'mLvChange'");
        target.mLvChange = finder.castView(view, R.id.lv_change, "field 'mLvChange'");
    }

    @Override
    public void unbind(T target) {
        target.mEmpty = null;
        target.mLvChange = null;
    }
}
