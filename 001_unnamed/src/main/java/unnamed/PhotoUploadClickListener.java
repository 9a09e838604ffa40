/*
 * Click handler in CurrentInfoActivity that opens PhotoUploadActivity for a result with request
 * code 4, with no login check.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.CurrentInfoActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.PhotoUploadActivity;

public class PhotoUploadClickListener implements View.OnClickListener {
    final CurrentInfoActivity activity;

    public PhotoUploadClickListener(CurrentInfoActivity v){
        this.activity = v;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent();
        intent.setClass(activity, PhotoUploadActivity.class);
        // CurrentItemLoginCallback's login request also uses code 4, so CurrentInfoActivity's
        // onActivityResult receives code 4 from either screen.
        activity.startActivityForResult(intent,4);

    }
}
