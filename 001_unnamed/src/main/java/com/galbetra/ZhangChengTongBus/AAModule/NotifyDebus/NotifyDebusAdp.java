/*
 * Turns a BusEStop's station list into ListView rows that draw a vertical route, mark the station
 * chosen for the get-off reminder and show which stations the bus still passes. bindView sets each
 * row from the station's isOnway and isArrive flags, the adapter's selected id and the
 * curLocEnabled switch. The constructor subscribes a NotifyDebusSubscriber holding this adapter to
 * ObsBaseUtil.isSameCity. setCurLocEnabled changes the switch from outside and redraws, and notify
 * swaps in a new stop and redraws.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NotifyDebus;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.galbetra.ZhangChengTongBus.adapter.Base.BaseAdp;
import com.galbetra.ZhangChengTongBus.adapter.Base.BaseViewHolder;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.ZhangChengTongBus.widget.CircleIconView;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Station;

import unnamed.NotifyDebusSubscriber;

/**
 * 说明：提醒下车站点
 */
public class NotifyDebusAdp extends BaseAdp<Station, NotifyDebusAdp.NotifyDebusVH> {

    private long selectedStationId = -1; //选中的站点id,提醒我在该站下车
    /**
     * When false, no row shows the current-location marker even if its station isArrive; it starts
     * true.
     */
    private boolean curLocEnabled;
    private BusEStop stop;

    public NotifyDebusAdp(Context mContext, BusEStop stop, long id) {
        super(mContext, stop.line_home.sta);
        selectedStationId = id;
        curLocEnabled = true;
        this.stop = stop;
        ObsBaseUtil.isSameCity(mContext)
                .subscribe(new NotifyDebusSubscriber(this));
    }

    public static void setCurLocEnabled(NotifyDebusAdp adp, boolean enabled) {
        adp.curLocEnabled = enabled;
        adp.notifyDataSetChanged();
    }

    /**
     * Replaces the adapter's rows with the new stop's stations, then redraws every visible row.
     */
    public void  notify(BusEStop stop){
        this.stop = stop;
        mCell.clear();
        mCell.addAll(stop.line_home.sta);
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_notify_itm;
    }

    @Override
    protected NotifyDebusVH getViewHolder(View rootView, Context mContext) {
        return new NotifyDebusVH(rootView, mContext);
    }


    class NotifyDebusVH extends BaseViewHolder {
        @Bind(R.id.tv_debus)
        TextView mTvDebus;
        @Bind(R.id.iv_upline)
        ImageView mIvUpline;
        @Bind(R.id.civ_circle)
        CircleIconView mCivCircle;
        @Bind(R.id.iv_downline)
        ImageView mIvDownline;
        @Bind(R.id.tv_stationName)
        TextView mTvStationName;
        @Bind(R.id.ll_line)
        View mLlLine;

        @Override
        public void setMsg(Object msg, int position, View view) {
            bindView((Station)msg,position,view);
        }

        public NotifyDebusVH(View itemView, Context mContext) {
            super(itemView, mContext);
        }

        /**
         * Every branch sets both states of each view, because ListView reuses row views and would
         * otherwise carry a stale visibility or enabled state over from another station.
         */
        public void bindView(Station station, int position,View view) {

            //设置线
            if(position == 0){
                mIvUpline.setVisibility(View.INVISIBLE);
            }else{
                mIvUpline.setVisibility(View.VISIBLE);
            }
            // With a single station, position 0 is also the last, so both connector lines are
            // hidden.
            if(position == mCell.size()-1){
                mIvDownline.setVisibility(View.INVISIBLE);
            }else{
                mIvDownline.setVisibility(View.VISIBLE);
            }

            //设置是否选中
            if(selectedStationId == station.id){
                mTvDebus.setVisibility(View.VISIBLE);
            }else{
                mTvDebus.setVisibility(View.GONE);
            }

            //设置站点信息
            setText(mTvStationName, station.name);
            mCivCircle.setPress(false);
            mCivCircle.setMyEnable(station.isOnway);
            mCivCircle.setTextWithPos(position);
            mCivCircle.setIsCurLoc(curLocEnabled && station.isArrive);
            mLlLine.setEnabled(station.isOnway);
            mTvStationName.setEnabled(station.isOnway);
        }

    }

}
