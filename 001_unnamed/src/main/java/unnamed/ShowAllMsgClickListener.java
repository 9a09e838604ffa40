/*
 * Click handler that opens the all-messages screen for a post item. A logged-out user instead gets
 * a login prompt, whose confirm action in ShowAllMsgLoginCallback opens the login screen. The post
 * is shown only after a later tap once logged in.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.AllMsgActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.CircleItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;

public class ShowAllMsgClickListener implements View.OnClickListener {
    final CircleAdapter adapter;
    final CircleItem item;
    public ShowAllMsgClickListener(CircleAdapter adapter, CircleItem item) {
        this.adapter = adapter;
        this.item = item;
    }
    @Override
    public void onClick(View v) {
        //检测用户是否登陆
        if (DatasUtil.curUser.getId().isEmpty())
        {
            //没有登录
            DialogComm dc = new DialogComm(CircleAdapter.getContext(adapter), new ShowAllMsgLoginCallback(ShowAllMsgClickListener.this), DialogTypeEnum.DialogLogin);
            // This path only shows the prompt; the post screen is not opened after a successful
            // login.
            dc.show("提示", "该操作需要登录哦!\r\n是否选择登录");
        }
        else
        {
            //已经登录
            Intent intent = new Intent();
            intent.setClass(CircleAdapter.getContext(adapter), AllMsgActivity.class);
            // The extra key matches the one PraiseClickListener and ReplyClickListener use, but
            // its value here is the item's getId().
            intent.putExtra("publicId",this.item.getId());
            // A plain startActivity is used, with no request code, unlike the login path.
            CircleAdapter.getContext(adapter).startActivity(intent);
        }
    }
}
