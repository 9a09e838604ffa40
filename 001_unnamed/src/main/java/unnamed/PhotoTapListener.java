/*
 * Photo tap handler for the image pager. A tap anywhere on the photo finishes the activity reached
 * through the ImagePagerHost, which closes the viewer.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.ImagePagerActivity;

import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
    final ImagePagerActivity.ImagePagerHost host;

    public PhotoTapListener(ImagePagerActivity.ImagePagerHost v){
        this.host = v;
    }
    @Override
    public void onPhotoTap(View view, float x, float y) {

        ((Activity) ImagePagerActivity.ImagePagerHost.getActivity(host)).finish();

    }
}
