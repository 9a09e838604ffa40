/*
 * Handles the comment button on a CircleAdapter row. When the current user has no id, it shows a
 * login prompt whose confirm button leads to the login screen through LoginDialogCallback2.
 * Otherwise it opens the comment input for the clicked circle item.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CommentConfig;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;

/**
 *评论点击事件，点击之前先判断是否登录
 */

public class CommentLoginClickListener implements View.OnClickListener {

    final CircleAdapter adapter;
    /**
     * Index into adapter.datas for this row; it is used both to fetch the item and as
     * circlePosition.
     */
    final int position;

    public CommentLoginClickListener(CircleAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }

    public void onClick(View v) {
        if (CircleAdapter.getCirclePresenter(adapter) != null) {
            // An empty id counts as logged out. curUser and its id must not be null, or this line
            // throws.
            if (DatasUtil.curUser.getId().isEmpty()) {
                // The callback keeps a reference back to this listener so it can reach the
                // adapter's context when the user confirms.
                new DialogComm(CircleAdapter.getContext(adapter), new LoginDialogCallback2(this),
                        DialogTypeEnum.DialogLogin).show("提示", "该操作需要登录哦!\r\n是否选择登录");
            } else {
                CommentConfig config = new CommentConfig();
                // position must be a valid index into datas, or get throws
                // IndexOutOfBoundsException.
                CircleItem circleItem = adapter.datas.get(position);
                // Only circlePosition is set here, because the comment targets the circle entry
                // itself and not a reply.
                config.circlePosition = position;
                config.commentType = CommentConfig.Type.PUBLIC;
                CircleAdapter.getCirclePresenter(adapter).showEditTextBody(config, circleItem);
            }

        }
    }
}
