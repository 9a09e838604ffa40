/*
 * Emits the class name of the foreground task's top activity when it is part of this app, or an
 * empty string otherwise, and then completes. The check compares the package name from the
 * ComponentName with the Context's package name.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class TopActivityOnSubscribe implements Observable.OnSubscribe<String> {
    final Context context;

    public TopActivityOnSubscribe(Context context) {
        this.context = context;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        emitTopActivity(subscriber);
    }

    public void emitTopActivity(Subscriber<? super String> subscriber) {
        subscriber.onStart();
        ActivityManager activityManager = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        // getRunningTasks(1) asks for at most one task, the most recent one. A null or empty
        // result skips onNext, so subscribers get completion with no value.
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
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
