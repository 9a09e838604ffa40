/*
 * Turns a city's stored position into a location object, or returns null when the position fails
 * the in-China check.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.galbetra.ZhangChengTongBus.untils.ToolUtil;
import com.galbetra.app.bus.model.galbetra.City;

import rx.functions.Func1;

class CityToLocationMapper implements Func1<City, BDLocation> {
    final LocationObservableProvider owner;

    CityToLocationMapper(LocationObservableProvider owner) {
        this.owner = owner;
    }

    @Override
    public BDLocation call(City city) {

        if (ToolUtil.isInChina(city.pos)) {
            BDLocation location = new BDLocation();
            // pos holds longitude at index 0 and latitude at index 1, so the two are read in
            // reverse order here.
            location.setLatitude(city.pos[1]);
            location.setLongitude(city.pos[0]);
            return location;
        }
        return null;
    }
}
