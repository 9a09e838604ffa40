/*
 * Looks up a running Activity by fully qualified class name for an RxJava map step, first through
 * Class.forName and then through AppManager.getActivity.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.AppManager;
import com.galbetra.ZhangChengTongBus.untils.OUtil.ObsUtils;

import rx.functions.Func1;

/**
 * Has the same behaviour as FindActivityByClassName.
 */
public final class FindActivityByClassNameAlt implements Func1<String, Activity> {
    @Override
    public Activity call(String className) {
        return findActivity(className);
    }

    public Activity findActivity(String className) {
        if (TextUtils.isEmpty(className)) {
            Log.d(ObsUtils.getTag(), "call: is out of the application");
        } else {
            try {
                // Class.forName throws ClassNotFoundException for an unknown name. That case is
                // logged and falls through to the null return, as an empty name does.
                return AppManager.getActivity(Class.forName(className));
            } catch (ClassNotFoundException e) {
                Log.d(ObsUtils.getTag(), "call: no class " + className);
            }
        }
        return null;
    }
}
