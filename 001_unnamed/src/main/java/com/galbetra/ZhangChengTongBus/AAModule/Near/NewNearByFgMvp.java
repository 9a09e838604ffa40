/*
 * An abstract base for the nearby fragment that declares the three result callbacks the presenter
 * calls and provides the loading-dialog helpers and a coordinate check.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseFgMvp;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

public abstract class NewNearByFgMvp extends BaseFgMvp {

    /**
     * Called with the stations found for the current location.
     */
    public abstract void loadStations(List<Station> stations);

    public abstract void loadStationList(List<StationList> stationLists);

    /**
     * Called with one station whose lines have been loaded.
     */
    public abstract void loadLines(StationList stationList);

    public void showLoading() {
        LoadingUIHelper.showDialogForLoading(mContext, "获取数据", true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i(TAG, "setUserVisibleHint: " + isVisibleToUser);
    }

    /**
     * Package-private so that the presenter, in the same package, can close the dialog.
     */
    void hideLoading() {
        LoadingUIHelper.hideDialogForLoading();
    }

    public boolean isValidLocation(double latitude, double longitude) {
        // Both coordinates must be positive and not Double.MIN_VALUE: (38.0, 114.5) passes, while
        // (0.0, 114.5) and (-1.0, 114.5) fail.
        return !(latitude <= 0 || longitude <= 0) && latitude != Double.MIN_VALUE && longitude != Double.MIN_VALUE;
    }
}
