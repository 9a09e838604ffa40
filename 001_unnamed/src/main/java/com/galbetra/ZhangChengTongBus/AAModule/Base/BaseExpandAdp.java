/*
 * Adapts a list of groups of type P, each with a child list supplied by the subclass through
 * getChild(int), to an expandable list. Subclasses provide the two layouts and the two holder
 * factories. A row is inflated only when the list hands back no recycled view; the new holder is
 * stored as the view's tag, and on reuse it is taken back from the tag before setData fills it.
 * Ids are simply positions.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

/**
 * Two-level adapter over mCell: P are the groups, C their children (getChild), each row kept by a
 * holder stored as the row's tag.
 */
public abstract class BaseExpandAdp<P, C, PVH extends BaseExpandVH, CVH extends BaseExpandVH> extends BaseExpandableListAdapter {
    public Context mContext;
    public List<P> mCell;

    public BaseExpandAdp(Context context, List<P> list) {
        this.mContext = context;
        this.mCell = list;
    }

    protected abstract List<C> getChild(int groupPosition);

    protected abstract int getParentLatyouId();

    protected abstract int getChildLatyouId();

    protected abstract PVH getParentVH(Context mContext, View v);

    protected abstract CVH getChildVH(Context mContext, View v);

    @Override
    public int getGroupCount() {
        // A null group list counts as zero groups. getGroup indexes mCell directly, so it is only
        // safe while the count is above zero.
        return mCell == null ? 0 : mCell.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getChild(groupPosition) must return a list, never null, because its size is read without
        // a check.
        return getChild(groupPosition).size();
    }

    @Override
    public P getGroup(int groupPosition) {
        return mCell.get(groupPosition);
    }

    @Override
    public C getChild(int groupPosition, int childPosition) {
        return getChild(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are plain positions and change whenever the data changes, which is
        // why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        PVH vh;
        if (convertView == null) {
            // Passing parent with false takes the layout params from the list without attaching
            // the row, since the list attaches the returned view itself.
            convertView = LayoutInflater.from(mContext).inflate(getParentLatyouId(), parent, false);
            vh = getParentVH(mContext, convertView);
            // Keeping the holder in the tag lets a recycled row skip inflating and binding again.
            // The casts in the else branches rely on every convertView of this kind having been
            // tagged here.
            convertView.setTag(vh);
        } else {
            vh = (PVH) convertView.getTag();
        }
        // The group's expanded state is passed as 1 or 0 in the same int slot that carries the
        // child position for child rows.
        vh.setData(getGroup(groupPosition), groupPosition, isExpanded ? 1 : 0, convertView);
        return convertView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CVH vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getChildLatyouId(), parent, false);
            vh = getChildVH(mContext, convertView);
            convertView.setTag(vh);
        } else {
            vh = (CVH) convertView.getTag();
        }
        // Child rows get the child position in that slot, so a holder reading it cannot tell group
        // rows from child rows by the value alone.
        vh.setData(getChild(groupPosition, childPosition), groupPosition, childPosition, convertView);
        return convertView;
    }
}
