/*
 * Sends clicks from a plain View listener to the base activity's back handler, passing along the
 * tapped view.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.activity.Base.BaseAty;

public class AltBackClickListener implements View.OnClickListener {
    final BaseAty activity;

    public AltBackClickListener(BaseAty activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackClick(view);
    }
}
