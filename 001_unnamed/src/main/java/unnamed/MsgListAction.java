/*
 * Title bar image action for CurrentInfoActivity that hands navigation to the message list over to
 * the activity's presenter through go2MsgList.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CurrentInfoActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.TitleBar;

public class MsgListAction extends TitleBar.ImageAction{
    final CurrentInfoActivity activity;

    public MsgListAction(CurrentInfoActivity v , int drawableRes){
        super(drawableRes);
        this.activity = v;
    }

    @Override
    public void performAction(View view) {

        //进入消息页面
        CurrentInfoActivity.getPresenter(activity).go2MsgList();

    }
}
