package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;

/**
 * Body of the Wi-Fi network authorization.
 */
public class NetWorkAuthorizeReqRepo extends BaseRepo {
}
