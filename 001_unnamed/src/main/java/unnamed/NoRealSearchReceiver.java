/*
 * Broadcast receiver for the search screen that shows the no_result toast, using the receiver's
 * context, only when the intent action is no_real_search; broadcasts with any other action are
 * ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.R;

public class NoRealSearchReceiver extends BroadcastReceiver {
    final BusSearchActivity busSearchActivity;

    public NoRealSearchReceiver(BusSearchActivity busSearchActivity) {
        this.busSearchActivity = busSearchActivity;
    }

    public void onReceive(Context context, Intent intent) {
        if ("no_real_search".equals(intent.getAction())) {
            ToastUtil.showToast(context, R.string.no_result);
        }
    }
}
