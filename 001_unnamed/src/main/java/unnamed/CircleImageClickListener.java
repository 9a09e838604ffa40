/*
 * Click handler for one image in a multi-image view. It opens the image pager on the full URL list
 * at the tapped index, using the adapter's context and the tapped view's measured size.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.ImagePagerActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CurrentAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.MultiImageView;

import java.util.List;

public class CircleImageClickListener implements MultiImageView.OnItemClickListener {
  final CurrentAdapter adapter;
  
  final List imageUrls;
  
  public CircleImageClickListener(CurrentAdapter adapter, List imageUrls) {
    this.adapter = adapter;
    this.imageUrls = imageUrls;
  }
  
  public void onItemClick(View view, int position) {
    // Measured width and height are 0 if the view has not yet been through a layout pass.
    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
    ImagePagerActivity.startImagePagerActivity(CurrentAdapter.getAdapterContext(this.adapter), this.imageUrls, position, imageSize);
  }
}
