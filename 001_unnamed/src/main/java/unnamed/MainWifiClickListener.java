/*
 * Butter Knife debouncing click listener that forwards a click on the bound view to
 * MainActivity.wifiClick; DebouncingOnClickListener calls doClick and drops extra clicks that
 * arrive in quick succession.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity$$ViewBinder;

public class MainWifiClickListener extends DebouncingOnClickListener {

    final MainActivity$$ViewBinder binder;
    final MainActivity activity;

    public MainWifiClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.wifiClick(view);
    }
}
