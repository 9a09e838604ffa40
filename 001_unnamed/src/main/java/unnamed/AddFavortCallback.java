/*
 * Reacts to a successful like request by creating a like entry for the current user and adding it
 * to the view at the stored list position, without reading the response body.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.FavortItem;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.CirclePresenter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.utils.DatasUtil;

public class AddFavortCallback implements IDataRequestListener {

    private final CirclePresenter presenter;
    private final int position;

    public AddFavortCallback(CirclePresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void loadSuccess(Object object) {
        FavortItem favortItem = DatasUtil.createCurUserFavortItem();
        presenter.getView().update2AddFavorite(position, favortItem);
    }

    /**
     * A failed like request leaves the view unchanged and shows nothing.
     */
    @Override
    public void loadFailed(Throwable throwable) {

    }

}
