/*
 * Text action in NewMsgActivity's title bar. Tapping it asks the activity's presenter to delete
 * the message list, and this class adds no confirmation step.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.NewMsgActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.TitleBar;

public class NewMsgDeleteAction extends TitleBar.TextAction {
    final NewMsgActivity activity;

    public NewMsgDeleteAction(NewMsgActivity v, String title){
        super(title);
        this.activity = v;
    }

    @Override
    public void performAction(View view) {

        //删除消息列表
        NewMsgActivity.getPresenter(activity).deleteMessageList();

    }
}
