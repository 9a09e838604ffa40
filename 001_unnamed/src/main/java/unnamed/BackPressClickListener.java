/*
 * Click listener that makes any view act as the back button of a BaseFgAty by calling its
 * onBackPressed, so back handling stays in the activity.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseFgAty;

public class BackPressClickListener implements View.OnClickListener {
    final BaseFgAty activity;

    public BackPressClickListener(BaseFgAty baseFgAty) {
        activity = baseFgAty;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
