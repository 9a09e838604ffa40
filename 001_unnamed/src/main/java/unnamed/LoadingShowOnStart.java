/*
 * Shows the shared loading dialog when a task starts, if that task asked for one.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.BaseRxTask;
import com.galbetra.ZhangChengTongBus.untils.LoadingUIHelper;

import rx.functions.Action0;

public class LoadingShowOnStart implements Action0 {

    final BaseRxTask task;

    public LoadingShowOnStart(BaseRxTask task) {
        this.task = task;
    }

    @Override
    public void call() {
        // Both conditions must hold, because needDialog alone is not enough without a context to
        // show the dialog in.
        if (task.needDialog && task.mContext != null) LoadingUIHelper.showDialogForLoading(task.mContext, "正在加载...", true);
    }
}
