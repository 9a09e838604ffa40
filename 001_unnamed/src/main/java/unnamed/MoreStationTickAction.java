/*
 * Action run for each value of a Long-emitting Rx stream; it reloads the more-stations list from
 * the network for the activity's station, and the value itself is ignored.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.MoreStation.MoreStationAty;

import rx.functions.Action1;

public class MoreStationTickAction implements Action1 {
    final MoreStationAty activity;

    public MoreStationTickAction(MoreStationAty activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        handleTick((Long) o);
    }

    public void handleTick(Long interval) {
        activity.presenter.loadStationListFromNet(MoreStationAty.getStationContext(activity), MoreStationAty.getStation(activity));
    }
}
