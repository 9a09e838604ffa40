/*
 * Receives a finished Glide load and puts the drawable into the head image view of the comment
 * holder it was built with. onResourceReady casts the resource and delegates to setImage.
 */
package unnamed;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.AllMsgAdapter;

public class AvatarTarget2 extends SimpleTarget {

    final AllMsgAdapter adapter;

    final AllMsgAdapter.CommentHolder holder;

    public AvatarTarget2(AllMsgAdapter adapter, AllMsgAdapter.CommentHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }

    public void setImage(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
        // The drawable replaces whatever the head view showed before; the glideAnimation argument
        // has no effect.
        AllMsgAdapter.CommentHolder.getHeadImageView(holder).setImageDrawable(drawable);

    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
        // The request feeding this target must produce a GlideDrawable, or this cast fails with
        // ClassCastException.
        setImage((GlideDrawable) resource, glideAnimation);
    }
}
