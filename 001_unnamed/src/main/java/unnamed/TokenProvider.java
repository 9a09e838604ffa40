/*
 * Rx mapping that wraps a non-empty token in a one-item Observable as it is. For a null or empty
 * token it requests a fresh one from the API service and maps the reply through TokenExtractor, so
 * a failed request yields an empty string.
 */
package unnamed;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.Repo.Req.TokenReqRepo;
import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty;

import rx.Observable;
import rx.functions.Func1;

public class TokenProvider implements Func1 {
    final PersonCenterAty activity;

    public TokenProvider(PersonCenterAty activity) {
        this.activity = activity;
    }

    @Override
    public Object call(Object o) {
        return fetchToken((String) o);
    }

    public Observable<String> fetchToken(String token) {
        return TextUtils.isEmpty(token) ?
                ApiManager.getService().getToken(new TokenReqRepo()).map(new TokenExtractor(this)) :
                Observable.just(token);
    }
}
