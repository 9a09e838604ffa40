/*
 * Rx filter predicate that logs each string under the activity's picker tag. It passes only
 * strings that are neither null nor empty.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty;

import rx.functions.Func1;

public class NonEmptyFilter implements Func1 {
    final PersonCenterAty activity;

    public NonEmptyFilter(PersonCenterAty activity) {
        this.activity = activity;
    }

    @Override
    public Object call(Object o) {
        return isNonEmpty((String) o);
    }

    public Boolean isNonEmpty(String s) {
        Log.i(PersonCenterAty.getLogTagForPicker(activity), "call: " + s);
        return !TextUtils.isEmpty(s);
    }
}
