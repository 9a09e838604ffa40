package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

/**
 * Reply of an SMS code request.
 */
public class GetCodeRevRepo extends BaseRevRepo {
}
