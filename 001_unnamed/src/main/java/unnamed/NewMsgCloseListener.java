/*
 * Close handler for NewMsgActivity that returns result code 5 with an empty Intent, then finishes.
 * setResult has to come before finish for the caller to receive it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.NewMsgActivity;

public class NewMsgCloseListener implements View.OnClickListener {
    final NewMsgActivity activity;

    public NewMsgCloseListener(NewMsgActivity v){
        this.activity = v;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent();
        activity.setResult(5,intent);

        activity.finish();
    }
}
