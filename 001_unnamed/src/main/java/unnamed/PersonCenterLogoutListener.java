/*
 * Butter Knife click binding for the logout button of the personal centre screen.
 * DebouncingOnClickListener drops rapid repeat taps, and an accepted tap calls the activity's
 * btnLoginOut without passing the view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty;
import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty$$ViewBinder;

public class PersonCenterLogoutListener extends DebouncingOnClickListener {
    final PersonCenterAty$$ViewBinder binder;
    final PersonCenterAty activity;


    public PersonCenterLogoutListener(PersonCenterAty$$ViewBinder personCenterAty$$ViewBinder, PersonCenterAty personCenterAty) {
        this.binder = personCenterAty$$ViewBinder;
        this.activity = personCenterAty;
    }

    @Override
    public void doClick(View view) {
        activity.btnLoginOut();
    }
}
