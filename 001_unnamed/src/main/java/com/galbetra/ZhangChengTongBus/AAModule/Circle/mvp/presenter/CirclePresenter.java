/*
 * Presenter for the circle feed. It reads the current user and stored settings, builds the request
 * arguments, and calls CircleModel, passing callback objects that receive this presenter plus any
 * position, id or page they need. Navigation methods forward straight to the attached view, and
 * addComment also updates the view at once for like and unlike before posting. attachView from
 * BasePresenter must run first, since most methods call getView() without a null check.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter;

import android.util.Log;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentConfig;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.FavortItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.PublicCommentBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.CircleModel;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.view.ICircleView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;

import unnamed.CircleListCallback;
import unnamed.DeleteCircleCallback;
import unnamed.ChangeStatusCallback;
import unnamed.AddFavortCallback;
import unnamed.CircleDetailCallback;
import unnamed.DeleteFavortCallback;
import unnamed.AddCommentCallback;
import unnamed.DeleteCommentCallback;
import unnamed.NewsCountCallback;

/**
 * Presenter
 */

public class CirclePresenter extends BasePresenter<ICircleView> {

    private CircleModel circleModel;
    private ICircleView circleView;

    public CirclePresenter() {
        circleModel = new CircleModel();
        // No view is attached while the constructor runs, so getView() yields null here; the other
        // methods read the view through getView() instead of this field.
        circleView = getView();
    }


    public void loadData(final int position,int page) {
        final String lon = DatasUtil.curUser.getId();
        // Falls back to "fuyang" when no cityCode is stored. For example, page 2 is sent as "2"
        // with page size "10" and app "doudou". DatasUtil.curUser must be set, or the first line
        // throws.
        String cityCode = SharedPreUtil.getStringValue(getContext(), "cityCode", "fuyang");
        final String pageBack = ""+page;
        circleModel.initAllCicleInfo(lon,"doudou",cityCode,pageBack,"10",new CircleListCallback(this,pageBack,position));
    }


    /**
     * 删除某条朋友圈
     *
     */
    public void deleteCircle(String favortId) {
        circleModel.deleteCircle(favortId, new DeleteCircleCallback(this, favortId));
    }

    /**
     * 跳转到消息列表
     *
     */
    public void go2MsgList() {
        getView().goNewMsgList();
    }

    //删除广告
    public void deleteAdvertisment() {
        getView().deleteAdvertisment();
    }

    //优质消息状态更改
    public void dealQualityMsg(String id) {
        circleModel.dealMsgData(id,new ChangeStatusCallback(this));
    }

    //跳转到发表单独一条点赞评论的朋友圈
    public void go2DetailInf(String id, String lon) {
        getView().go2Info(id, lon);
    }

    /**
     * 点赞
     *
     */
    public void addFavort(final int circlePosition) {
        circleModel.addFavort(new AddFavortCallback(this,circlePosition));
    }

    //跳转到评论列表进行评论
    public void go2MoreComment(String id,String id2) {
        getView().go2NewCommentPage(id,id2);
    }

    //加载评论详细信息
    public void initCurrentStatusMsg(final int circlePosition, String id, String UserId, int page,int pageSize) {
        circleModel.getMoreComment(id,UserId,page,pageSize,new CircleDetailCallback(this,circlePosition,page));
    }

    /**
     * 取消点赞
     *
     */
    public void deleteFavort(final int circlePosition, String favortId) {
        circleModel.deleteFavort(new DeleteFavortCallback(this,circlePosition,favortId));
    }

    /**
     * 添加评论
     *
     */

    public void addComment(String content, CommentConfig config, CircleItem circleItem) {
        // A null config makes the call a no-op; circleItem must be non-null because its id becomes
        // the published content id.
        if (config != null) {
            PublicCommentBean bean = new PublicCommentBean();
            FavortItem favortItem = new FavortItem();
            // The given defaults are used when no stored location exists.
            bean.setLon(SharedPreUtil.getStringValue(getContext(),"location_lon","115.81"));
            bean.setLat(SharedPreUtil.getStringValue(getContext(),"location_lat","32.89"));
            String msgId=circleItem.getId();
            bean.setPublishContentId(msgId);
            bean.setCommentObjId(DatasUtil.curUser.getId());
            //回复评论
            if(config.commentType== CommentConfig.Type.REPLY){
                bean.setBeCommentObjId(config.replyUser.getId());
                bean.setCommentContent(content);
            }else if(config.commentType == CommentConfig.Type.PUBLIC){
                bean.setCommentContent(content);
                Log.e("发布的评论",content+"sss");
            }
            else if(config.commentType ==CommentConfig.Type.FAVORT ){
                bean.setIsLike(1);
                favortItem.setId(DatasUtil.curUser.getId());
                getView().update2AddFavorite(config.circlePosition, favortItem);
            }
            else if(config.commentType ==CommentConfig.Type.DELFAVORT ){
                bean.setIsLike(0);
                getView().update2DeleteFavort(config.circlePosition,DatasUtil.curUser.getId());
            }
                // Posted for every comment type, including types that match no branch, which send
                // only the location, content id and commenter id.
                circleModel.publicComment(bean, new AddCommentCallback(this,config, msgId,content));
        }
    }

    /**
     * 删除评论
     *
     */
    public void deleteComment(final int circlePosition, String id) {
        circleModel.deleteComment(id,new DeleteCommentCallback(this,circlePosition,id));
    }

    /**
     * 显示评论编辑框
     *
     */

    public void showEditTextBody(CommentConfig config,CircleItem item){
        // The only view call here that is guarded against a detached view.
        if(getView()!=null){
            getView().updateEditTextBodyVisible(View.VISIBLE, config, item);
        }
    }
    /**
     * 回收view
     */
    public void recycle() {
        // Clears only this field; the weak reference in BasePresenter stays until detachView.
        circleView = null;
    }

    public void loadMsgCount(String lon, String app, String cityCode) {
        circleModel.getMsgCount(lon, app, cityCode,new NewsCountCallback(this));
    }

}
