package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

/**
 * Reply of a profile update.
 */
public class PersonCenterRevRepo extends BaseRevRepo {
}
