/*
 * Rx map step that builds a router check request from a Context by delegating entirely to
 * ApiUtils.getRouterCheckReq; whatever that returns is passed on unchanged.
 */
package unnamed;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.Repo.Req.RouterCheckReqRepo;
import com.galbetra.ZhangChengTongBus.untils.ApiUtils;

import rx.functions.Func1;

/**
 * Maps context to router check request
 */
public final class RouterCheckRequestMapper implements Func1<Context, RouterCheckReqRepo> {
    @Override
    public RouterCheckReqRepo call(Context context) {
        return buildRouterCheckRequest(context);
    }

    public RouterCheckReqRepo buildRouterCheckRequest(Context context) {
        return ApiUtils.getRouterCheckReq(context);
    }
}
