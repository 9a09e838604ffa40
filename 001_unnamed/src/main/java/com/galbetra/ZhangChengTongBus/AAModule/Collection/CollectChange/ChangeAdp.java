/*
 * Adapter for the list of saved transfers. BaseAdp inflates each row from getLayoutId and asks
 * getViewHolder for a ChangeVH. setMsg then hands the row's CollectChangeRepo to bindItem. Each
 * row shows the from and to names plus a nested list of solutions, and that list is driven by a
 * SolutionAdp. Each holder owns one SolutionAdp and one solutions list, and reuses both for every
 * row it is bound to later. The static accessors let code outside the class reach the backing list
 * and the refresh callback.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.Repo.model.CollectChangeRepo;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectSolutionRepo;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseAdp;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseViewHolder;
import com.galbetra.ZhangChengTongBus.widget.NoScorllListView;
import com.galbetra.app.bus.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChangeRemoveCallBack;

public class ChangeAdp extends BaseAdp<CollectChangeRepo, ChangeAdp.ChangeVH> {

    /**
     * getCells and getCellList both return the same mCell list, not a copy.
     */
    public static List getCells(ChangeAdp adp) {
        return adp.mCell;
    }

    public static List getCellList(ChangeAdp adp) {
        return adp.mCell;
    }

    public static SolutionAdp.RefreshCallBack getRefreshCallBack(ChangeAdp adp) {
        return adp.refreshCallBack;
    }

    public ChangeAdp(Context context, List<CollectChangeRepo> cellList) {
        super(context, cellList);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_collect_change_itm;
    }

    @Override
    protected ChangeVH getViewHolder(View convertView, Context context) {
        return new ChangeVH(convertView, context);
    }

    /**
     * Only stored and returned by getRefreshCallBack; nothing in this class calls it.
     */
    private SolutionAdp.RefreshCallBack refreshCallBack;

    public void setRefreshCallBack(SolutionAdp.RefreshCallBack refreshCallBack) {
        this.refreshCallBack = refreshCallBack;
    }

    public class ChangeVH extends BaseViewHolder {
        @Bind(R.id.ll_top)
        LinearLayout ll_top;
        @Bind(R.id.tv_from)
        TextView mTvFrom;
        @Bind(R.id.tv_to)
        TextView mTvTo;
        @Bind(R.id.lv_solution)
        NoScorllListView mLvSolution;
        /**
         * Created on the first bind that has solutions, then reused. Later binds refill the
         * solutions list and notify the adapter instead of making a new one.
         */
        private SolutionAdp solutionAdp;
        private List<CollectSolutionRepo> solutions;
        private CollectChangeRepo changeRepo;
        /**
         * Gives outside code the enclosing adapter of this holder.
         */
        public final ChangeAdp owner = ChangeAdp.this;

        public ChangeVH(View itemView, Context context) {
            super(itemView, context);
        }

        @Override
        public void setMsg(Object item, int position, View convertView) {
            bindItem((CollectChangeRepo) item, position, convertView);
        }


        public void bindItem(final CollectChangeRepo item, final int position, View view) {
            CollectChangeRepo repo = item;
            setText(mTvFrom, repo.getFromName());
            setText(mTvTo, repo.getToName());

            // A row with null or empty solutions empties the holder's nested list so it does not
            // show the previous row's data.
            if (repo.getSolutionRepos() != null && !repo.getSolutionRepos().isEmpty()) {
                // First non-empty bind for this holder. The callback is built with this bind's
                // position, and later binds do not replace it.
                if (solutionAdp == null) {
                    if (solutions == null) {
                        solutions = new ArrayList<>();
                    }
                    solutions.clear();
                    this.changeRepo = repo;
                    // changeRepo goes to the constructor here, while the reuse branch passes only
                    // the trimmed URL through updateFlagUrl.
                    solutionAdp = new SolutionAdp(mContext, changeRepo, solutions);
                    solutionAdp.setRefreshCallBack(new ChangeRemoveCallBack(this, position));
                    solutions.addAll(repo.getSolutionRepos());
                    // The list is filled before setAdapter, so the first layout already shows the
                    // rows.
                    mLvSolution.setAdapter(solutionAdp);
                } else {
                    solutions.clear();
                    this.changeRepo = repo;
                    // Keeps the text after the last '%'. For "a%b%c" this gives "c". With no '%',
                    // lastIndexOf returns -1, so the whole URL is kept.
                    String url = repo.getUrl();
                    url = url.substring(url.lastIndexOf("%") + 1);
                    solutionAdp.updateFlagUrl(url);
                    solutions.addAll(repo.getSolutionRepos());
                    solutionAdp.notifyDataSetChanged();
                }
            } else {
                // solutions is still null when this holder has never bound a row with solutions,
                // which is why it is checked before clearing.
                this.changeRepo = repo;
                if (solutions != null) {
                    solutions.clear();
                }
                if (solutionAdp != null) {
                    solutionAdp.notifyDataSetChanged();
                }
            }
        }
    }
}
