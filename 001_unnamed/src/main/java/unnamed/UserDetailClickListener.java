/*
 * Opens a user's detail page through the presenter. The current user, matched by name, gets a
 * fixed title. Anyone else gets their own name, but only if their userId is not empty. Without a
 * presenter the click does nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;

public class UserDetailClickListener implements View.OnClickListener {
    final CircleAdapter adapter;
    final String userName;
    final String userId;
    public UserDetailClickListener(CircleAdapter adapter, String userName, String userId) {
        this.adapter = adapter;
        this.userName = userName;
        this.userId = userId;
    }
    @Override
    public void onClick(View v) {
        if(CircleAdapter.getPresenter(adapter)!=null){
            // Matching is by display name, not by id, so another user with the same name as the
            // current user also gets the fixed title. userName must not be null.
            if (userName.equals(DatasUtil.curUser.getName())) {
                CircleAdapter.getPresenter(adapter).go2DetailInf(userId,"我的圈圈");
            } else if(!TextUtils.isEmpty(userId)){
                CircleAdapter.getPresenter(adapter).go2DetailInf(userId,userName);
            }
        }
    }
}
