/*
 * Request body for a new post, with setters only, so nothing here reads the values back.
 * Coordinates and ids are held as strings, so callers format numbers before setting them.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

/**
 * JSON body of publishImageTextContent; pictureIds is the comma-joined list of uploaded picture ids.
 */
public class CircleBean {
    private String publishObjId;
    private String appType;
    private String cityName;
    private String cityCode;
    private String publishContent;
    private String pictureIds;
    private String lon;
    private String lat;

    public void setPublishObjId(String publishObjId) { this.publishObjId = publishObjId; }
    public void setAppType(String appType) { this.appType = appType; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public void setPublishContent(String publishContent) { this.publishContent = publishContent; }
    /**
     * For example, uploaded pictures with ids 12 and 15 are sent as "12,15".
     */
    public void setPictureIds(String pictureIds) { this.pictureIds = pictureIds; }
    public void setLon(String lon) { this.lon = lon; }
    public void setLat(String lat) { this.lat = lat; }
}
