/*
 * Checks a route-planning response and, when it succeeded but holds no routes, swaps it for a new
 * walking-route request between the stored origin and destination. A successful response that has
 * routes passes through unchanged. A failed status is logged and becomes a null item. Use it with
 * flatMap, since every branch returns an Observable.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.Api.CommontApi;
import com.galbetra.ZhangChengTongBus.Api.CommontServiceManager;
import com.galbetra.ZhangChengTongBus.Api.Repo.BaiduRepo;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

//百度路线规划结果没有路线时，改为请求步行路线
public final class BaiduWalkRouteFallback implements Func1<BaiduRepo, Observable<BaiduRepo>> {

    /**
     * Both strings are handed unchanged to the walking-route request, so they must already be in
     * the format that the service expects.
     */
    final String origin;
    final String destination;

    public BaiduWalkRouteFallback(String origin, String destination) {
        this.origin = origin;
        this.destination = destination;
    }

    @Override
    public Observable<BaiduRepo> call(BaiduRepo baiduRepo) {
        return fetchWalkingRouteIfEmpty(baiduRepo);
    }

    public Observable<BaiduRepo> fetchWalkingRouteIfEmpty(BaiduRepo baiduRepo) {
        if (baiduRepo.getStatus() == 0) {
            final List<BaiduRepo.ResultBean.RoutesBean> routes = baiduRepo.getResult().getRoutes();

            // A null route list and an empty route list both trigger the walking fallback.
            if (routes == null || routes.isEmpty()) {
                final String ak = "YOUR_BAIDU_AK";
                // The name comes from the first entry of the origin content list. That list must
                // be non-empty, and its element is cast to the content bean type.
                final String name = ((BaiduRepo.ResultBean.OriginBean.ContentBean)
                        baiduRepo.getResult().getOrigin().getContent().get(0)).getName();

                // Asks for mode "walking" with "json" output. The returned Observable replaces the
                // original response in the stream.
                return CommontServiceManager.getBaiduService().getWorkDistance("walking",
                        name, origin, destination, "json", ak);
            }

            // 否则直接返回原数据
            return Observable.just(baiduRepo);
        }

        // Every status other than 0 ends up here, and nothing is retried.
        Log.i(CommontApi.getTag(), "call: get a error in baidu web api");
        return Observable.just(null);
    }
}
