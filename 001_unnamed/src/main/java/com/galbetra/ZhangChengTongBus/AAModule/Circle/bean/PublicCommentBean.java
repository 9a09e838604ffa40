/*
 * Request body for ApiManagerService.publicMessage. Gson serializes it into JSON from its private
 * fields under their Java names.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

/**
 * <p>Title: PublicCommentBean</p>
 */

public class PublicCommentBean {

    /**
     * Field names are the JSON keys, so renaming one changes what the server receives.
     */
    private String commentObjId;
    private String beCommentObjId;
    private String publishContentId;
    /**
     * By default Gson leaves out null Strings but always writes this int, so an unset isLike is
     * sent as 0.
     */
    private int isLike;
    private String commentContent;
    /**
     * Coordinates are held as Strings and sent as JSON strings, not numbers.
     */
    private String lon;
    private String lat;

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getCommentObjId() {
        return commentObjId;
    }

    public void setCommentObjId(String commentObjId) {
        this.commentObjId = commentObjId;
    }

    public String getBeCommentObjId() {
        return beCommentObjId;
    }

    public void setBeCommentObjId(String beCommentObjId) {
        this.beCommentObjId = beCommentObjId;
    }

    public String getPublishContentId() {
        return publishContentId;
    }

    public void setPublishContentId(String publishContentId) {
        this.publishContentId = publishContentId;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}
