/*
 * Wraps one static station in a new single-element list, so a lone station can feed steps that
 * expect a list, such as StaticStationsSaver.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.model.StaticStaion;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class SingleStationWrapper implements Func1<StaticStaion, List<StaticStaion>> {
    @Override
    public List<StaticStaion> call(StaticStaion staticStaion) {
        return wrapInList(staticStaion);
    }

    public List<StaticStaion> wrapInList(StaticStaion staticStaion) {
        List<StaticStaion> staticStaions = new ArrayList<>();
        staticStaions.add(staticStaion);
        return staticStaions;
    }
}
