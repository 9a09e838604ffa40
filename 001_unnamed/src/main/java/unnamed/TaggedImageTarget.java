/*
 * Glide target that shows a loaded drawable in one ImageView and then tags that view with a given
 * string.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.MultiImageView;

public class TaggedImageTarget extends SimpleTarget {
    final MultiImageView multiImageView;
    final ImageView imageView;
    final String tag;

    public TaggedImageTarget(MultiImageView multiImageView, ImageView imageView, String tag) {
        this.multiImageView = multiImageView;
        this.imageView = imageView;
        this.tag = tag;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        // The raw SimpleTarget passes Object, so the cast assumes Glide delivered a GlideDrawable.
        applyDrawable((GlideDrawable) resource, glideAnimation);
    }


    public void applyDrawable(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        imageView.setImageDrawable(resource);
        // The tag is set only after the drawable, so it changes only when an image is actually
        // shown.
        imageView.setTag(tag);
    }
}
