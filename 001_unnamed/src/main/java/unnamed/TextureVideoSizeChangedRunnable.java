/*
 * Passes a video size change to the TextureVideoView's player listener. The player, width and
 * height are captured at construction, so the listener receives the dimensions reported when the
 * Runnable was built.
 */
package unnamed;

import android.media.MediaPlayer;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.widget.TextureVideoView;

public class TextureVideoSizeChangedRunnable implements Runnable {
    final TextureVideoView textureVideoView;
    final MediaPlayer mediaPlayer;
    final int width;
    final int height;

    public TextureVideoSizeChangedRunnable(TextureVideoView textureVideoView, MediaPlayer mediaPlayer, int width, int height) {
        this.textureVideoView = textureVideoView;
        this.mediaPlayer = mediaPlayer;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // The listener is read at run time; a null listener drops the change.
        if (TextureVideoView.getMediaPlayerListener(textureVideoView) != null) {
            TextureVideoView.getMediaPlayerListener(textureVideoView).onVideoSizeChanged(mediaPlayer, width, height);
        }
    }
}
