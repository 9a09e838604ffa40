package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

/**
 * Reply of the city Wi-Fi check: success means the city has the free Wi-Fi.
 */
public class CheckCityOpenedWIFIRevRepo extends BaseRevRepo {
}
