/*
 * Binds the bus-stop screen's two-page JazzyViewPager, its favourite checkbox and its direction
 * button, all found in the given activity. Page 0 is the vertical layout and page 1 the horizontal
 * one; setCurrentPager moves the pager and relabels the button together, while page changes go to
 * EstopPageChangeListener along with the supplied callback.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.galbetra.ZhangChengTongBus.interfaces.Callback.GetLineReCallback;
import com.galbetra.ZhangChengTongBus.widget.JazzyViewPager.JazzyViewPager;
import com.galbetra.app.bus.R;

import unnamed.EstopPageChangeListener;

public class EstopHolder extends BaseHolder {
    private JazzyViewPager pagerView;
    private CheckBox collCheckBox;
    private Button changeButton;

    /**
     * Vertical stands for page 0 and Horizontal for page 1.
     */
    public enum Pager {
        Vertical, Horizontal
    }

    public JazzyViewPager getViewPgaer() {
        return pagerView;
    }

    /**
     * The settings and change buttons share the one click listener passed in.
     */
    public EstopHolder(Context context, Activity activity, View.OnClickListener listener, final GetLineReCallback receiver) {
        super(context, activity, listener);
        activity.findViewById(R.id.btn_setting).setOnClickListener(listener);
        collCheckBox = (CheckBox) activity.findViewById(R.id.checkBox_coll);
        pagerView = (JazzyViewPager) activity.findViewById(R.id.vp_estop);
        changeButton = (Button) activity.findViewById(R.id.btn_change);
        changeButton.setOnClickListener(listener);
        pagerView.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet);
        pagerView.setOnPageChangeListener(new EstopPageChangeListener(this, receiver));
    }

    /**
     * Any value other than Vertical, including null, selects page 1; a null pager leaves the
     * button label unchanged.
     */
    public void setCurrentPager(Pager pager) {
        setChangeDir(pager);
        if (pager == Pager.Vertical)
            pagerView.setCurrentItem(0);
        else
            pagerView.setCurrentItem(1);
    }

    /**
     * Returns false when the pager is already on page 0, true when it had to move there.
     */
    public boolean goToVertical() {
        boolean isChanged = false;
        if (pagerView.getCurrentItem() != 0) {
            pagerView.setCurrentItem(0);
            isChanged = true;
        }
        return isChanged;
    }

    public void setViewPager(PagerAdapter pagerAdapter) {
        pagerView.setAdapter(pagerAdapter);
    }

    public void setIsColl(boolean isColl) {
        collCheckBox.setChecked(isColl);
    }

    public void setCollListener(CompoundButton.OnCheckedChangeListener listener) {
        collCheckBox.setOnCheckedChangeListener(listener);
    }

    /**
     * Shows the estop_h label while vertical and estop_v otherwise; null does nothing.
     */
    public void setChangeDir(Pager pager) {
        if (pager != null){
            if (pager == Pager.Vertical)
                changeButton.setText(R.string.estop_h);
            else
                changeButton.setText(R.string.estop_v);
        }
    }

    @Override
    protected void destory() {

    }
}
