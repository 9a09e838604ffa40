/*
 * Map step that stores a successful token reply in MyApplication and returns the token string; an
 * unsuccessful reply stores nothing and yields an empty string, which flows downstream as a normal
 * item.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginPresenterImp;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Rev.TokenRevRepo;

import rx.functions.Func1;

public class TokenSaveFunc implements Func1<TokenRevRepo, String> {

    final LoginPresenterImp presenter;

    public TokenSaveFunc(final LoginPresenterImp p_) {
        presenter = p_;
    }

    @Override
    public String call(final TokenRevRepo tokenResult) {
        return saveToken(tokenResult);
    }

    public String saveToken(final TokenRevRepo tokenResult) {
        String tokenStr = "";
        if (tokenResult.isSuccess()) {
            MyApplication.setToken(tokenResult.getToken());

            tokenStr = tokenResult.getToken();
        }

        return tokenStr;
    }

}
