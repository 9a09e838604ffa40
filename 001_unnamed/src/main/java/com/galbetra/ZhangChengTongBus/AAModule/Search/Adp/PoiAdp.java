/*
 * Adapter that shows Baidu map SDK PoiInfo results in f_poi_item rows through BaseAdp's holder
 * pattern. The overrides supply the layout and a PoiVH per row. PoiVH.setMsg casts each item to
 * PoiInfo, and bind shows a location icon with the place's name and address.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Search.Adp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.search.core.PoiInfo;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseAdp;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseViewHolder;
import com.galbetra.app.bus.R;

import java.util.List;

public class PoiAdp extends BaseAdp<PoiInfo, PoiAdp.PoiVH> {
    public PoiAdp(Context context, List<PoiInfo> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_poi_item;
    }

    @Override
    protected PoiVH getViewHolder(View view, Context mContext) {
        return new PoiVH(view, mContext);
    }

    class PoiVH extends BaseViewHolder {
        @Bind(R.id.iv_icon)
        ImageView mIvIcon;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_des)
        TextView mTvDes;

        @Override
        public void setMsg(Object o, int position, View v) {
            // Every item must be a PoiInfo, or the cast throws ClassCastException.
            bind((PoiInfo) o, position, v);
        }

        public PoiVH(View view, Context mContext) {
            super(view, mContext);
        }

        /**
         * This layout has no toggled views, so bind only sets the icon and the two texts each
         * time.
         */
        public void bind(PoiInfo info, int position, View v) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_location);
            mIvIcon.setImageDrawable(drawable);
            mTvName.setText(info.name);
            mTvDes.setText(info.address);
        }
    }
}
