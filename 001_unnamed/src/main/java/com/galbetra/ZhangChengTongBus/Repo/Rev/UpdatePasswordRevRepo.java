package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

/**
 * Reply of a password reset.
 */
public class UpdatePasswordRevRepo extends BaseRevRepo {
}
