/*
 * Item click handler for CurrentInfoActivity's list. A logged-out user is offered a login dialog,
 * and a logged-in user is taken to AllMsgActivity for the tapped item.
 */
package unnamed;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.AllMsgActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CurrentInfoActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CurrentAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;

public class CurrentItemClickListener implements CurrentAdapter.OnRecyclerViewItemClickListener{
    final CurrentInfoActivity activity;

    public CurrentItemClickListener(CurrentInfoActivity v){
        this.activity = v;
    }

    //条目点击事件
    @Override
    public void onItemClick(View view, CircleItem item) {
            Log.e("click", "click");

            // An empty id on DatasUtil.curUser is treated as not logged in.
            if (DatasUtil.curUser.getId().isEmpty()) {
                //没有登录，  提醒登录
                DialogComm dialogLogin = new DialogComm(activity, new CurrentItemLoginCallback(this), DialogTypeEnum.DialogLogin);
                dialogLogin.show("提示", "该操作需要登录哦!\r\n是否选择登录");

            } else {

                Intent intent = new Intent();
                intent.setClass(activity, AllMsgActivity.class);
                // Only the item's publish content id is passed, under the "publicId" extra. The
                // activity is started without requesting a result.
                intent.putExtra("publicId", item.getPublishContentId());
                activity.startActivity(intent);
            }

    }
}
