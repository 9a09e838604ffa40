/*
 * Observable source that reports which activity is on top of the current task. It emits the top
 * activity's class name when that activity belongs to this app's package, or an empty string when
 * another app is in front, and then completes.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class TopActivityEmitter implements Observable.OnSubscribe<String> {
    final Context context;

    public TopActivityEmitter(Context context) {
        this.context = context;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        emitTopActivity(subscriber);
    }

    public void emitTopActivity(Subscriber<? super String> subscriber) {
        subscriber.onStart();
        ActivityManager activityManager = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
        // If the system returns no task info, nothing is emitted and the subscriber sees only
        // completion.
        if (tasksInfo != null && !tasksInfo.isEmpty()) {
            ActivityManager.RunningTaskInfo taskInfo = tasksInfo.get(0);
            ComponentName componentName = taskInfo.topActivity;
            if (componentName.getPackageName().equals(context.getPackageName())) {
                subscriber.onNext(componentName.getClassName());
            } else {
                subscriber.onNext("");
            }
        }
        subscriber.onCompleted();
    }
}
