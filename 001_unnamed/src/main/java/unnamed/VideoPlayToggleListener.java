/*
 * Click handler that stops the video player when it is playing. A click while it is stopped does
 * nothing, so this listener never starts playback.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.CircleVideoView;

public class VideoPlayToggleListener implements View.OnClickListener {
   final CircleVideoView videoView;

   public VideoPlayToggleListener(CircleVideoView videoView) {
      this.videoView = videoView;
   }

   public void onClick(View view) {
      if (videoView.videoPlayer.isPlaying()) {
         videoView.videoPlayer.stop();
      }
   }
}
