/*
 * Opens the full-screen image pager when one image in a MultiImageView grid is tapped. The pager
 * starts at the tapped index and receives the whole image list.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.activity.ImagePagerActivity;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.adapter.AllMsgAdapter;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.MultiImageView;

import java.util.List;

public class ImageItemClickListener implements MultiImageView.OnItemClickListener {
    final AllMsgAdapter adapter;
    final List images;

    public ImageItemClickListener(AllMsgAdapter allMsgAdapter, List images) {
        this.adapter=allMsgAdapter;
        this.images=images;
    }
    @Override
    public void onItemClick(View view, int position) {
        // The size passed on is the tapped view's measured size, so the view must already be laid
        // out; before layout both values are 0.
        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(),
                view.getMeasuredHeight());
        // position indexes into images, so it must be within the range of that list.
        ImagePagerActivity.startImagePagerActivity(AllMsgAdapter.getContext(adapter), this.images, position, imageSize);

    }
}
