/*
 * Receives the message-count reply, logs it and reads its status; the reply must be a
 * NewsMsgCountBean with a non-null status, and failed requests are ignored.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.NewsMsgCountBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.CirclePresenter;

public class NewsCountCallback implements IDataRequestListener {

    private final CirclePresenter presenter;

    public NewsCountCallback(CirclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadSuccess(Object object) {
        Log.e("okkk", object + "");
        NewsMsgCountBean countBean = (NewsMsgCountBean) object;
        // Status here is a String, so it is compared with "1" by equals rather than as an int.
        String status = countBean.getStatus();
        if (status.equals("1")) {
        }
    }

    @Override
    public void loadFailed(Throwable throwable) {

    }

}
