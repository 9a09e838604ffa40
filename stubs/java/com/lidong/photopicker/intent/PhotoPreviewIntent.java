// Stand-in for the photopicker library's PhotoPreviewIntent (not on Maven Central): a plain intent carrying the photos
// and the position; the library's preview screen is not part of the build, so it names no component.
package com.lidong.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class PhotoPreviewIntent extends Intent {
    public PhotoPreviewIntent(Context context) {}

    public void setCurrentItem(int position) {
        putExtra("extra_current_item", position);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        putStringArrayListExtra("extra_photos", paths);
    }
}
