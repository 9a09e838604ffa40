/*
 * Shows the saved transfer solutions of one collected route. Each row shows its from, to and
 * description texts and a checked box. The row click and the box change are handed to listeners
 * that receive the holder and the item. When a solution is removed, the route's entry is found in
 * the "collect_change_list" cache by comparing URL suffixes with flagUrl. The solution's id is
 * then dropped from that entry's position list and the cache is saved again. Finally the item
 * leaves the in-memory list, and RefreshCallBack fires once the list becomes empty.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Collection.CollectChange;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectChangeRepo;
import com.galbetra.ZhangChengTongBus.Repo.model.CollectSolutionRepo;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseAdp;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseViewHolder;
import com.galbetra.ZhangChengTongBus.adapter.onclick.CollectLineBean;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.app.bus.R;

import java.util.List;

import unnamed.SolutionClickListener;
import unnamed.SolutionUncollectListener;

public class SolutionAdp extends BaseAdp<CollectSolutionRepo, SolutionAdp.SolutionVH> implements IValueNames {
    /**
     * Set only by the three-argument constructor, so it stays null when the two-argument one is
     * used.
     */
    public CollectChangeRepo mCollectChangeRepo;
    /**
     * Optional; when null, emptying the list notifies no one.
     */
    private RefreshCallBack refreshCallBack;

    public SolutionAdp(Context ctx, List<CollectSolutionRepo> cell) {
        super(ctx, cell);
    }

    public void setRefreshCallBack(RefreshCallBack refreshCallBack) {
        this.refreshCallBack = refreshCallBack;
    }

    public SolutionAdp(Context context, CollectChangeRepo collectChangeRepo, List<CollectSolutionRepo> cell) {
        this(context, cell);
        mCollectChangeRepo = collectChangeRepo;
        // The route key is the text after the last '%' in the URL, so "a%b%xyz" gives "xyz". With
        // no '%', lastIndexOf returns -1 and the whole URL is kept. Both the repo and its URL must
        // be non-null here.
        flagUrl = collectChangeRepo.getUrl().substring(collectChangeRepo.getUrl().lastIndexOf("%") + 1);//线路唯一标记
    }

    /**
     * removeRepoFromList reads flagUrl at call time, so a new key affects every later removal.
     */
    public void updateFlagUrl(String newFlagUrl){
        this.flagUrl = newFlagUrl;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.f_collect_change_solution_itm;
    }

    /**
     * Stays null after the two-argument constructor unless updateFlagUrl sets it. In that case
     * equals never matches a cache entry, and removal only changes the displayed list.
     */
    private String flagUrl;

    @Override
    protected SolutionVH getViewHolder(View view, Context context) {
        return new SolutionVH(view, context);
    }

    public class SolutionVH extends BaseViewHolder {

        @Bind(R.id.tv_first_line)
        TextView mTvFrom;
        @Bind(R.id.tv_next_line)
        TextView mTvTo;
        @Bind(R.id.tv_des)
        TextView mTvDes;
        @Bind(R.id.chk_store)
        CheckBox mChkStore;
        @Bind(R.id.ll_view)
        View mView;
        /*上次点击时间，由点击监听器读写*/
        public long pendingId = 0L;
        /**
         * Gives listener classes outside this adapter a reference to the enclosing instance.
         */
        public final SolutionAdp owner = SolutionAdp.this;
        /**
         * Both fields hold the same Context given to the constructor.
         */
        public final Context context, holderContext;

        public SolutionVH(View itemView, Context context) {
            super(itemView, context);
            this.context = holderContext = context;
        }

        /**
         * Public entry for the uncollect listener; does the cache and list work below.
         */
        public void removeRepo(CollectSolutionRepo item, int position) {
            removeRepoFromList(item, position);
        }

        @Override
        public void setMsg(Object obj, int position, View view) {
            bindData((CollectSolutionRepo) obj, position, view);
        }

        public void bindData(CollectSolutionRepo item, int position, View view) {
            Log.i("setMsg", "setMsg执行");
            setText(mTvFrom, item.getFrom());
            // An empty to-line is hidden rather than left as a blank row. setText still runs so
            // the view never shows text from a recycled item.
            if (TextUtils.isEmpty(item.getTo())) {
                mTvTo.setVisibility(View.GONE);
            } else {
                mTvTo.setVisibility(View.VISIBLE);
            }
            setText(mTvTo, item.getTo());
            setText(mTvDes, item.getDes());
            // Every row here is a collected solution, so the box always starts checked. The new
            // listener is attached only after this call, so it does not see this change.
            mChkStore.setChecked(true);
            mView.setOnClickListener(new SolutionClickListener(this, item));
            // The position captured here is used when the listener later asks for removal.
            mChkStore.setOnCheckedChangeListener(new SolutionUncollectListener(this, item, position));
        }


        /**
         * 从缓存和集合中去除收藏方案
         *
         * @param item 需要去除的bean
         */
        private void removeRepoFromList(CollectSolutionRepo item, int position) {
            /*从缓存中取出*/
            Object obj = SharedPreUtil.getObj(context, "collect_change_list");
            // Without a cache object, only the in-memory list and the display are updated.
            if (obj != null) {
                // The cache under this key is cast without checks to a list of CollectLineBean.
                List<CollectLineBean> cacheList = (List<CollectLineBean>) obj;
                int tempPostion = -1;
                /*遍历收藏夹中所有的线路，并找到需要修改的线路*/
                for (int i = 0; i < cacheList.size(); i++) {
                    String workUrl = cacheList.get(i).getWorkUrl();
                    // Uses the same last-'%' suffix rule as flagUrl, so matching routes share the
                    // same key.
                    String tempFlagWorkUrl = workUrl.substring(workUrl.lastIndexOf("%") + 1);
                    /*进行当前线路与需要修改线路的比对*/
                    if (tempFlagWorkUrl.equals(flagUrl)) {
                        // Only the first matching route is used.
                        tempPostion = i;
                        break;
                    }
                }
                Log.i("点击线路", "点击线路tempPostion：" + tempPostion);

                /*从缓存中删除固定的坐标，保存新的缓存*/
                if (tempPostion != -1) {
                    /*找到该线路所有的方案*/
                    CollectLineBean collectLineBean = cacheList.get(tempPostion);
                    List<Integer> postionList = collectLineBean.getPostionList();
                    /*对需要删除的坐标做处理*/
                    int temRemovePos = -1;
                    for (int i = 0; i < postionList.size(); i++) {
                        // Only the first position equal to the item's id is chosen.
                        if (item.getId() == postionList.get(i)) {
                            temRemovePos = i;
                            break;
                        }
                    }
                    Log.i("点击线路", "点击线路temRemovePos：" + temRemovePos + "线路收藏size:" + new Gson().toJson(postionList));
                    /*删除该坐标并保存*/
                    if (temRemovePos != -1) {
                        // temRemovePos is an int, so this removes by index, not by value. For
                        // example, [5, 9, 12] with id 9 gives index 1 and leaves [5, 12].
                        postionList.remove(temRemovePos);
                        collectLineBean.setPostionList(postionList);
                        // The whole cache list is saved, including the bean changed in place
                        // above.
                        SharedPreUtil.saveObj(context, "collect_change_list", cacheList);
                    }
                }
            }

            /*更新列表*/
            Log.i("点击线路", "当前itempos：" + position);
            /*从集合中去除*/
            mCell.remove(item);
            // Rebinds every row, so each listener gets a position that matches the shortened list.
            notifyDataSetChanged();
            // Fires only when the last solution has just been removed and a callback is set.
            if (mCell.isEmpty() && refreshCallBack != null) {
                refreshCallBack.onRefresh();
            }
            
        }
    }

    /**
     * Lets the owner react when the list becomes empty, for example to reload or show an empty
     * state.
     */
    public interface RefreshCallBack {
        void onRefresh();
    }
}
