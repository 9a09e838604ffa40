/*
 * Rx flat-map step that takes a token and requests the user info for the user id fixed at
 * construction.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Api.ApiManager;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Req.UserInfoReqRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;

import rx.Observable;
import rx.functions.Func1;

/**
 * Fetches user info using the obtained token
 */
public final class UserInfoFetcher implements Func1<String, Observable<UserInfoRevRepo>> {
    final String userId;

    public UserInfoFetcher(String userId) {
        this.userId = userId;
    }

    @Override
    public Observable<UserInfoRevRepo> call(String token) {
        return fetchUserInfo(token);
    }

    public Observable<UserInfoRevRepo> fetchUserInfo(String token) {
        UserInfoReqRepo userInfoReqRepo = new UserInfoReqRepo();
        // The token is stored in the application before the request is built, so it is kept even
        // if the request fails; it is also put into the request alongside userId.
        MyApplication.setToken(token);
        userInfoReqRepo.setToken(token);
        userInfoReqRepo.setUserId(userId);
        return ApiManager.getService().getUserInfo(userInfoReqRepo);
    }
}
