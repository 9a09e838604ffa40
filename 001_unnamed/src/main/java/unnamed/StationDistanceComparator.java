/*
 * Orders two Station objects by their distance field, for Rx operators that take a Func2 returning
 * Integer.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.NewNearByModelImp;
import com.galbetra.app.bus.model.bus.Station;

import rx.functions.Func2;

public class StationDistanceComparator implements Func2 {

    final NewNearByModelImp presenter;

    public StationDistanceComparator(NewNearByModelImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call(Object prevStation, Object nextStation) {
        return compareDistance((Station) prevStation, (Station) nextStation);
    }

    //Logic
    public Integer compareDistance(Station prev, Station next) {
        // The double difference is truncated toward zero. For example, 300.0 and 120.5 give 179,
        // while 120.7 and 120.2 give 0, so stations less than one unit apart compare as equal.
        return (int) (prev.distance - next.distance);
    }
}
