/*
 * The last fallback for a location request. It turns the user's selected City into a synthetic
 * BDLocation, with coordinates, city name and code, and completes the subscriber held by the
 * LocationReceiver3 that created it.
 */
package unnamed;

import android.util.Log;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.galbetra.ZhangChengTongBus.AAModule.Base.MySubscriber;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;
import com.galbetra.app.bus.model.galbetra.City;

class CityLocationSubscriber extends MySubscriber {
    final LocationReceiver3 receiver;

    CityLocationSubscriber(LocationReceiver3 locationReceiver3) {
        this.receiver = locationReceiver3;
    }

    @Override
    public void onNext(Object o) {
        deliverCityLocation((City) o);
    }

    public void deliverCityLocation(City city) {
        BDLocation bDLocation = new BDLocation();
        // City.pos holds longitude at index 0 and latitude at index 1, which is why the indexes
        // look crossed against the setters.
        bDLocation.setLatitude(city.pos[1]);
        bDLocation.setLongitude(city.pos[0]);
        bDLocation.setAddr(new Address.Builder().city(city.name).cityCode(city.code).build());
        Log.i(ObsBaseUtil.getTag(), "onNext: TestAty.local");
        // Emits one location and then completes, which closes the original location stream on this
        // path.
        this.receiver.subscriber.onNext(bDLocation);
        this.receiver.subscriber.onCompleted();
    }
}
