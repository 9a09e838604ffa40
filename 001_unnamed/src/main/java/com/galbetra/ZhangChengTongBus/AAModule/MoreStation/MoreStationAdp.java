/*
 * Shows a list of bus lines for one stop, one row per line. Each row shows the currently selected
 * direction, its collected state and how many stations away the next bus is. The list holds the
 * Line objects given at construction. Later polls do not rebuild the list: notify copies the new
 * directions into those same objects, and each line's interval index keeps pointing at the
 * direction the user was looking at. getViewHolder gives every holder a reference to this adapter,
 * and the static accessors expose the adapter's change index, station list and context.
 */
package com.galbetra.ZhangChengTongBus.AAModule.MoreStation;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.adapter.Base.BaseAdp;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseViewHolder;
import com.galbetra.ZhangChengTongBus.widget.SlideDelView;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import unnamed.MoreStationCollectClickListener;
import unnamed.MoreStationSlideListener;

/**
 * 更多线路列表ADP
 */
public class MoreStationAdp extends BaseAdp<Line, MoreStationAdp.MoreStationVH> {
    /**
     * Stays -1 unless the three-argument constructor is given another value.
     */
    private long changeIndex = -1;    //如果是从向相换乘来的，存在一个changeIndex
    private StationList stationList;
    public MoreStationAdp(Context context, List<Line> cell) {
        super(context, cell);
    }
    public MoreStationAdp(Context context, StationList stationList) {
        this(context, stationList, -1);
    }
    /**
     * The rows are the station list's own line list. The whole StationList is also kept so
     * getStationList can return it.
     */
    public MoreStationAdp(Context context, StationList stationList, long changeIndex) {
        this(context, stationList.line);
        this.stationList = stationList;
        this.changeIndex = changeIndex;
    }
    /**
     * Merges fresh data into the existing rows by line name. Lines that appear only in the new
     * list are not added.
     */
    public void notify(StationList furtherStationList) {
        for (Line lineOld : mCell) {
            for (Line lineNew : furtherStationList.line) {
                if (lineOld.name.equals(lineNew.name)) {
                    // Skips lines whose current interval does not index into their direction list,
                    // because the selected direction's lid cannot be read for them.
                    if (lineOld.dire == null || lineOld.dire.size() <= lineOld.interval) continue;
                    // The lid of the selected direction is captured before dire may be replaced,
                    // so every comparison uses the old selection. For example, interval 1 with lid
                    // 7, and a new direction list that has lid 7 at index 0, ends with interval 0
                    // and the new list. If no new direction has that lid, the line keeps its old
                    // directions.
                    int oldLid = lineOld.dire.get(lineOld.interval).lid;
                    for (int i = 0; i < lineNew.dire.size(); i++) {
                        if (lineNew.dire.get(i).lid == oldLid) {
                            lineOld.interval = i;
                            lineOld.dire = lineNew.dire;
                        }
                    }
                }
            }
        }
        // Redraws once, after all lines have been merged.
        notifyDataSetChanged();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.f_more_station_line_itm;
    }
    @Override
    protected MoreStationVH getViewHolder(View v, Context mContext) {
        MoreStationVH vh = new MoreStationVH(v, mContext);
        // Gives the holder access to its adapter's state through the public adapter field.
        vh.adapter = this;
        return vh;
    }
    public static long getChangeIndex(MoreStationAdp a) { return a.changeIndex; }
    public static StationList getStationList(MoreStationAdp a) { return a.stationList; }
    public static Context getContext(MoreStationAdp a) { return a.mContext; }
    public static Context getAdapterContext(MoreStationAdp a) { return a.mContext; }
    public static Context getListContext(MoreStationAdp a) { return a.mContext; }
    public static class MoreStationVH extends BaseViewHolder {
        /**
         * Set by getViewHolder right after the holder is constructed.
         */
        public MoreStationAdp adapter;
        public static Context getContext(MoreStationVH h) { return h.mContext; }
        public static Context getViewContext(MoreStationVH h) { return h.mContext; }
        public static Context getHolderContext(MoreStationVH h) { return h.mContext; }
        public static Context getItemContext(MoreStationVH h) { return h.mContext; }
        public static Context getRowContext(MoreStationVH h) { return h.mContext; }
        public static Context getCellContext(MoreStationVH h) { return h.mContext; }
        public static Context getBoundContext(MoreStationVH h) { return h.mContext; }
        @Bind(R.id.tv_line)
        TextView mTvLine;
        @Bind(R.id.tv_to)
        TextView mTvTo;
        @Bind(R.id.tv_station_num)
        TextView mTvStationNum;
        @Bind(R.id.iv_no_station_num)
        ImageView mIvNoStationNum;
        @Bind(R.id.chk_store)
        public CheckBox mChkStore;
        @Bind(R.id.sdv_bus)
        SlideDelView mSdvBus;
        public MoreStationVH(View itemView, Context mContext) {
            super(itemView, mContext);
        }
        @Override
        public void setMsg(Object data, int position, View convertView) {
            bindLine((Line) data, position, convertView);
        }
        /**
         * 绑定线路
         */
        public void bindLine(final Line line, int position, View convertView) {
            setText(mTvLine, line.name);
            // A direction is bound only when interval is a valid index into dire. A null or
            // too-short list leaves the direction views untouched.
            if (line.dire != null && line.dire.size() > line.interval)
                bindDirection(line.dire.get(line.interval));
            // Both listeners receive this holder and the row's line, and are replaced on every
            // bind because holders are reused across positions.
            mSdvBus.setOnSlideListenner(new MoreStationSlideListener(this, line));
            mChkStore.setOnClickListener(new MoreStationCollectClickListener(this, line));
        }
        /**
         * 绑定方向
         */
        public void bindDirection(Direction direction) {
            setText(mTvTo, "开往 " + direction.to);
            mChkStore.setChecked(direction.isColl);
            //最新站数
            int lastest = direction.latest;
            // -3 and -1 show the icon in place of the count. Every other value shows the text
            // view.
            if (lastest == -3 || lastest == -1) {
                mTvStationNum.setVisibility(View.GONE);
                mIvNoStationNum.setVisibility(View.VISIBLE);
            } else {
                mTvStationNum.setVisibility(View.VISIBLE);
                mIvNoStationNum.setVisibility(View.GONE);
            }
            // -2 shows arrived in red, 0 shows arriving soon in red, and a positive n such as 3
            // shows 3站 in the primary color. Other negative values change no text or color.
            switch (lastest) {
                case -3:
                case -1:
                    break;
                case -2:
                    mTvStationNum.setText("已到站");
                    mTvStationNum.setTextColor(Color.RED);
                    break;
                case 0:
                    mTvStationNum.setText("即将到站");
                    mTvStationNum.setTextColor(Color.RED);
                    break;
                default:
                    if (lastest > 0) {
                        Log.i(TAG, "setDirection: lastest>0 " + lastest);
                        mTvStationNum.setText(lastest + "站");
                        mTvStationNum.setTextColor(mContext.getResources().getColor(R.color.primaryColor));
                    }
                    break;
            }
        }
    }
}
