/*
 * Action run for each emitted Long that reloads bus data for the station the user picked on the
 * activity.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;

import rx.functions.Action1;

public class LoadStationAction implements Action1<Long> {
    final  BusEStopAty activity;

    public LoadStationAction(BusEStopAty aty) {
        this.activity = aty;
    }

    @Override
    public void call(Long aLong) {
        refreshStation(aLong);
    }

    
    public void refreshStation(Long aLong) {
        // Index 0 never triggers a reload, and a missing adapter or a getNearStationId result of
        // -1 skips it; otherwise the station at selectedIndex supplies the id passed to the
        // presenter.
        if (activity.selectedIndex > 0 && activity.adapter != null && activity.adapter.getNearStationId(activity.busEStop.line_home.line.id) != -1) {
            int selStationId = activity.busEStop.line_home.sta.get(activity.selectedIndex).id;
            activity.mPresenter.loadBusEStopWithStation(activity.getContext(), selStationId);
        }
    }
}
