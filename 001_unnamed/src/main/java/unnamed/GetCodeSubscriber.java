/*
 * RxJava subscriber for the send-verification-code request. On success it toasts a fixed
 * confirmation; on failure it logs the error code and message through the activity and toasts the
 * server's message.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAtyBackUp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;
import com.galbetra.androidapi.util.ToastUtil;

import rx.Subscriber;

public class GetCodeSubscriber extends Subscriber {
    final CodeLoginAtyBackUp activity;

    public GetCodeSubscriber(CodeLoginAtyBackUp activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object t) {
        // Any onNext value that is not a GetCodeRevRepo throws ClassCastException.
        handleCodeResponse((GetCodeRevRepo) t);
    }

    @Override
    public void onCompleted() {


    }

    @Override
    public void onError(Throwable e) {
        // Request failures are printed only; the user gets no toast.
        e.printStackTrace();
    }

    public void handleCodeResponse(GetCodeRevRepo rev) {
        if (rev.isSuccess()) {
            ToastUtil.showToast(CodeLoginAtyBackUp.firstContextAccess(activity), "发送验证码成功");
        } else {
            activity.logError("code=" + rev.getErrCode());
            activity.logError("errror=" + rev.getErrMsg());
            ToastUtil.showToast(CodeLoginAtyBackUp.secondContextAccess(activity), rev.getErrMsg());
        }
    }
}
