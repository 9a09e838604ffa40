/*
 * Handles a tap on a circle post in the main list. A user whose id is empty gets a login-prompt
 * dialog, and confirming it opens the login screen. A logged-in user is sent to AllMsgActivity
 * with the post's id as publicId. That activity is started for a result with request code 100, and
 * AllMsgResultListener answers it with result code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.AllMsgActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;

public class CircleItemClickListener implements CircleAdapter.OnRecyclerViewItemClickListener {
    final CircleMainActivity activity;
    public CircleItemClickListener(CircleMainActivity circlemmain) { this.activity = circlemmain; }

    @Override
    public void onItemClick(View view, CircleItem circle) {
        // Not logged in: offer the login screen first
        if(DatasUtil.curUser.getId().isEmpty())
            new DialogComm(activity, new CircleLoginDialogCallback(this), DialogTypeEnum.DialogLogin)
                    .show("提示", "该操作需要登录哦!\r\n是否选择登录");
        else {
            Intent intent = new Intent();
            intent.setClass(activity, AllMsgActivity.class);
            intent.putExtra("publicId", circle.getId());
            activity.startActivityForResult(intent, 100);
        }
    }
}
