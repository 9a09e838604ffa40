/*
 * Builds favour and comment items from curUser, which is shared static state that every method
 * reads at call time.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.utils;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.FavortItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.User;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The signed-in user of the circle screens (empty id when nobody is signed in) and the items made locally for
 * what that user just did.
 */
public class DatasUtil {
    /**
     * Starts with an empty id, name and avatar. Replacing it changes the user stamped on every
     * item made afterwards.
     */
    public static User curUser = new User("", "", "");

    public static FavortItem createCurUserFavortItem() {
        FavortItem item = new FavortItem();
        item.setId(curUser.getId());
        return item;
    }

    public static CommentItem createPublicComment(String publishId, String commentId, String content) {
        CommentItem item = new CommentItem();
        item.setId(commentId);
        item.setPublicId(publishId);
        item.setCommentType("Comment");
        item.setContent(content);
        // Stamped with the current time in the same pattern GetTime parses, so a new comment first
        // shows as 刚刚.
        item.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        item.setHeadUrl(curUser.getHeadUrl());
        // The comment holds its own User, built from curUser's current id, name and avatar.
        item.setUser(new User(curUser.getId(), curUser.getName(), curUser.getHeadUrl()));
        return item;
    }

    public static CommentItem createReplyComment(User replyUser, String publishId, String commentId, String content) {
        // A reply is a public comment plus the user it answers, so it shares the same time stamp
        // and author fields.
        CommentItem item = createPublicComment(publishId, commentId, content);
        item.setToReplyUser(replyUser);
        return item;
    }
}
