/*
 * Notifies the TextureVideoView's player listener through onStoped, passing the MediaPlayer the
 * view holds when the Runnable runs.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.widget.TextureVideoView;

public class TextureVideoStopRunnable implements Runnable {
    final TextureVideoView textureVideoView;

    public TextureVideoStopRunnable(TextureVideoView textureVideoView) {
        this.textureVideoView = textureVideoView;
    }

    @Override
    public void run() {
        // Nothing is called when no listener is set.
        if (TextureVideoView.getMediaPlayerListener(textureVideoView) != null) {
            TextureVideoView.getMediaPlayerListener(textureVideoView).onStoped(TextureVideoView.getMediaPlayer(textureVideoView));
        }
    }
}
