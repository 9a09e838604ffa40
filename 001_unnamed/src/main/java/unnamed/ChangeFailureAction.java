/*
 * RxJava error callback that passes the Throwable from a failed load on to an
 * IDataRequestListener.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.mvp.modle.ChangeMode;
import com.galbetra.ZhangChengTongBus.mvp.modle.IDataRequestListener;

import rx.functions.Action1;

public class ChangeFailureAction implements Action1 {
    final ChangeMode mode;
    final IDataRequestListener listener;

    public ChangeFailureAction(ChangeMode mode, IDataRequestListener listener) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void call(Object object) {
        // The cast assumes this action is used as an error handler; any other value throws
        // ClassCastException.
        Throwable throwable = (Throwable) object;
        deliverFailure(throwable);
    }

    public void deliverFailure(Throwable throwable) {
        // With a null listener the failure is dropped without effect.
        if (listener != null) {
            listener.loadFailed(throwable);
        }
    }
}
