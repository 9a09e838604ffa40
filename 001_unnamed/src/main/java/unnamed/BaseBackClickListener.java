package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;

/**
 * Routes a click to the activity's back handling.
 */
public class BaseBackClickListener implements View.OnClickListener {
    final BaseAty activity;

    public BaseBackClickListener(BaseAty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}
