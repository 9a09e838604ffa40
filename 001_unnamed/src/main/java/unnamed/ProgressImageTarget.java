/*
 * Glide target that shows a drawable in an ImageView and toggles a ProgressBar around the load.
 * The bar is visible when loading starts and hidden on failure or success.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.ImagePagerActivity;

public class ProgressImageTarget extends GlideDrawableImageViewTarget {
    final ImagePagerActivity.ImagePagerHost host;
    final ProgressBar progressBar;

    public ProgressImageTarget(ImagePagerActivity.ImagePagerHost v, ImageView imageView, ProgressBar progressBar){
        super(imageView);
        this.host = v;
        this.progressBar = progressBar;
    }
    @Override
    public void onLoadStarted(Drawable placeholder) {

        // Each override calls super first, so the base target still sets the placeholder, error
        // drawable or loaded image before the bar changes.
        super.onLoadStarted(placeholder);

        progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {

        super.onLoadFailed(e, errorDrawable);

        // The bar is hidden on failure as well as on success, so it does not keep spinning after a
        // failed load.
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {

        super.onResourceReady(resource, animation);

        progressBar.setVisibility(View.GONE);

    }
}
