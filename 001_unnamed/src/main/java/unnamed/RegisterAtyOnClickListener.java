/*
 * Sends a click on a view bound for RegisterAty to the activity's onClick(View) with the clicked
 * view as its argument. Rapid repeat clicks are filtered out first by the ButterKnife debouncing
 * base class.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Register.First.RegisterAty;
import com.galbetra.ZhangChengTongBus.AAModule.Register.First.RegisterAty$$ViewBinder;

public class RegisterAtyOnClickListener extends DebouncingOnClickListener {
    final RegisterAty$$ViewBinder binder;
    final RegisterAty activity;

    public RegisterAtyOnClickListener(RegisterAty$$ViewBinder binder, RegisterAty activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
