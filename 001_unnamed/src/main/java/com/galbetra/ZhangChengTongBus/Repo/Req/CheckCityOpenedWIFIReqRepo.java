package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;

/**
 * Body of the city Wi-Fi check.
 */
public class CheckCityOpenedWIFIReqRepo extends BaseRepo {
}
