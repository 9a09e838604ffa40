/*
 * Butter Knife click binding for the personal centre screen. Through DebouncingOnClickListener,
 * quick repeat taps are ignored. Every accepted tap hands its view to the activity's shared
 * onClick method.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty;
import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty$$ViewBinder;

public class PersonCenterClickListener5 extends DebouncingOnClickListener {
    final PersonCenterAty$$ViewBinder binder;
    final PersonCenterAty activity;


    public PersonCenterClickListener5(PersonCenterAty$$ViewBinder personCenterAty$$ViewBinder, PersonCenterAty personCenterAty) {
        this.binder = personCenterAty$$ViewBinder;
        this.activity = personCenterAty;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
