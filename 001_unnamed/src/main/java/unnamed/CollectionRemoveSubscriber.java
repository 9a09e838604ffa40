/*
 * Shows the string produced by a remove-collection request as a toast, using the context of the
 * list row held by the click listener that started the request.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.Inquery.Station.StationAdp;
import com.galbetra.androidapi.util.ToastUtil;

class CollectionRemoveSubscriber extends BaseSubscriber<String> {

  final RemoveCollectionClickListener parent;

  CollectionRemoveSubscriber(RemoveCollectionClickListener parent) {
    this.parent = parent;
  }

  @Override public void onNext(String s) {
    showRemoveToast(s);
  }

  public void showRemoveToast(String s) {
    // The toast context is taken from the parent listener's row holder.
    ToastUtil.showToast(StationAdp.LineVH.getViewContext(this.parent.holder), s);
  }
}
