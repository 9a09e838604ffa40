/*
 * RxJava flatMap step that turns a possibly stored token string into a TokenRevRepo stream. A
 * non-empty token is wrapped locally with status 1 and emitted at once, with no network call; a
 * null or empty token starts a getToken request through ApiManager.
 */
package unnamed;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginPresenterImp;
import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.Repo.Req.TokenReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.TokenRevRepo;

import rx.Observable;
import rx.functions.Func1;

public class TokenFetchFunc implements Func1<String, Observable<TokenRevRepo>> {

    final LoginPresenterImp presenter;

    public TokenFetchFunc(final LoginPresenterImp p_) {
        presenter = p_;
    }

    @Override
    public Observable<TokenRevRepo> call(final String _token) {
        return fetchToken(_token);
    }

    public Observable<TokenRevRepo> fetchToken(final String token) {
        Observable<TokenRevRepo> tokenRevRepo = null;

        // get a new token, only if no token exists
        if (!TextUtils.isEmpty(token)) {
            TokenRevRepo rev = new TokenRevRepo();
            rev.setToken(token);
            rev.setStatus(1);
            tokenRevRepo = Observable.just(rev);
        } else {
            // An empty request object is sent, and the new token comes back in the service's
            // reply.
            tokenRevRepo = ApiManager.getService().getToken(new TokenReqRepo());
        }

        return tokenRevRepo;
    }

}
