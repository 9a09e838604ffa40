/*
 * Maps a location fix to a network request that uploads transfer-search data: the user's position
 * and device, the two chosen stations and the transfer type. The constructor captures the
 * stations, the location comes from upstream, and the returned Observable carries the server
 * reply.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.baidu.location.BDLocation;
import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.app.bus.model.bus.Station;

import rx.Observable;
import rx.functions.Func1;

public final class TransferCollectUploader implements Func1<BDLocation, Observable<BaseRevRepo>> {

    final Context context;
    /**
     * Both stations must be non-null, because their name and id fields are read when the request
     * is built.
     */
    final Station fromStation;
    final Station toStation;
    final int transferType;

    public TransferCollectUploader(Context context, Station fromStation, Station toStation, int transferType) {
        this.context = context;
        this.fromStation = fromStation;
        this.toStation = toStation;
        this.transferType = transferType;
    }

    @Override
    public Observable<BaseRevRepo> call(BDLocation bdLocation) {
        return uploadTransferData(bdLocation);
    }

    public Observable<BaseRevRepo> uploadTransferData(BDLocation bdLocation) {
        final Double longitude = bdLocation.getLongitude();
        final Double latitude = bdLocation.getLatitude();
        final String userId = MyApplication.getUserId_2();
        // The device id comes from TelephonyManager, so the context must be able to get that
        // system service.
        final String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        final String token = MyApplication.getToken();
        // The city code is read from shared preferences under the key "cityCode" and is sent as
        // the final argument.
        final String cityCode = SharedPreUtil.getStringValue(context, "cityCode", "fuyang");
        // Station ids are sent as strings, so an id of 12 becomes "12". Four coordinate slots are
        // sent as 0d, followed by the token, transferType, a null, "android" and the city code.
        return ApiManager.getService(ApiManager.getServiceUrl()).sendTransferDataCollection(userId, longitude, latitude, deviceId,
                fromStation.name, toStation.name, String.valueOf(fromStation.id), String.valueOf(toStation.id),
                0d, 0d, 0d, 0d, token, transferType, null, "android", cityCode);
    }
}
