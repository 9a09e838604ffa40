/*
 * Puts a drawable that Glide has finished loading into the head image view of the AllMsgAdapter
 * header holder. onResourceReady casts the resource and hands it to setImage.
 */
package unnamed;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.AllMsgAdapter;

public class LikeHolderImageTarget extends SimpleTarget {


    final AllMsgAdapter adapter;
    final AllMsgAdapter.AllMsgHeadHolder holder;

    public LikeHolderImageTarget(AllMsgAdapter allMsgAdapter, AllMsgAdapter.AllMsgHeadHolder holder) {
        this.adapter=allMsgAdapter;
        this.holder=holder;
    }

    /**
     * The animation is ignored, so the image appears without a transition.
     */
    public void setImage(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
        AllMsgAdapter.AllMsgHeadHolder.getHeadImageView(holder).setImageDrawable(drawable);

    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        // The load must yield a GlideDrawable, or this cast throws ClassCastException.
        setImage((GlideDrawable) resource, glideAnimation);
    }
}
