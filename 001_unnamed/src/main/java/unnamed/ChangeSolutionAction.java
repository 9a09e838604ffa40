/*
 * RxJava success callback that hands each ChangeSolution from the bus model package to an
 * IDataRequestListener as a successful load.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.mvp.modle.ChangeMode;
import com.galbetra.ZhangChengTongBus.mvp.modle.IDataRequestListener;
import com.galbetra.app.bus.model.bus.ChangeSolution;

import rx.functions.Action1;

public class ChangeSolutionAction implements Action1 {
    final ChangeMode mode;
    final IDataRequestListener listener;

    public ChangeSolutionAction(ChangeMode mode, IDataRequestListener listener) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void call(Object object) {
        // Only ChangeSolution values may reach this action; any other type throws
        // ClassCastException.
        ChangeSolution solution = (ChangeSolution) object;
        deliverSolution(solution);
    }

    public void deliverSolution(ChangeSolution solution) {
        // With no listener, the solution is dropped.
        if (listener != null) {
            listener.loadSuccess(solution);
        }
    }
}
