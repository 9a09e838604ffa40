/*
 * Rx predicate that lets a user account through only when it is non-null.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo.UserAccountBean;

import rx.functions.Func1;

/**
 * Check if user account exists
 */
public final class AccountPresentFilter implements Func1<UserAccountBean, Boolean> {
    @Override
    public Boolean call(UserAccountBean account) {
        return isAccountPresent(account);
    }

    public Boolean isAccountPresent(UserAccountBean account) {
        // Only null is rejected; an account whose fields are empty still passes.
        return null != account;
    }
}
