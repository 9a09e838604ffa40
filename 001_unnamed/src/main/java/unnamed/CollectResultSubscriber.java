/*
 * Handles the Boolean result of collecting or uncollecting a line in the more-stations list: on
 * success it toasts which action happened, with the line name and its current direction's
 * destination; on failure it toasts an error and flips the checkbox back.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AABaseMvp.Base.BaseSubscriber;
import com.galbetra.ZhangChengTongBus.AAModule.MoreStation.MoreStationAdp;
import com.galbetra.androidapi.util.ToastUtil;

class CollectResultSubscriber extends BaseSubscriber {
    final MoreStationCollectClickListener parent;

    CollectResultSubscriber(MoreStationCollectClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onNext(Object o) {
        handleCollectResult((Boolean) o);
    }

    public void handleCollectResult(Boolean result) {
        // The checkbox already shows the state after the tap, so unchecked after a success means
        // the line was removed and checked means it was added.
        if (result) {
            if (!parent.holder.mChkStore.isChecked()) {
                ToastUtil.showToast(MoreStationAdp.getContext(parent.holder.adapter), "取消收藏" + parent.line.name + "->" + parent.line.dire.get(parent.line.interval).to);
            } else {
                ToastUtil.showToast(MoreStationAdp.getAdapterContext(parent.holder.adapter), "收藏成功" + parent.line.name + "->" + parent.line.dire.get(parent.line.interval).to);
            }
        } else {
            ToastUtil.showToast(MoreStationAdp.getListContext(parent.holder.adapter), "操作失败");
            // Flipping the box back returns it to its state before the tap, keeping it in step
            // with the stored collection.
            parent.holder.mChkStore.setChecked(!parent.holder.mChkStore.isChecked());
        }
    }
}
