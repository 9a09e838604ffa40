package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

/**
 * One like: id is the id of the user who liked, publicId the liked post.
 */
public class FavortItem extends BaseBean {
    /**
     * Compared with the current user's id in CircleItem.hasFavort.
     */
    private String id;
    private String publicId;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getPublicId() { return publicId; }
    public void setPublicId(String publicId) { this.publicId = publicId; }
}
