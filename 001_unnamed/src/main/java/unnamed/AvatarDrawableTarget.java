/*
 * A Glide target for a hot-content row. When an image finishes loading, it casts the untyped
 * resource to GlideDrawable and puts it into that row's content picture view, reached through the
 * holder's static accessor.
 */
package unnamed;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;

public class AvatarDrawableTarget extends SimpleTarget {
    final CircleAdapter adapter;
    final CircleAdapter.HotContentViewHolder holder;
    public AvatarDrawableTarget(CircleAdapter adapter, CircleAdapter.HotContentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        // SimpleTarget is used without a type argument, so this cast throws ClassCastException if
        // the request delivers anything other than a GlideDrawable, such as a Bitmap.
        showDrawable((GlideDrawable)resource, glideAnimation);
    }
    public void showDrawable(GlideDrawable drawable,
                             GlideAnimation<? super GlideDrawable> glideAnimation)
    {
        // The animation argument is ignored, so the drawable appears at once with no transition.
        CircleAdapter.HotContentViewHolder.getContentPic(holder).setImageDrawable(drawable);
    }
}
