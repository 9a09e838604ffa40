package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;

/**
 * Asks for an app token with the app's own id and key.
 */
public class TokenReqRepo extends BaseRepo {
    /**
     * There are no setters, so both values are fixed when the object is built.
     */
    private String appId = "YOUR_APP_ID";
    private String appKey = "YOUR_APP_KEY";
}
