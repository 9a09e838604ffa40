/*
 * Delivers one progress update to a UI listener as a Runnable. The byte count and content length
 * are frozen at construction, so the listener gets the values seen when the update was created.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.VideoListGlideModule;

public class ProgressNotifyRunnable implements Runnable {
    final VideoListGlideModule.ProgressDispatcher dispatcher;
    final VideoListGlideModule.UIProgressListener listener;
    final long bytesRead;
    final long contentLength;

    public ProgressNotifyRunnable(VideoListGlideModule.ProgressDispatcher dispatcher, VideoListGlideModule.UIProgressListener listener, long bytesRead, long contentLength) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
    }

    @Override
    public void run() {
        // Runs on whichever thread executes this Runnable.
        listener.onProgress(bytesRead, contentLength);
    }
}
