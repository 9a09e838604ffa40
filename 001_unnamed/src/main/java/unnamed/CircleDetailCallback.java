/*
 * Turns the server reply for a single circle post into one CircleItem and shows it through the
 * presenter's view. The post's author, pictures, counts and text are copied first. Its mixed
 * message list is then split: each like adds a real favorter plus a placeholder comment, and each
 * comment adds a real comment plus an empty favorter. The view then loads the one-item list as
 * page 1 of 1, and the stored loadMode decides whether an empty comment list is reported as no
 * data.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.AllMsgBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.FavortItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.User;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.CirclePresenter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.view.ICircleView;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailCallback implements IDataRequestListener {

    private final CirclePresenter presenter;
    private final int position;
    private final int loadMode;

    public CircleDetailCallback(CirclePresenter presenter, int position, int loadMode) {
        this.presenter = presenter;
        this.position = position;
        this.loadMode = loadMode;
    }

    @Override
    public void loadSuccess(Object object) {
        List<CircleItem> circleItems = new ArrayList<>();
        // The cast assumes the reply is an AllMsgBean; any other type throws ClassCastException.
        AllMsgBean msgBean = (AllMsgBean) object;
        int status = msgBean.getStatus();

        AllMsgBean.PublishContentBean m = msgBean.getPublishContent();
        CircleItem circleItem = new CircleItem();
        List<FavortItem> favorters = new ArrayList<>();
        List<CommentItem> comments = new ArrayList<>();
        circleItem.setUser(new User(m.getPublishObjId(), m.getPublishNickname(), m.getHeadPortrait()));
        circleItem.setPhotos(m.getContentPictures());
        circleItem.setId(m.getId());
        // Counts are stored as strings, so a comment count of 5 becomes "5".
        circleItem.setCommentCount(m.getCommentNum() + "");
        circleItem.setLikeCount(m.getLikeNum() + "");
        circleItem.setCreateTime(m.getPublishTime());

        // Type "1" marks a text-only post and "2" a post with pictures; getContentPictures must
        // not return null here.
        if (m.getContentPictures().size() == 0) {
            circleItem.setType("1");
        } else {
            circleItem.setType("2");
        }
        circleItem.setContent(m.getPublishContent());

        /**
         * 这个评论列表是点赞和评论一起了
         */
        List<AllMsgBean.PublishContentBean.MessagesBean> messages = m.getMessages();
        if (messages != null && messages.size() > 0) {

            for (AllMsgBean.PublishContentBean.MessagesBean myComment : messages) {
                String topContent = myComment.getCommentContent();
                String topPublicId = myComment.getPublishContentId();
                String topCommentId = myComment.getId();
                String topName = myComment.getCommentObjNickname();
                String topTouName = myComment.getBeCommentObjNickname();//被评论的人的昵称
                String type = myComment.getCommentType();
                String time = myComment.getCommentTime();
                String headUrl = myComment.getCommentObjHeadPic();

                Log.e("touxiangMessage:", headUrl + "");

                // commentType must be non-null or equals throws; any value other than "Like" is
                // treated as a comment.
                if (type.equals("Like")) {//点赞
                    FavortItem favortItem = new FavortItem();
                    // For a like, the favorter id is the liking user's id, and the publish id is
                    // the only other value kept.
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
                    commentItem.setCreateTime(time);
                    commentItem.setHeadUrl(headUrl);
                    // The commenter's head picture is kept both on the item and on its User.
                    commentItem.setUser(new User(myComment.getCommentObjId(), topName,myComment.getCommentObjHeadPic()));
                    String topTouObjId = myComment.getBeCommentObjId();
                    // Only a message aimed at someone gets a reply target; a top-level comment
                    // leaves it unset.
                    if (!TextUtils.isEmpty(topTouObjId)) {//有人的被回复的，不能为空
                        commentItem.setToReplyUser(new User(topTouObjId, topTouName, ""));
                    }
                    comments.add(commentItem);
                }
            }

        } else {
            CommentItem commentItem = new CommentItem();
            commentItem.setContent("111");
            FavortItem favortItem = new FavortItem();
        }

        circleItem.setFavorters(favorters);
        circleItem.setComments(comments);
        circleItems.add(circleItem);

        Log.i("这个是评论的", circleItems.size() + "==sss" + circleItem.getComments().toString() + "kkk");
        if (circleItems.size() > 0) {

            // The list holds exactly the one post built above, so this block always runs once
            // parsing succeeds.
            presenter.getView().hideLoading();
            ((ICircleView) presenter.getView()).update2loadData(position, circleItems, 1, 1, false);

            // Comments are empty only when the post had no messages. Example: no messages and
            // loadMode 0 gives noData(); with loadMode 1, or with any message present,
            // dataIsEmpty(true) is called.
            if (circleItems.get(0).getComments().size() == 0 && loadMode != 1) {
                presenter.getView().hideLoading();
                presenter.getView().noData();
            } else {
                presenter.getView().hideLoading();
                presenter.getView().dataIsEmpty(true);
            }
        }
    }

    @Override
    public void loadFailed(Throwable throwable) {
        presenter.getView().hideLoading();//隐藏掉loading
        presenter.getView().showError(throwable.getMessage());
    }

}
