/*
 * Forwards a MediaPlayer error to the TextureVideoView's player listener when the Runnable
 * executes. The what and extra codes are captured at construction and passed on unchanged.
 */
package unnamed;

import android.media.MediaPlayer;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.widget.TextureVideoView;

public class TextureVideoErrorEventRunnable implements Runnable {
    final TextureVideoView textureVideoView;
    final MediaPlayer mediaPlayer;
    final int what;
    final int extra;

    public TextureVideoErrorEventRunnable(TextureVideoView textureVideoView, MediaPlayer mediaPlayer, int what, int extra) {
        this.textureVideoView = textureVideoView;
        this.mediaPlayer = mediaPlayer;
        this.what = what;
        this.extra = extra;
    }

    @Override
    public void run() {
        // The listener is fetched at run time; if none is set, the error is silently dropped.
        if (TextureVideoView.getMediaPlayerListener(textureVideoView) != null) {
            TextureVideoView.getMediaPlayerListener(textureVideoView).onError(mediaPlayer, what, extra);
        }
    }
}
