/*
 * Glide target that places the loaded drawable into the holder's headIv image view once loading
 * finishes; the animation argument is not applied.
 */
package unnamed;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.NewsAdapter;

public class NewsThumbTarget extends SimpleTarget {
  final NewsAdapter adapter;
  
  final NewsAdapter.CommentViewHolder holder;
  
  public NewsThumbTarget(NewsAdapter adapter, NewsAdapter.CommentViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }
  
  /**
   * The raw resource is cast to GlideDrawable, so any other resource type throws
   * ClassCastException here.
   */
  public void onResourceReady(Object resource, GlideAnimation animation) {
    showDrawable((GlideDrawable)resource, animation);
  }
  
  public void showDrawable(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> animation) {
    this.holder.headIv.setImageDrawable(drawable);
  }
}
