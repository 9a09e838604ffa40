/*
 * Sends an error to the TextureVideoView's player listener with the view's current MediaPlayer and
 * the fixed codes what=1 and extra=0.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.widget.TextureVideoView;

public class TextureVideoPlayErrorRunnable implements Runnable {
    final TextureVideoView textureVideoView;

    public TextureVideoPlayErrorRunnable(TextureVideoView textureVideoView) {
        this.textureVideoView = textureVideoView;
    }

    @Override
    public void run() {
        // The player is fetched at run time, not construction; no listener means no call.
        if (TextureVideoView.getMediaPlayerListener(textureVideoView) != null) {
            TextureVideoView.getMediaPlayerListener(textureVideoView).onError(TextureVideoView.getMediaPlayer(textureVideoView), 1, 0);
        }
    }
}
