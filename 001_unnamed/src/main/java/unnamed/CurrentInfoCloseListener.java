/*
 * Close button handler for CurrentInfoActivity that returns result code 4 with an empty Intent to
 * the caller, then finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CurrentInfoActivity;

public class CurrentInfoCloseListener implements View.OnClickListener {
    final CurrentInfoActivity activity;

    public CurrentInfoCloseListener(CurrentInfoActivity v){
        this.activity = v;
    }

    @Override
    public void onClick(View view){
        Intent intent = new Intent();
        // setResult must come before finish so the caller's onActivityResult receives code 4.
        activity.setResult(4,intent);
        activity.finish();
    }
}
