/*
 * Once LeadActivity's layout has been measured, this records the on-screen horizontal centre of
 * each tagged child of the group in pageIndexes. It then appends a copy of the first centre and
 * places the indicator image. LeadPageChangeListener later reads the same list to slide the
 * indicator.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.activity.LeadActivity;

import java.util.ArrayList;

public class LeadLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LeadActivity activity;
    final ViewGroup group;

    public LeadLayoutListener(LeadActivity leadactivity, ViewGroup viewgroup) {
        this.activity = leadactivity;
        this.group = viewgroup;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so the computation runs only on the first layout
        // pass.
        this.group.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        this.activity.pageIndexes = new ArrayList<>();
        // Left edge of the centred group on screen
        int measuredWidth = (this.activity.getWindowManager().getDefaultDisplay().getWidth() - this.group.getMeasuredWidth()) / 2;
        int childCount = this.group.getChildCount();
        int i = 0;
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = this.group.getChildAt(i2);
            // Record the horizontal centre of every tagged child
            if (childAt.getTag() != null) {
                // Example: a screen width of 1080 and a group width of 900 give a left edge of 90.
                // Three tagged children, each 300 wide, then give centres of 240, 540 and 840.
                this.activity.pageIndexes.add(Integer.valueOf(measuredWidth + i + childAt.getMeasuredWidth() / 2));
            }
            Log.i(this.activity.TAG, "initView: l=" + i + " view.width=" + childAt.getWidth());
            // Untagged children still advance the running offset, so they shift the later centres
            // without adding an entry of their own.
            i += childAt.getMeasuredWidth();
        }
        int firstValue = this.activity.pageIndexes.get(0).intValue();
        // With three tagged children, the list becomes [240, 540, 840, 240], so index 3 equals
        // index 0.
        this.activity.pageIndexes.add(Integer.valueOf(firstValue));
        Log.i(this.activity.TAG, "initView: " + new Gson().toJson(this.activity.pageIndexes));
        // Translations are measured from pageIndexes.get(3), so this puts the indicator at offset
        // 0. Index 3 exists only when there are at least three tagged children.
        this.activity.mIvIndictor.setTranslationX(this.activity.pageIndexes.get(0).intValue() - this.activity.pageIndexes.get(3).intValue());
    }
}
