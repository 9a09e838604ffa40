/*
 * A fixed-size Glide target for a post row's avatar. It places the loaded bitmap into the row's
 * head image view and tags that view with avatarTag.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;

public class HeadBitmapTarget extends SimpleTarget {
    final CircleAdapter adapter;
    final CircleAdapter.CircleViewHolder holder;
    final String avatarTag;

    public HeadBitmapTarget(CircleAdapter adapter, int i, int i1, CircleAdapter.CircleViewHolder holder, String avatarTag) {
        // The two ints go to SimpleTarget as the width and height at which Glide loads the bitmap.
        super(i, i1);
        this.adapter = adapter;
        this.holder = holder;
        this.avatarTag = avatarTag;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        // With the raw SimpleTarget type, this cast throws ClassCastException unless the request
        // was built to deliver a Bitmap.
        showBitmap((Bitmap) resource, glideAnimation);
    }

    public void showBitmap(Bitmap resource,
                           GlideAnimation<? super Bitmap> glideAnimation) {
        holder.headIv.setImageBitmap(resource);
        // The tag is set after the image, so the view records which avatar it now holds.
        holder.headIv.setTag(avatarTag);
    }
}
