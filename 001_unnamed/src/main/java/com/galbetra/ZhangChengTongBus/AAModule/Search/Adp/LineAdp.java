/*
 * Adapter that shows Line objects in the f_history_itm row layout through BaseAdp's holder
 * pattern. The two overrides give BaseAdp the layout id and a LineVH for each row view.
 * LineVH.setMsg casts the item to Line and passes it to bind, which fills the icon, name and
 * destination text.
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
import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

public class LineAdp extends BaseAdp<Line, LineAdp.LineVH> {
    public LineAdp(Context context, List<Line> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_history_itm;
    }

    @Override
    protected LineVH getViewHolder(View view, Context mContext) {
        return new LineVH(view, mContext);
    }

    /**
     * Holder whose annotated fields are filled by LineAdp$LineVH$$ViewBinder.
     */
    class LineVH extends BaseViewHolder {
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
            // Every item must be a Line, or this cast throws ClassCastException.
            bind((Line) o, position, v);
        }


        public LineVH(View itemView, Context mContext) {
            super(itemView, mContext);
        }

        /**
         * NearAdp uses the same layout with different visibilities, so bind sets each toggled view
         * every time. The arrow and destination are shown, and the distance block and description
         * are removed. A line row therefore looks the same whatever state its views had before.
         */
        public void bind(Line l, int position, View v) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_line);
            mIvIcon.setImageDrawable(drawable);
            // Adds 5 dp of right padding, converted to pixels by DisplayUtil.dip2px, between the
            // icon and the name.
            mIvIcon.setPadding(0, 0, DisplayUtil.dip2px(LineAdp.this.context, 5.0F), 0);
            mIvArrow.setVisibility(View.VISIBLE);
            mTvTo.setVisibility(View.VISIBLE);
            mLlDistance.setVisibility(View.GONE);
            mTvDes.setVisibility(View.GONE);
            mTvName.setText(l.name);
            mTvTo.setText(l.to);
        }
    }
}
