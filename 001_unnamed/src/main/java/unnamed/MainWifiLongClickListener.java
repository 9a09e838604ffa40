/*
 * Long-click listener that delegates to MainActivity.wifiLongClick and returns its result, so a
 * true result consumes the event and keeps a normal click from also firing.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity$$ViewBinder;

public class MainWifiLongClickListener implements View.OnLongClickListener {

    final MainActivity$$ViewBinder binder;
    final MainActivity activity;

    public MainWifiLongClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        return activity.wifiLongClick(view);
    }
}
