/*
 * Nested answer shape: status and quantity at the top, an optional pinned post, and a page of
 * RecordsBean posts, each carrying its messages. The pinned post, AllMsgBean's post and
 * ContentsBean's page reuse these classes through empty subclasses. Nothing in the class sets a
 * value; the fields are only read through getters.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.bean;

import java.util.List;

/**
 * Answer of getSpecifiedRangeContentList: a page of posts, the pinned hot post (may be absent) and the number of
 * new messages of the user.
 */
public class CircleAllInfoBean {
    private int status;
    private int quantity;
    private TopPublishContentBean topPublishContent;
    private PageViewBean pageView;

    public int getStatus() { return status; }
    public int getQuantity() { return quantity; }
    public TopPublishContentBean getTopPublishContent() { return topPublishContent; }
    public PageViewBean getPageView() { return pageView; }

    public static class TopPublishContentBean extends PageViewBean.RecordsBean {
    }

    public static class PageViewBean {
        /**
         * currentPage and totalPage let a caller decide whether to request more posts; currentPage
         * 2 with totalPage 2 is the last page.
         */
        private int currentPage;
        private int totalPage;
        private List<RecordsBean> records;

        public int getCurrentPage() { return currentPage; }
        public int getTotalPage() { return totalPage; }
        public List<RecordsBean> getRecords() { return records; }

        /** One post; contentPictures are picture addresses, likeIds the ids of the users who liked it. */
        public static class RecordsBean {
            private String id;
            private String publishObjId;
            private String publishNickname;
            private String headPortrait;
            private String publishContent;
            private String publishTime;
            /**
             * The counts are ints here, while CircleItem keeps its counts as text, so copying a
             * post across needs a conversion.
             */
            private int commentNum;
            private int likeNum;
            /**
             * Picture addresses come as a list of strings, matching the shape of CircleItem's
             * photos list.
             */
            private List<String> contentPictures;
            private List<String> likeIds;
            /**
             * Likes and comments arrive mixed in one list, told apart only by each entry's
             * commentType.
             */
            private List<MessagesBean> messages;

            public String getId() { return id; }
            public String getPublishObjId() { return publishObjId; }
            public String getPublishNickname() { return publishNickname; }
            public String getHeadPortrait() { return headPortrait; }
            public String getPublishContent() { return publishContent; }
            public String getPublishTime() { return publishTime; }
            public int getCommentNum() { return commentNum; }
            public int getLikeNum() { return likeNum; }
            public List<String> getContentPictures() { return contentPictures; }
            public List<String> getLikeIds() { return likeIds; }
            public List<MessagesBean> getMessages() { return messages; }

            /** A like (commentType "Like") or comment ("Comment") on the post; beCommentObj* is the user replied to. */
            public static class MessagesBean {
                private String id;
                private String publishContentId;
                /**
                 * commentType carries the "Like" or "Comment" value that separates the two kinds
                 * of message.
                 */
                private String commentType;
                private String commentContent;
                private String commentTime;
                private String commentObjId;
                private String commentObjNickname;
                private String commentObjHeadPic;
                private String beCommentObjId;
                /**
                 * Both beCommentObj fields describe the user being replied to; they accompany the
                 * commentObj fields that describe the writer.
                 */
                private String beCommentObjNickname;

                public String getId() { return id; }
                public String getPublishContentId() { return publishContentId; }
                public String getCommentType() { return commentType; }
                public String getCommentContent() { return commentContent; }
                public String getCommentTime() { return commentTime; }
                public String getCommentObjId() { return commentObjId; }
                public String getCommentObjNickname() { return commentObjNickname; }
                public String getCommentObjHeadPic() { return commentObjHeadPic; }
                public String getBeCommentObjId() { return beCommentObjId; }
                public String getBeCommentObjNickname() { return beCommentObjNickname; }
            }
        }
    }
}
