/*
 * Rx flat-map step that turns a router check request into the Observable returned by the API
 * service's routerCheck call.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.Repo.Req.RouterCheckReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.RouterCheckRevRepo;

import rx.Observable;
import rx.functions.Func1;

/**
 * Fetches router check from API
 */
public final class RouterCheckFetcher implements Func1<RouterCheckReqRepo, Observable<RouterCheckRevRepo>> {
    @Override
    public Observable<RouterCheckRevRepo> call(RouterCheckReqRepo req) {
        return requestRouterCheck(req);
    }

    public Observable<RouterCheckRevRepo> requestRouterCheck(RouterCheckReqRepo req) {
        // ApiManager.getService() is looked up on each call, and the returned Observable is handed
        // back for downstream subscription.
        return ApiManager.getService().routerCheck(req);
    }
}
