/*
 * Holds the detail answer for a single post. The post reuses the feed's RecordsBean shape through
 * an empty subclass, so the same getters read it.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

/**
 * Answer of getPublishImageTextContentDetail: one post with its messages.
 */
public class AllMsgBean {
    private int status;
    private PublishContentBean publishContent;

    public int getStatus() { return status; }
    public PublishContentBean getPublishContent() { return publishContent; }

    public static class PublishContentBean extends CircleAllInfoBean.PageViewBean.RecordsBean {
    }
}
