/*
 * Hides the shared loading dialog when a task's stream fails, so an error does not leave it on
 * screen.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.BaseRxTask;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;

import rx.functions.Action1;

public class LoadingDismissOnError implements Action1<Throwable> {

    final BaseRxTask task;

    public LoadingDismissOnError(BaseRxTask task) {
        this.task = task;
    }

    @Override
    public void call(Throwable throwable) {
        handleError(throwable);
    }

    public void handleError(Throwable e) {
        // The throwable is not inspected. Only the dialog is closed, and error reporting is left
        // to other handlers.
        LoadingUIHelper.hideDialogForLoading();
    }
}
