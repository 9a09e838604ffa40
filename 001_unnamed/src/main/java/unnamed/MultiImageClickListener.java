/*
 * When one image in a post's image grid is tapped, opens the full-screen image pager. The pager
 * gets all of the post's image URLs and starts at the tapped index.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.ImagePagerActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.CircleAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.MultiImageView;

import java.util.List;

public class MultiImageClickListener implements MultiImageView.OnItemClickListener {
    final CircleAdapter adapter;
    final List imageUrls;
    public MultiImageClickListener(CircleAdapter adapter, List imageUrls) {
        this.adapter = adapter;
        this.imageUrls = imageUrls;
    }
    @Override
    public void onItemClick(View view, int position) {

        // The tapped view's measured width and height are sent along as an ImageSize. They are
        // only meaningful once the view has been laid out, which is the case for a view that
        // received a tap.
        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
        ImagePagerActivity.startImagePagerActivity(CircleAdapter.getContext(adapter), imageUrls, position, imageSize);
    }
}
