/*
 * Keeps the activity's favorite toggle label and text color in step with its checked state.
 * Checked shows one fixed label and color, unchecked shows the other, and the color is parsed from
 * a hex string on each change.
 */
package unnamed;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.galbetra.ZhangChengTongBus.AAModule.BusEStop.BusEStopAty;

public class FavoriteCheckListener implements CompoundButton.OnCheckedChangeListener {
    final  BusEStopAty activity;

    public FavoriteCheckListener(BusEStopAty aty) {
        this.activity = aty;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            activity.mChkStore.setText("取消收藏");
            activity.mChkStore.setTextColor(Color.parseColor("#EB6B10"));
        } else {
            activity.mChkStore.setText("添加收藏");
            activity.mChkStore.setTextColor(Color.parseColor("#999999"));
        }
    }
}
