/*
 * A generic list adapter that inflates one layout per row, keeps a view holder on each new row
 * view as its tag and reuses it when the row is recycled, then passes the item at that position to
 * the holder's setMsg. Subclasses supply only the layout id and the holder factory. The item list
 * is stored as given, so getCount and getItem read it directly.
 */
package com.galbetra.ZhangChengTongBus.adapter.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galbetra.ZhangChengTongBus.adapter.BaseAdapter;

import java.util.List;

/**
 * @Description 基础adapter
 */
public abstract class BaseAdp<T, V extends BaseViewHolder> extends BaseAdapter {

    public List<T> mCell;
    public Context mContext;

    public BaseAdp(Context context, List<T> cell) {
        super(context);
        this.mContext = context;
        this.mCell = cell;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        V viewHolder;
        if (convertView == null) {
            // Passing false leaves attaching the row to the list view, which adds it itself.
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(),
                    parent, false);
            viewHolder = getViewHolder(convertView, mContext);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (V) convertView.getTag();
        }

        // This runs for new and recycled rows alike, so setMsg must set every field the row shows.
        viewHolder.setMsg(mCell.get(position), position, parent);

        return convertView;
    }

    @Override
    public final T getItem(int i) {
        return mCell.get(i);
    }

    @Override
    public final int getCount() {
        return mCell.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    protected abstract V getViewHolder(View view, Context context);

    protected abstract int getLayoutId();

    @Override
    public final int getViewTypeCount() {
        return super.getViewTypeCount();
    }

    @Override
    public final int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
       return super.getDropDownView(position, convertView, parent);
    }
}
