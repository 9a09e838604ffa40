/*
 * Tells the TextureVideoView's player listener that the captured MediaPlayer is prepared. The
 * listener is read only when the Runnable executes.
 */
package unnamed;

import android.media.MediaPlayer;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.widget.TextureVideoView;

public class TextureVideoPreparedRunnable implements Runnable {
    final TextureVideoView textureVideoView;
    final MediaPlayer mediaPlayer;

    public TextureVideoPreparedRunnable(TextureVideoView textureVideoView, MediaPlayer mediaPlayer) {
        this.textureVideoView = textureVideoView;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void run() {
        // If no listener is set at that moment, the prepared event is lost.
        if (TextureVideoView.getMediaPlayerListener(textureVideoView) != null) {
            TextureVideoView.getMediaPlayerListener(textureVideoView).onPrepared(mediaPlayer);
        }
    }
}
