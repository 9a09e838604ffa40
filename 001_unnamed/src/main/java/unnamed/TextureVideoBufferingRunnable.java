/*
 * Posts a buffering-percent update to the TextureVideoView's player listener. It captures the
 * player and percent when created and reads the listener only when it runs.
 */
package unnamed;

import android.media.MediaPlayer;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.widget.TextureVideoView;

public class TextureVideoBufferingRunnable implements Runnable {
    final TextureVideoView textureVideoView;
    final MediaPlayer mediaPlayer;
    final int percent;

    public TextureVideoBufferingRunnable(TextureVideoView textureVideoView, MediaPlayer mediaPlayer, int percent) {
        this.textureVideoView = textureVideoView;
        this.mediaPlayer = mediaPlayer;
        this.percent = percent;
    }

    @Override
    public void run() {
        // If no listener is set at run time, the update is dropped.
        if (TextureVideoView.getMediaPlayerListener(textureVideoView) != null) {
            TextureVideoView.getMediaPlayerListener(textureVideoView).onBufferingUpdate(mediaPlayer, percent);
        }
    }
}
