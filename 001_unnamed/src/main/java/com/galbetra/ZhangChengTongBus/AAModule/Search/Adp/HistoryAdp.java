/*
 * Shows the search history, where each HistoryRepo entry holds either an AutoItem or a
 * ChangeSolution. BaseAdp inflates f_history_itm per row and gets a HistoryVH, whose setMsg casts
 * the entry and calls bindHistory. bindHistory chooses an icon resource and the row's visible
 * parts from the entry's kind and sets the texts. It applies the icon only when a resource was
 * chosen.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Search.Adp;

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
    public HistoryAdp(Context context, List<HistoryRepo> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_history_itm;
    }

    @Override
    protected HistoryVH getViewHolder(View view, Context context) {
        return new HistoryVH(view, context);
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
        public void setMsg(Object o, int position, View view) {
            bindHistory((HistoryRepo) o, position, view);
        }

        public HistoryVH(View view, Context context) {
            super(view, context);
        }

        public void bindHistory(HistoryRepo history, int position, View view) {
            // -1 means no icon has been chosen. The check at the end uses it to leave the icon
            // view untouched.
            int resid = -1;

            // isAutoItem decides which of the two getters holds the entry. The else branch handles
            // change solutions.
            if (history.isAutoItem()) {
                AutoItem autoItem1 = history.getAutoItem();
                // A missing item ends the bind early with only a log line, and the row keeps
                // whatever its views already show.
                if (autoItem1 == null) {
                    Log.i(TAG, "setMsg: autoItem is null");
                    return;
                }
                // The type string chooses the icon: "type_station" gives the station icon,
                // "type_line" the line icon and "type_poi" the location icon. Any other value
                // leaves resid at -1.
                switch (autoItem1.type) {
                    case "type_station":
                        resid = R.drawable.icon_station;
                        break;
                    case "type_line":
                        resid = R.drawable.icon_line;
                        break;
                    case "type_poi":
                        resid = R.drawable.icon_location;
                        break;
                }
                // Only line entries show the arrow and put the keyword in tv_to. For example, a
                // "type_line" item with name "N1" and keyword "K1" shows "N1" and then "K1". Every
                // other type hides both views.
                if ("type_line".equals(autoItem1.type)) {
                    mIvArrow.setVisibility(View.VISIBLE);
                    mTvTo.setVisibility(View.VISIBLE);
                    mTvTo.setText(autoItem1.keyword);
                } else {
                    mIvArrow.setVisibility(View.GONE);
                    mTvTo.setVisibility(View.GONE);
                }
                mTvDes.setVisibility(View.GONE);
                // the chosen text is not used; the name is always shown
                if (TextUtils.isEmpty(autoItem1.keyword)) {
                    String name = autoItem1.name;
                } else {
                    String keyword = autoItem1.keyword;
                }
                mTvName.setText(autoItem1.name);
            } else {
                // Any entry not flagged as an AutoItem is read as a change solution.
                ChangeSolution changeSolution = history.getChangeSolution();
                if (changeSolution == null) {
                    Log.i(TAG, "setMsg: changeSolution is null");
                    return;
                }
                // Once the null check passes, a change solution always gets the change icon, so
                // resid is no longer -1 on this path.
                resid = R.drawable.f_ll_icon_change;
                mIvArrow.setVisibility(View.VISIBLE);
                mTvTo.setVisibility(View.VISIBLE);
                mTvDes.setVisibility(View.GONE);
                // Each end name is written only when its station object exists and its name is
                // non-empty. Otherwise that text view keeps its earlier content.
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

            // The icon and its right padding are applied together, and only when one of the cases
            // above set a resource.
            if (resid != -1) {
                Drawable drawable = mContext.getResources().getDrawable(resid);
                mIvIcon.setImageDrawable(drawable);
                mIvIcon.setPadding(0, 0, DisplayUtil.dip2px(context, 5), 0);
            }
        }
    }

}
