/*
 * Rx flat-map step: a null or empty token triggers a getToken request with a fresh TokenReqRepo,
 * otherwise the same token is re-emitted, so downstream receives either a String or the API
 * response object.
 */
package unnamed;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.Repo.Req.TokenReqRepo;

import rx.Observable;
import rx.functions.Func1;

/** 获取Token */
public final class TokenFetcher implements Func1<String, Observable<?>> {
    @Override
    public Observable<?> call(String token) {
        return fetchTokenIfEmpty(token);
    }

    public Observable<?> fetchTokenIfEmpty(String token) {
        return TextUtils.isEmpty(token)
                ? ApiManager.getService().getToken(new TokenReqRepo())
                : Observable.just(token);
    }
}
