/*
 * Reports an error to the TextureVideoView's player listener, using the view's current MediaPlayer
 * and the fixed codes what=1 and extra=0.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.widget.TextureVideoView;

public class TextureVideoErrorRunnable implements Runnable {
    final TextureVideoView textureVideoView;

    public TextureVideoErrorRunnable(TextureVideoView textureVideoView) {
        this.textureVideoView = textureVideoView;
    }

    @Override
    public void run() {
        // Both player and listener are read at run time; without a listener nothing happens.
        if (TextureVideoView.getMediaPlayerListener(textureVideoView) != null) {
            TextureVideoView.getMediaPlayerListener(textureVideoView).onError(TextureVideoView.getMediaPlayer(textureVideoView), 1, 0);
        }
    }
}
