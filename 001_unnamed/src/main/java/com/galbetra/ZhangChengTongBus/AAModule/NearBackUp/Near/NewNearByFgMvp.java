/*
 * Base for the nearby-stations fragment. It supplies loading-dialog helpers and a coordinate
 * sanity check, and declares the two callbacks, lines for one station and the station list, that
 * the subclass implements.
 */
package com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near;

import android.app.Activity;

import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.BaseFg;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

public abstract class NewNearByFgMvp extends BaseFg {

    /**
     * 显示加载提示
     */
    public void showLoadingDialog() {
        // `mContext` must be an Activity for this cast; no dialog is shown while it is finishing.
        if (!((Activity) mContext).isFinishing()) {
            LoadingUIHelper.showDialogForLoading(mContext, "获取数据", true);
        }
    }

    /**
     * 关闭加载提示
     */
    void hideLoadingDialog() {
        LoadingUIHelper.hideDialogForLoading();
    }

    /**
     * 判断经纬度合法性
     */
    public boolean isValidLocation(double lat, double lon) {
        // Both values must be above zero and not `Double.MIN_VALUE`, which is positive and so
        // needs its own check. For example, (0, 113.6) and (-1, -1) are rejected, while (34.7,
        // 113.6) passes.
        return !(lat <= 0 || lon <= 0) && !(lat == Double.MIN_VALUE || lon == Double.MIN_VALUE);
    }

    /**
     * 加载附近线路
     */
    abstract public void loadLines(StationList stationList);

    /**
     * 加载附近车站
     */
    abstract public void loadStations(List<Station> stations);


}
