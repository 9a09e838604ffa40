package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRepo;

/**
 * Body of the picture upload.
 */
public class PictureReqRepo extends BaseRepo {
}
