/*
 * Maps a location fix to a network request that uploads line-collection data: the user, the
 * device, the current position and the chosen line and stop. The constructor captures the line
 * details, the location comes from upstream, and the returned Observable carries the server reply.
 * Use it with flatMap after a location is obtained.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.baidu.location.BDLocation;
import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;

import rx.Observable;
import rx.functions.Func1;

public final class LineCollectUploader implements Func1<BDLocation, Observable<BaseRevRepo>> {

    final Context context;
    final String lineId;
    final String lineName;
    final String direction;
    final String stationName;
    /**
     * These are the stop's own coordinates, sent separately from the user's current position that
     * comes from the location fix.
     */
    final Double stopLongitude;
    final Double stopLatitude;
    final int lineType;
    /**
     * lineType and sequence are passed straight through as ints, after the stop coordinates and
     * the token respectively.
     */
    final int sequence;

    public LineCollectUploader(Context context, String lineId, String lineName, String direction, String stationName,
                               Double stopLongitude, Double stopLatitude, int lineType, int sequence) {
        this.context = context;
        this.lineId = lineId;
        this.lineName = lineName;
        this.direction = direction;
        this.stationName = stationName;
        this.stopLongitude = stopLongitude;
        this.stopLatitude = stopLatitude;
        this.lineType = lineType;
        this.sequence = sequence;
    }

    @Override
    public Observable<BaseRevRepo> call(BDLocation bdLocation) {
        return uploadLineData(bdLocation);
    }

    public Observable<BaseRevRepo> uploadLineData(BDLocation bdLocation) {
        // The location's double coordinates are boxed into Double to match the service parameter
        // types.
        final Double longitude = bdLocation.getLongitude();
        final Double latitude = bdLocation.getLatitude();
        final String userId = MyApplication.getUserId_2();
        // The device id comes from TelephonyManager, so the context must be able to get that
        // system service.
        final String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        final String token = MyApplication.getToken();
        // The city code is read from shared preferences under the key "cityCode" and is sent as
        // the last argument.
        final String cityCode = SharedPreUtil.getStringValue(context, "cityCode", "fuyang");
        // Sent in order: user id, current longitude and latitude, device id, the line fields, stop
        // coordinates, lineType, token, sequence, a null, "android" and the city code. Nothing is
        // sent until the Observable is subscribed to.
        return ApiManager.getService(ApiManager.getServiceUrl()).sendLineDataCollection(userId, longitude, latitude, deviceId,
                lineId, lineName, direction, stationName, stopLongitude, stopLatitude, lineType, token, sequence, null, "android", cityCode);
    }
}
