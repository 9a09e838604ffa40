/*
 * Rx map step that reduces either a token response or a plain token string to a String, storing a
 * successful token in the application.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Rev.TokenRevRepo;
import com.galbetra.ZhangChengTongBus.untils.ApiUtils;

import rx.functions.Func1;

/**
 * Extracts token from various response types
 */
public final class TokenResultExtractor implements Func1<Object, String> {
    @Override
    public String call(Object response) {
        return extractToken(response);
    }

    public String extractToken(Object response) {
        // A failed TokenRevRepo, a null response and any other type all end at the empty string,
        // since instanceof is false for null.
        if (response instanceof TokenRevRepo) {
            if (((TokenRevRepo) response).isSuccess()) {
                MyApplication.setToken(((TokenRevRepo) response).getToken());
                return ((TokenRevRepo) response).getToken();
            } else {
                Log.i(ApiUtils.getTag(), "call: " + ((TokenRevRepo) response).getErrMsg());
            }
        } else if (response instanceof String) {
            return (String) response;
        }
        return "";
    }
}
