package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

/**
 * Answer of getPublishImageTextContentList (one user's posts); the page has the same shape as the feed's.
 */
public class ContentsBean {
    private int status;
    private PageViewBean pageView;

    public int getStatus() { return status; }
    public PageViewBean getPageView() { return pageView; }

    /**
     * Adds nothing. It exists so this answer parses into the same page type as the feed.
     */
    public static class PageViewBean extends CircleAllInfoBean.PageViewBean {
    }
}
