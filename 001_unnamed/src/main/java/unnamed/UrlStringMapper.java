/*
 * Keeps an ad URL only when AdverShow.isHavaAd reports an ad for it, and maps everything else to
 * null.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopModelImp;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.AdverShow;

import rx.functions.Func1;

public class UrlStringMapper implements Func1<String,String> {
    final BusEStopModelImp model;

    public UrlStringMapper(BusEStopModelImp imp) {
        this.model = imp;
    }

    @Override
    public String call(String url) {
        return checkAdAvailable( url);
    }

    
    public String checkAdAvailable( String url) {
        // Any exception from the check is printed and turned into null, so a failing check reads
        // the same as no ad and the stream does not error.
        try {
            if(AdverShow.isHavaAd(url)){
                return url;
            }
            else
                return null;
         }catch (Exception e){
            e.printStackTrace();
            return null;
         }
    }
}
