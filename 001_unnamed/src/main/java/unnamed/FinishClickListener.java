/*
 * Click handler that closes the circle activity by calling finish, without setting any result for
 * the caller.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CircleMainActivity;

public class FinishClickListener implements View.OnClickListener {
    final CircleMainActivity activity;

    public FinishClickListener(CircleMainActivity v){
        this.activity = v;
    }

    @Override
    public void onClick(View v) {

        activity.finish();

    }
}
