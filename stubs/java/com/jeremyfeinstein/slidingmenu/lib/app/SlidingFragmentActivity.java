// Stand-in for the SlidingMenu library's SlidingFragmentActivity (not on Maven): a support FragmentActivity whose
// behind view lives in its SlidingMenu; findViewById also looks there (fragments can be put into the menu).
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
    private SlidingMenu menu;

    public SlidingMenu getSlidingMenu() {
        if (menu == null) menu = new SlidingMenu(this);
        return menu;
    }

    public void setBehindContentView(int layoutId) {
        getSlidingMenu().setMenu(getLayoutInflater().inflate(layoutId, null));
    }

    @Override
    public <T extends View> T findViewById(int id) {
        T v = super.findViewById(id);
        return v != null || menu == null ? v : menu.<T>findViewById(id);
    }
}
