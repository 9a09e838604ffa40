/*
 * Receives the outcome of a collect toggle on the main thread and shows it in the row: a toast
 * naming the line and the destination of its current direction, and the matching collect icon.
 * Errors are only printed.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.galbetra.ZhangChengTongBus.AAModule.NearBackUp.Near.Adp.NearAdp;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

import rx.Subscriber;

class CollectResultSubscriber2 extends Subscriber {
    final CollectClickListener owner;

    CollectResultSubscriber2(CollectClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object data) {
        updateCollectIcon((Boolean) data);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    public void updateCollectIcon(Boolean data) {
        // true means the line was just removed from the collection and false that it was just
        // added, matching what CollectToggleOnSubscribe emits.
        boolean removed = data;
        int icon;
        if (removed) {
            ToastUtil.showToast(NearAdp.ChildViewHolder.getContext(owner.holder), "取消收藏" +
                    owner.line.name + "->" + owner.line.dire.get(NearAdp.ChildViewHolder.getPosition(owner.holder)).to);
            icon = R.mipmap.icon_tab_store_n;
        } else {
            ToastUtil.showToast(NearAdp.ChildViewHolder.getItemContext(owner.holder), "收藏成功" +
                    owner.line.name + "->" + owner.line.dire.get(NearAdp.ChildViewHolder.getPosition(owner.holder)).to);
            icon = R.mipmap.icon_tab_store_s;
        }

        // Both branches above pick an icon, so exactly one drawable is set for each result.
        Drawable drawable = NearAdp.ChildViewHolder.getCollectContext(owner.holder).getResources().getDrawable(icon);
        owner.holder.mNearbyItemIvColl.setImageDrawable(drawable);
    }
}
