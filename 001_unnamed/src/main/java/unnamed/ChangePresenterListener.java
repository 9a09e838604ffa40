package unnamed;

import com.galbetra.ZhangChengTongBus.mvp.modle.IDataRequestListener;
import com.galbetra.ZhangChengTongBus.mvp.presenter.IChagePresenter;
import com.galbetra.app.bus.model.ChangeSolution;

/**
 * Forwards model results to the change presenter's view; it expects a ChangeSolution from the
 * com.galbetra.app.bus.model package.
 */
public class ChangePresenterListener implements IDataRequestListener {
    final IChagePresenter presenter;

    public ChangePresenterListener(IChagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadSuccess(Object object) {
        // This imports a different ChangeSolution from the one in ChangeSolutionAction, so the
        // payload type must match this import.
        ChangeSolution model = (ChangeSolution) object;
        presenter.getView().initData(model);
    }

    @Override
    public void loadFailed(Throwable e) {
        // getView() must not return null when a callback arrives, or this throws.
        presenter.getView().showError(e.getMessage());
    }
}
