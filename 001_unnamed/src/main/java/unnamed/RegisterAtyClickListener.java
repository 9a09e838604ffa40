/*
 * Forwards clicks on views bound for RegisterAty to the activity's onClick(View). The clicked view
 * is passed along so the activity can tell which control fired, and the ButterKnife debouncing
 * base class drops rapid repeat clicks first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Register.First.RegisterAty;
import com.galbetra.ZhangChengTongBus.AAModule.Register.First.RegisterAty$$ViewBinder;

public class RegisterAtyClickListener extends DebouncingOnClickListener {
    final RegisterAty$$ViewBinder binder;
    final RegisterAty activity;

    public RegisterAtyClickListener(RegisterAty$$ViewBinder binder, RegisterAty activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
