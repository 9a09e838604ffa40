/*
 * Baidu location callback that emits one location to an Rx subscriber and stops the client. For a
 * fix of one of the three commented types that passes ToolUtil.isInChina, it stores latitude and
 * longitude as strings in shared preferences under keys from ObservableUtil. For any other type it
 * reads those stored values back and, if they pass the same check, writes them into the location,
 * so a failed request can reuse the last good fix. In both branches the subscriber gets onNext and
 * then onCompleted.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.galbetra.ZhangChengTongBus.untils.ObservableUtil;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.ZhangChengTongBus.untils.ToolUtil;

import rx.Subscriber;

class LocationReceiver4 implements BDLocationListener {
    /**
     * Supplies the context used to read and write shared preferences.
     */
    final LocationOnSubscribe onSubscribe;
    final LocationClient locationClient;
    final Subscriber subscriber;

    LocationReceiver4(LocationOnSubscribe onSubscribe, LocationClient locationClient, Subscriber subscriber) {
        this.onSubscribe = onSubscribe;
        this.locationClient = locationClient;
        this.subscriber = subscriber;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        switch (location.getLocType()) {
            case 61://GPS定位结果
            case 161://网络定位结果
            case 66://离线定位结果
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                if (ToolUtil.isInChina(latitude, longitude)) {
                    SharedPreUtil.putStringValue(this.onSubscribe.context, ObservableUtil.getLatCurKey(), "" + latitude);
                    SharedPreUtil.putStringValue(this.onSubscribe.context, ObservableUtil.getLonCurKey(), "" + longitude);
                }
                this.locationClient.stop();
                break;
            default:
                // The stored strings come from concatenating a double, so parseDouble reads them
                // back; with nothing stored, the default -1 is parsed.
                latitude = Double.parseDouble(SharedPreUtil.getStringValue(this.onSubscribe.context, ObservableUtil.getLatCurKey(), "-1"));
                longitude = Double.parseDouble(SharedPreUtil.getStringValue(this.onSubscribe.context, ObservableUtil.getLonCurKey(), "-1"));
                if(ToolUtil.isInChina(latitude, longitude)){
                    location.setLatitude(latitude);
                    location.setLongitude(longitude);
                }
        }

        // Emitted for every location type, including failures, so subscribers must check the type
        // or the coordinates themselves.
        subscriber.onNext(location);
        subscriber.onCompleted();
        locationClient.stop();
    }
}
