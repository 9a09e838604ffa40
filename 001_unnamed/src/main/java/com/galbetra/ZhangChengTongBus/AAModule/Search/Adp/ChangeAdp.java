/*
 * Shows a list of ChangeSolution entries, each as a from-to row. BaseAdp inflates the shared
 * f_history_itm layout and creates a ChangeVH per row. setMsg casts the item and passes it to
 * bindSolution. bindSolution sets the change icon, shows the arrow and destination text, hides the
 * distance and description parts, and writes the two end names.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Search.Adp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.adapter.Base.BaseAdp;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseViewHolder;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.ChangeSolution;

import java.util.List;

public class ChangeAdp extends BaseAdp<ChangeSolution, ChangeAdp.ChangeVH> {

    public ChangeAdp(Context context, List<ChangeSolution> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_history_itm;
    }

    @Override
    protected ChangeVH getViewHolder(View view, Context context) {
        return new ChangeVH(view, context);
    }

    class ChangeVH extends BaseViewHolder {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.iv_arrow)
        ImageView mIvArrow;
        @Bind(R.id.tv_to)
        TextView mTvTo;
        @Bind(R.id.tv_distance)
        TextView mTvDistance;
        @Bind(R.id.ll_distance)
        LinearLayout mLlDistance;
        @Bind(R.id.tv_des)
        TextView mTvDes;

        @Override
        public void setMsg(Object o, int position, View view) {
            bindSolution((ChangeSolution) o, position, view);
        }

        public ChangeVH(View view, Context context) {
            super(view, context);
        }

        public void bindSolution(ChangeSolution change, int position, View view) {
            // resid starts at -1 but is always set to the change icon before it is used.
            int resid = -1;
            Drawable drawable = null;
            resid = R.drawable.f_ll_icon_change;
            drawable = mContext.getResources().getDrawable(resid);
            mIvIcon.setImageDrawable(drawable);
            // Unlike AutoItemAdp, which hides the arrow and tv_to in this same layout, this holder
            // makes them visible.
            mIvArrow.setVisibility(View.VISIBLE);
            mTvTo.setVisibility(View.VISIBLE);
            mLlDistance.setVisibility(View.GONE);
            mTvDes.setVisibility(View.GONE);
            // from and to are read without a null check, so both ends of the solution must be set.
            // HistoryAdp guards the same fields.
            mTvName.setText(change.from.name);
            mTvTo.setText(change.to.name);
        }
    }
}
