/*
 * Gson target for the getMessageList reply: a status code plus a list of NewMessagesBean entries,
 * one per message. There are no @SerializedName annotations, so Gson fills the private fields by
 * reflection under their Java names. Renaming a field therefore silently stops it from being read.
 * Keys missing from the JSON leave status at 0 and the list and strings null.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

import java.util.List;

public class NewsMsgBean {


    private int status;

    /**
     * This is null, not empty, when the reply lacks the key, so check it before iterating.
     */
    private List<NewMessagesBean> newMessages;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<NewMessagesBean> getNewMessages() {
        return newMessages;
    }

    public void setNewMessages(List<NewMessagesBean> newMessages) {
        this.newMessages = newMessages;
    }

    /**
     * Static, so Gson can create it without an enclosing NewsMsgBean instance.
     */
    public static class NewMessagesBean {
        private String commentContent;
        private String pictureUrl;
        private String headPortrait;
        /**
         * Every field is a String, and Gson's string adapter reads a numeric JSON value as its
         * text, so numeric ids still load.
         */
        private String messageId;
        private String commentObjId;
        /**
         * Kept as the raw string from the reply; no date parsing happens here.
         */
        private String commentTime;
        private String commentType;
        private String nickname;
        private String publishContent;
        private String publishContentId;

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public String getCommentObjId() {
            return commentObjId;
        }

        public void setCommentObjId(String commentObjId) {
            this.commentObjId = commentObjId;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public String getCommentType() {
            return commentType;
        }

        public void setCommentType(String commentType) {
            this.commentType = commentType;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPublishContent() {
            return publishContent;
        }

        public void setPublishContent(String publishContent) {
            this.publishContent = publishContent;
        }

        public String getPublishContentId() {
            return publishContentId;
        }

        public void setPublishContentId(String publishContentId) {
            this.publishContentId = publishContentId;
        }
    }


}
