/*
 * Builds the ad request URL for a city code, or returns null when the code is null or empty.
 */
package unnamed;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopModelImp;

import rx.functions.Func1;

public class UrlMapper implements Func1<String,String> {
    final BusEStopModelImp model;

    public UrlMapper(BusEStopModelImp imp) {
        this.model = imp;
    }

    @Override
    public String call(String cityCode) {
        return buildAdUrl( cityCode);
    }

    
    public String buildAdUrl( String cityCode) {
        // The code is appended unchanged after fixed width 640 and height 120 parameters.
        return TextUtils.isEmpty(cityCode)?null :
                "http://ads.example:8182/advertisingManagement/advertisement/getAD?" +
                        "width=640&height=120&appCode=APP_CODE&cityCode=" +
                        cityCode +"&type=defaultPic";
    }
}
