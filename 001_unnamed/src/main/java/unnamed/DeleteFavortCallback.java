/*
 * Removes a like from the view once the unlike request returns, using the position and like id
 * captured at construction; the response body is not read, and a failed request changes nothing.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.CirclePresenter;

public class DeleteFavortCallback implements IDataRequestListener {

    private final CirclePresenter presenter;
    private final int position;
    private final String favortId;

    public DeleteFavortCallback(CirclePresenter presenter, int position, String favortId) {
        this.presenter = presenter;
        this.position = position;
        this.favortId = favortId;
    }

    @Override
    public void loadSuccess(Object object) {
        presenter.getView().update2DeleteFavort(position, favortId);
    }

    @Override
    public void loadFailed(Throwable throwable) {
    }

}
