/*
 * Handles the response of a news request for the presenter's view, keeping the target position and
 * a flag from the request. Success always hides loading first. A ResponseBean is only logged, a
 * NewsMsgBean with status 1 either fills the view at that position or reports no data, and any
 * other status shows an error.
 */
package unnamed;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.NewsMsgBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.NewsPresenter;

public class NewsLoadListener implements IDataRequestListener {
   final NewsPresenter presenter;
   final int position;
   final String flag;

   public NewsLoadListener(NewsPresenter presenter, int position, String flag) {
      this.presenter = presenter;
      this.position = position;
      this.flag = flag;
   }

   public void loadFailed(Throwable e) {
      this.presenter.getView().showError(e.getMessage());
   }

   public void loadSuccess(Object data) {
      this.presenter.getView().hideLoading();
      if(data instanceof ResponseBean) {
         Log.e("statussss", data.toString() + "ok");
         if(((ResponseBean)data).getStatus() == 1) {
            Log.e("statussss", "ok");
         }
      } else if(data instanceof NewsMsgBean) {
         NewsMsgBean bean = (NewsMsgBean)data;
         if(bean.getStatus() == 1) {
            if(bean.getNewMessages().size() > 0) {
               this.presenter.getView().initData(this.position, bean);
            } else if(this.flag.equals("1")) {
               this.presenter.getView().dataIsEmpty();
            } else {
               this.presenter.getView().nodata();
            }
         } else {
            this.presenter.getView().errStatus("请求失败");
         }
      }

   }
}
