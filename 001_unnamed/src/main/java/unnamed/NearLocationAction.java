/*
 * Rx action that starts location when the fragment has no station lists yet, then refreshes
 * stations in every case; the emitted value is ignored.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;

import rx.functions.Action1;

public class NearLocationAction implements Action1<Object> {
    final NewNearByFg fragment;

    public NearLocationAction(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object date) {
        if (fragment.stationLists == null || fragment.stationLists.isEmpty()) {
            fragment.startLocation();
        }
        NewNearByFg.refreshStations(fragment);
    }
}
