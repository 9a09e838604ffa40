/*
 * Click handler that finishes HotContentActivity directly. No result is set, so the caller
 * receives the default canceled result.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.HotContentActivity;

public class HotContentCloseListener implements View.OnClickListener {
    final HotContentActivity activity;

    public HotContentCloseListener(HotContentActivity v){
        this.activity = v;
    }

    @Override
    public void onClick(View v) {

        activity.finish();

    }
}
