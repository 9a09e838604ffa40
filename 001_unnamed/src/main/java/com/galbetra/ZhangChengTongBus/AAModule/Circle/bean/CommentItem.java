/*
 * One message of a post, holding the writer in user and, for a reply, the user replied to in
 * toReplyUser. commentType and headUrl are set only; this class does not read them back. publicId
 * names the post the message belongs to, as FavortItem.publicId does for a like.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

/**
 * One comment ("Comment") or like ("Like") message of a post; toReplyUser is null for a plain comment.
 */
public class CommentItem extends BaseBean {
    private String id;
    private String publicId;
    private String commentType;
    private String content;
    private String createTime;
    private String headUrl;
    private User user;
    /**
     * A caller can tell a reply from a plain comment by checking this field for null.
     */
    private User toReplyUser;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getPublicId() { return publicId; }
    public void setPublicId(String publicId) { this.publicId = publicId; }
    public void setCommentType(String commentType) { this.commentType = commentType; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public void setHeadUrl(String headUrl) { this.headUrl = headUrl; }
    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
    public User getToReplyUser() { return toReplyUser; }
    public void setToReplyUser(User toReplyUser) { this.toReplyUser = toReplyUser; }
}
