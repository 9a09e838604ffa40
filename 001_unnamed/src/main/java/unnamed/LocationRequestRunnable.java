/*
 * Performs one location check of the get-off reminder. Each run requests a location on the io
 * scheduler and delivers it on the main thread to a new LocationSubscriber3, which decides whether
 * this task is posted again.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis.Holder;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class LocationRequestRunnable implements Runnable {
    final GetOffReminderClickListener clickListener;

    LocationRequestRunnable(GetOffReminderClickListener getOffReminderClickListener) {
        this.clickListener = getOffReminderClickListener;
    }

    public void run() {
        ObsBaseUtil.getBDlocation(Holder.getContext(this.clickListener.holder)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LocationSubscriber3(this));
    }
}
