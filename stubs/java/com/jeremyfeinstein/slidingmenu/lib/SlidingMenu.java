// Stand-in for the SlidingMenu library's SlidingMenu (not on Maven): a plain view holding the menus; showing and
// hiding only flip its state and tell the open/close listeners; looks are not kept.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public class SlidingMenu extends RelativeLayout {
    public static final int LEFT_RIGHT = 2;

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    private boolean showing;
    private OnOpenedListener openedListener;
    private OnClosedListener closedListener;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setMenu(View menu) {
        addView(menu);
    }

    public void setSecondaryMenu(int layoutId) {
        LayoutInflater.from(getContext()).inflate(layoutId, this);
    }

    /**
     * In this stub, setMode and the setters below it ignore their argument, unlike the SlidingMenu
     * library, where they set the menu mode, the shadow, the behind width, the fade and whether
     * sliding works.
     */
    public void setMode(int mode) {}

    public void setShadowWidth(int width) {}

    public void setShadowDrawable(int resId) {}

    public void setBehindWidth(int width) {}

    public void setFadeDegree(float degree) {}

    public void setSlidingEnabled(boolean enabled) {}

    public void setOnOpenedListener(OnOpenedListener l) {
        openedListener = l;
    }

    public void setOnClosedListener(OnClosedListener l) {
        closedListener = l;
    }

    public boolean isMenuShowing() {
        return showing;
    }

    public void showMenu() {
        if (showing) return;
        showing = true;
        if (openedListener != null) openedListener.onOpened();
    }

    public void toggle() {
        if (!showing) {
            showMenu();
            return;
        }
        showing = false;
        if (closedListener != null) closedListener.onClosed();
    }
}
