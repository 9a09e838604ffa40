package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

/**
 * Reply of a picture upload, with the id of the stored picture.
 */
public class PictureRevRepo extends BaseRevRepo {
    /**
     * The same id type that PersonCenterReqRepo and SocialAccountLoginReqRepo take through
     * setPictureId.
     */
    private String pictureId;

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }
}
