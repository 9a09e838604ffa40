package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

/**
 * Reply of the Wi-Fi network authorization.
 */
public class NetWorkAuthorizeRevRepo extends BaseRevRepo {
}
