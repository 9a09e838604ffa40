/*
 * Post model filled through setters by the code that maps server answers; the link and video
 * fields have getters only and no setters. hasFavort checks the likes against the shared
 * DatasUtil.curUser. hasComment separates text comments from likes by looking at their content.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One post as the lists show it. type: "1" text (or link), "2" pictures, "3" video. Counts are kept as text.
 */
public class CircleItem extends BaseBean {
    private String id;
    private String publishContentId;
    private String type;
    private String content;
    private String createTime;
    private String commentCount;
    private String likeCount;
    private String linkImg;
    private String linkTitle;
    private String videoUrl;
    private String videoImgUrl;
    private boolean hotType;
    private int quantity;
    private User user;
    /**
     * The lists start empty rather than null, so a post built without the setters reads as having
     * no pictures, likes or comments. The setters can still store null, which both checks below
     * allow for.
     */
    private List<String> photos = new ArrayList<String>();
    private List<FavortItem> favorters = new ArrayList<FavortItem>();
    private List<CommentItem> comments = new ArrayList<CommentItem>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getPublishContentId() { return publishContentId; }
    public void setPublishContentId(String publishContentId) { this.publishContentId = publishContentId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getCommentCount() { return commentCount; }
    public void setCommentCount(String commentCount) { this.commentCount = commentCount; }
    public String getLikeCount() { return likeCount; }
    public void setLikeCount(String likeCount) { this.likeCount = likeCount; }
    public String getLinkImg() { return linkImg; }
    public String getLinkTitle() { return linkTitle; }
    public String getVideoUrl() { return videoUrl; }
    public String getVideoImgUrl() { return videoImgUrl; }
    public boolean getHotType() { return hotType; }
    public void setHotType(boolean hotType) { this.hotType = hotType; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public User getUser() { return user; }
    public void setUser(User user) { this.user = user; }
    public List<String> getPhotos() { return photos; }
    public void setPhotos(List<String> photos) { this.photos = photos; }
    public List<FavortItem> getFavorters() { return favorters; }
    public void setFavorters(List<FavortItem> favorters) { this.favorters = favorters; }
    public List<CommentItem> getComments() { return comments; }
    public void setComments(List<CommentItem> comments) { this.comments = comments; }

    /** Whether the current user has liked this post. */
    public boolean hasFavort() {
        // DatasUtil.curUser must not be null. An empty or null current user id returns false
        // without scanning, which also keeps equals from being called on a null id.
        if (favorters != null && !TextUtils.isEmpty(DatasUtil.curUser.getId())) {
            for (FavortItem item : favorters) {
                // FavortItem.id is the liking user's id. With a current user id of "u7", the post
                // counts as liked if any item's id is "u7"; items with a null id simply do not
                // match.
                if (DatasUtil.curUser.getId().equals(item.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether a comment with text is among the comments (likes are kept there with empty text). */
    public boolean hasComment() {
        if (comments != null) {
            for (CommentItem item : comments) {
                // Stops at the first entry with text. For the entries [like "", comment "hi"], the
                // loop returns true at the second, while a list holding only likes returns false.
                if (!TextUtils.isEmpty(item.getContent())) {
                    return true;
                }
            }
        }
        return false;
    }
}
