/*
 * Callbacks a presenter invokes on the circle feed screen, on top of the loading and error ones
 * inherited from BaseView. Paged feed results arrive through update2loadData with the load type,
 * page totals and a hasNext flag. Favourite and comment changes are addressed by a circlePosition
 * int, while circle deletion is addressed by id. The remaining methods toggle the comment input,
 * report connectivity or empty states, and open other pages.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.view;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentConfig;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.FavortItem;

import java.util.List;

public interface ICircleView extends BaseView {
    void goNewMsgList();

    void changeStatus(Object object);
    void updateHeadMsgVisible(Object object);

    void noInternet();

    void dataIsEmpty(Boolean bool);

    void noData();

    void deleteAdvertisment();

    void update2loadData(int loadType, List<CircleItem> datas, int totalPage, int totalSize, boolean hasNext);

    void update2AddFavorite(int circlePosition, FavortItem addItem);

    void update2DeleteFavort(int circlePosition, String favortId);

    void go2NewCommentPage(final String CircleId,final String commentId);

    void update2AddComment(int circlePosition, CommentItem addItem);

    void update2DeleteComment(int circlePosition, String commentId);

    void update2DeleteCircle(String circleId);

    void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig, CircleItem circleItem);

    void go2Info(String id,String name);

    void updateDelFav();
}
