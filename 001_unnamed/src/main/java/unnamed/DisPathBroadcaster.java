/*
 * Repeating task that broadcasts the given path as an upload result every five seconds.
 */
package unnamed;

import android.content.Intent;

import com.galbetra.ZhangChengTongBus.service.NotifyDownService;

public class DisPathBroadcaster implements Runnable {
    final NotifyDownService service;
    final String path;

    public DisPathBroadcaster(NotifyDownService service, String path) {
        this.service = service;
        this.path = path;
    }

    @Override
    public void run() {
        Intent intentResult = new Intent("com.what.intentservice.UPLOAD_RESULT");
        intentResult.putExtra("com.what.intentservice.extra.DIS_PATH", path);
        service.sendBroadcast(intentResult);
        // Rescheduling itself on the shared static handler keeps the broadcast going until this
        // runnable is removed from that handler.
        NotifyDownService.handler.postDelayed(this, 5000L);
    }
}
