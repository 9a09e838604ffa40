/*
 * Maps a location fix to a network request that records a debus reminder. The fields are set at
 * construction, the location arrives from upstream, and the returned Observable carries the server
 * reply. Use it with flatMap after a location is obtained.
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

public final class DebusRemindUploader implements Func1<BDLocation, Observable<BaseRevRepo>> {

    final Context context;
    /**
     * remindType, lineId and stationId are sent as ints, in the order the service call lists them.
     */
    final int remindType;
    final int lineId;
    final int stationId;
    final String startStation;
    final String endStation;
    /**
     * The start and end times are strings and are passed through without any parsing or checking.
     */
    final String startTime;
    final String endTime;

    public DebusRemindUploader(Context context, int remindType, int lineId, int stationId, String startStation,
                               String endStation, String startTime, String endTime) {
        this.context = context;
        this.remindType = remindType;
        this.lineId = lineId;
        this.stationId = stationId;
        this.startStation = startStation;
        this.endStation = endStation;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public Observable<BaseRevRepo> call(BDLocation bdLocation) {
        return uploadDebusRemind(bdLocation);
    }

    public Observable<BaseRevRepo> uploadDebusRemind(BDLocation bdLocation) {
        final Double longitude = bdLocation.getLongitude();
        final Double latitude = bdLocation.getLatitude();
        final String userId = MyApplication.getUserId_2();
        // The device id comes from TelephonyManager, so the caller's context must be able to get
        // that system service.
        final String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        final String token = MyApplication.getToken();
        final String cityCode = SharedPreUtil.getStringValue(context, "cityCode", "fuyang");
        // The values sent are remindType, user id, a null, lineId, stationId, both station names,
        // the device id, both times, the "android" platform tag and a trailing null. Nothing is
        // sent until the returned Observable is subscribed to.
        return ApiManager.getService(ApiManager.getServiceUrl()).sendDebusRemind(remindType, userId, null, lineId,
                stationId, startStation, endStation, deviceId, startTime, endTime, "android", null);
    }
}
