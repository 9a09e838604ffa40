package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

/**
 * Answer of the picture upload: the stored picture's id and address.
 */
public class ImageData {
    /**
     * This id is what goes into CircleBean.pictureIds when the post is published.
     */
    private String pictureId;
    private String pictureUrl;

    public String getPictureId() { return pictureId; }
    public String getPictureUrl() { return pictureUrl; }
}
