/*
 * Turns one page of posts from the server into CircleItems for the view held by a
 * CurrentPresenter. Loading is hidden first. Then, only when status is 1, each record is copied
 * into an item whose favorters come from the record's liker ids rather than from messages, and no
 * comment list is built. A non-empty result is loaded with the reply's page numbers; an empty one
 * is reported as empty on page 1 or as no more data on later pages.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ContentsBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.FavortItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.User;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.CurrentPresenter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.view.CurrentView;

import java.util.ArrayList;
import java.util.List;

public class CurrentListCallback implements IDataRequestListener {

    private final CurrentPresenter presenter;
    private final int position;

    public CurrentListCallback(CurrentPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void loadSuccess(Object object) {

        // Loading is hidden before the status check, so it also goes away when the status is not 1
        // and nothing else is shown.
        presenter.getView().hideLoading();

        List<CircleItem> itemList = new ArrayList<>();

        ContentsBean bean = (ContentsBean) object;
        int status = bean.getStatus();

        if (status == 1) {
            ContentsBean.PageViewBean pageViewBean = bean.getPageView();
            int currentPage = pageViewBean.getCurrentPage();
            int totalPage = pageViewBean.getTotalPage();
            List<ContentsBean.PageViewBean.RecordsBean> records = pageViewBean.getRecords();
            // records must not be null; an empty list skips the loop and reaches the empty-result
            // handling.
            for (ContentsBean.PageViewBean.RecordsBean recordsBean : records) {
                CircleItem circleItem = new CircleItem();
                List<FavortItem> favortItems = new ArrayList<>();
                int commentSum = recordsBean.getCommentNum();//评论数量
                List<String> contentPictures = recordsBean.getContentPictures();//发布的图片
                String headPortrait = recordsBean.getHeadPortrait();//用户头像
                int likeNum = recordsBean.getLikeNum();//点赞数
                String publishContent = recordsBean.getPublishContent();//发布内容
                String publishNickName = recordsBean.getPublishNickname();//发布者的昵称
                String publishObjId = recordsBean.getPublishObjId();     //发布者的ID

                circleItem.setPublishContentId(recordsBean.getId());
                List<String> likeIds = recordsBean.getLikeIds();
                // Each liker id becomes a FavortItem holding only that id; likeIds must not be
                // null.
                for (String likeId : likeIds) {
                    FavortItem favortItem = new FavortItem();
                    favortItem.setId(likeId);
                    favortItems.add(favortItem);
                }

                circleItem.setUser(new User(publishObjId, publishNickName, headPortrait));//发布者的信息
                circleItem.setPhotos(contentPictures);
                // The post's own id goes to publishContentId, while setId receives the publisher's
                // id.
                circleItem.setId(publishObjId);
                circleItem.setContent(publishContent);//内容
                circleItem.setLikeCount(likeNum + ""); //点赞数
                String publishTime = recordsBean.getPublishTime();

                circleItem.setCommentCount(commentSum + "");//评论数
                circleItem.setCreateTime(publishTime);
                circleItem.setFavorters(favortItems);
                // Type "1" marks no pictures and "2" at least one.
                if (contentPictures.size() == 0) {
                    circleItem.setType("1");//没图片
                } else {
                    circleItem.setType("2");
                }
                itemList.add(circleItem);
            }
            if (itemList.size() > 0) {
                ((CurrentView) presenter.getView()).update2loadData(position, itemList, totalPage, currentPage, true);
            } else {
                // Example: no records on page 1 calls dataIsEmpty(); no records on page 4 calls
                // noData().
                if (currentPage == 1) {
                    presenter.getView().dataIsEmpty();
                } else {
                    presenter.getView().noData();
                }
            }
        }
    }

    @Override
    public void loadFailed(Throwable throwable) {
        // The exception's message is passed to the view as the error text.
        presenter.getView().showError(throwable.getMessage());
    }

}
