package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

/**
 * Reply of a password login, with the account's user id.
 */
public class LoginRevRepo extends BaseRevRepo {
    /**
     * There is no setter, so this stays null when the reply has no userId.
     */
    private String userId;

    public String getUserId() {
        return userId;
    }
}
