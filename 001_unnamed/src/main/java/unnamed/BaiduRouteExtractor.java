/*
 * Turns a route-planning response into an Observable holding its first route, or holding a null
 * item when there is no usable result.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaiduRepo;

import rx.Observable;
import rx.functions.Func1;

//取百度路线规划结果中的第一条路线，失败时发出 null
public final class BaiduRouteExtractor implements Func1<BaiduRepo, Observable<BaiduRepo.ResultBean.RoutesBean>> {

    @Override
    public Observable<BaiduRepo.ResultBean.RoutesBean> call(BaiduRepo oriBaiduRepo) {
        return extractFirstRoute(oriBaiduRepo);
    }

    public Observable<BaiduRepo.ResultBean.RoutesBean> extractFirstRoute(BaiduRepo oriBaiduRepo) {
        // A null response emits a null item rather than an error, so subscribers must check for
        // null.
        if (oriBaiduRepo == null) return Observable.just(null);
        if (oriBaiduRepo.getStatus() == 0) {
            // Status 0 counts as success. In that case the route list must be non-empty, because
            // get(0) throws on an empty list.
            return Observable.just(oriBaiduRepo.getResult().getRoutes().get(0));
        } else {
            // Any status other than 0 also emits a null item.
            return Observable.just(null);
        }
    }
}
