/*
 * Title bar image action for HotContentActivity that opens PhotoUploadActivity for a result with
 * request code 992.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.HotContentActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.photo.ui.PhotoUploadActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.TitleBar;

public class HotContentPhotoAction extends TitleBar.ImageAction {
    final HotContentActivity activity;

    public HotContentPhotoAction(HotContentActivity v, int drawableRes){
        super(drawableRes);
        this.activity = v;
    }
    @Override
    public void performAction(View view) {

        Intent intent = new Intent(activity, PhotoUploadActivity.class);
        // Unlike PhotoUploadAction, this action makes no login check first. The result reaches
        // HotContentActivity's onActivityResult with code 992.
        activity.startActivityForResult(intent, 992);

    }
}
