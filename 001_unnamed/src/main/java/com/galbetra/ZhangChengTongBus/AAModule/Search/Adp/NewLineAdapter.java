/*
 * List adapter for Line objects that builds the same row as LineAdp, but on a plain BaseAdapter
 * with its own holder recycling. getView inflates f_history_itm only when no convertView is
 * offered and keeps the ButterKnife-bound ViewHolder in the view's tag. On every call it rewrites
 * the icon, padding, visibilities and texts from lineList. setList swaps in a new list and
 * notifies so the list view redraws.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Search.Adp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.galbetra.ZhangChengTongBus.adapter.BaseAdapter;
import com.galbetra.ZhangChengTongBus.untils.DisplayUtil;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Line;

import java.util.List;

public class NewLineAdapter extends BaseAdapter {
    /**
     * Holds the caller's list by reference, so later changes the owner makes show up after the
     * next notifyDataSetChanged.
     */
    private List<Line> lineList;
    private Context adapterContext;

    public NewLineAdapter(Context context, List<Line> list) {
        super(context);
        this.adapterContext = context;
        this.lineList = list;
    }

    public void setList(List<Line> list) {
        this.lineList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lineList.size();
    }

    @Override
    public Object getItem(int position) {
        return lineList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is offered for reuse, so one is inflated and its holder
        // attached as the tag. Otherwise the tag already holds the holder built for that view.
        if (null == convertView) {
            convertView = LayoutInflater.from(adapterContext).inflate(R.layout.f_history_itm, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Line line = lineList.get(position);
        Drawable drawable = adapterContext.getResources().getDrawable(R.drawable.icon_line);
        holder.ivIcon.setImageDrawable(drawable);
        holder.ivIcon.setPadding(0, 0, DisplayUtil.dip2px(adapterContext, 5.0F), 0);
        // Each visibility is set on every call, because a recycled row may arrive from any earlier
        // position with other settings.
        holder.ivArrow.setVisibility(View.VISIBLE);
        holder.tvTo.setVisibility(View.VISIBLE);
        holder.llDistance.setVisibility(View.GONE);
        holder.tvDes.setVisibility(View.GONE);
        holder.tvName.setText(line.name);
        holder.tvTo.setText(line.to);
        return convertView;

    }

    static class ViewHolder {
        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_arrow)
        ImageView ivArrow;
        @Bind(R.id.tv_to)
        TextView tvTo;
        @Bind(R.id.tv_distance)
        TextView tvDistance;
        @Bind(R.id.ll_distance)
        LinearLayout llDistance;
        @Bind(R.id.tv_des)
        TextView tvDes;

        /**
         * ButterKnife.bind fills the annotated fields from the row view using
         * NewLineAdapter$ViewHolder$$ViewBinder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
