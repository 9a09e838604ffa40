/*
 * Fills one group row of the nearby-stations list from a Station: its name, a distance label, and
 * an arrow whose enabled state follows whether the group is expanded in its ExpandableListView.
 * setData is the single entry point and passes the same-city flag from the application instance to
 * setDistance, which decides the label.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near.Adp;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseViewHolder;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Station;

public class GroupViewHolder extends BaseViewHolder<Station> {
    private static final String TAG = GroupViewHolder.class.getSimpleName();
    @Bind(R.id.tv_stationName)
    public TextView mTvStationName;
    @Bind(R.id.tv_distance)
    public TextView mTvDistance;
    @Bind(R.id.iv_arrow)
    ImageView mIvArrow;
    private String placeholder = "";
    @Bind(R.id.ll_bus)
    View mLlBus;
    private View root;

    public GroupViewHolder(Context context, View itemView) {
        super(context, itemView);
        root = itemView;
    }

    @Override
    public void setData(Station obj, int position, View parent) {
        // Visibility is reset on every bind, so a reused row always shows, whatever state it was
        // left in.
        root.setVisibility(View.VISIBLE);
        mLlBus.setVisibility(View.VISIBLE);
        mTvStationName.setText(obj.name);
        boolean isBeijing = MyApplication.instance.isSameCity();
        Log.e(TAG, "setData: " + isBeijing);
        setDistance(isBeijing, obj);
        // With position -1 the station is only logged as JSON and the arrow is left untouched; the
        // expansion check runs only for a real position inside an ExpandableListView.
        if (position == -1) {
            Log.i(TAG, "setData: " + new Gson().toJson(obj));
        } else if (parent instanceof ExpandableListView) {
            boolean expanded = ((ExpandableListView) parent).isGroupExpanded(position);
            if (expanded) {
                mIvArrow.setEnabled(true);
            } else {
                mIvArrow.setEnabled(false);
            }
        }
    }

    private void setDistance(boolean isLocBeijing, Station obj) {
        // The label stays "大于3k" outside the same city or at 3000 and above; otherwise, for
        // 1234.56, 12345.6 + 0.5 is cast to 12346 and integer-divided by 10, giving "1234".
        String tempDist = "大于3k";
        if (isLocBeijing) {
            //0.3*10+0.5=3.5
            //0.4*10+0.5=4.5
            if (obj.distance < 3000) {
                tempDist = (int) (obj.distance * 10 + 0.5) / 10 + "";
            }
        }
        Log.e(TAG, "setDistance: " + tempDist);
        mTvDistance.setText(tempDist);
    }
}
