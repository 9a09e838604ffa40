/*
 * Handles the play button of a CircleVideoView. With no url it only shows a toast; otherwise it
 * sets the view's state, starts the progress target, downloads the video file through Glide, hides
 * the button and tells the play-click listener the item's position.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.CircleVideoView;
import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.VideoListGlideModule;

import java.io.File;
import java.io.InputStream;

public class VideoPlayClickListener implements View.OnClickListener {
    final CircleVideoView circleVideoView;

    public VideoPlayClickListener(CircleVideoView circleVideoView) {
        this.circleVideoView = circleVideoView;
    }

    @Override
    public void onClick(View v) {
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(CircleVideoView.getVideoUrl(circleVideoView))) {
            Toast.makeText(circleVideoView.getContext(), "video url is empty...", Toast.LENGTH_LONG).show();
        } else {
            CircleVideoView.setVideoState(circleVideoView, 1);
            // The progress target is started before the request is handed to it by into().
            circleVideoView.progressTarget.start();
            // The loader from VideoListGlideModule fetches the stream, and as(File.class) yields a
            // file. DiskCacheStrategy.SOURCE keeps the original download on disk.
            Glide.with(circleVideoView.getContext()).using(VideoListGlideModule.getOkHttpUrlLoader(), InputStream.class).load(new GlideUrl(CircleVideoView.getVideoUrl(circleVideoView))).as(File.class).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(circleVideoView.progressTarget);
            // INVISIBLE keeps the button's layout space, unlike GONE.
            circleVideoView.videoButton.setVisibility(View.INVISIBLE);
            // Only notified when a listener is set.
            if (CircleVideoView.getOnPlayClickListener(circleVideoView) != null) {
                CircleVideoView.getOnPlayClickListener(circleVideoView).onPlayClick(CircleVideoView.getPosition(circleVideoView));
            }
        }
    }
}
