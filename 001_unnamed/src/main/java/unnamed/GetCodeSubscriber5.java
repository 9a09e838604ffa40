/*
 * Turns the result of a get-code request into one of three calls on the bind presenter's view:
 * success, failure as reported in the reply, or network error.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.BindPhone.BindPhonePresenterImp;
import com.galbetra.ZhangChengTongBus.Repo.Rev.GetCodeRevRepo;

import rx.Subscriber;

/**
 * Tells the bind screen whether the code was sent.
 */
public class GetCodeSubscriber5 extends Subscriber<GetCodeRevRepo> {
    final BindPhonePresenterImp presenter;

    public GetCodeSubscriber5(BindPhonePresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(GetCodeRevRepo rev) {
        if (rev.isSuccess()) {
            BindPhonePresenterImp.getView(presenter).showGetCodeSuccess();
        } else {
            BindPhonePresenterImp.getView(presenter).showGetCodeFail();
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A thrown error, unlike a reply whose isSuccess is false, is shown as a network error
        // rather than a get-code failure, after its stack trace is printed.
        e.printStackTrace();
        BindPhonePresenterImp.getView(presenter).showNetError();
    }
}
