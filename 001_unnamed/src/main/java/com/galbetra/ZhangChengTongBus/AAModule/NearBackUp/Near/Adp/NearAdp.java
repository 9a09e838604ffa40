/*
 * Adapts a list of StationList entries to a two-level ExpandableListView. Each entry's sta is a
 * group row shown through GroupViewHolder, and each Line in its line list is a child row shown
 * through ChildViewHolder. Child rows reuse convertView and keep their holder in the view tag,
 * while getGroupView looks up group rows by position in views and inflates one when none is found.
 * ChildViewHolder picks one direction of a line using its position field. It shows that
 * direction's collected state, stop-count code and destination, and wires the collect icon and
 * slide view to listeners that receive the holder, the line and the parent.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Adp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseViewHolder;
import com.galbetra.ZhangChengTongBus.widget.SlideDelView;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.HashMap;
import java.util.List;

import unnamed.CollectClickListener;
import unnamed.RouteSlideListener;

public class NearAdp extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    /**
     * Stored by reference from the constructor and returned as-is by getStationLists. Every count,
     * item and view method reads this same list.
     */
    private List<StationList> stationLists;
    private Context context;
    private HashMap<Integer, View> views = new HashMap<>();

    public NearAdp(Context context, List<StationList> stationLists) {
        this.context = context;
        this.stationLists = stationLists;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // List.get throws if groupPosition is outside stationLists; otherwise the count is the
        // size of that entry's line list.
        return stationLists.get(groupPosition).line.size();
    }

    @Override
    public int getGroupCount() {
        return stationLists.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs both positions into one id. For example, group 2, child 5 gives 2 * 10000 + 5 =
        // 20005. Ids stay distinct only while every group has fewer than 10000 children.
        return groupPosition * 10000 + childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // A null convertView means there is no recycled row. The child layout is inflated, given a
        // new holder whose adapter points back here, and tagged. Otherwise the holder is recovered
        // from the tag and rebound.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.f_line_itm, parent, false);
            holder = new ChildViewHolder(context, convertView);
            holder.adapter = this;
            convertView.setTag(holder);

        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // When childPosition is past the line list, the size check skips binding and the returned
        // row keeps whatever it showed before.
        if (stationLists.get(groupPosition).line.size() > childPosition) {
            Line line = stationLists.get(groupPosition).line.get(childPosition);
            holder.bindLine(line, childPosition, parent);
        }

        return convertView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View convertView, ViewGroup parent) {
        View root = null;
        GroupViewHolder holder;

        // Group rows are looked up by position in views rather than taken from convertView. A miss
        // inflates the group layout with a new GroupViewHolder stored in its tag.
        root = views.get(groupPosition);

        if (root == null) {

            root = inflater.inflate(R.layout.f_bus_itm, parent, false);
            holder = new GroupViewHolder(context, root);
            root.setTag(holder);

        } else {
            holder = (GroupViewHolder) root.getTag();
        }

        if (stationLists.size() > groupPosition) {
            // Passing parent lets the holder read this group's expanded state when parent is an
            // ExpandableListView.
            holder.setData(stationLists.get(groupPosition).sta, groupPosition, parent);
        }

        return root;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Ids come only from positions, through getGroupId and getChildId.
        return true;
    }

    @Override
    public Line getChild(int groupPosition, int childPosition) {
        return stationLists.get(groupPosition).line.get(childPosition);
    }

    @Override
    public Station getGroup(int groupPosition) {
        return stationLists.get(groupPosition).sta;
    }

    /**
     * Gives code outside the adapter the same list instance the adapter reads from.
     */
    public static List<StationList> getStationLists(NearAdp a) { return a.stationLists; }

    /**
     * Holds one line row. position selects which entry of the line's dire list is shown. It starts
     * at 0 and changes only through setPosition or the out-of-range reset in bindLine.
     */
    public static class ChildViewHolder extends BaseViewHolder {
        public NearAdp adapter;
        /**
         * These static accessors let code holding a holder read position and mContext, set
         * position, and call the private showDirection. Every Context getter returns the same
         * mContext field.
         */
        public static int getPosition(ChildViewHolder h) { return h.position; }
        public static Context getDirectionContext(ChildViewHolder h) { return h.mContext; }
        public static Context getLineContext(ChildViewHolder h) { return h.mContext; }
        public static String getTag(ChildViewHolder h) { return h.TAG; }
        public static void setPosition(ChildViewHolder h, int position) { h.position = position; }
        public static Context getContext(ChildViewHolder h) { return h.mContext; }
        public static Context getItemContext(ChildViewHolder h) { return h.mContext; }
        public static Context getCollectContext(ChildViewHolder h) { return h.mContext; }
        public static Context getSlideContext(ChildViewHolder h) { return h.mContext; }
        public static Context getBindContext(ChildViewHolder h) { return h.mContext; }
        public static Context getViewContext(ChildViewHolder h) { return h.mContext; }
        public static void showDirection(ChildViewHolder h, Direction direction) { h.showDirection(direction); }


        @Bind(R.id.tv_line_name)
        TextView mNearbyItemTvTitle;
        @Bind(R.id.nearby_item_tv_to)
        TextView mNearbyItemTvTo;
        @Bind(R.id.tv_to)
        TextView mNearbyItemTvTime;
        @Bind(R.id.tv_lastest)
        TextView mNearbyItemTvNum;
        @Bind(R.id.chk_collected)
        public ImageView mNearbyItemIvColl;

        @Bind(R.id.sdv_bus)
        SlideDelView mSdvBus;
        @Bind(R.id.ll_bus)
        View mLlBus;
        @Bind(R.id.nearby_item_iv_no)
        public ImageView mNearbyItemIvNo;
        private final String TAG = ChildViewHolder.class.getSimpleName();

        private int position = 0;


        public ChildViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setData(Object data, int pos, View parent) {
            // The cast means data must be a Line; anything else throws ClassCastException.
            Line line = (Line) data;
            bindLine(line, pos, parent);
        }

        /**
         * 绑定线路
         *
         * @param line
         * @param pos
         */
        public void bindLine(Line line, int pos, View parent) {
            // Each call attaches new listeners for the current line, replacing those left by a
            // previous bind of a recycled row, and then sets the title.
            Log.i(TAG, "setData: " + new Gson().toJson(line));

            // Shows the chosen direction only when position is in range. For example, position 2
            // on a line with two directions is skipped here, then reset to 0 below, and
            // dire.get(0) is shown.
            if (line.dire.size() > position) {
                showDirection(line.dire.get(position));
            }

            // Both listeners receive this holder, so they can reach its position and views through
            // the static accessors.
            mNearbyItemIvColl.setOnClickListener(new CollectClickListener(this, parent, line));
            mSdvBus.setOnSlideListenner(new RouteSlideListener(this, line, parent, pos));
            mNearbyItemTvTitle.setText(line.name);

            // Resets an out-of-range index to 0 so the get below stays in bounds; for a line with
            // no directions the reused row's direction texts and collect icon are cleared.
            if (line.dire.size() <= position)
                position = 0;
            if (line.name.equals("19A路")) {


            }
            if (!line.dire.isEmpty()) {
                showDirection(line.dire.get(position));
            } else {
                mNearbyItemTvTo.setText("");
                mNearbyItemTvTime.setText("");
                mNearbyItemTvNum.setText("");
                mNearbyItemIvColl.setImageResource(R.mipmap.icon_tab_store_n);
            }


        }

        private void showDirection(Direction direction) {
            showDirection(direction, true);
        }

        /**
         * 显示方向
         *
         * @param direction
         */
        private void showDirection(Direction direction, boolean log) {
            // The icon is chosen from direction.isColl on every call, so a recycled row never
            // keeps the previous line's collected state.
            int resid = direction.isColl ? R.mipmap.icon_tab_store_s : R.mipmap.icon_tab_store_n;
            Drawable drawable1 = mContext.getResources().getDrawable(resid);
            mNearbyItemIvColl.setImageDrawable(drawable1);
            int latest = direction.latest;
            // The flag controls only the first two log lines; the log line after the switch runs
            // regardless.
            if (log) {
                Log.i(TAG, "setDirection: " + new Gson().toJson(direction));
                Log.i(TAG, "setDirection: " + latest);
            }
            // -1 and -3 hide the count text and show mNearbyItemIvNo instead. Every other value
            // shows the count and hides that image.
            if (latest == -3 || latest == -1) {
                mNearbyItemTvNum.setVisibility(View.GONE);
                mNearbyItemIvNo.setVisibility(View.VISIBLE);
            } else {
                mNearbyItemTvNum.setVisibility(View.VISIBLE);
                mNearbyItemIvNo.setVisibility(View.GONE);
            }
            // 0 and -2 show fixed texts in red. A positive n shows n followed by a stop suffix in
            // primaryColor, so 3 shows "3站". Any other negative value leaves the count visible
            // with the text and color it had before.
            switch (latest) {
                case 0:
                    mNearbyItemTvNum.setText("即将到站");
                    mNearbyItemTvNum.setTextColor(Color.RED);
                    break;
                case -1:
                case -3:
                    break;
                case -2:
                    mNearbyItemTvNum.setText("已到站");
                    mNearbyItemTvNum.setTextColor(Color.RED);
                    break;
                default:
                    if (latest > 0) {
                        mNearbyItemTvNum.setText(latest + "站");
                        mNearbyItemTvNum.setTextColor(mContext.getResources().getColor(R.color.primaryColor));
                    }
                    break;
            }
            Log.i(TAG, "setDirection: " + new Gson().toJson(direction));
            mNearbyItemTvTo.setText(direction.to);
            mNearbyItemTvTime.setText(direction.to);
        }
    }
}
