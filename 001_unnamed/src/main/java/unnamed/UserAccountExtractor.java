/*
 * Rx map step that unwraps the user account from a user info response, giving null when the
 * response reports failure.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo.UserAccountBean;

import rx.functions.Func1;

/**
 * Extracts user account from API response
 */
public final class UserAccountExtractor implements Func1<UserInfoRevRepo, UserAccountBean> {
    @Override
    public UserAccountBean call(UserInfoRevRepo userInfoRevRepo) {
        return extractUserAccount(userInfoRevRepo);
    }

    public UserAccountBean extractUserAccount(UserInfoRevRepo userInfoRevRepo) {
        // A null response throws NullPointerException; the null returned on failure is what
        // AccountPresentFilter rejects.
        return userInfoRevRepo.isSuccess() ? userInfoRevRepo.getUserAccount() : null;
    }
}
