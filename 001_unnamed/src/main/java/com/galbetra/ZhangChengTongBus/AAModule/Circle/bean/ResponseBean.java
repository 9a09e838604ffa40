package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

/**
 * Plain answer of the circle service: status 1 is success; commentId is the id of a saved comment.
 */
public class ResponseBean {
    /**
     * Any status other than 1 means the request failed.
     */
    private int status;
    private String commentId;

    public int getStatus() { return status; }
    public String getCommentId() { return commentId; }
}
