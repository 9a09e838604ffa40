/*
 * Moves LeadActivity's indicator as the ViewPager scrolls, using the centres that
 * LeadLayoutListener stored in pageIndexes. Each position is taken relative to pageIndexes.get(3)
 * as zero. The enter button is shown only on page 2.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.activity.LeadActivity;

public class LeadPageChangeListener implements ViewPager.OnPageChangeListener {
    final LeadActivity activity;

    public LeadPageChangeListener(LeadActivity leadactivity) {
        this.activity = leadactivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        if (this.activity.pageIndexes != null && this.activity.pageIndexes.size() >= 3) {
            Log.i(((LeadActivity) this.activity).TAG, "onPageScrolled: position=" + i + " positionoffset=" + f + " positionoffsetpixels=" + i2);
            // While dragging from page i toward page i+1, the indicator moves linearly between
            // their two centres. With [240, 540, 840, 240], position 0 and offset 0.5, the step is
            // (540-240)*0.5=150, so the translation is 240+150-240=150. With four entries, only
            // positions 0 and 1 are interpolated.
            if (f != 0.0f && i < this.activity.pageIndexes.size() - 2) {
                i += 1;
                float time = ((float) (((Integer) this.activity.pageIndexes.get(i)).intValue() - ((Integer) this.activity.pageIndexes.get(i - 1)).intValue())) * f;
                this.activity.mIvIndictor.setTranslationX((((float) ((Integer) this.activity.pageIndexes.get(i - 1)).intValue()) + time) - ((float) ((Integer) this.activity.pageIndexes.get(3)).intValue()));
            }
        }
    }

    @Override
    public void onPageSelected(int i) {
        this.activity.mIvIndictor.setTranslationX((float) (((Integer) this.activity.pageIndexes.get(i)).intValue() - ((Integer) this.activity.pageIndexes.get(3)).intValue()));
        if (i == 2) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            this.activity.btn_enter.setVisibility(0);
        } else {
            this.activity.btn_enter.setVisibility(8);
        }
    }
}
