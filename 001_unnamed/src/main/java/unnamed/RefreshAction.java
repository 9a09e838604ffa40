/*
 * Action that ignores its emitted value and calls NewNearByFg.loadExpandedStationFor on the
 * fragment each time it fires.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByFg;

import rx.functions.Action1;

public class RefreshAction implements Action1<Object> {
    final NewNearByFg fragment;

    public RefreshAction(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object tick) {
        NewNearByFg.loadExpandedStationFor(fragment);
    }
}
