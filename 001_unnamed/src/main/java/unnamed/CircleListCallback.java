/*
 * Builds the display list for one page of circle posts from the server reply and hands it to the
 * view. An optional pinned post comes first, flagged as hot, followed by the page's records in
 * server order. Every item is built the same way: author, pictures, counts, text, and a message
 * list split into parallel favorter and comment lists. The total quantity from the reply is stored
 * on each item. After building, the page numbers and whether records were present decide whether
 * the view loads the list, is told it is empty, or is told there is no more data.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleAllInfoBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.FavortItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.User;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.CirclePresenter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.view.ICircleView;

import java.util.ArrayList;
import java.util.List;

public class CircleListCallback implements IDataRequestListener {

    private final CirclePresenter presenter;
    private final String tag;
    private final int position;

    public CircleListCallback(CirclePresenter presenter, String tag, int position) {
        this.presenter = presenter;
        this.tag = tag;
        this.position = position;
    }

    @Override
    public void loadSuccess(Object object) {
        // The reply must be a CircleAllInfoBean with a non-null page view, since getPageView() is
        // dereferenced without a check.
        CircleAllInfoBean bean= (CircleAllInfoBean) object;
        List<CircleItem> circleItems = new ArrayList<>();
        int quantity = bean.getQuantity();
        List<CircleAllInfoBean.PageViewBean.RecordsBean> records = bean.getPageView().getRecords();
        CircleAllInfoBean.TopPublishContentBean topPublishContent = bean.getTopPublishContent();
        // A missing pinned post is allowed; the list then starts with the first record.
        if (topPublishContent != null) {
            CircleItem circleItem = new CircleItem();
            List<FavortItem> favorters = new ArrayList<>();
            List<CommentItem> comments = new ArrayList<>();
            circleItem.setUser(new User(topPublishContent.getPublishObjId(), topPublishContent.getPublishNickname(), topPublishContent.getHeadPortrait()));
            circleItem.setPhotos(topPublishContent.getContentPictures());
            circleItem.setId(topPublishContent.getId());
            circleItem.setCommentCount(topPublishContent.getCommentNum() + "");
            circleItem.setLikeCount(topPublishContent.getLikeNum() + "");
            // Hot type marks this item as the pinned post; page records get false.
            circleItem.setHotType(true);
            circleItem.setCreateTime(topPublishContent.getPublishTime());

            // Type "1" means no pictures and "2" means at least one; a null picture list would
            // throw here.
            if (topPublishContent.getContentPictures().size() == 0) {
                circleItem.setType("1");
            } else {
                circleItem.setType("2");
            }
            circleItem.setContent(topPublishContent.getPublishContent());

            /**
             * 这个评论列表是点赞和评论一起了
             */
            List<CircleAllInfoBean.TopPublishContentBean.MessagesBean> messages = topPublishContent.getMessages();
            if (messages != null && messages.size() > 0) {

                // Each message adds exactly one favorter and one comment, so both lists keep the
                // same length and order as the messages. Example: messages Like, Comment, Like
                // give favorters [real, empty, real] and comments [Like placeholder, real comment,
                // Like placeholder].
                for (CircleAllInfoBean.TopPublishContentBean.MessagesBean myComment : messages) {
                    String topPublicId = myComment.getPublishContentId();
                    String topContent = myComment.getCommentContent();
                    String topUserId = myComment.getCommentObjId();
                    String topCommentId = myComment.getId();
                    String topName = myComment.getCommentObjNickname();
                    String topTouName = myComment.getBeCommentObjNickname();//被评论的人的昵称
                    String type = myComment.getCommentType();
                    // commentType must be non-null; anything not exactly "Like" is handled as a
                    // comment.
                    if (type.equals("Like")) {//点赞
                        FavortItem favortItem = new FavortItem();
                        favortItem.setPublicId(topPublicId);
                        // For the pinned post, a like's favorter id is the message id, unlike the
                        // records below, which use the liking user's id.
                        favortItem.setId(topCommentId);
                        favorters.add(favortItem);
                        CommentItem commentItem = new CommentItem();
                        commentItem.setCommentType("Like");
                        commentItem.setContent("");
                        comments.add(commentItem);
                    } else {
                        FavortItem favortItem = new FavortItem();
                        favorters.add(favortItem);

                        CommentItem commentItem = new CommentItem();
                        commentItem.setCommentType("Comment");
                        commentItem.setPublicId(topPublicId);
                        commentItem.setId(topCommentId);
                        commentItem.setContent(topContent);
                        // Commenter head pictures are not taken from the message here; the User
                        // gets an empty picture string.
                        commentItem.setUser(new User(topUserId, topName, ""));
                        String topTouObjId = myComment.getBeCommentObjId();
                        // Only replies carry a reply target; TextUtils.isEmpty treats null and ""
                        // alike, so either leaves it unset.
                        if (!TextUtils.isEmpty(topTouObjId)) {//有人的被回复的，不能为空
                            commentItem.setToReplyUser(new User(topTouObjId, topTouName, ""));
                        }
                        comments.add(commentItem);
                    }
                }

            } else {
                // With no messages, one Like placeholder comment and one empty favorter are still
                // added, so neither list is empty for this post.
                CommentItem commentItem = new CommentItem();
                commentItem.setCommentType("Like");
                commentItem.setContent("");
                comments.add(commentItem);
                FavortItem favortItem = new FavortItem();
                favorters.add(favortItem);
            }


            circleItem.setFavorters(favorters);
            circleItem.setComments(comments);
            circleItem.setQuantity(quantity);
            // The pinned post is added before any record, so when present it is always at index 0.
            circleItems.add(circleItem);
        }
        int status = bean.getStatus();
        // These page numbers come from the same page view as the records and drive the choice
        // between empty and no-more-data at the end.
        int totalPage = bean.getPageView().getTotalPage();
        int currentPage = bean.getPageView().getCurrentPage();
        Log.i("currentPage", tag + "   付费、");
        List<CircleAllInfoBean.PageViewBean.RecordsBean> lists = bean.getPageView().getRecords();
        if (lists != null && lists.size() > 0) {
            // lists and records hold the same getRecords() result, so the check above guards this
            // loop.
            for (CircleAllInfoBean.PageViewBean.RecordsBean recordsBean : records) {
                CircleItem circleItem = new CircleItem();
                List<FavortItem> favorters = new ArrayList<>();
                List<CommentItem> comments = new ArrayList<>();
                // Each record gets fresh favorter and comment lists, so items never share lists.
                circleItem.setUser(new User(recordsBean.getPublishObjId(), recordsBean.getPublishNickname(), recordsBean.getHeadPortrait()));
                circleItem.setPhotos(recordsBean.getContentPictures());
                circleItem.setId(recordsBean.getId());
                circleItem.setCommentCount(recordsBean.getCommentNum() + "");
                circleItem.setLikeCount(recordsBean.getLikeNum() + "");
                circleItem.setHotType(false);
                // Favorters come only from the messages below, one per message, so they stay
                // index-aligned with the comments.
                circleItem.setCreateTime(recordsBean.getPublishTime());

                if (recordsBean.getContentPictures().size() == 0) {
                    circleItem.setType("1");
                } else {
                    circleItem.setType("2");
                }
                circleItem.setContent(recordsBean.getPublishContent());

                /**
                 * 这个评论列表是点赞和评论一起了
                 */
                List<CircleAllInfoBean.PageViewBean.RecordsBean.MessagesBean> messages = recordsBean.getMessages();
                if (messages != null && messages.size() > 0) {

                    for (CircleAllInfoBean.PageViewBean.RecordsBean.MessagesBean myComment : messages) {
                        String topContent = myComment.getCommentContent();
                        String topCommentId = myComment.getId();
                        String topPublicId = myComment.getPublishContentId();
                        String topUserId = myComment.getCommentObjId();
                        String topName = myComment.getCommentObjNickname();
                        String topTouName = myComment.getBeCommentObjNickname();//被评论的人的昵称
                        String type = myComment.getCommentType();
                        if (type.equals("Like")) {//点赞
                            FavortItem favortItem = new FavortItem();
                            // Here a like's favorter id is the liking user's id, matching the
                            // detail callback's handling.
                            favortItem.setId(myComment.getCommentObjId());
                            favortItem.setPublicId(topPublicId);
                            favorters.add(favortItem);
                            CommentItem commentItem = new CommentItem();
                            commentItem.setCommentType("Like");
                            commentItem.setContent("");
                            comments.add(commentItem);
                        } else {
                            FavortItem favortItem = new FavortItem();
                            favorters.add(favortItem);

                            CommentItem commentItem = new CommentItem();
                            commentItem.setPublicId(topPublicId);
                            commentItem.setCommentType("Comment");
                            commentItem.setId(topCommentId);
                            commentItem.setContent(topContent);
                            commentItem.setUser(new User(topUserId, topName, ""));
                            String topTouObjId = myComment.getBeCommentObjId();
                            if (!TextUtils.isEmpty(topTouObjId)) {//有人的被回复的，不能为空
                                commentItem.setToReplyUser(new User(topTouObjId, topTouName, ""));
                            }
                            comments.add(commentItem);
                        }
                    }

                } else {
                    // A record without messages still gets one Like placeholder comment and one
                    // empty favorter, keeping both lists at length one.
                    CommentItem commentItem = new CommentItem();
                    commentItem.setCommentType("Like");
                    commentItem.setContent("");
                    comments.add(commentItem);
                    FavortItem favortItem = new FavortItem();
                    favorters.add(favortItem);
                }

                circleItem.setFavorters(favorters);
                circleItem.setComments(comments);
                circleItem.setQuantity(quantity);
                circleItems.add(circleItem);
                Log.i("这个是评论的", circleItems.size() + "==sss" + circleItem.getComments().toString() + "kkk");
            }
        }

        // A null records list is treated like an empty one, so a pinned post alone is still shown.
        if (circleItems.size() > 0 && lists != null && lists.size() > 0) {//有数据
            ((ICircleView) presenter.getView()).update2loadData(position, circleItems, totalPage, currentPage, true);
        } else if (circleItems.size() > 0 && (lists == null || lists.size() == 0)) {//有数据
            ((ICircleView) presenter.getView()).update2loadData(position, circleItems, totalPage, currentPage, true);
            // When only the pinned post exists, the list is still loaded and dataIsEmpty(false)
            // follows.
            presenter.getView().dataIsEmpty(false);
        } else if (currentPage == 1) {
            // Nothing at all on page 1 calls dataIsEmpty(true); nothing on a later page, such as
            // page 3 of 3 with no records, calls noData() instead.
            presenter.getView().dataIsEmpty(true);
        } else {
            presenter.getView().noData();
        }
    }

    @Override
    public void loadFailed(Throwable throwable) {
        // A failed request is only logged; the view is not told.
        Log.e("wtf", throwable.getMessage() + "dfasdf");
    }

}
