/*
 * Carries a playback-completion event to the TextureVideoView's player listener. The player is
 * captured at construction, while the listener is looked up when the Runnable runs.
 */
package unnamed;

import android.media.MediaPlayer;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.widget.TextureVideoView;

public class TextureVideoCompletionRunnable implements Runnable {
    final TextureVideoView textureVideoView;
    final MediaPlayer mediaPlayer;

    public TextureVideoCompletionRunnable(TextureVideoView textureVideoView, MediaPlayer mediaPlayer) {
        this.textureVideoView = textureVideoView;
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public void run() {
        // A null listener makes this a no-op.
        if (TextureVideoView.getMediaPlayerListener(textureVideoView) != null) {
            TextureVideoView.getMediaPlayerListener(textureVideoView).onCompletion(mediaPlayer);
        }
    }
}
