/*
 * Opens a user's detail page through the presenter. The current user, matched by name, gets a
 * fixed title and anyone else gets their own name. Without a presenter nothing happens.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;

public class UserDetailClickListener2 implements View.OnClickListener {
    final CircleAdapter adapter;
    final String userName;
    final String userId;
    public UserDetailClickListener2(CircleAdapter adapter, String userName, String userId) {
        this.adapter = adapter;
        this.userName = userName;
        this.userId = userId;
    }
    @Override
    public void onClick(View v) {
        if(CircleAdapter.getPresenter(adapter)!=null){
            // Unlike UserDetailClickListener, this does not check userId for emptiness, so
            // go2DetailInf receives whatever userId was captured.
            if (userName .equals(DatasUtil.curUser.getName())){
                CircleAdapter.getPresenter(adapter).go2DetailInf(userId,"我的圈圈");
            }else{
                CircleAdapter.getPresenter(adapter).go2DetailInf(userId,userName);
            }
        }
    }
}
