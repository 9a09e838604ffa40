/*
 * Notify task that requests one location fix. The lookup runs on RxJava's io scheduler, and the
 * result arrives on the Android main thread in LocationSubscriber2, which decides whether to queue
 * this task again.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter.Holder;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class LocationWatchRunnable implements Runnable {
    final SelectNotifyClickListener outer;

    LocationWatchRunnable(SelectNotifyClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        ObsBaseUtil.getBDlocation(Holder.getHolderContext(this.outer.holder)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LocationSubscriber2(this));
    }
}
