/*
 * Shows a list of AutoItem entries as single-line station rows. BaseAdp inflates f_history_itm for
 * each row and asks getViewHolder for an AutoItemVH. Its setMsg hands the item to bindItem.
 * bindItem always sets the station icon, hides the arrow, destination, distance and description
 * views, and fills only the name text.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Search.Adp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseAdp;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseViewHolder;
import com.galbetra.ZhangChengTongBus.untils.DisplayUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.List;

public class AutoItemAdp extends BaseAdp<AutoItem, AutoItemAdp.AutoItemVH> {


    public AutoItemAdp(Context context, List<AutoItem> list) {
        super(context, list);
    }


    @Override
    protected int getLayoutId() {
        // ChangeAdp and HistoryAdp use the same row layout, so each holder must itself hide the
        // parts of the row it does not use.
        return R.layout.f_history_itm;
    }

    @Override
    protected AutoItemVH getViewHolder(View view , Context context) {
        return new AutoItemVH(view,context);
    }

    class AutoItemVH extends BaseViewHolder {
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
            bindItem((AutoItem)o, position, view);
        }

        public AutoItemVH(View view, Context context) {
            super(view, context);

        }

        public void bindItem(AutoItem autoItem, int position, View view) {
            // The whole item is serialised with Gson only to build this log line.
            Log.i(TAG, "setMsg: "+new Gson().toJson(autoItem));
            Drawable drawable = null;
            drawable = mContext.getResources().getDrawable(R.drawable.icon_station);

            mIvIcon.setImageDrawable(drawable);
            // A right padding of 5 converted by DisplayUtil.dip2px separates the icon from the
            // name text.
            mIvIcon.setPadding(0, 0, DisplayUtil.dip2px(context, 5), 0);
            mIvArrow.setVisibility(View.GONE);
            mTvTo.setVisibility(View.GONE);
            mLlDistance.setVisibility(View.GONE);
            mTvDes.setVisibility(View.GONE);
                // The keyword wins over the name when it is non-empty. An item with keyword "K1"
                // and name "N1" shows "K1"; with a null or "" keyword it shows "N1".
                if (TextUtils.isEmpty(autoItem.keyword)) {
                    mTvName.setText(autoItem.name);
                } else {
                    mTvName.setText(autoItem.keyword);
                }
        }
    }

}
