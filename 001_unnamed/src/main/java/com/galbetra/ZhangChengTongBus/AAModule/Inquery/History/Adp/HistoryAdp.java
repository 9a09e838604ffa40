/*
 * Turns HistoryRepo records into list rows. BaseAdp builds each row from f_history_itm and gets
 * its HistoryVH from getViewHolder, and setMsg casts the item and hands it to bindItem. A record
 * is either a single search item (a line, place or station) or a transfer route. bindItem picks an
 * icon and fills the name, destination and arrow views to match the kind of record, and hides the
 * description in both cases.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Inquery.History.Adp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.Repo.model.HistoryRepo;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseAdp;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseViewHolder;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.DisplayUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.List;

public class HistoryAdp extends BaseAdp<HistoryRepo, HistoryAdp.HistoryVH> implements IValueNames {
    public HistoryAdp(Context context, List<HistoryRepo> mData) {
        super(context, mData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_history_itm;
    }

    @Override
    protected HistoryVH getViewHolder(View itemView, Context context) {
        return new HistoryVH(itemView, context);
    }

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
        public void setMsg(Object item, int posi, View view) {
            // The cast assumes the adapter holds only HistoryRepo items, and any other type throws
            // ClassCastException.
            bindItem((HistoryRepo) item, posi, view);
        }

        public HistoryVH(View itemView, Context context) {
            super(itemView, context);
        }

        public void bindItem(HistoryRepo item, int posi, View view) {
            // -1 means no icon was chosen, and in that case the final block leaves the icon view
            // as it was.
            int iconRes = -1;
            if (item.isAutoItem()) {
                AutoItem autoItem = item.getAutoItem();
                // Returning here leaves every view showing whatever the row last displayed.
                if (autoItem == null) {
                    Log.i(TAG, "setMsg: autoItem is null");
                    return;
                }
                // When the type is null nothing is set, not even the name.
                if (autoItem.type != null) {
                    switch (autoItem.type) {
                        case "type_line":
                            iconRes = R.drawable.icon_line;
                            break;
                        case "type_poi":
                            iconRes = R.drawable.icon_location;
                            break;
                        case "type_station":
                            iconRes = R.drawable.icon_station;
                            break;
                        default:
                            break;
                    }
                    // Only a line entry shows the arrow and puts its keyword in mTvTo. Place,
                    // station and unknown types hide both views, so an unknown type shows its name
                    // without a new icon.
                    if (autoItem.type.equals("type_line")) {
                        mIvArrow.setVisibility(View.VISIBLE);
                        mTvTo.setVisibility(View.VISIBLE);
                        mTvTo.setText(autoItem.keyword);
                    } else {
                        mIvArrow.setVisibility(View.GONE);
                        mTvTo.setVisibility(View.GONE);
                    }
                    mTvDes.setVisibility(View.GONE);
                    mTvName.setText(autoItem.name);
                }
            } else {
                ChangeSolution changeSolution = item.getChangeSolution();
                if (changeSolution == null) {
                    Log.i(TAG, "setMsg: changeSolution is null");
                    return;
                }
                // A transfer route always shows the arrow and the destination view, with the start
                // name in mTvName and the end name in mTvTo.
                iconRes = R.drawable.f_ll_icon_change;
                mIvArrow.setVisibility(View.VISIBLE);
                mTvTo.setVisibility(View.VISIBLE);
                mTvDes.setVisibility(View.GONE);
                if (changeSolution.from != null) {
                    // Text is written only when the endpoint exists and its name is non-empty;
                    // otherwise the view keeps its previous text.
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
            // The right padding of DisplayUtil.dip2px(context, 5) separates the icon from the
            // name.
            if (iconRes != -1) {
                Drawable drawable = mContext.getResources().getDrawable(iconRes);
                mIvIcon.setImageDrawable(drawable);
                mIvIcon.setPadding(0, 0, DisplayUtil.dip2px(HistoryAdp.this.context, 5), 0);
            }


        }
    }
}
