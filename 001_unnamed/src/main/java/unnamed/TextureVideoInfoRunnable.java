/*
 * Forwards a MediaPlayer info event to the TextureVideoView's player listener when executed. The
 * what and extra values are captured at construction and passed through unchanged.
 */
package unnamed;

import android.media.MediaPlayer;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.widget.TextureVideoView;

public class TextureVideoInfoRunnable implements Runnable {
    final TextureVideoView textureVideoView;
    final MediaPlayer mediaPlayer;
    final int what;
    final int extra;

    public TextureVideoInfoRunnable(TextureVideoView textureVideoView, MediaPlayer mediaPlayer, int what, int extra) {
        this.textureVideoView = textureVideoView;
        this.mediaPlayer = mediaPlayer;
        this.what = what;
        this.extra = extra;
    }

    @Override
    public void run() {
        // The listener is looked up when the Runnable runs; if it is null, the event is discarded.
        if (TextureVideoView.getMediaPlayerListener(textureVideoView) != null) {
            TextureVideoView.getMediaPlayerListener(textureVideoView).onInfo(mediaPlayer, what, extra);
        }
    }
}
