/*
 * Handles a login response as an RxJava subscriber: on success it stores the returned user id in
 * MyApplication; on failure it logs the code and message through the activity and toasts the
 * message.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAtyBackUp;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.Repo.Rev.CodeLoginRevRepo;
import com.galbetra.androidapi.util.ToastUtil;

import rx.Subscriber;

public class CodeLoginSubscriber extends Subscriber {

    final CodeLoginAtyBackUp activity;

    public CodeLoginSubscriber(CodeLoginAtyBackUp activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object t) {
        // The raw Subscriber delivers Object, so anything other than CodeLoginRevRepo throws
        // ClassCastException here.
        handleLoginResponse((CodeLoginRevRepo) t);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

        // Failed requests are only printed; nothing is shown to the user.
        e.printStackTrace();
    }

    public void handleLoginResponse(CodeLoginRevRepo rev) {

        if (rev.isSuccess()) {
            MyApplication.setUserId(rev.getUserId());
        } else {
            activity.logError("code=" + rev.getErrCode());
            activity.logError("errror=" + rev.getErrMsg());
            ToastUtil.showToast(CodeLoginAtyBackUp.thirdContextAccess(activity), rev.getErrMsg());
        }
    }
}
