package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.SingleStation.Adp.LineAdp;
import com.galbetra.androidapi.util.ToastUtil;

import rx.functions.Action1;

/**
 * Called after the collect toggle finishes. Builds a toast message
 * with the route (line.name->direction.to) and whether the bookmark
 * was added or cancelled, and shows it via ToastUtil.
 */
class CollectToastAction implements Action1 {

    final LineCollectClickListener clickListener;

    CollectToastAction(LineCollectClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void call(Object o) {
        showCollectToast((Boolean) o);
    }

    /**
     * Shows a toast indicating whether the bookmark was added or cancelled.
     *
     * @param cancelled true if the collection was cancelled, false if added
     */
    public void showCollectToast(Boolean cancelled) {

        // The route reads as line name, arrow, then the selected direction's destination.
        String str = clickListener.line.name + "->" + clickListener.sel.to;
        String str2;

        // true means the bookmark was removed; false means it was added.
        if (cancelled) {
            str2 = "取消收藏" + str;
        } else {
            str2 = "收藏成功" + str;
        }

        ToastUtil.showToast(LineAdp.holderAppContext(clickListener.holder), str2);
    }

}
