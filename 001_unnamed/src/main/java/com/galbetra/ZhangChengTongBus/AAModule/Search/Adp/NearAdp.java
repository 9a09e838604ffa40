/*
 * Adapter that lists Station objects in f_history_itm, the same row layout LineAdp uses for lines.
 * BaseAdp gets the layout id and a NearVH per row from the two overrides. NearVH.setMsg casts each
 * item to Station before bind fills the row with the station's name and distance.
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
import com.galbetra.ZhangChengTongBus.untils.DisplayUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

public class NearAdp extends BaseAdp<Station, NearAdp.NearVH> {
    public NearAdp(Context context, List<Station> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_history_itm;
    }

    @Override
    protected NearVH getViewHolder(View view, Context mContext) {
        return new NearVH(view, mContext);
    }

    class NearVH extends BaseViewHolder {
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
        public void setMsg(Object o, int position, View v) {
            // Items must be Station objects, or the cast throws ClassCastException.
            bind((Station) o, position, v);
        }

        public NearVH(View view, Context mContext) {
            super(view, mContext);
        }

        /**
         * Station rows differ from line rows: the arrow and description are removed and the
         * distance block is shown. The destination is kept INVISIBLE, so it still holds its space
         * in the row.
         */
        public void bind(Station station, int position, View v) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_station);
            mIvIcon.setImageDrawable(drawable);
            mIvIcon.setPadding(0, 0, DisplayUtil.dip2px(NearAdp.this.context, 5.0F), 0);
            mIvArrow.setVisibility(View.GONE);
            mTvTo.setVisibility(View.INVISIBLE);
            mLlDistance.setVisibility(View.VISIBLE);
            mTvDes.setVisibility(View.GONE);
            mTvName.setText(station.name);
            // Concatenating with "" makes a String, because passing a bare int to setText would be
            // read as a string resource id. The int cast drops any fraction, so a distance of
            // 123.9 shows as 123.
            mTvDistance.setText("" + (int) station.distance);
        }
    }
}
