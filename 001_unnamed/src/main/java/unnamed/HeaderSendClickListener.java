/*
 * Click handler for the photo-posting button in the header. A logged-out user gets a login prompt,
 * whose confirm action in PhotoUploadLoginCallback opens the login screen. A logged-in user goes
 * straight to the photo upload screen. Both paths start the screen for a result with request code
 * 4, and only when the adapter context is an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CurrentAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.PhotoUploadActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;

public class HeaderSendClickListener implements View.OnClickListener {
    final CurrentAdapter adapter;
    public HeaderSendClickListener(CurrentAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        //发图片
        //检测用户是否登陆
        if (DatasUtil.curUser.getId().isEmpty()) {
            //没有登录
            DialogComm dc = new DialogComm(CurrentAdapter.getAdapterContext(adapter), new PhotoUploadLoginCallback(HeaderSendClickListener.this) , DialogTypeEnum.DialogLogin);
            // Nothing else happens here; the login screen opens only if the user confirms, through
            // the callback.
            dc.show("提示", "该操作需要登录哦!\r\n是否选择登录");
        } else {
            //已经登录
            Intent intent = new Intent();
            // With a non-Activity context the intent is built but never started, so the click has
            // no visible effect.
            intent.setClass(CurrentAdapter.getAdapterContext(adapter), PhotoUploadActivity.class);
            //startActivity不能设置回返的code码
            if (CurrentAdapter.getAdapterContext(adapter) instanceof Activity)
            {
                Activity thisActivity = (Activity)CurrentAdapter.getAdapterContext(adapter);
                // The same request code 4 is used by PhotoUploadLoginCallback, so the hosting
                // activity gets the login result and the upload result under one code.
                thisActivity.startActivityForResult(intent, 4);
            }
        }

    }
}
