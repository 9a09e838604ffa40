/*
 * Wraps an Okio source to track download progress. Every read updates a running byte total and
 * reports the url, total and full length to the body's progress listener.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Circle.widgets.videolist.VideoListGlideModule;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public class ProgressForwardingSource extends ForwardingSource {
    final VideoListGlideModule.ProgressResponseBody progressBody;
    long totalBytesRead = 0;

    public ProgressForwardingSource(VideoListGlideModule.ProgressResponseBody progressBody, Source delegate) {
        super(delegate);
        this.progressBody = progressBody;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        long fullLength = VideoListGlideModule.ProgressResponseBody.getResponseBody(progressBody).contentLength();
        // At end of stream the total jumps to the full length, so the last update reads complete.
        // For example, length 1000 read as 400 then 600 reports 400, 1000, then 1000 again at
        // exhaustion.
        if (bytesRead == -1) { // this source is exhausted
            totalBytesRead = fullLength;
        } else {
            totalBytesRead += bytesRead;
        }
        VideoListGlideModule.ProgressResponseBody.getProgressListener(progressBody).update(VideoListGlideModule.ProgressResponseBody.getUrl(progressBody), totalBytesRead, fullLength);
        return bytesRead;
    }
}
