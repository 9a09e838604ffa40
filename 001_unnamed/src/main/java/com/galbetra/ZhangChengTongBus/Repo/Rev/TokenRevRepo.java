/*
 * Reply of the token request that holds a single token string, read through getToken and
 * replaceable through setToken.
 */
package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

/**
 * Reply of the token request.
 */
public class TokenRevRepo extends BaseRevRepo {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
