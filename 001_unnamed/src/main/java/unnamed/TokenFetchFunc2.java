/*
 * Supplies a token for the ModifyPetNameAty flow: a non-empty incoming string is passed on as it
 * is, and an empty one triggers a token request through ApiManager.
 */
package unnamed;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.Repo.Req.TokenReqRepo;
import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPetNameAty;

import rx.Observable;
import rx.functions.Func1;

public class TokenFetchFunc2 implements Func1 {
    final ModifyPetNameAty target;
    public TokenFetchFunc2(ModifyPetNameAty target) {
        this.target = target;
    }
    @Override
    public Object call(Object o) {
        return getTokenOrFetch((String) o);
    }

    public Observable<String> getTokenOrFetch(String rev) {
        // Both null and "" count as missing. The fetched token is mapped through TokenExtractFunc,
        // so a failed request emits "" instead of an error.
        if (TextUtils.isEmpty(rev)) {
            return ApiManager.getService().getToken(new TokenReqRepo()).map(new TokenExtractFunc(this));
        } else {
            return Observable.just(rev);
        }
    }
}
