/*
 * Subscriber that takes a user account object from the stream and stores it on the application. It
 * then copies the nickname and avatar into DatasUtil.curUser.
 */
package unnamed;

import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Rev.UserInfoRevRepo;

public class CircleUserSubscriber extends BaseSubscriber {
    final CircleMainActivity activity;

    public CircleUserSubscriber(CircleMainActivity v){
        this.activity = v;
    }

    @Override
    public void onNext(Object o) {

        // The cast assumes every emitted item is a UserAccountBean; any other type throws
        // ClassCastException.
        saveUserAccount((UserInfoRevRepo.UserAccountBean) o);

    }

    public void saveUserAccount(UserInfoRevRepo.UserAccountBean v) {
        MyApplication.setUserAccount(v);
        DatasUtil.curUser.setName(v.getNickName());
        // The head URL is overwritten only when the portrait is non-empty. A blank portrait
        // therefore keeps the previous URL, while the name is always replaced.
        if (!TextUtils.isEmpty(v.getHeadPortrait())) {
            DatasUtil.curUser.setHeadUrl(v.getHeadPortrait());
        }
    }
}
