/*
 * Runs one polling step: requests a location from ObsBaseUtil on the io scheduler and delivers it
 * on the main thread to a new DistanceSubscriber. That subscriber decides whether this step is
 * posted again, so each run makes its own subscription.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.adapter.MyChangePagerAdapter_With_Dis.Holder;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsBaseUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class LocationPollRunnable implements Runnable {
    final LineSelectClickListener2 clickListener;

    LocationPollRunnable(LineSelectClickListener2 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        ObsBaseUtil.getBDlocation(Holder.getContext(clickListener.holder))
                //指定rx线程调度策略
                .subscribeOn(Schedulers.io())
                //指定观察者运行的线程
                .observeOn(AndroidSchedulers.mainThread())
                //传入观察者实现，订阅成功
                .subscribe(new DistanceSubscriber(this));
    }
}
