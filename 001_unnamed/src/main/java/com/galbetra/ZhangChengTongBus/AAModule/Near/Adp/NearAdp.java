/*
 * Adapts a list of StationList entries to an ExpandableListView, one group per entry showing its
 * station and one child per entry in its line list. Group rows are built by GroupViewHolder and
 * cached per group position; child rows are recycled through the view tag and filled by
 * ChildViewHolder.bindLine, which picks a direction of the line by its interval and renders its
 * arrival state. ChildViewHolder reads the adapter's precomputed colour and divider padding, so
 * its adapter field must be set before any bind. Static accessors let other classes read and
 * change holder state and reach the backing list.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near.Adp;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseViewHolder;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DensityUtil;
import com.galbetra.ZhangChengTongBus.widget.SlideDelView;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.NearChildClickListener;
import unnamed.NearChildSlideListener;

/**
 * ExpandableListView的数据适配器
 */
public class NearAdp extends BaseExpandableListAdapter {
    /**
     * The caller's list is stored as given, not copied; every count and lookup reads it directly,
     * so changes to it show up on the next layout.
     */
    private List<StationList> stationLists;
    private LayoutInflater inflater;
    private Map<String, Integer> stationIndex = new HashMap<>();
    private Context context;
    private int primaryColor;
    private int dividerPadding;
    /**
     * Keyed by group position, filled in getGroupView and never cleared in this class, so a
     * position keeps its first inflated view for the adapter's lifetime.
     */
    private HashMap<Integer, View> groupViews = new HashMap<>();
    private HashMap<Integer, View> childViews = new HashMap<>();

    public NearAdp(Context mContext, List<StationList> list1) {

        context = mContext;
        // Colour and padding are resolved once here and read by every ChildViewHolder bind through
        // its adapter field.
        primaryColor = context.getResources().getColor(R.color.primaryColor);
        dividerPadding = DensityUtil.dip2px(context, 10);
        stationLists = list1;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return stationLists.get(groupPosition).line.size();
    }

    @Override
    public int getGroupCount() {
        return stationLists.size();
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean arg2,
                             View convertView, final ViewGroup parent) {

        View view = convertView;
        ChildViewHolder holder;
        if (view == null) {
            //自定义控件的布局文件
            view = inflater.inflate(R.layout.f_line_itm, parent, false);
            holder = new ChildViewHolder(context, view);
            // Set only when a holder is created; bindLine reads adapter.dividerPadding and
            // adapter.primaryColor, so a holder without this would fail on its first bind.
            holder.adapter = this;
            //将ViewHolder于inflate的View绑定
            view.setTag(holder);
        } else {
            //inflate的View本身存在ViewHolder
            holder = (ChildViewHolder) view.getTag();
        }
        // If childPosition is past the line list, nothing is bound and the recycled view keeps
        // whatever it last showed.
        if (stationLists.get(groupPosition).line.size() > childPosition) {
            holder.bindLine(stationLists.get(groupPosition).line.get(childPosition), groupPosition, parent);
        }
        return view;

    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View contentView, ViewGroup parent) {
        GroupViewHolder holder = null;

        // 每个分组位置缓存自己的视图，不复用传入的 contentView
        if ((contentView = groupViews.get(groupPosition)) == null) {
            contentView = inflater.inflate(R.layout.f_bus_itm, parent, false);
            holder = new GroupViewHolder(context, contentView);
            contentView.setTag(holder);
            groupViews.put(groupPosition, contentView);
        } else {
            holder = (GroupViewHolder) contentView.getTag();
        }

        if (stationLists.size() > groupPosition) {
            holder.setData(stationLists.get(groupPosition).sta, groupPosition, parent);
        } else {
            // The check runs after a new view has been inflated and cached, so an out-of-range
            // position still leaves an entry in groupViews before throwing.
            throw new IndexOutOfBoundsException("mCell.size is " + stationLists.size() + " but the groupPosition is " + groupPosition);
        }
        return contentView;

    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Group 2, child 5 gives 20005; ids stay distinct only while each group has fewer than
        // 10000 children, which hasStableIds relies on.
        return groupPosition * 10000 + childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    @Override
    public Line getChild(int groupPosition, int childPosition) {
        return stationLists.get(groupPosition).line.get(childPosition);
    }

    @Override
    public Station getGroup(int groupPosition) {
        return stationLists.get(groupPosition).sta;
    }

    public static class ChildViewHolder extends BaseViewHolder {
        private final String TAG = ChildViewHolder.class.getSimpleName();
        @Bind(R.id.tv_line_name)
        TextView mTvLineName;
        @Bind(R.id.tv_to)
        TextView mTvTo;
        @Bind(R.id.tv_lastest)
        TextView mNearbyItemTvNum;
        @Bind(R.id.nearby_item_iv_no)
        ImageView mNearbyItemIvNo;
        @Bind(R.id.chk_collected)
        CheckBox mChkCollected;
        @Bind(R.id.sdv_bus)
        SlideDelView mSdvBus;
        @Bind(R.id.near_divider)
        TextView divider;
        /**
         * Starts at -1 and after each bind holds the index into line.dire that was shown, or 0
         * when none was.
         */
        private int directionIndex = -1;
        public NearAdp adapter;

        public ChildViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setData(Object bean, int position, View parent) {
            Line obj = (Line) bean;
            bindLine(obj, position, parent);
        }

        public void bindLine(Line line, final int position, final View parent) {
            // The line's interval is used as the index of the direction to show; it must not be
            // negative, since a negative value passes the size check below and makes get throw.
            directionIndex = line.interval;
            mTvLineName.setText(line.name);
            divider.setPadding(adapter.dividerPadding, 0, 0, 0);
            // Listeners are set only for a valid direction; otherwise the reused view's direction
            // texts, checked state and listeners are cleared.
            if (line.dire != null && line.dire.size() > directionIndex) {
                Direction direction = line.dire.get(directionIndex);
                showDirection(direction);
                mChkCollected.setOnClickListener(new NearChildClickListener(this, line, position));
                mSdvBus.setOnSlideListenner(new NearChildSlideListener(this, line, parent, position));
            } else {
                // The index is reset to 0 and no direction is rendered for this line.
                directionIndex = 0;
                mTvTo.setText("");
                mNearbyItemTvNum.setText("");
                mChkCollected.setChecked(false);
                mChkCollected.setOnClickListener(null);
                mSdvBus.setOnSlideListenner(null);
            }
        }

        private void showDirection(Direction direction) {
            renderDirection(direction, false);
        }

        private void renderDirection(Direction dir, boolean isInit) {
            mChkCollected.setChecked(dir.isColl);
            int last = dir.latest;
            // Codes -3 and -1 swap the count text for the image; every other value shows the text
            // and hides the image.
            if (last == -3 || last == -1) {
                mNearbyItemTvNum.setVisibility(View.GONE);
                mNearbyItemIvNo.setVisibility(View.VISIBLE);
            } else {
                mNearbyItemTvNum.setVisibility(View.VISIBLE);
                mNearbyItemIvNo.setVisibility(View.GONE);
            }
            switch (last) {
                case -3:
                case -1:
                    break;
                case 0:
                    mNearbyItemTvNum.setText("即将到站");
                    mNearbyItemTvNum.setTextSize(16);
                    mNearbyItemTvNum.setTextColor(android.graphics.Color.RED);
                    break;
                case -2:
                    mNearbyItemTvNum.setText("已到站");
                    mNearbyItemTvNum.setTextSize(16);
                    mNearbyItemTvNum.setTextColor(android.graphics.Color.RED);
                    break;
                // Values above 0 render as a stop count in the primary colour; other negatives are
                // only logged and the text keeps what the reused view last held.
                default:
                    if (last > 0) {
                        mNearbyItemTvNum.setText(last + "站");
                        mNearbyItemTvNum.setTextSize(18);
                        mNearbyItemTvNum.setTextColor(adapter.primaryColor);
                    } else {
                        Log.w(TAG, "setDirection:error last lastest<0 " + last);
                    }

            }
            //设置“站”小字体
            if (last > 0) {
                CharSequence content = mNearbyItemTvNum.getText();
                SpannableString sp = new SpannableString(content);
                sp.setSpan(new AbsoluteSizeSpan(14, true), content.length() - 1, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mNearbyItemTvNum.setText(sp);
            }
            mTvTo.setText(dir.to);


        }

        /**
         * These static helpers give outside classes access to the holder's private direction
         * index, direction rendering and context; the six context getters all return the same
         * mContext.
         */
        public static int getDirectionIndex(ChildViewHolder h) { return h.directionIndex; }
        public static void setDirectionIndex(ChildViewHolder h, int i) { h.directionIndex = i; }
        public static void bindDirection(ChildViewHolder h, Direction d) { h.showDirection(d); }
        public static Context getViewContext(ChildViewHolder h) { return h.mContext; }
        public static Context getTextContext(ChildViewHolder h) { return h.mContext; }
        public static Context getListContext(ChildViewHolder h) { return h.mContext; }
        public static Context getHolderContext(ChildViewHolder h) { return h.mContext; }
        public static Context getItemContext(ChildViewHolder h) { return h.mContext; }
        public static Context contextOf(ChildViewHolder h) { return h.mContext; }
    }

    /**
     * Returns the adapter's live list, the same object passed to the constructor.
     */
    public static List<StationList> getStationLists(NearAdp a) { return a.stationLists; }
}
