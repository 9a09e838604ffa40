/*
 * RxJava flatMap step in the login chain that follows the token stage with a user-info request:
 * for each token string it receives, it returns the presenter's model lookup for the user id given
 * at construction.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginPresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;

import rx.Observable;
import rx.functions.Func1;

public class UserInfoFetchFunc implements Func1<String, Observable<UserInfoRevRepo.UserAccountBean>> {

    final LoginPresenterImp presenter;
    final String userId;

    public UserInfoFetchFunc(final LoginPresenterImp p_, final String userId_) {
        presenter = p_;
        userId = userId_;
    }

    @Override
    public Observable<UserInfoRevRepo.UserAccountBean> call(final String token) {
        return fetchUserInfo(token);
    }

    public Observable<UserInfoRevRepo.UserAccountBean> fetchUserInfo(
            final String tokenStr) {
        return LoginPresenterImp.getModel(presenter).getUserInfo(userId);
    }


}
