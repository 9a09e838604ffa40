package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

/**
 * What the comment input bar is for: a comment on the post at circlePosition, a reply to replyUser's comment at
 * commentPosition, or a like / unlike.
 */
public class CommentConfig {
    public enum Type { PUBLIC, REPLY, FAVORT, DELFAVORT }

    /**
     * Positions index the shown lists; they are not post or comment ids.
     */
    public int circlePosition;
    public int commentPosition;
    public Type commentType;
    public User replyUser;
}
