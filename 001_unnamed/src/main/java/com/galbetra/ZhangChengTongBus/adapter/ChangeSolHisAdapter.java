/*
 * Lists saved transfer searches as rows that show the start and end place names. It plugs into
 * BaseAdp by supplying the row layout id and a factory for HistoryVH holders. Each holder's setMsg
 * receives one row's item and hands it to bindSolution.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.adapter.Base.BaseAdp;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseViewHolder;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.ChangeSolution;

import java.util.List;

public class ChangeSolHisAdapter extends BaseAdp<ChangeSolution,ChangeSolHisAdapter.HistoryVH> implements IValueNames {
    public ChangeSolHisAdapter(Context context, List<ChangeSolution> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        // HistoryVH's fields bind by id to views inside this layout.
        return R.layout.f_history_itm;
    }

    @Override
    protected HistoryVH getViewHolder(View view, Context context) {
        return new HistoryVH(view, context);
    }

    /**
     * Its five view fields are filled by the generated ViewBinder.
     */
    class HistoryVH extends BaseViewHolder {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.iv_arrow)
        ImageView mIvArrow;
        @Bind(R.id.tv_to)
        TextView mTvTo;
        @Bind(R.id.tv_des)
        TextView mTvDes;

        @Override
        public void setMsg(Object msg, int position, View convertView) {
            // The cast is unchecked, so every item given to this holder must be a ChangeSolution
            // or null.
            bindSolution((ChangeSolution) msg, position, convertView);
        }

        public HistoryVH(View itemView, Context context) {
            super(itemView, context);
        }

        /**
         * A null item is logged and the row is left unchanged. Otherwise the icon is hidden and
         * both texts are set to size 13 in scaled pixels, the TextView default unit. A name is
         * written only when it is non-empty, so an empty name leaves the text a reused row already
         * showed. mIvArrow and mTvDes are not touched here.
         */
        public void bindSolution(final ChangeSolution changeSolution, final int position, View convertView) {
            if (changeSolution == null) {
                Log.i(TAG, "setMsg: changeSolution is null");
                return;
            }
            mIvIcon.setVisibility(View.GONE);
            mTvName.setTextSize(13);
            mTvTo.setTextSize(13);
            if (changeSolution.from != null) {
                if (!TextUtils.isEmpty(changeSolution.from.name)) {
                    mTvName.setText(changeSolution.from.name);
                }
            }

            if (changeSolution.to != null) {
                if (!TextUtils.isEmpty(changeSolution.to.name)) {
                    mTvTo.setText(changeSolution.to.name);
                }
            }

        }
    }
}
