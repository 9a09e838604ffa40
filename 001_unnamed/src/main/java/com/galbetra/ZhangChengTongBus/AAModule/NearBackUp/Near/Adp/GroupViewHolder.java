/*
 * Fills a station group row with the station's name and its distance rounded to one decimal. The
 * three-argument setData also enables or disables the arrow to match whether the group is
 * expanded. Both setData forms write the same two texts, so either can be used to refresh a reused
 * row.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Adp;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseViewHolder;
import com.galbetra.app.bus.R;
import com.galbetra.app.bus.model.bus.Station;

public class GroupViewHolder extends BaseViewHolder<Station> {
    @Bind(R.id.tv_stationName)
    TextView mTvStationName;
    @Bind(R.id.tv_distance)
    TextView mTvDistance;
    @Bind(R.id.iv_arrow)
    ImageView mIvArrow;
    @Bind(R.id.ll_bus)
    View mLlBus;
    private static final String TAG = GroupViewHolder.class.getSimpleName();

    public GroupViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public void setData(Station data) {
        mTvStationName.setText(data.name);
        // Rounds half up to one decimal. The cast applies before the division: 1.25 gives 12.5 +
        // 0.5 = 13.0, cast to 13, divided by 10.0 gives 1.3. Likewise 1.234 gives 12.84, cast to
        // 12, shown as 1.2.
        mTvDistance.setText("" + (int) (data.distance * 10.0 + 0.5) / 10.0);
    }

    @Override
    public void setData(Station data, int groupPos, View parentView) {
        mTvStationName.setText(data.name);
        mTvDistance.setText("" + (int) (data.distance * 10.0 + 0.5) / 10.0);
        // A group position of -1 skips the arrow update and only logs the station as JSON.
        // Otherwise the arrow is enabled exactly when the parent ExpandableListView reports this
        // group expanded.
        if (groupPos == -1) {
            Log.i(TAG, "setData: " + new Gson().toJson(data));
        } else if (parentView instanceof ExpandableListView) {
            Log.i(TAG, "setData: ");
            if (((ExpandableListView) parentView).isGroupExpanded(groupPos))
                mIvArrow.setEnabled(true);
            else mIvArrow.setEnabled(false);
        }
    }
}
