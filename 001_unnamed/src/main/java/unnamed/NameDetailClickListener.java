/*
 * Opens a user's detail page when a name is clicked. It passes the user id and a title, which is
 * the fixed label when the name matches the current user and the name itself otherwise.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.AllMsgAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;

/**
 *姓名跳转
 */

public class NameDetailClickListener implements View.OnClickListener {

    final AllMsgAdapter adapter;
    final String userName;
    /**
     * Passed to go2DetailInf in both branches; only the title differs.
     */
    final String userId;

    public  NameDetailClickListener(AllMsgAdapter adapter, String userName, String userId) {
        this.adapter=adapter;
            this.userName=userName;
            this.userId=userId;
        }
    /**
     * 点击姓名跳转到个人详情界面，如果姓名与当前用户相同，则跳转到我的
     */
    public void onClick(View v) {
        if (AllMsgAdapter.getCirclePresenter(adapter) != null) {
            // The match is by display name, not by id. userName must not be null or equals throws;
            // a null current name just fails to match.
            if(userName.equals(DatasUtil.curUser.getName())){
                AllMsgAdapter.getCirclePresenter(adapter).go2DetailInf(userId, "我的圈圈");
            }else{
                AllMsgAdapter.getCirclePresenter(adapter).go2DetailInf(userId, userName);
            }

        }

    }
}
