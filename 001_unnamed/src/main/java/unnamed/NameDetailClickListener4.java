/*
 * Opens a user's detail page when a name is clicked, provided the adapter has a presenter. The
 * page title is the fixed label when userName equals the current user's name, and userName
 * otherwise.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.AllMsgAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;

public class NameDetailClickListener4 implements View.OnClickListener {
    final AllMsgAdapter adapter;
    final String userName;
    final String userId;

    public NameDetailClickListener4(AllMsgAdapter adapter, String userName, String userId) {
        this.adapter=adapter;
        this.userName=userName;
        this.userId=userId;
    }
    public void onClick(View v) {
        if (AllMsgAdapter.getCirclePresenter(adapter) != null) {
            // The comparison uses display names, so two users with the same name both get the
            // fixed label. userName must not be null.
            if(userName.equals(DatasUtil.curUser.getName())){
                AllMsgAdapter.getCirclePresenter(adapter).go2DetailInf(userId, "我的圈圈");
            }else{
                AllMsgAdapter.getCirclePresenter(adapter).go2DetailInf(userId, userName);
            }
        }
    }
}
