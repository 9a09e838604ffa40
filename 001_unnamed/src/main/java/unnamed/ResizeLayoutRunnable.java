/*
 * Runnable that holds a ResizeLayout reference and does nothing when run.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.untils.oauth.ResizeLayout;

public class ResizeLayoutRunnable implements Runnable {

    final ResizeLayout layout;

    public ResizeLayoutRunnable(ResizeLayout frameLayout) {
        layout = frameLayout;
    }

    @Override
    public void run() {
    }
}
