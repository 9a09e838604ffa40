/*
 * Title bar image action for the circle activity that opens PhotoUploadActivity for a logged-in
 * user and shows a login dialog otherwise.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.PhotoUploadActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.TitleBar;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;

public class PhotoUploadAction extends TitleBar.ImageAction {
    final CircleMainActivity activity;

    public PhotoUploadAction(CircleMainActivity v, int drawableRes){
        super(drawableRes);
        this.activity = v;
    }
    @Override
    public void performAction(View view) {

        // An empty current user id counts as logged out. The dialog's confirm goes to
        // LoginDialogCallback, which starts LoginAty with request code 100.
        if (DatasUtil.curUser.getId().isEmpty()) {

            //没有登录，  提醒登录
            DialogComm dialogLogin = new DialogComm(activity,new LoginDialogCallback(this),DialogTypeEnum.DialogLogin);
            dialogLogin.show("提示", "该操作需要登录哦!\r\n是否选择登录");

        } else {

            Intent intent = new Intent(activity, PhotoUploadActivity.class);
            // The upload result returns to CircleMainActivity under request code 992, the same
            // code HotContentPhotoAction uses.
            activity.startActivityForResult(intent, 992);

        }

    }
}
