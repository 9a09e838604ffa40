/*
 * Each run requests one location fix through ObsBaseUtil.getBDlocation on an IO thread and
 * delivers it on the main thread to a LocationSubscriber. That subscriber decides whether this
 * task runs again.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.Holder;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class LocationRunnable implements Runnable {
    final LineSelectClickListener clickListener;

    LocationRunnable(LineSelectClickListener lineSelectClickListener) {
        this.clickListener = lineSelectClickListener;
    }

    public void run() {
        ObsBaseUtil.getBDlocation(Holder.getHolderContext(this.clickListener.holder)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LocationSubscriber(this));
    }
}
