/*
 * A Glide target that puts a loaded drawable into the single-image view of a post row and ignores
 * the animation argument.
 */
package unnamed;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;

/*
 * 自定义Glide的SimpleTarget，把图片设置到holder的imageview上
 *
 */
public class HolderImageTarget extends SimpleTarget {
    final CircleAdapter adapter;
    final CircleAdapter.CircleViewHolder holder;
    /**
     * The holder is fixed here, so the image always goes to this holder's view, whatever post it
     * shows when loading ends.
     */
    public HolderImageTarget(CircleAdapter adapter, CircleAdapter.CircleViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        // With the raw SimpleTarget type, this cast throws ClassCastException unless the request
        // delivers a GlideDrawable.
        showDrawable((GlideDrawable) resource, glideAnimation);
    }
    public void showDrawable(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation)
    {
        // No size is given to SimpleTarget, unlike in HeadBitmapTarget, so Glide uses its
        // original-size default.
        holder.urlImageIv.setImageDrawable(drawable);

    }
}
