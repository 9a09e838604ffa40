/*
 * Hides the shared loading dialog when a task's stream completes.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.BaseRxTask;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;

import rx.functions.Action0;

public class LoadingDismissOnComplete implements Action0 {

    final BaseRxTask task;

    public LoadingDismissOnComplete(BaseRxTask task) {
        this.task = task;
    }

    @Override
    public void call() {
        // The dialog is hidden whether or not needDialog caused it to be shown.
        LoadingUIHelper.hideDialogForLoading();
    }
}
