/*
 * Runnable that passes the directory captured at construction to ResUtil.cleanDir when run, so the
 * cleanup can be queued on another thread.
 */
package unnamed;

import com.umeng.socialize.utils.ResUtil;

import java.io.File;

public final class CleanDirTask implements Runnable {
    final File dir;

    public CleanDirTask(File dir) {
        this.dir = dir;
    }

    @Override
    public void run() {
        ResUtil.cleanDir(this.dir);
    }
}
