/*
 * Reports the result of a delete request to the news presenter's view. A failure toasts a network
 * error, status 1 tells the view its data is empty, and any other status shows a retry message.
 */
package unnamed;

import android.widget.Toast;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.bean.ResponseBean;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.modle.IDataRequestListener;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.mvp.presenter.NewsPresenter;

public class NewsDeleteListener implements IDataRequestListener {
   final NewsPresenter presenter;

   public NewsDeleteListener(NewsPresenter presenter) {
      this.presenter = presenter;
   }

   public void loadFailed(Throwable e) {
      // Duration 0 is the short toast length.
      Toast.makeText(this.presenter.getContext(), "网络请求错误", 0).show();
   }

   public void loadSuccess(Object data) {
      if(((ResponseBean)data).getStatus() == 1) {
         this.presenter.getView().dataIsEmpty();
      } else {
         this.presenter.getView().showError("删除失败，请重新尝试！");
      }

   }
}
