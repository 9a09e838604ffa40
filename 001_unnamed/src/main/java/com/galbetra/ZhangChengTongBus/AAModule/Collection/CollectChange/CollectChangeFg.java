/*
 * Fragment that lists saved transfers. initData creates the presenter and starts the load. Results
 * come back through loadCollectChange, which builds or refreshes a ChangeAdp, and setEmptyEnable
 * switches the empty view.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange;

import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.Repo.model.CollectChangeRepo;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.app.bus.R;

import java.util.List;

import unnamed.CollectChangeEmptyCallBack;

@BindLayout(R.layout.f_collect_change)
public class CollectChangeFg extends CollectChangeMVP {
    @Bind(R.id.empty)
    View mEmpty;
    @Bind(R.id.lv_change)
    ListView mLvChange;

    private CollectChangePresenterImp presenter;
    private List<CollectChangeRepo> changes;
    private ChangeAdp adapter;

    /**
     * Returns the fragment's list, which is null until the first load result arrives.
     */
    public static List getChanges(CollectChangeFg fg) {
        return fg.changes;
    }

    /**
     * Only switches between GONE and VISIBLE. A view that is INVISIBLE is left as it is.
     */
    @Override
    public void setEmptyEnable(boolean isEmpty) {
        if (isEmpty && mEmpty.getVisibility() == View.GONE) {
            mEmpty.setVisibility(View.VISIBLE);
        } else if (!isEmpty && mEmpty.getVisibility() == View.VISIBLE) {
            mEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(View view) {
        super.initData(view);
        presenter = new CollectChangePresenterImp(this);
        presenter.loadCollectChange(mContext);
    }

    /**
     * Adds nothing to the base class, so the list does not reload on resume. Loading happens only
     * from initData.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadCollectChange(List<CollectChangeRepo> changes) {
        // On the first call the incoming list becomes the backing list. Later calls copy into that
        // same list object so the existing adapter sees the change.
        if (this.changes != null && adapter != null) {
            this.changes.clear();
            this.changes.addAll(changes);
            adapter.notifyDataSetChanged();
        } else {
            this.changes = changes;
            adapter = new ChangeAdp(mContext, this.changes);
            adapter.setRefreshCallBack(new CollectChangeEmptyCallBack(this));
            mLvChange.setAdapter(adapter);
        }
    }
}
