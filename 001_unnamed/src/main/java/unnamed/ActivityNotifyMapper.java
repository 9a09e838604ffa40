/*
 * Turns an Activity from an RxJava chain into an Observable, using the tag and value given at
 * construction.
 */
package unnamed;

import android.app.Activity;

import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;

import rx.Observable;
import rx.functions.Func1;

public final class ActivityNotifyMapper implements Func1<Activity, Observable> {
    final String tag;
    final Object value;

    public ActivityNotifyMapper(String tag, Object value) {
        this.tag = tag;
        this.value = value;
    }

    @Override
    public Observable call(Activity activity) {
        return toObservable(activity);
    }

    public Observable toObservable(Activity activity) {
        if (activity != null) {
            return ObsUtils.wrapActivityObservable(activity, tag, value);
        }
        // A null activity still yields the stored value, so the chain continues without wrapping
        // any view.
        return Observable.just(value);
    }
}
