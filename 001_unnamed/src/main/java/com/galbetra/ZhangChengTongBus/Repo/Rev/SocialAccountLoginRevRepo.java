/*
 * Carries the result of a social account login: the user account, typed as the nested bean of
 * UserInfoRevRepo, and the bound phone number as text, both null until set.
 */
package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

public class SocialAccountLoginRevRepo extends BaseRevRepo {
    private UserInfoRevRepo.UserAccountBean userAccount;
    private String bindPhone;

    public UserInfoRevRepo.UserAccountBean getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(UserInfoRevRepo.UserAccountBean userAccount) {
        this.userAccount = userAccount;
    }

    public String getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

}
