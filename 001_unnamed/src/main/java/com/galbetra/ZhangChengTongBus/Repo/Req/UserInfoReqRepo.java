/*
 * Request body for fetching one account's profile: the user id names the account and the token is
 * sent with it.
 */
package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;

/**
 * Asks for an account's profile.
 */
public class UserInfoReqRepo extends BaseRepo {
    private String userId;
    private String token;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
